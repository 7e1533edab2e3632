/*
 * A FrameLayout that shows rotating player-page banner ads. A self-reposting refreshAdRunnable
 * rereads the "player"/"banner" config from AdManager on each cycle. It turns the config units
 * into a list of AdEvent objects and has AdRequest request the first one, or hides the view when
 * ads are off. Each ad calls back through OnBannerAdListener: onGetView swaps in the ad's view,
 * and onShow makes this view visible and tells OnViewListener. init and onStart start the loop.
 * onStop and onDestroy remove it and call release on GDTPortraitBannerAd and
 * BaiduPortraitBannerAd.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;
import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.common.AdRequest;
import com.app.ad.protocol.AdBeanX;

import java.util.ArrayList;

public class PortraitBannerAdView extends FrameLayout implements BasePortraitBannerAd.OnBannerAdListener {
    public static final String TAG = "PortraitBannerAdView";
    public Context mContext;
    // 广告之间间隔时间5s
    public static long AD_SWITCH_INTERVAL = 5 * 1000;
    /**
     * Reused on every cycle. setAdEvents replaces its list with the freshly built one before each
     * requestFirstAd.
     */
    public AdRequest mAdRequest = new AdRequest();

    public PortraitBannerAdView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public PortraitBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PortraitBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public Runnable refreshAdRunnable = new Runnable() {
        @Override
        public void run() {

            if (AdManager.get().shouldShowAd("player", "banner")) {
                AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean("player", "banner");
                if (adBean != null) {

                    // refresh_interval is in seconds, so 30 becomes 30000 ms. Zero or negative
                    // values keep the current interval. The field is static, so a new value
                    // applies to every instance.
                    if (adBean.getRefresh_interval() > 0){
                        AD_SWITCH_INTERVAL = adBean.getRefresh_interval() * 1000;
                    }

                    mAdRequest.setAdEvents(fillPlayBannerAdEvents(adBean));
                    mAdRequest.requestFirstAd();
                }

            } else {
                setVisibility(GONE);
            }

            // Reposted on both branches, so the config is checked again later and a hidden view
            // can come back when ads are turned on.
            postDelayed(refreshAdRunnable, AD_SWITCH_INTERVAL);
        }
    };

    public OnViewListener mOnViewListener;

    public void setOnViewListener(OnViewListener listener) {
        mOnViewListener = listener;
    }


    /**
     * 返回一个广告列表
     */
    private ArrayList<AdEvent> fillPlayBannerAdEvents(AdBeanX.ConfigsBean.AdBean data) {
        // Builds the list in the same order as the config units and skips null units. Type-2 units
        // become CustomPortraitBannerAd only when their custom bean has content_type 1, and are
        // dropped otherwise. Other units map by provider: 6 to TT, 2 to GDT, 1 to Baidu, and any
        // other provider is dropped. A config with no usable units yields an empty list.
        ArrayList<AdEvent> adEvents = new ArrayList<>();

        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : data.getUnits()) {
            if (unitsBean == null) {
                continue;
            }

            // Each unit gets its own AdParams tagged with the page, the type and the config id, so
            // reports can be told apart per unit.
            AdParams params = new AdParams().setUnitsBean(unitsBean).setPage("player").setType("banner").setAdId(data.getId());

            if (unitsBean.getType() == 2) {
                if (unitsBean.getCustomBean() != null && unitsBean.getCustomBean().getContent_type() == 1)
                    adEvents.add(new CustomPortraitBannerAd(unitsBean, mContext, params, PortraitBannerAdView.this ));
                continue;
            }

            int provider = AdManager.get().getProvider(unitsBean.getProvider_id());
            switch (provider) {
                case 6:
                    adEvents.add(new TTPortraitBannerAd(mContext, params, PortraitBannerAdView.this));
                    break;
                case 2:
                    adEvents.add(new GDTPortraitBannerAd(mContext, params, PortraitBannerAdView.this));
                    break;
                case 1:
                    adEvents.add(new BaiduPortraitBannerAd(mContext, params, PortraitBannerAdView.this));
                    break;
                default:
                    break;
            }

        }
        return adEvents;
    }


    /**
     * The view stays GONE until an ad calls onShow, so an empty banner never takes space.
     */
    public void init() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        int padding = getResources().getDimensionPixelSize(R.dimen.banner_ad_padding_left);
        setPadding(padding, 0, padding, 0);
        // Removing first means calling init again does not queue a second refresh loop.
        removeCallbacks(refreshAdRunnable);
        post(refreshAdRunnable);
        setVisibility(View.GONE);
    }

    public void showBannerAd(View adView) {
    }

    public void onDestroy() {
        removeCallbacks(refreshAdRunnable);
        refreshAdRunnable = null;
        GDTPortraitBannerAd.release();
        BaiduPortraitBannerAd.release();
    }

    public int lastHeight;

    @Override
    public void onGetView(View adNoMessageView) {
        try {
            Log.i(TAG, "onGetView t " + getHeight());

            // The current height is reused for the new ad view so that swapping ads keeps the
            // banner the same size. Before the first layout the height is 0, and the ad view keeps
            // its own params.
            lastHeight = getHeight();
            if (lastHeight > 0) {
                adNoMessageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, lastHeight));
            }

            // Only one ad view is a child at a time; the previous one is removed.
            removeAllViews();

            if (adNoMessageView != null)
                addView(adNoMessageView);
        } catch (Throwable t) {
            // Any error while swapping views is logged and swallowed, so a bad ad view cannot
            // break the host screen.
            Log.e(TAG, "onGetView t " + t.getMessage());
        }
    }

    @Override
    public void onShow() {
        if (mOnViewListener != null) {
            mOnViewListener.onVisible(true);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Remove then post, as in init, so there is only one pending refresh.
     */
    public void onStart() {
        removeCallbacks(refreshAdRunnable);
        post(refreshAdRunnable);
    }

    /**
     * Stops the loop but leaves the current ad view and visibility as they are.
     */
    public void onStop() {
        removeCallbacks(refreshAdRunnable);
        GDTPortraitBannerAd.release();
        BaiduPortraitBannerAd.release();
    }


    /**
     * Lets the host react when a banner becomes visible. Only onVisible(true) is sent here.
     */
    public interface OnViewListener {
        void onVisible(boolean visible);
    }

}
