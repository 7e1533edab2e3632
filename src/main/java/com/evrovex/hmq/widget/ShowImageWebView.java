/*
 * Keeps a list of the page's image URLs, filled from JavaScript through a bridge object exposed as
 * hmqImages. After a page loads, onContentLoaded empties the list and runs a script that registers
 * every img src, and addImageClickListener gives each img an onclick that calls the bridge's open,
 * which starts LookPictureActivity with the list and the tapped image's position. The other public
 * methods are aliases of these two.
 */
package com.evrovex.hmq.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.evrovex.hmq.activity.LookPictureActivity;

import java.util.ArrayList;
import java.util.List;

/** The module's WebView (JavaScript on); a tap on a picture of a loaded page opens it in LookPictureActivity. */
public class ShowImageWebView extends com.tencent.smtt.sdk.WebView {
    /**
     * Shared between the bridge calls and onContentLoaded, so every access holds its lock; add
     * skips duplicates.
     */
    private final List<String> images = new ArrayList<>();

    public ShowImageWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ImageBridge(), "hmqImages");
    }

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ImageBridge(), "hmqImages");
    }

    private class ImageBridge {
        @JavascriptInterface
        public void add(String src) {
            synchronized (images) {
                if (!images.contains(src)) images.add(src);
            }
        }

        @JavascriptInterface
        public void open(String src) {
            String[] list;
            synchronized (images) {
                list = images.toArray(new String[0]);
            }
            // indexOf gives -1 for a source not in the list, which becomes 0; if nothing was
            // collected, the tapped source alone is sent.
            int position = Math.max(0, java.util.Arrays.asList(list).indexOf(src));
            if (list.length == 0) list = new String[]{src};
            Intent intent = new Intent(getContext(), LookPictureActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("imagelist", list);
            // Starting an activity from a context that is not an Activity requires NEW_TASK, and
            // the view's context may be either.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /** Page finished: collects the page's pictures. */
    public void onContentLoaded() {
        synchronized (images) {
            images.clear();
        }
        loadUrl("javascript:(function(){var o=document.getElementsByTagName('img');"
                + "for(var i=0;i<o.length;i++){window.hmqImages.add(o[i].src);}})()");
    }

    public void onPageLoaded() {
        onContentLoaded();
    }

    /** Makes each picture of the page open the viewer when tapped. */
    public void addImageClickListener(Object view) {
        loadUrl("javascript:(function(){var o=document.getElementsByTagName('img');"
                + "for(var i=0;i<o.length;i++){o[i].onclick=function(){window.hmqImages.open(this.src);};}})()");
    }

    public void bindImageViewer(Object view) {
        addImageClickListener(view);
    }

    public void onContentReady() {
        onContentLoaded();
    }

    public void attachWebView(Object view) {
        addImageClickListener(view);
    }
}
