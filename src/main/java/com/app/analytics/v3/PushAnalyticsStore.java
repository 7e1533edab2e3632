/*
 * Keeps events in a single SQLite table so they survive until removed: storeEvent inserts a row,
 * peekEvents reads rows without removing them, and deleteEvent removes rows by event id. Each of
 * these three opens the writable database first if it is not open, so callers need not call open;
 * close releases the handle until the next such call.
 */
package com.app.analytics.v3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class PushAnalyticsStore {

    public static final String TAG = "PushAnalyticsStore";

    public static final boolean LOG_ON = false;

    public static final String DATABASE_NAME = "dopool_analytics_push.db";

    public static final String TABLE_NAME = "analytics_push";

    public static final String EVENT_ID = "event_id";

    public static final String EVENT_INFO = "event_info";

    /**
     * _id autoincrements per row, while event_id is plain text with no unique constraint, so the
     * same id can be stored more than once.
     */
    public static final String CREAT_TABLE = "create table " + TABLE_NAME +
            " (_id integer primary key autoincrement, " + EVENT_ID +
            " text not null, " + EVENT_INFO + " text not null);";

    public SQLiteOpenHelper mDbHelper;

    public SQLiteDatabase mSQLiteDatabase;

    public class AnalyticsDatabaseHelper extends SQLiteOpenHelper {

        public AnalyticsDatabaseHelper(Context context) {
            // Schema version 1; onCreate runs only when the database file is first created.
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREAT_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

    public PushAnalyticsStore(Context context) {
        mDbHelper = new AnalyticsDatabaseHelper(context.getApplicationContext());
    }

    public void open() {
        mSQLiteDatabase = mDbHelper.getWritableDatabase();
    }

    public void close() {
        // Needs an open handle: if mSQLiteDatabase is null, this throws NullPointerException.
        mSQLiteDatabase.close();
        mSQLiteDatabase = null;
    }

    public void storeEvent(Event event) {
        ContentValues insertValues = new ContentValues();
        insertValues.put(EVENT_ID, event.id);
        insertValues.put(EVENT_INFO, event.info);

        if (null == mSQLiteDatabase || !mSQLiteDatabase.isOpen()) {
            open();
        }

        mSQLiteDatabase.insert(TABLE_NAME, null, insertValues);
    }

    public List<Event> peekEvents(int number) {
        List<Event> events = new ArrayList<Event>();
        Cursor cursor;

        if (null == mSQLiteDatabase || !mSQLiteDatabase.isOpen()) {
            open();
        }

        // limit 0,n skips no rows and returns at most n; there is no ORDER BY, and peekEvents(2)
        // on a five-row table returns two rows while all five stay stored.
        cursor = mSQLiteDatabase.rawQuery("select * from " + TABLE_NAME +
                " limit 0," + number, null);

        if (null != cursor) {
            while (cursor.moveToNext()) {
                Event event = new Event();
                event.id = cursor.getString(cursor.getColumnIndex(EVENT_ID));
                event.info =
                        cursor.getString(cursor.getColumnIndex(EVENT_INFO));
                // Marks the event as already persisted, so EventSender.run does not insert it
                // again.
                event.stored = true;
                events.add(event);
            }

            cursor.close();
        }

        return events;
    }

    public void deleteEvent(Event event) {
        if (null == mSQLiteDatabase || !mSQLiteDatabase.isOpen()) {
            open();
        }

        // Removes every row whose event_id matches, so all rows sharing one id are deleted
        // together.
        mSQLiteDatabase.delete(TABLE_NAME, EVENT_ID + " = ?",
                new String[]{String.valueOf(event.id)});

    }
}
