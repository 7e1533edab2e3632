// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): an image to load for a view.
package com.app;

import android.view.View;

public class ImageRequest2 {
    public final View view;
    public final String url;

    public ImageRequest2(View view, String url) {
        this.view = view;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public View getView() {
        return view;
    }

    public boolean isGif() {
        return AdUtils.isGif(url);
    }

    /** Key of the disk cache (lower-case letters and digits only). */
    public String getCacheKey() {
        return Integer.toHexString(url == null ? 0 : url.hashCode());
    }
}
