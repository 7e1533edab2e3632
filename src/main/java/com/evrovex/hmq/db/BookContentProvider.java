/*
 * Exposes the single "book" table of the SQLite database opened by BookDbHelper through a
 * ContentProvider under the authority com.hmsq.provider. The static UriMatcher maps "book" to code
 * 2 for the whole table and "book/#" to code 1 for one row by numeric id. query, delete and update
 * switch on that code; for code 1 they build an "_id = n" clause and join any caller selection to
 * it. onCreate must run first, since it creates the dbHelper every other method uses.
 */
package com.evrovex.hmq.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * book 表的 ContentProvider
 */

public class BookContentProvider extends ContentProvider {
    /**
     * URIs that match neither pattern give NO_MATCH and fall through every switch, so query then
     * returns null, getType returns "" and delete and update return 0.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Created in onCreate; each CRUD method takes its database from it.
     */
    BookDbHelper dbHelper;

    static {
        uriMatcher.addURI("com.hmsq.provider", "book", 2);
        // The '#' wildcard matches only a numeric segment, so a path such as "book/abc" gets
        // NO_MATCH.
        uriMatcher.addURI("com.hmsq.provider", "book/#", 1);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new BookDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case 2:
                // The table URI applies the caller's projection, selection, arguments and sort
                // order.
                cursor = db.query("book", strings, s, strings1, null, null, s1);
                break;
            case 1:
                String selectiton = " _id = " + ContentUris.parseId(uri);
                if (s != null) {
                    // concatenateWhere wraps both parts in parentheses joined by AND, e.g. "( _id
                    // = 7) AND (title=?)", so the caller's selection can only narrow the
                    // single-row match.
                    selectiton = DatabaseUtils.concatenateWhere(selectiton, s);
                }
                // This branch passes a null projection, so all columns come back; the selection
                // args bind only to placeholders in the caller's selection, because the id is
                // written into the clause.
                cursor = db.query("book", null, selectiton, strings1, null, null, s1);
                break;
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // An unmatched URI yields an empty string rather than null.
        String uriType = "";
        switch (uriMatcher.match(uri)) {
            case 2:
                uriType = "vnd.android.cursor.dir/book";
                break;
            case 1:
                uriType = "vnd.android.cursor.item/book";
                break;
        }
        return uriType;
    }
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The new row id from db.insert is appended to whatever uri was passed, whichever pattern
        // it matches; insert returns -1 on failure, so the result then ends in /-1.
        return ContentUris.withAppendedId(uri, db.insert("book", null, contentValues));
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int affectedRows = 0;
        switch (uriMatcher.match(uri)) {
            case 2:
                // The table URI deletes the rows matching the caller's selection, or every row
                // when the selection is null.
                affectedRows = db.delete("book", s, strings);
                break;
            case 1:
                String where = " _id = " + ContentUris.parseId(uri);
                if (s != null) {
                    where = DatabaseUtils.concatenateWhere(where, s);
                }
                // Same id-plus-selection clause as in query, so the args again bind only to the
                // caller's part.
                affectedRows = db.delete("book", where, strings);
                break;
        }
        return affectedRows;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int affectedRows = 0;
        switch (uriMatcher.match(uri)) {
            case 2:
                // The table URI updates the rows matching the caller's selection, or every row
                // when the selection is null.
                affectedRows = db.update("book", contentValues, s, strings);
                break;
            case 1:
                // Unlike delete, there is no space before the id here; SQLite parses both forms
                // the same way.
                String where = " _id =" + ContentUris.parseId(uri);
                if (s != null) {
                    where = DatabaseUtils.concatenateWhere(where, s);
                }
                affectedRows = db.update("book", contentValues, where, strings);
                break;
        }
        return affectedRows;
    }
}
