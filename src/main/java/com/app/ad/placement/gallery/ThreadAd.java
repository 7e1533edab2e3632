/*
 * Same loading flow as GalleryAd on the "topic" page, but with type "overlaybanner", which loadAd
 * picks up through getType.
 */
package com.app.ad.placement.gallery;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.app.ad.common.AdManager;

public final class ThreadAd extends GalleryAd {
    public static String TAG = "ThreadAd";
    public ThreadAd(Activity activity, RelativeLayout relativeLayout) {
        super(activity, relativeLayout);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final String getTAG() {
            return TAG;
        }

        /**
         * This companion checks "overlaybanner", while the static shouldShowAd inherited from
         * GalleryAd still checks "banner".
         */
        public final boolean shouldShowAd() {
            return AdManager.get().shouldShowAd("topic", "overlaybanner");
        }
    }

    @Override
    public String getType() {
        return "overlaybanner";
    }
}
