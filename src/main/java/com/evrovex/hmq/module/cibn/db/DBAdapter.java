/*
 * Stores programme reservations in one SQLite table, one row per stream id and start time.
 * DatabaseHelper creates the table when the database file is first made. open() must run before
 * any insert, delete or query, because each of those checks the held database and returns -1, null
 * or false while it is absent or closed. Rows are matched by the pair of stream id and start time,
 * and insertReserve refuses a pair that isReserved already finds.
 */
package com.evrovex.hmq.module.cibn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovex.hmq.module.cibn.Epg.EpgEntity;

public class DBAdapter {

	private static final String DATABASE_TABLE_RESERVE_SELNOFEN = "reserve_selnofen";
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
	private Context mContext;
	
	public static final String KEY_VIDEO_ID = "video_id";
	public static final String KEY_VIDEO_NAME = "video_name";
	public static final String KEY_EPG_NAME = "epg_name";
	public static final String KEY_STARTTIME = "starttime";
	public static final String KEY_ENDTIME = "endtime";
	public static final String KEY_CREATETIME = "createtime";
	
	private static final String DATABASE_NAME = "libstarschina_demo.db";
	private static final int DATABASE_VERSION = 1;//库版本
	
	/**
	 * The three time columns are declared as long, which SQLite maps to numeric affinity, so whole
	 * millisecond values are stored as integers and come back through getLong.
	 */
	private static final String DATABASE_CREATE_RESERVE = "create table " 
			+ DATABASE_TABLE_RESERVE_SELNOFEN + " ("
			+KEY_VIDEO_ID + " integer not null, "
			+KEY_VIDEO_NAME + " text, "
			+KEY_EPG_NAME + " text, "
			+KEY_STARTTIME + " long, "
			+KEY_ENDTIME + " long, "
			+KEY_CREATETIME + " long );";
	
	private static final String TAG = DBAdapter.class.getSimpleName();

	private static class DatabaseHelper extends SQLiteOpenHelper{
			
		public DatabaseHelper(Context context){
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			if(!tableExists(db, DATABASE_TABLE_RESERVE_SELNOFEN)) db.execSQL(DATABASE_CREATE_RESERVE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
		
		/**
		 * Probes by selecting from the table: rawQuery throws when the table is missing, which
		 * lands in the catch and leaves the result false, while any returned cursor counts as
		 * present. A null name returns false without querying.
		 */
		private boolean tableExists(SQLiteDatabase db, String tableName) {
			boolean exist = false;
			if (tableName == null)
				return false;
			try {
				String sqlString = String.format("select * from %s", tableName);
				Cursor cursor = db.rawQuery(sqlString, null);
				if (cursor != null) {
					exist = true;
				}
			} catch (Exception e) {
			}
			return exist;
		}
	}
	
	public DBAdapter(Context context){
		mContext = context;
	}
	
	/**
	 * Builds a fresh helper on each call and asks for a writable database, which creates the file
	 * and the table on first use. On any exception it returns false and leaves db as it was, so
	 * the data methods stay no-ops.
	 */
	public synchronized boolean open(){
		boolean success = true;
		DBHelper = new DatabaseHelper(mContext);
		try {
			db = DBHelper.getWritableDatabase();
		} catch (Exception e) {
			success = false;
		}
		return success;
		
	}
	
	/**
	 * Clears the context as well, so this adapter cannot be reopened with it; DBOperator builds a
	 * new adapter for every open.
	 */
	public synchronized void close(){
		if(null != db) db.close();
		if(null != DBHelper) DBHelper.close();
		mContext = null;
	}
	
	/**
	 * Returns the new row id, or -1 when the stream id and start time are already reserved or the
	 * database is not open. The check and the insert run under the same lock.
	 */
	public synchronized long insertReserve(EpgEntity epgObj, String plid, long createtime){
		long result = -1;
		if (isReserved(epgObj.getStream_id(), epgObj.getStartTime())) 
			return result;
		
		ContentValues values = new ContentValues();
		values.put(KEY_VIDEO_ID, epgObj.getStream_id());
		values.put(KEY_VIDEO_NAME, epgObj.getVideoName());
		values.put(KEY_EPG_NAME, epgObj.getTitle());
		values.put(KEY_STARTTIME, epgObj.getStartTime());
		values.put(KEY_ENDTIME, epgObj.getEndTime());
		values.put(KEY_CREATETIME, createtime);
		
		if(null != db && db.isOpen()) 
			result = db.insert(DATABASE_TABLE_RESERVE_SELNOFEN, null, values);
		return result;
	}
	
	public synchronized long deleteReserve(int videoId, long starttime){
		long result = -1;
		if(null != db && db.isOpen()){
			// Example: videoId 7 and starttime 1000 give "starttime = 1000 and video_id = 7". The
			// result is the number of rows removed, or -1 when the database is closed.
			String whereClause = KEY_STARTTIME + " = "+starttime + " and " +KEY_VIDEO_ID +" = "+videoId;
			result = db.delete(DATABASE_TABLE_RESERVE_SELNOFEN, whereClause, null);
		}
		return result;
		
	}
	
	/**
	 * Returns every reservation with the latest start time first, or null when the database is not
	 * open; the caller owns the cursor and must close it.
	 */
	public synchronized Cursor getAllReserved(){
		Cursor c = null;
		if(null != db && db.isOpen()){
			String[] tResult = new String[]{
					KEY_VIDEO_ID,
					KEY_VIDEO_NAME,
					KEY_EPG_NAME,
					KEY_STARTTIME,
					KEY_ENDTIME,
					KEY_CREATETIME};
			String sort = KEY_STARTTIME + " DESC";
			c = db.query(DATABASE_TABLE_RESERVE_SELNOFEN,
					tResult, null, null, null, null,
					sort);
		}
		return c;
		
	}

	/**
	 * True only when at least one row matches both values; a closed database or a failed query
	 * yields false, and any cursor obtained is closed here.
	 */
	public synchronized boolean isReserved(final int videoId, final long startTime) {
		boolean result = false;
		Cursor cursor = null;
		if(null != db && db.isOpen()){
			try {
				String whereClause = KEY_STARTTIME + " = "+startTime + " and " +KEY_VIDEO_ID +" = "+videoId;
				cursor = db.query(DATABASE_TABLE_RESERVE_SELNOFEN, null, whereClause, null, null, null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (null != cursor) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				result = true;
			}
			cursor.close();
		}
		return result;
	}
}
