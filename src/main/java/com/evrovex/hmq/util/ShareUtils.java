package com.evrovex.hmq.util;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Sharing of a page (title, text, link, image) to the social platforms. No share SDK is available in this build, so
 * every share ends as "not available" (a toast); the success callback is not called.
 */
public class ShareUtils {

    public interface ShareCallback {
        void onSuccess(SHARE_MEDIA platform);
    }

    public static void share(Activity activity, String title, String text, String url, UMImage image) {
        share(activity, title, text, url, image, null, null);
    }

    public static void share(Activity activity, String title, String text, String url, UMImage image, ShareCallback callback) {
        share(activity, title, text, url, image, callback, null);
    }

    public static void share(Activity activity, String title, String text, String url, UMImage image, ShareCallback callback,
                             SHARE_MEDIA platform) {
        ToastUtils.show("分享功能暂不可用");
    }

    /** Shares an image (e.g. a player screenshot) to one platform; like every share here it ends as "not available". */
    public static void shareImage(Activity activity, UMImage image, SHARE_MEDIA platform, boolean withText) {
        share(activity, "", "", "", image, null, platform);
    }
}
