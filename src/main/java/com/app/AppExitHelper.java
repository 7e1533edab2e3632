/*
 * Buffers timestamped log lines in memory under the class lock and appends them on demand to a
 * file in the app's files directory. The file path is resolved again on each write through the
 * application instance.
 */
package com.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the last log lines before an error or exit: log() buffers a line, record()/flush()/
 * handleError() append the buffer to files/app_exit.log, clear() removes both.
 */
public final class AppExitHelper {
    private static final String TAG = "AppExitHelper";
    private static final String FILE_NAME = "app_exit.log";
    private static final int MAX_LINES = 100;
    private static final List<String> sLines = new ArrayList<>();

    private AppExitHelper() {
    }

    public static synchronized void log(String tag, String msg) {
        // Each line is the local time to the millisecond, then the tag and the message.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        sLines.add(time + " " + tag + ": " + msg);
        // The buffer never holds more than MAX_LINES lines: adding the 101st line drops the oldest
        // one.
        if (sLines.size() > MAX_LINES) {
            sLines.remove(0);
        }
    }

    /**
     * Only buffers the line; nothing reaches the file until flush runs.
     */
    public static void record(String tag, String msg) {
        log(tag, msg);
    }

    public static void record() {
        flush();
    }

    public static void handleError() {
        flush();
    }

    public static synchronized void flush() {
        File file = getFile();
        // Until the application instance is set there is no file to write to, so the lines stay
        // buffered for a later flush.
        if (file == null || sLines.isEmpty()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            for (String line : sLines) {
                writer.write(line);
                writer.write('\n');
            }
            // The buffer is cleared only after every line was written; on an IOException the lines
            // stay for the next flush.
            sLines.clear();
        } catch (IOException e) {
            Log.e(TAG, "flush: " + e.getMessage());
        }
    }

    public static synchronized void clear() {
        sLines.clear();
        File file = getFile();
        if (file != null && file.exists() && !file.delete()) {
            Log.e(TAG, "clear: cannot delete " + file);
        }
    }

    private static File getFile() {
        Context context = TvApplication.application;
        return context == null ? null : new File(context.getFilesDir(), FILE_NAME);
    }
}
