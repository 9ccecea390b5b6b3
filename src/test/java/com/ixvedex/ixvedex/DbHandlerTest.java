/*
 * Runs DbHandler on the Robolectric application's database: a round trip of save, list, lookup and
 * removal, then a check that each lookup closes the cursor it opens.
 */
package com.ixvedex.ixvedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHandlerTest {

    /**
     * The id stays 0 here; only a successful lookup fills it in.
     */
    private static Favorite favorite(String text, String type) {
        Favorite favorite = new Favorite();
        favorite.setMessageText(text);
        favorite.setMessageType(type);
        return favorite;
    }

    @Test
    public void saveLookupRemoveAndList() {
        DbHandler db = new DbHandler(RuntimeEnvironment.getApplication());
        // A new handler starts with no rows, so the listing is an empty array rather than null.
        assertEquals(0, db.getSavedFavorite().length);
        assertTrue(db.saveFavoriteMessage(favorite("first", "love_sms_hinglish_array")));
        assertTrue(db.saveFavoriteMessage(favorite("second", "sad_hindi_array")));
        // The listing returns texts in the order they were saved.
        assertArrayEquals(new String[] {"first", "second"}, db.getSavedFavorite());

        // A lookup matches the exact text and copies the stored id and type back.
        Favorite second = favorite("second", null);
        assertTrue(db.isFavoriteMessage(second));
        // The second save got id 2, so ids count from 1 in save order.
        assertEquals(2, second.getMessageId());
        assertEquals("sad_hindi_array", second.getMessageType());
        // A prefix of a saved text does not match.
        assertFalse(db.isFavoriteMessage(favorite("secon", null)));

        // Removal goes by that id: it deletes one row, and a second removal finds none.
        assertTrue(db.removeFavoriteMessage(second));
        // second still holds id 2, and that row is gone, so nothing is deleted and the call
        // returns false.
        assertFalse(db.removeFavoriteMessage(second));
        assertArrayEquals(new String[] {"first"}, db.getSavedFavorite());
        assertFalse(db.isFavoriteMessage(favorite("second", null)));
    }

    @Test
    public void lookupClosesItsCursor() {
        // The handler reads through a database whose cursor factory keeps every cursor it makes.
        final List<Cursor> cursors = new ArrayList<Cursor>();
        DbHandler db = new DbHandler(RuntimeEnvironment.getApplication()) {
            @Override
            public SQLiteDatabase getReadableDatabase() {
                // Reopens the same database file with a cursor factory that records every cursor;
                // only reads that go through getReadableDatabase are recorded.
                return SQLiteDatabase.openDatabase(super.getReadableDatabase().getPath(),
                        (database, driver, table, query) -> {
                            Cursor cursor = new SQLiteCursor(driver, table, query);
                            cursors.add(cursor);
                            return cursor;
                        }, SQLiteDatabase.OPEN_READWRITE);
            }
        };
        assertTrue(db.saveFavoriteMessage(favorite("first", "love_sms_hinglish_array")));
        assertTrue(db.isFavoriteMessage(favorite("first", null)));
        assertFalse(db.isFavoriteMessage(favorite("other", null)));
        // Two cursors means one query per lookup, for the match and the miss alike, and both must
        // be closed whichever way the lookup ended.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
