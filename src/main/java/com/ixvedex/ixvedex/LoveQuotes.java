/*
 * One message as a pager page holds it.
 */
package com.ixvedex.ixvedex;

public class LoveQuotes {
    private String body;

    public void setBody(String body) {
        this.body = body;
    }
}
