/*
 * Keeps a capped list of JSON records in a provider table with "_id" and "data" columns, using the
 * query, insert, delete and contentUri that this class takes from ProviderHelper. insertRecord
 * writes one record, then uses countRecords and deleteFirstRecords to trim the oldest rows back to
 * 50. deleteFirstRecords finds the highest _id among the oldest rows and removes through it with
 * deleteUpToId. queryRecords reads the oldest rows as one JSON array and returns the last _id read
 * with it, in the form deleteUpToId accepts.
 */
package com.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonRecordStore extends ProviderHelper{

    public JsonRecordStore(Context context){
        super(context);
    }


    /**
     * 删除从前面开始，指定条数的记录
     * @param count
     * @return 删除的条数
     */
    public int deleteFirstRecords(int count){
        Cursor cursor = null;
        int maxId = -1;
        try {
            // LIMIT is appended to the sort order, so the cursor holds at most count rows, oldest
            // first by _id.
            cursor = query(contentUri, new String[]{"_id"}, null, null,
                "_id ASC LIMIT " + String.valueOf(count));
            if(cursor != null && cursor.moveToLast()){
                // The last row of the ascending batch carries its highest _id, e.g. ids 3..10 with
                // count 3 give rows 3, 4, 5 and maxId 5.
                maxId = cursor.getInt(cursor.getColumnIndex("_id"));
            }
        }catch(Throwable e){
            e.printStackTrace();
            maxId = -1;
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        int ret = 0;
        // -1 means the query found no rows or failed, so nothing is deleted and 0 is returned;
        // otherwise deleting _id <= 5 in the example removes 3 rows.
        if(maxId != -1){
            //删除从前开始的指定条数
            ret = deleteUpToId("" + maxId);
        }
        return ret;
    }

    /**
     * 删除从前面开始到某个id为止的记录，id为空时删除全部记录
     * @param id
     * @return 删除的条数
     */
    public int deleteUpToId(String id){
        // A null or empty id leaves the where clause null, which deletes every row in the table.
        String where = TextUtils.isEmpty(id) ? null : "_id <= ?";
        String[] selectionArgs = TextUtils.isEmpty(id) ? null : new String[]{id};
        return delete(contentUri, where, selectionArgs);
    }

    /**
     * 插入一条新的数据，超过50条时删除最前面多出的记录
     * @param object 插入的记录
     * @return 插入后表中的记录总条数
     */
    public int insertRecord(JSONObject object){
        // Stays -1 if the insert or count throws before count is assigned.
        int count = -1;
        try{
            ContentValues contentValues = new ContentValues();
            contentValues.put("data", object.toString());
            insert(contentUri, contentValues);
            count = countRecords();
            // Example: 53 rows after the insert give deleteFirstRecords(3), and 53 minus the 3
            // deleted returns 50.
            if(count > 50){
                //删除多的记录
                count -= deleteFirstRecords(count - 50);
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 获取最前面指定条数的记录
     * @param count
     * @return 最后一条记录的id和获取到的json数组
     */
    public String[] queryRecords(int count){
        Cursor cursor = null;
        String ret = null;
        String maxId = null;
        try {
            // A null projection reads all columns, so both _id and data are available below.
            cursor = query(contentUri, null,
                null, null, "_id ASC LIMIT " + String.valueOf(count));
            if(cursor != null){
                JSONArray array = new JSONArray();
                while(cursor.moveToNext()){
                    // Because rows are ascending, the id kept here is the highest in the batch,
                    // which marks how far a later deleteUpToId may remove.
                    if(cursor.isLast()){
                        //记录最后一条的id
                        maxId = cursor.getString(cursor.getColumnIndex("_id"));
                    }
                    // A row whose data is not valid JSON throws, and the catch turns the whole
                    // result into null rather than a partial array.
                    JSONObject object = new JSONObject(cursor.getString(cursor.getColumnIndex("data")));
                    array.put(object);
                }
                if(array.length() > 0){
                    ret = array.toString();
                }
            }
        }catch(Throwable e){
            e.printStackTrace();
            ret = null;
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        // Null when no rows were read or anything failed; otherwise {last _id, JSON array text}.
        return TextUtils.isEmpty(maxId) || TextUtils.isEmpty(ret) ? null : new String[]{maxId, ret};
    }

    public int countRecords(){
        Cursor cursor = null;
        int count = -1;
        try{
            // The count(*) projection yields a single row whose first column is the table size; -1
            // is returned on failure or a null cursor.
            cursor = query(contentUri, new String[]{"count(*)"}, null, null, null);
            if(cursor!=null){
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        }catch(Throwable e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return count;
    }

}
