/*
 * Exposes one process-wide reservation store that wraps a DBAdapter and turns its raw results into
 * booleans and EpgEntity lists. open(context) replaces any earlier adapter. Every data method
 * checks the open flag first, so calls before open or after a failed open return false or null
 * without touching the database. All public methods synchronize on the single instance.
 */
package com.evrovex.hmq.module.cibn.db;

import android.content.Context;
import android.database.Cursor;

import com.evrovex.hmq.module.cibn.Epg.EpgEntity;

import java.util.ArrayList;

public class DBOperator {

	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance to other
	 * threads.
	 */
	private static volatile DBOperator instance = null;
	private DBAdapter dba = null;
	private boolean isOpen = false;
	
	private static final String TAG = DBOperator.class.getSimpleName();
	
	public static DBOperator getInstance(){
		if(null == instance){
			synchronized(DBOperator.class){
				if(null == instance){
					instance = new DBOperator();
				}
			}
		}
		return instance;
	}
	
	private DBOperator(){
		
	}
	
	public synchronized void open(Context context){
		close();
		dba = new DBAdapter(context);
		isOpen = dba.open();
	}
	
	public synchronized void close(){
		if(null != dba){
			dba.close();
			dba = null;
			isOpen = false;
		}
	}
	
	private synchronized boolean isOpen(){
		return isOpen;
	}
	
	/**
	 * Succeeds only when the insert returned a positive row id; an existing reservation for the
	 * same stream and start time gives false.
	 */
	public synchronized boolean addReserve(EpgEntity epgObj, String plid){
		long result = -1;
		boolean success = false;
		
		if(this.isOpen()){
			result = dba.insertReserve(epgObj, plid, System.currentTimeMillis());
		}

		if(result > 0) success = true;
		
		return success;
		
	}

	/**
	 * Returns null when the store is not open and an empty list when the table has no rows. The
	 * stored creation time is not copied into the entities.
	 */
	public synchronized ArrayList<EpgEntity> getAllReserve(){
		ArrayList<EpgEntity> list = null;
		if(this.isOpen()){
			Cursor cursor = dba.getAllReserved();
			if(null != cursor){
				cursor.moveToFirst();
				list = new ArrayList<EpgEntity>();
				while(!cursor.isAfterLast()){
					EpgEntity epgObj = new EpgEntity();
					
					epgObj.setStream_id(cursor.getInt(cursor.getColumnIndex(DBAdapter.KEY_VIDEO_ID)));
					epgObj.setVideoName(cursor.getString(cursor.getColumnIndex(DBAdapter.KEY_VIDEO_NAME)));
					epgObj.setTitle(cursor.getString(cursor.getColumnIndex(DBAdapter.KEY_EPG_NAME)));
					epgObj.setStartTime(cursor.getLong(cursor.getColumnIndex(DBAdapter.KEY_STARTTIME)));
					epgObj.setEndTime(cursor.getLong(cursor.getColumnIndex(DBAdapter.KEY_ENDTIME)));

					list.add(epgObj);
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return list;
	}

	public synchronized boolean deleteReserve(int videoId, long starttime){
		long result = -1;
		boolean success = false;
		if(this.isOpen()){
			result = dba.deleteReserve(videoId, starttime);
		}
		// Counts as success only if at least one row was deleted.
		if(result > 0){
			success = true;
		}
		return success;
		
	}

	public synchronized boolean isReserved(int videoId, long starttime){
		if (this.isOpen())
			return dba.isReserved(videoId, starttime);
		else
			return false;

	}
}
