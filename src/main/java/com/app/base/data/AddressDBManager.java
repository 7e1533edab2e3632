/*
 * Copies a SQLite database bundled as a raw resource into the app's private files directory, then
 * opens it and keeps the handle in a public field. Callers build it with a Context, call
 * openDatabase(), read the handle through getDatabase() and release it with closeDatabase().
 * getDatabase() returns null until openDatabase() has succeeded.
 */
package com.app.base.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取数据库
 **/
public class AddressDBManager {

    public SQLiteDatabase database;
    public Context context;
    public final int BUFFER_SIZE = 1024;
    public static final String DB_NAME = "city_cn.s3db";
    public File file = null;

    //在构造函数里面把上下文传进来
    public AddressDBManager(Context context) {
        this.context = context;
    }

    private String getFilesDirAbsolutePath() {
        return context.getFilesDir().getAbsolutePath();
    }

    //关闭数据库
    public void closeDatabase() {
        if (database != null)
            database.close();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void openDatabase() {
        this.database = this.openDatabase(getFilesDirAbsolutePath() + "/" + DB_NAME);
    }

    /**
     * The copy runs only when the target file is missing, so an existing file is opened as it is
     * and is never refreshed from the resource.
     */
    private SQLiteDatabase openDatabase(String dbFile) {
        try {
            if (!(file = new File(dbFile)).exists()) {
                //欲导入的数据库
                InputStream is = context.getResources().openRawResource(R.raw.city);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(dbFile);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                        fos.flush();
                    }
                } catch (IOException e) {
                    // A failed copy deletes the partial file so that the next call does not find
                    // it present and open a truncated database.
                    file.delete();
                    throw e;
                } finally {
                    try {
                        if (fos != null)
                            fos.close();
                    } finally {
                        is.close();
                    }
                }
            }
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            return database;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every exception is printed and swallowed, so a failure shows up only as a null return,
        // which openDatabase() then stores in the database field.
        return null;
    }
}
