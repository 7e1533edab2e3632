// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): url decoding hook; urls here are plain, so they pass through unchanged.
package com.selnofen.sdk.player;

public class NativeUtils {
    private static final NativeUtils INSTANCE = new NativeUtils();

    public static NativeUtils getInstance() { return INSTANCE; }

    public String a(String url) { return url; }
}
