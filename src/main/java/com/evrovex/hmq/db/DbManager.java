/*
 * Static SQLite access for two local tables. Watch items are stored as whole Gson JSON in data,
 * with their key and watch time copied into columns for lookup and ordering. Every call opens the
 * database through a lazily created helper. Callers name the key column by a field name that
 * column() maps to a real column.
 */
package com.evrovex.hmq.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovex.hmq.application.HMSQApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's local database: watch history (table recent_video: show_id, last_watch_time, data = the item as
 * JSON) and theme browse history (table browse_history: theme_id, browse_time).
 */
public class DbManager {
    /**
     * One shared Gson used for both writing and reading the data column.
     */
    private static final Gson GSON = new Gson();
    /**
     * Created on first db() call and kept for the process.
     */
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "hmq_local.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS recent_video (show_id TEXT PRIMARY KEY, last_watch_time INTEGER, data TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS browse_history (theme_id TEXT PRIMARY KEY, browse_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * synchronized, so concurrent first calls create only one helper. SQLiteOpenHelper caches the
     * open database between calls.
     */
    private static synchronized SQLiteDatabase db() {
        // Uses the module application context, which may trigger HMSQApplication's lazy init.
        if (helper == null) helper = new Helper(HMSQApplication.getAppContext());
        return helper.getWritableDatabase();
    }

    /** Key column names the callers use -> table column. */
    private static String column(String key) {
        // Only "showId" is mapped; any other key throws IllegalArgumentException before the
        // database is touched.
        if ("showId".equals(key)) return "show_id";
        throw new IllegalArgumentException("unknown key " + key);
    }

    /** Watch history, most recent first. */
    public static List<PORecentVideoItem> getRecentVideos() {
        List<PORecentVideoItem> list = new ArrayList<>();
        // Reads only the JSON column, newest first. try-with-resources closes the cursor.
        try (Cursor c = db().query("recent_video", new String[]{"data"}, null, null, null, null, "last_watch_time DESC")) {
            while (c.moveToNext()) {
                PORecentVideoItem item = GSON.fromJson(c.getString(0), PORecentVideoItem.class);
                // Rows whose JSON parses to null are skipped.
                if (item != null) list.add(item);
            }
        }
        return list;
    }

    /** Stores the item, replacing the row whose key column (e.g. "showId") has the given value. */
    public static void saveOrUpdate(PORecentVideoItem item, String key, String value) {
        ContentValues cv = new ContentValues();
        // show_id is the primary key, so CONFLICT_REPLACE keeps one row per show. Saving the same
        // id twice leaves only the later row.
        cv.put(column(key), value);
        // Copied out of the JSON so the ordering query can sort on it.
        cv.put("last_watch_time", item.lastWatchTime);
        cv.put("data", GSON.toJson(item));
        db().insertWithOnConflict("recent_video", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void insertOrUpdate(PORecentVideoItem item, String key, String value) {
        saveOrUpdate(item, key, value);
    }

    /** Deletes the rows whose key column holds one of the values. */
    public static void deleteRecentVideos(String key, List<String> values) {
        // Resolved before any deletion, so an unknown key deletes nothing.
        String col = column(key);
        for (String v : values) {
            // One delete per value; an empty list deletes nothing.
            db().delete("recent_video", col + " = ?", new String[]{v});
        }
    }

    public static List<BrowseHistory> getBrowseHistory() {
        List<BrowseHistory> list = new ArrayList<>();
        // Newest browse first.
        try (Cursor c = db().query("browse_history", new String[]{"theme_id", "browse_time"}, null, null, null, null, "browse_time DESC")) {
            while (c.moveToNext()) list.add(new BrowseHistory(c.getString(0), c.getLong(1)));
        }
        return list;
    }
}
