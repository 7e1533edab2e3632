// Stand-in for Log4a (me.pqpo.librarylog4a): static logging front that forwards to the installed Logger.
package me.pqpo.librarylog4a;

import me.pqpo.librarylog4a.logger.Logger;

public class Log4a {
    private static Logger sLogger;

    public static void setLogger(Logger logger) { sLogger = logger; }

    /**
     * Only i and e exist here; the library also has v, d and w.
     */
    public static void i(String tag, String msg) { println(Level.INFO, tag, msg); }

    public static void e(String tag, String msg) { println(Level.ERROR, tag, msg); }

    public static void println(int priority, String tag, String msg) { if (sLogger != null) sLogger.println(priority, tag, msg); }

    public static void flush() { if (sLogger != null) sLogger.flush(); }

    public static void release() {
        if (sLogger != null) sLogger.release();
        sLogger = null;
    }
}
