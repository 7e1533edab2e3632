/*
 * Creates book_provider.db at schema version 1 with the book table. IF NOT EXISTS keeps creation
 * repeatable.
 */
package com.evrovex.hmq.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database behind BookContentProvider: one table "book" (_id, name, author). */
public class BookDbHelper extends SQLiteOpenHelper {

    public BookDbHelper(Context context) {
        // Raising version 1 makes SQLiteOpenHelper call onUpgrade.
        super(context, "book_provider.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS book (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, author TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
