/*
 * Persists analytics events as id and info text rows in the analytics_v3 table of a local SQLite
 * database. Events can be read back with peekEvents and removed with deleteEvent. The store keeps
 * one writable database handle, opened in the constructor, and each operation first reopens it if
 * it is closed or was never opened. Database errors are logged and swallowed, so callers get an
 * empty list or no effect instead of an exception.
 */
package com.app.analytics.v3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsStore {
    public static final boolean LOG_ON = false;
    public static final String TAG = "AnalyticsStore";

    public static final String DATABASE_NAME = "dopool_analytics.db";
    public static final String TABLE_NAME = "analytics_v3";
    public static final String EVENT_ID = "event_id";
    public static final String EVENT_INFO = "event_info";

    /**
     * _id gives rows their insertion order. Both event columns reject null, so an Event with a
     * null id or info is not stored.
     */
    public static final String CREAT_TABLE = "create table " + TABLE_NAME +
            " (_id integer primary key autoincrement, " +
            EVENT_ID + " text not null, " +
            EVENT_INFO + " text not null" +
            ");";

    public SQLiteOpenHelper mDbHelper;
    public SQLiteDatabase mSQLiteDatabase;

    public AnalyticsStore(Context ctx) {
        // Uses the application context so the helper does not hold onto an Activity.
        mDbHelper = new AnalyticsDatabaseHelper(ctx.getApplicationContext());

        if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            open();
        }
    }

    public void close() {
        if(mSQLiteDatabase != null) {
            mSQLiteDatabase.close();
        }
        // Set to null so the next operation sees no handle and opens a fresh one.
        mSQLiteDatabase = null;
    }

    public void deleteEvent(Event event) {
        if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            open();
        }

        try {
            // Removes every row whose event_id equals the event's id, so rows with a duplicate id
            // are all deleted together.
            mSQLiteDatabase.delete(TABLE_NAME, EVENT_ID + " = ?", new String[]{String.valueOf(event.id)});
        }catch (Exception e) {
            Log.e(TAG, "deleteEvent:" + e);
        }
    }

    /**
     * Open errors are logged and the field keeps its old value, possibly null. Later calls then
     * fail inside their own try blocks and only log.
     */
    public synchronized SQLiteDatabase open() {
        try {
            mSQLiteDatabase = mDbHelper.getWritableDatabase();
        } catch(Exception e) {
            Log.e(TAG, "open:" + e);
        }

        return mSQLiteDatabase;
    }

    // 查看缓存的事件
    public List<Event> peekEvents(int size) {
        List<Event> events = new ArrayList<Event>();
        if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            open();
        }

        try {
            // Reads at most size rows starting at offset 0, without removing them; a size of 0
            // gives an empty list. With no ORDER BY, SQLite decides which rows come back.
            Cursor cursor = mSQLiteDatabase.rawQuery("select * from " + TABLE_NAME
                    + " limit 0," + size, null);
            if(cursor != null) {
                Event event;
                while(cursor.moveToNext()) {
                    event = new Event();
                    event.id = cursor.getString(cursor.getColumnIndex(EVENT_ID));
                    event.info = cursor.getString(cursor.getColumnIndex(EVENT_INFO));
                    // Marks the event as read back from the database.
                    event.stored = true;

                    events.add(event);
                }

                cursor.close();
            }
        } catch(Exception e) {
            Log.e(TAG, "peekEventsError: " + e);
        }

        return events;
    }

    // 保存事件
    public void storeEvent(Event event) {
        ContentValues values = new ContentValues();
        values.put(EVENT_ID, event.id);
        values.put(EVENT_INFO, event.info);
        if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            open();
        }

        try {
            // On failures such as a not-null violation, insert logs the error and returns -1
            // rather than throwing.
            mSQLiteDatabase.insert(TABLE_NAME, null, values);
        } catch(Exception e) {
            Log.e(TAG, "storeEvent:" + e);
        }
    }

    public class AnalyticsDatabaseHelper extends SQLiteOpenHelper {

        public AnalyticsDatabaseHelper(Context ctx) {
            // Version 1. getWritableDatabase runs onCreate the first time the database file is
            // created.
            super(ctx, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREAT_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {

        }
    }
}
