package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The module's WebView (JavaScript on). */
public class ShowImageWebView extends com.tencent.smtt.sdk.WebView {

    public ShowImageWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
