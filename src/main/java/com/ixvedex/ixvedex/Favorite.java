/*
 * One favorite message as DbHandler stores it: its text, its sub type (the list it was starred
 * from) and the row id that a lookup copies back.
 */
package com.ixvedex.ixvedex;

public class Favorite {
    private int messageId;
    private String messageText;
    private String messageType;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
