/*
 * Stores the wishes in an SQLite table and answers lookups by id for text and feel, plus the
 * ordered list of ids. onCreate runs only when the database file does not yet exist, so the
 * shipped wishes are copied in once, and later feel and read changes persist across launches.
 * Lookups return open cursors that the caller must close. All writes go through update.
 */
package com.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmebex.namephotoonbirthdaycake.R;

/**
 * The birthday wishes: one table, created and filled on first open from the wishes shipped in
 * R.array.wishes. feel is 1 for a liked wish, read is 1 once it has been shown by next/previous.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "wishes.db";
    private static final String TABLE_QUOTES = "quotes";
    private final Context context;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT on a fresh table numbers rows from 1 in insert order, so the wish at index
        // i of the array gets id i + 1.
        db.execSQL("CREATE TABLE " + TABLE_QUOTES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL,"
                + " feel INTEGER NOT NULL DEFAULT 0, read INTEGER NOT NULL DEFAULT 0)");
        for (String wish : context.getResources().getStringArray(R.array.wishes)) {
            ContentValues values = new ContentValues();
            values.put("text", wish);
            db.insert(TABLE_QUOTES, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Column 0: the text of that wish. */
    public Cursor getQuote_str(int id) {
        return getReadableDatabase().rawQuery("SELECT text FROM " + TABLE_QUOTES + " WHERE id = ?",
                new String[]{String.valueOf(id)});
    }

    /** Column 0: the feel of that wish, 1 when liked. */
    public Cursor getQuoteFeel(int id) {
        return getReadableDatabase().rawQuery("SELECT feel FROM " + TABLE_QUOTES + " WHERE id = ?",
                new String[]{String.valueOf(id)});
    }

    public void updateQuoteFeel(int id, int feel) {
        update(id, "feel", feel);
    }

    public void updateQuoteRead(int id, int read) {
        update(id, "read", read);
    }

    /**
     * Changes one column of one row. An id with no row updates nothing and throws nothing.
     */
    private void update(int id, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        getWritableDatabase().update(TABLE_QUOTES, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The ids of all wishes in order, joined by commas. */
    public String getQuoteIds() {
        StringBuilder ids = new StringBuilder();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM " + TABLE_QUOTES + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // The separator is skipped while the builder is empty, so ids 1, 2 and 3 give
                // "1,2,3", and an empty table gives no ids at all.
                ids.append(ids.length() == 0 ? "" : ",").append(cursor.getInt(0));
            }
        }
        return ids.toString();
    }
}
