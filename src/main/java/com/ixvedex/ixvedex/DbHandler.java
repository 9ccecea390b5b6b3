/*
 * Keeps favorite messages in one SQLite table. A Favorite is saved by text and sub type. A lookup
 * matches on exact text and copies the stored id and type back into that same object. A removal
 * deletes by that id, so a lookup has to run first for the id to be set.
 */
package com.ixvedex.ixvedex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHandler extends SQLiteOpenHelper{
    private static final String DATABASE_NAME = "esqesymessages.db";
    private static final int DATABASE_VERSION = 1;
    private static String FAVORITES = "FAVORITES";
    Favorite favorite;
    
    public DbHandler(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // MESSAGE_ID autoincrements, so every insert gets a fresh id; the text column is not
        // unique, so the same message can be stored twice.
        String CREATE_FAVORITES_TABLE = "CREATE TABLE "+FAVORITES+" ( "+"MESSAGE_ID"+" INTEGER PRIMARY KEY autoincrement, "+"MESSAGE_TEXT"+" TEXT ,"+"MESSAGE_SUB_TYPE"+" TEXT" + ")";
        db.execSQL(CREATE_FAVORITES_TABLE);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade from any positive version to 2 or lower keeps the table; a higher target
        // drops and rebuilds it, losing all saved rows.
        if(oldVersion >0 && newVersion <= 2){
            // keep existing favorites
        }else{
            db.execSQL("DROP TABLE IF EXISTS "+FAVORITES);
            onCreate(db);
        }
    }
    
    public String[] getSavedFavorite(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(FAVORITES, new String[]{"MESSAGE_TEXT"}, null, null, null, null, null, null);
        // Sized from the row count, so an empty table yields a zero-length array rather than null.
        String favoriteMessage[]= new String[cursor.getCount()];
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToFirst();
            for(int i=0;i<cursor.getCount();i++){
                favoriteMessage[i]=cursor.getString(0).toString();
                cursor.moveToNext();
            }
        }
        cursor.close();
        return favoriteMessage;
    }
    
    public boolean isFavoriteMessage(Favorite favorite) {
        boolean isFavoriteMessage=false;

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db
                .query(FAVORITES,
                        new String[] {"MESSAGE_ID","MESSAGE_TEXT","MESSAGE_SUB_TYPE" },
                        "MESSAGE_TEXT=? "  ,
                        new String[] { favorite.getMessageText() }, null,
                        null, null, null);

        // moveToFirst is true when at least one row has exactly this text, and that alone decides
        // the result.
        if (cursor.moveToFirst()) {
            isFavoriteMessage=true;
            for (int i =0 ; i<cursor.getCount();i++) {
                favorite.setMessageId(cursor.getInt(cursor.getColumnIndex("MESSAGE_ID")));
                favorite.setMessageType(cursor.getString(cursor.getColumnIndex("MESSAGE_SUB_TYPE")));
            }
        }
        cursor.close();
        return isFavoriteMessage;
    }

    public boolean saveFavoriteMessage(Favorite favorite) { // Save Favorite Messages in DB
        boolean createFavorite=false; 
        ContentValues values = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        values.put("MESSAGE_TEXT",favorite.getMessageText());
        values.put("MESSAGE_SUB_TYPE", favorite.getMessageType());
        // insert returns the new row id, or -1 on failure, so a positive value means the row was
        // written.
        long status =  db.insert(FAVORITES,null, values);
        db.close();
        if(status>0) createFavorite=true;
        return createFavorite;
    }
    
    public boolean removeFavoriteMessage(Favorite favorite) { // Delete Favorite Messages from DB
        boolean deleteFavorite=false; 
        SQLiteDatabase db = getReadableDatabase();
        // delete returns the number of rows removed; true means the stored id matched at least one
        // row.
        long status = db.delete(FAVORITES, "MESSAGE_ID = "+ favorite.getMessageId(), null);
        if(status>0) deleteFavorite=true;
        return deleteFavorite;
    } 
}
