/*
 * Wraps java.io file operations on files named by a directory path plus a file name. The two are
 * joined with "//", which java.io.File reduces to a single separator on Android. The constructor
 * captures the app files directory, the external storage path and whether external storage was
 * mounted at that moment, and none of these is refreshed later. Reads return only a file's last
 * line, writes append, and isTimeOutOfFile checks a file's age against a thirty-minute window.
 */
package com.app.admodule.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileHelper {

    public String filesPath; //        /data/data/包名/files
    public String sdCardPath;
    public boolean hasSdCard = false;//sd卡是否存在
    public Context context;

    public FileHelper(Context context) {
        this.context = context;
        this.hasSdCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        this.sdCardPath = Environment.getExternalStorageDirectory().getPath();
        File dataDir = this.context.getFilesDir();
        // getFilesDir can return null, so in that case the path is rebuilt from the package name
        // in the /data/data layout.
        if (dataDir == null) {
            this.filesPath = "/data/data/" + context.getPackageName()
                    + "/files";
        } else {
            this.filesPath = dataDir.getPath();
        }
    }

    /**
     * 创建文件的方法
     *
     * @param path     路径
     * @param fileName 文件名
     * @return File 返回创建的file
     * @throws IOException
     */
    public File createFile(String path, String fileName) throws IOException {
        File file = new File(path + "//" + fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * 删除文件
     *
     * @param path
     * @param fileName
     * @return boolean 是否删除成功
     */
    public boolean deleteFile(String path, String fileName) {
        File file = new File(path + "//" + fileName);
        // Returns false when the file is missing or is a directory; otherwise returns the result
        // of delete.
        return file.exists() == true && file.isDirectory() == false ? file
                .delete() : false;
    }

    public String getFilesPath() {
        return filesPath;
    }

    public String getSdCardPath() {
        return sdCardPath;
    }

    /**
     * 查看sd卡是否挂载
     *
     * @return boolean
     */
    public boolean hasSdCard() {
        return this.hasSdCard;
    }

    /**
     *  判断文件时间是否超时，超过半个小时
     * @param filePath
     * @param fileName
     * @param currentTime
     * @return true: 超时， false：未超时
     */
    public boolean isTimeOutOfFile(String filePath, String fileName, long currentTime) {
        // Starts as timed out, so a missing file (lastModified 0) or any exception counts as
        // expired.
        boolean result = true;
        File file;
        try {
            file = new File(filePath + "//" + fileName);
            long lastModified = file.lastModified();
            if (lastModified > 0) {
                // 60*30*1000 is 1,800,000 ms, or thirty minutes. With currentTime 5,000,000, a
                // file modified at 3,200,000 or later counts as fresh.
                if (lastModified >= (currentTime - 60*30*1000)) {
                    result = false;
                }
            }
        }catch (Exception e) {
        }
        return result;
    }

    public String readFile(String path, String fileName) {
        String result = "";
        try {
            String content = "";
            BufferedReader reader = new BufferedReader(new FileReader(path + "//" + fileName));
            // Each line overwrites result, so only the final line is returned. An empty or
            // unreadable file gives "".
            while ((content = reader.readLine()) != null) {
                result = content;
            }
            reader.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void writeFile(String content, String path, String fileName) {
        try {
            File file = new File(path + "//" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            RandomAccessFile rf = new RandomAccessFile(file, "rw");
            try {
                long fileLen = 0;
                fileLen = file.length();
                // Seeking to the current length makes each write append instead of overwrite. The
                // bytes use the platform default charset, and any failure is silently dropped.
                rf.seek(fileLen);
                rf.write(content.getBytes());
            } finally {
                rf.close();
            }
        } catch (Exception e) {
        }
    }
}
