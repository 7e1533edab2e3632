/*
 * Groups the string keys for remote play links: a scheme, an authority, a url parameter and the
 * two web schemes.
 */
package com.app.play.remoteplay;

public final class RemotePlayConstants {
    public static final RemotePlayConstants INSTANCE = new RemotePlayConstants();
    public static String SCHEME = "remote";
    public static String AUTHORITY = "play";
    public static String URL = "url";
    public static String HTTP = "http";
    public static String HTTPS = "https";

    private RemotePlayConstants() { }

    /**
     * Each getter reads the static field when it is called, so callers see any value later
     * assigned to that field.
     */
    public final String getSCHEME() {
        return SCHEME;
    }

    public final String getAUTHORITY() {
        return AUTHORITY;
    }

    public final String getURL() {
        return URL;
    }

    public final String getHTTP() {
        return HTTP;
    }

    public final String getHTTPS() {
        return HTTPS;
    }
}
