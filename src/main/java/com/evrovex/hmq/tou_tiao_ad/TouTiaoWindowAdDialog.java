/*
 * Dialog that shows a feed ad's title and first image, with the image registered for the ad's
 * interaction handling; when there are no images, a null image URL is passed.
 */
package com.evrovex.hmq.tou_tiao_ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrovex.hmq.widget.AdImageDialog;

/** The home window ad from a TouTiao feed ad. */
public class TouTiaoWindowAdDialog extends AdImageDialog {

    public TouTiaoWindowAdDialog(Activity activity, TTFeedAd ad) {
        super(activity, ad.getTitle(), ad.getImageList() == null || ad.getImageList().isEmpty() ? null
                : ad.getImageList().get(0).getImageUrl(), "关闭");
        ad.registerViewForInteraction((android.view.ViewGroup) imageView.getParent(), imageView, null);
    }
}
