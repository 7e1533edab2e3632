/*
 * Taps on the ad picture go to a NativeAdEntity of the leku kind that wraps the ad. Closing
 * through the dialog's button dismisses it, stops OSTService and finishes the hosting activity.
 */
package com.evrovex.hmq;

import android.app.Activity;
import android.content.Intent;

import com.evrovex.hmq.activity.OSTService;
import com.evrovex.hmq.entity.LekuAdEntity;
import com.evrovex.hmq.entity.NativeAdEntity;
import com.evrovex.hmq.widget.AdImageDialog;

/** Exit dialog of HomeTabActivity with a leku (own) ad; the button quits the screen. */
public class LekuBackAdDialog extends AdImageDialog {
    private final Activity activity;

    public LekuBackAdDialog(final Activity activity, LekuAdEntity.DetailBean ad) {
        super(activity, ad.title, ad.pic, "退出");
        this.activity = activity;
        final NativeAdEntity entity = new NativeAdEntity(NativeAdEntity.NATIVE_AD_LEKU, null, ad);
        // The entity is built once here and reused for every tap.
        imageView.setOnClickListener(v -> entity.onClick(activity, v));
    }

    @Override
    protected void onClose() {
        dismiss();
        activity.stopService(new Intent(activity, OSTService.class));
        activity.finish();
    }
}
