// Stand-in for Log4a (me.pqpo.librarylog4a): log levels (android.util.Log priorities).
package me.pqpo.librarylog4a;

public class Level {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
}
