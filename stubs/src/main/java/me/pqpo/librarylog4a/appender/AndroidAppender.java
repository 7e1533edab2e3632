// Stand-in for Log4a (me.pqpo.librarylog4a): writes lines to android.util.Log.
package me.pqpo.librarylog4a.appender;

import android.util.Log;

import me.pqpo.librarylog4a.Level;

public class AndroidAppender implements Appender {
    private final int level;

    protected AndroidAppender(Builder builder) { level = builder.level; }

    @Override public void append(int logLevel, String tag, String msg) { if (logLevel >= level) Log.println(logLevel, tag, msg); }

    @Override public void flush() {}

    @Override public void release() {}

    /**
     * There is no level setter here, unlike the library, so every level passes.
     */
    public static class Builder {
        private int level = Level.VERBOSE;

        public AndroidAppender create() { return new AndroidAppender(this); }
    }
}
