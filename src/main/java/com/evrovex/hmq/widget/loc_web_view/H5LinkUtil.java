package com.evrovex.hmq.widget.loc_web_view;

import android.net.Uri;

/** Tells the module's own pages (bundled assets or the module's h5 hosts) from other links. */
public class H5LinkUtil {
    private static final String[] OWN_HOSTS = {"h5.example", "api.example"};

    public static boolean isLocLink(String url) {
        if (url == null) return false;
        if (url.startsWith("file:///android_asset/")) return true;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        for (String own : OWN_HOSTS) {
            if (host.equals(own) || host.endsWith("." + own)) return true;
        }
        return false;
    }

    public static boolean isLocalLink(String url) {
        return isLocLink(url);
    }

    /** Link clicks in LocWebViewActivity: as UrlOverrideHandler (web links stay in the page). */
    public static boolean handleUrl(android.app.Activity activity, android.webkit.WebView view, String url, String description) {
        return com.evrovex.hmq.util.UrlOverrideHandler.handleUrl(activity, view, url);
    }

    public static boolean isH5Link(String url) {
        return isLocLink(url);
    }

    /** Whether the app bundles a copy of the page (an asset named like the page's file). */
    public static boolean hasLocalPage(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (name == null) return false;
        try (java.io.InputStream in = com.evrovex.hmq.application.HMSQApplication.getAppContext().getAssets().open(name)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
