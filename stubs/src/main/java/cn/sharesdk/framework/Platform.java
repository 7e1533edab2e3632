// Stand-in for MobTech ShareSDK: a share/sign-in platform; no platform client exists here, so every action is cancelled; what a share was handed is logged (tag ShareSDK).
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean cancelPending;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Always false in this stub, whereas ShareSDK reports whether the platform's stored
     * authorization is still valid.
     */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void SSOSetting(boolean disable) {
    }

    /**
     * Never starts a sign-in here: the listener only gets onCancel on the main thread, where
     * ShareSDK would run the platform's authorization.
     */
    public void authorize() {
        cancel(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    /**
     * Only logs and then cancels, where ShareSDK would hand the content to the platform's client.
     */
    public void share(ShareParams params) {
        Log.i("ShareSDK", name + " share: " + params.title + " " + (params.url != null ? params.url : params.titleUrl)
                + (params.imageData != null ? " +image" : ""));
        cancel(ACTION_SHARE);
    }

    /** One cancel answer at a time: authorize() followed by showUser() reports a single cancel. */
    private void cancel(int action) {
        if (cancelPending) {
            return;
        }
        cancelPending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            cancelPending = false;
            if (listener != null) {
                listener.onCancel(this, action);
            }
        });
    }

    public static class ShareParams {
        private int shareType;
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private Bitmap imageData;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
