/*
 * Each instance stores its WebView in the static current when its view is created, so the static
 * back, forward and refresh methods act on whichever page was built last. Subclasses change the
 * content by overriding page() and the link handling by overriding client().
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * A web page tab (argument "html": the page's link, or markup). The page shown last is the one the static
 * back / forward / refresh buttons of the hosting screen act on.
 */
public class HtmlFragment extends TabFragment {
    private static WebView current;
    protected WebView webView;

    public static HtmlFragment newInstance(String html) {
        return withHtml(new HtmlFragment(), html);
    }

    /**
     * Generic so a subclass passed in comes back as its own type, with "html" set for page() to
     * read.
     */
    protected static <T extends HtmlFragment> T withHtml(T fragment, String html) {
        Bundle args = new Bundle();
        args.putString("html", html);
        fragment.setArguments(args);
        return fragment;
    }

    /** The page to show: the "html" argument. */
    protected String page() {
        return getArguments() == null ? "" : getArguments().getString("html", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(client());
        String page = page();
        // Only http, https and file addresses are loaded as links; anything else, including an
        // empty string, is rendered as HTML markup with no base URL.
        if (page.startsWith("http://") || page.startsWith("https://") || page.startsWith("file://")) {
            webView.loadUrl(page);
        } else {
            webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        }
        current = webView;
        return webView;
    }

    protected WebViewClient client() {
        return new WebViewClient();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if no newer page has replaced it, so closing an older tab leaves the static
        // buttons on the newer one; once cleared, they do nothing.
        if (current == webView) current = null;
    }

    public String getShareTitle() {
        return webView == null ? "" : webView.getTitle();
    }

    public static boolean canGoBack() {
        return current != null && current.canGoBack();
    }

    public static void goBack() {
        if (current != null) current.goBack();
    }

    public static boolean canGoForward() {
        return current != null && current.canGoForward();
    }

    public static void goForward() {
        if (current != null) current.goForward();
    }

    public static void refresh() {
        if (current != null) current.reload();
    }
}
