/*
 * Exit dialog that shows a GDT native ad's title and picture. Exposure is reported to the ad at
 * construction. A tap on the picture goes to the callback with isClick true, and the "退出" button
 * calls onExit.
 */
package com.evrovex.hmq.widget;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.nativ.NativeADDataRef;

/** Exit dialog of HomeTabActivity showing a GDT native ad; the button quits. */
public class GdtBackAdDialog extends AdImageDialog {

    public interface Callback {
        void onAdClick(NativeADDataRef ad, View view, boolean isClick);

        void onExit();
    }

    private final Callback callback;

    public GdtBackAdDialog(Activity activity, final NativeADDataRef ad, Callback callback) {
        super(activity, ad.getTitle(), ad.getImgUrl(), "退出");
        this.callback = callback;
        imageView.setOnClickListener(v -> callback.onAdClick(ad, v, true));
        ad.onExposured(imageView);
    }

    @Override
    protected void onClose() {
        // The dialog does not dismiss itself here; the callback decides what exiting does.
        callback.onExit();
    }
}
