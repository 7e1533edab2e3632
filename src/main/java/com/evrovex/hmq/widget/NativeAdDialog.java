/*
 * Shows a native ad in an AdImageDialog; an image tap passes the click to the ad and closes, and
 * exposure is reported when the dialog is built, not when shown.
 */
package com.evrovex.hmq.widget;

import android.app.Activity;

import com.evrovex.hmq.entity.NativeAdEntity;

/** The home window ad (GDT or leku native ad). */
public class NativeAdDialog extends AdImageDialog {

    public NativeAdDialog(final Activity activity, final NativeAdEntity ad) {
        super(activity, ad.getTitle(), ad.getImageUrl(), "关闭");
        imageView.setOnClickListener(v -> {
            ad.onClick(activity, v);
            dismiss();
        });
        ad.onExposured(imageView);
    }
}
