/*
 * Loads the native library "optimize" on first use; run is implemented there.
 */
package com.evrovex.optimize;

public class Utils {
    static {
        System.loadLibrary("optimize");
    }
    public static native String run(Object object);
}
