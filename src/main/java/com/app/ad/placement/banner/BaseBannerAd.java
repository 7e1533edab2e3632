package com.app.ad.placement.banner;

import android.view.View;

import com.app.ad.common.AdEvent;

/**
 * Base for banner providers, holding the host callback that each subclass null-checks before
 * telling the host about a view, a show or a close.
 */
public abstract class BaseBannerAd extends AdEvent {
    public OnBannerAdListener mOnBannerAdListener;

    public void setOnBannerAdListener(OnBannerAdListener listener) {
        mOnBannerAdListener = listener;
    }

    public interface OnBannerAdListener {
        void onGetView(View view);

        void onShow();

        void onClose();
    }
}
