package com.evrovex.hmq.util;

import android.content.Context;
import android.os.AsyncTask;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a theme's html body in its WebView. The picture links (img src) are collected off the main thread first,
 * so the screen can download them and open them full size; then the page is loaded.
 */
public class HtmlLoader extends AsyncTask<Void, Void, String> {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private final WebView webView;
    private final String html;
    private final Context context;
    private final List<String> imageUrls = new ArrayList<>();

    public HtmlLoader(WebView webView, String html, Context context) {
        this.webView = webView;
        this.html = html == null ? "" : html;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        Matcher m = IMG_SRC.matcher(html);
        synchronized (imageUrls) {
            while (m.find()) imageUrls.add(m.group(1));
        }
        return html;
    }

    @Override
    protected void onPostExecute(String page) {
        if (webView != null) webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public List<String> getImageUrls() {
        synchronized (imageUrls) {
            return new ArrayList<>(imageUrls);
        }
    }
}
