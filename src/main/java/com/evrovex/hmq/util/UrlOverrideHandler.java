package com.evrovex.hmq.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Link clicks inside the module's web pages: http(s) links stay in the page's WebView; other schemes (market:,
 * tel:, intent-like app links) are handed to the system, when some app takes them.
 */
public class UrlOverrideHandler {

    public static boolean handleUrl(Activity activity, Object webView, String url) {
        if (url == null) return false;
        String lower = url.toLowerCase(java.util.Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
        return true;
    }

    public static boolean handleUrl(Activity activity, Object webView, String url, String shareImage, String description) {
        return handleUrl(activity, webView, url);
    }
}
