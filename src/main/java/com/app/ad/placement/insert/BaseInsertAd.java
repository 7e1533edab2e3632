/*
 * Base for insert ads: stores the AdParams through setAdParams and keeps the activity (also used
 * as the context), the root layout the ad views go into, and the listener. Subclasses override
 * closeInsertAd, clearing their own views first and calling this version last so onClose fires
 * after cleanup.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdParams;

public abstract class BaseInsertAd extends AdEvent {
    public OnInsertAdListener mOnInsertAdListener;

    public Context mContext;
    public Activity mActivity;
    public RelativeLayout mRootView;

    /**
     * Sizes in dp; subclasses convert them to pixels before building layout params.
     */
    public final int AD_WIDTH = 250;
    public final int AD_HEIGHT = 140;

    public BaseInsertAd(Activity activity, AdParams adParams, RelativeLayout root,
                           OnInsertAdListener listener) {
        setAdParams(adParams);
        this.mActivity = activity;
        this.mContext = activity;
        this.mRootView = root;
        mOnInsertAdListener = listener;
    }


    /**
     * 插页广告加载监听器
     */
    public interface OnInsertAdListener {
        /**
         * 关闭回调
         */
        void onClose();

        /**
         * 获取广告回调
         *
         * @param insertAd
         */
        void onGetInsertAd(BaseInsertAd insertAd);

        /**
         * 展示回调
         */
        void onShow();

    }

    public void closeInsertAd() {
        // With no listener set, closing does nothing here.
        if (mOnInsertAdListener != null) {
            mOnInsertAdListener.onClose();
        }
    }
}
