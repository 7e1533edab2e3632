// Stand-in for MobTech ShareSDK one-key share: the platform picker; no platform exists here, so showing it reports cancel.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    private final List<String> hiddenPlatforms = new ArrayList<>();
    private String title;
    private String text;
    private String url;
    private Bitmap imageData;
    private PlatformActionListener callback;

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored only: show reads nothing but the callback, so title, text, URL, image and hidden
     * platforms never reach a picker or a share, unlike OnekeyShare, which hides those platforms
     * and shares that content.
     */
    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public PlatformActionListener getCallback() {
        return callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** No platform was picked, so the callback gets onCancel with a null platform. */
    public void show(Context context) {
        PlatformActionListener l = callback;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onCancel(null, Platform.ACTION_SHARE));
        }
    }
}
