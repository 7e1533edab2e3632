/*
 * Exit dialog that shows a feed ad's title and first image and registers the image for the ad's
 * click handling. Closing the dialog also finishes the activity that opened it.
 */
package com.evrovex.hmq.tou_tiao_ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrovex.hmq.widget.AdImageDialog;

/** Exit dialog with a TouTiao feed ad; the button quits the screen. */
public class TouTiaoBackAdDialog extends AdImageDialog {
    private final Activity activity;

    public TouTiaoBackAdDialog(Activity activity, TTFeedAd ad) {
        // With a missing or empty image list, a null image URL is passed.
        super(activity, ad.getTitle(), ad.getImageList() == null || ad.getImageList().isEmpty() ? null
                : ad.getImageList().get(0).getImageUrl(), "退出");
        this.activity = activity;
        // imageView must already sit inside a ViewGroup once the super constructor returns; its
        // parent becomes the ad's container and the image the clickable view.
        ad.registerViewForInteraction((android.view.ViewGroup) imageView.getParent(), imageView, null);
    }

    @Override
    protected void onClose() {
        dismiss();
        // The dialog is dismissed before the activity finishes.
        activity.finish();
    }
}
