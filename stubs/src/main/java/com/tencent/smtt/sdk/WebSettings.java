// Stand-in for Tencent X5 (TBS) web view: settings, forwarded to the system WebView's android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings s) {
        this.s = s;
    }

    public boolean getJavaScriptEnabled() {
        return s.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean on) {
        s.setJavaScriptEnabled(on);
    }

    public boolean getDomStorageEnabled() {
        return s.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean on) {
        s.setDomStorageEnabled(on);
    }

    public boolean getUseWideViewPort() {
        return s.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean on) {
        s.setUseWideViewPort(on);
    }

    public boolean getLoadWithOverviewMode() {
        return s.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean on) {
        s.setLoadWithOverviewMode(on);
    }

    public String getUserAgentString() {
        return s.getUserAgentString();
    }

    public void setUserAgentString(String ua) {
        s.setUserAgentString(ua);
    }

    public boolean getDatabaseEnabled() {
        return s.getDatabaseEnabled();
    }

    public void setDatabaseEnabled(boolean on) {
        s.setDatabaseEnabled(on);
    }

    public void setDatabasePath(String path) {
        s.setDatabasePath(path);
    }

    public void setGeolocationEnabled(boolean on) {
        s.setGeolocationEnabled(on);
    }

    public void setGeolocationDatabasePath(String path) {
        s.setGeolocationDatabasePath(path);
    }

    /** App cache is gone from the system WebView (removed in API 33): nothing to set. */
    public void setAppCacheEnabled(boolean on) {
    }

    public void setAppCachePath(String path) {
    }

    public void setAppCacheMaxSize(long size) {
    }

    public void setAllowFileAccess(boolean on) {
        s.setAllowFileAccess(on);
    }

    public void setAllowFileAccessFromFileURLs(boolean on) {
        s.setAllowFileAccessFromFileURLs(on);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean on) {
        s.setAllowUniversalAccessFromFileURLs(on);
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return s.getJavaScriptCanOpenWindowsAutomatically();
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) {
        s.setJavaScriptCanOpenWindowsAutomatically(on);
    }

    public boolean getBuiltInZoomControls() {
        return s.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean on) {
        s.setBuiltInZoomControls(on);
    }

    public boolean getDisplayZoomControls() {
        return s.getDisplayZoomControls();
    }

    public void setDisplayZoomControls(boolean on) {
        s.setDisplayZoomControls(on);
    }

    public void setSupportZoom(boolean on) {
        s.setSupportZoom(on);
    }

    public String getDefaultTextEncodingName() {
        return s.getDefaultTextEncodingName();
    }

    public void setDefaultTextEncodingName(String name) {
        s.setDefaultTextEncodingName(name);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setMixedContentMode(int mode) {
        s.setMixedContentMode(mode);
    }

    public void setBlockNetworkImage(boolean on) {
        s.setBlockNetworkImage(on);
    }
}
