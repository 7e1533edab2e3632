package com.evrovex.hmq.widget.loc_web_view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrovex.hmq.fragment.HtmlFragment;

/** A tab showing one of the module's own pages (argument "html"); its links go through H5LinkUtil.handleUrl. */
public class LocalWebFragment extends HtmlFragment {

    public static LocalWebFragment newInstance(String html) {
        return withHtml(new LocalWebFragment(), html);
    }

    @Override
    protected WebViewClient client() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return getActivity() != null && H5LinkUtil.handleUrl(getActivity(), view, url, "");
            }
        };
    }
}
