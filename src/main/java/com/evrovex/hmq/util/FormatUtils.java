/*
 * Turns byte counts into short text and creates or deletes folders below the app's storage path.
 */
package com.evrovex.hmq.util;

import com.evrovex.hmq.application.HMSQApplication;

import java.io.File;
import java.util.Locale;

/** Sizes as text and the module's storage folders (under HMSQApplication.hmsqPath). */
public class FormatUtils {

    /** Text of a file (UTF-8); "" when it cannot be read. */
    public static String readFile(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each unit step is 1024: 1536 gives "1.5K" and 3221225472 gives "3.00G"; Locale.US keeps a
     * dot as the decimal sign.
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format(Locale.US, "%.1fK", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
        return String.format(Locale.US, "%.2fG", size / 1024f / 1024f / 1024f);
    }

    public static void createDir(String dir) {
        if (dir != null) new File(dir).mkdirs();
    }

    public static void deleteFile(String path) {
        if (path == null) return;
        File f = new File(path);
        // listFiles is null for a plain file or a missing path, so only folders recurse. Children
        // go first because a folder must be empty before its delete can succeed.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteFile(c.getAbsolutePath());
        }
        f.delete();
    }

    public static String getStorageDir() {
        HMSQApplication.getInstance();
        return HMSQApplication.hmsqPath;
    }

    public static String getImageDir() {
        String dir = getStorageDir() + "image/";
        createDir(dir);
        return dir;
    }

    public static String getScreenshotPath() {
        String dir = getStorageDir() + "screenshot/";
        createDir(dir);
        return dir;
    }

    /**
     * The name comes from the current millisecond, so two calls within the same millisecond give
     * the same path.
     */
    public static String generateImagePath() {
        return getImageDir() + System.currentTimeMillis() + ".jpg";
    }
}
