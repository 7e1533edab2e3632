/*
 * Drives ad loading for the "topic" page. loadAd checks whether the page and type should show an
 * ad and fetches the configured ad bean. It turns each unit of the bean into a provider-specific
 * gallery ad bound to the container and hands that list to an AdRequest, which starts with the
 * first one. The type comes from the overridable getType, which is "banner" here. onDestroy
 * releases the shared ad held by GDTGalleryAd.
 */
package com.app.ad.placement.gallery;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdRequest;
import com.app.ad.placement.splash.SplashAdParams;
import com.app.ad.protocol.AdBeanX;

import java.util.ArrayList;

public class GalleryAd {
    public static String TAG = "GalleryAdView";
    public Activity mCtx;
    public RelativeLayout mContainer;
    public final AdRequest mAdRequest;

    public GalleryAd(Activity mCtx, RelativeLayout mContainer) {
        this.mCtx = mCtx;
        this.mContainer = mContainer;
        mAdRequest = new AdRequest(6500L);
    }

    public final String getPage() {
        return "topic";
    }

    public String getType() {
        return "banner";
    }

    /**
     * Null units are skipped, and a unit whose provider resolves to anything but 2 or 6 adds no
     * entry. The list can therefore be empty or shorter than the unit list, and its order follows
     * the units.
     */
    private ArrayList<AdEvent> fillSplashAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList<AdEvent> list = new ArrayList<>();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : adBean.getUnits()) {
            if (unitsBean == null) {
                continue;
            }
            SplashAdParams splashAdParams = new SplashAdParams();
            // Each unit gets its own params, carrying that unit and the bean's id.
            splashAdParams.setUnitsBean(unitsBean).setAdId(adBean.getId());
            switch (AdManager.get().getProvider(unitsBean.getProvider_id())) {
                // Each case number matches the provider id that the chosen class passes to its
                // base constructor, for example 2 for GDTGalleryAd.
                case 2:
                    list.add(new GDTGalleryAd(splashAdParams, mContainer));
                    break;
                case 6:
                    list.add(new TTGalleryAd(splashAdParams, mContainer));
                    break;
                default:
            }
        }
        return list;
    }


    public final RelativeLayout getMContainer() {
        return mContainer;
    }

    public final Activity getMCtx() {
        return mCtx;
    }

    public final void loadAd() {
        String page = getPage();
        String type = getType();
        // Nothing is requested when the page and type are switched off or no bean is configured.
        // The log prints true when the bean is missing.
        if (AdManager.get().shouldShowAd(page, type)) {
            AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean(page, type);
            Log.i(TAG, "initAd " + (adBean == null));
            if (adBean != null) {
                mAdRequest.setAdEvents(fillSplashAdEvents(adBean));
                mAdRequest.setOnFailedListener(new AdRequest.OnFailedListener() {
                    @Override
                    public void onFailed() {
                        Log.i(TAG, "onFailed");
                    }
                });
                mAdRequest.requestFirstAd();
            }
        }
    }

    public final void onDestroy() {
        // Only the static GDT ad is released here; a TTGalleryAd keeps its ad in an instance
        // field.
        GDTGalleryAd.destroy();
    }

    public static final Companion Companion = new Companion();

    /**
     * This static check is fixed to "topic"/"banner" and does not follow an overridden getType.
     */
    public static boolean shouldShowAd() { return Companion.shouldShowAd(); }

    public static final class Companion {

        public final String getTAG() {
            return TAG;
        }

        public final boolean shouldShowAd() {
            return AdManager.get().shouldShowAd("topic", "banner");
        }
    }

    public final void setMContainer(RelativeLayout mContainer) {
        this.mContainer = mContainer;
    }

    public final void setMCtx(Activity mCtx) {
        this.mCtx = mCtx;
    }

}
