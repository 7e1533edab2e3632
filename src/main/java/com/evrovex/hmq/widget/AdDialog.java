/*
 * Shows a leku ad picture in the AdImageDialog layout. Building the dialog reports an "exposure"
 * for the ad id. Tapping the picture reports a "click", opens the ad's h5 page if it has one, and
 * dismisses. The close button goes through onClose, which hands control to a listener set with
 * setOnCloseListener and otherwise dismisses.
 */
package com.evrovex.hmq.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evrovex.hmq.activity.AdWebViewActivity;
import com.evrovex.hmq.entity.LekuAdEntity;
import com.evrovex.hmq.util.AdReporter;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.widget.loc_web_view.AdLocWebViewActivity;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;

/** A leku ad over the paused player: its picture opens the ad's page; the close button tells the screen. */
public class AdDialog extends AdImageDialog {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener closeListener;

    public AdDialog(final Activity activity, final LekuAdEntity.DetailBean ad) {
        super(activity, ad.title, ad.pic, "关闭");
        // The exposure is reported when the dialog is constructed, not when it is shown.
        AdReporter.report(ad.adid, "exposure");
        imageView.setOnClickListener(v -> {
            AdReporter.report(ad.adid, "click");
            if (!TextUtils.isEmpty(ad.h5)) {
                String link = CommonUtils.formatUrl(ad.h5);
                // Links that H5LinkUtil.isLocLink accepts open in AdLocWebViewActivity, and all
                // others in AdWebViewActivity; both receive the same three extras.
                Intent intent = new Intent(activity, H5LinkUtil.isLocLink(link) ? AdLocWebViewActivity.class : AdWebViewActivity.class);
                intent.putExtra("id", ad.adid);
                intent.putExtra("h5_link", link);
                intent.putExtra("share_image", ad.pic);
                activity.startActivity(intent);
            }
            dismiss();
        });
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    @Override
    protected void onClose() {
        // When a listener is set, the dialog stays open unless that listener dismisses it.
        if (closeListener != null) closeListener.onClose();
        else dismiss();
    }
}
