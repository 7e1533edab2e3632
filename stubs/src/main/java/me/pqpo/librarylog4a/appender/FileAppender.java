// Stand-in for Log4a (me.pqpo.librarylog4a): appends lines with a time stamp to a log file.
package me.pqpo.librarylog4a.appender;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.pqpo.librarylog4a.Level;

/**
 * Lines go straight to a FileWriter opened on the first append, whereas the library fills a
 * memory-mapped buffer file and flushes it to the log; this builder has neither that buffer nor
 * compression.
 */
public class FileAppender implements Appender {
    private final String logFilePath;
    private final int level;
    private Writer writer;

    protected FileAppender(Builder builder) {
        logFilePath = builder.logFilePath != null ? builder.logFilePath
                : new File(builder.context.getFilesDir(), "log4a.txt").getAbsolutePath();
        level = builder.level;
    }

    @Override public synchronized void append(int logLevel, String tag, String msg) {
        if (logLevel < level) return;
        try {
            if (writer == null) {
                File file = new File(logFilePath);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                writer = new FileWriter(file, true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + logLevel + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped, as the library does
        }
    }

    @Override public synchronized void flush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    @Override public synchronized void release() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }

    public static class Builder {
        private final Context context;
        private String logFilePath;
        private int level = Level.VERBOSE;

        public Builder(Context context) { this.context = context; }

        public Builder setLogFilePath(String logFilePath) {
            this.logFilePath = logFilePath;
            return this;
        }

        public FileAppender create() { return new FileAppender(this); }
    }
}
