/*
 * Decides what a back press does. When an exit ad should be shown, it builds candidate exit ads
 * from the ad config and lets AdRequest try them, finishing the activity if none loads.
 * mIsShowingAd limits this to one request at a time, and onDismiss clears it when an ad dialog
 * closes. As the OnExitListener of each ad it builds, it keeps the shown dialog in mDialog and
 * finishes the activity on quit. It also finishes the activity when there is no config or the
 * request fails.
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.common.AdRequest;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.ShareUtils;
import com.app.ad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExitAppAdPanel implements BaseExitAd.OnExitListener {
    public static final String TAG = "ExitAppAdPanel";
    /**
     * Passed to AdRequest.setTimeOut for the exit ad request.
     */
    public static final long TIME_AD_TIMEOUT = 3000;

    public final Context mContext;
    public Activity mActivity;
    public AdRequest mAdRequest = new AdRequest();
    public Dialog mDialog;

    public ExitAppAdPanel(Activity a) {
        mActivity = a;
        mContext = a;
    }

    public boolean mIsShowingAd = false;
    /**
     * Builds the candidate list in the order of the config's units. Null units are skipped, and
     * mapped providers with no matching case add nothing.
     */
    private ArrayList<AdEvent> fillExitAppInsertAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList<AdEvent> AdEvents = new ArrayList<>();
        int adId = adBean.getId();
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitList = adBean.getUnits();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unit: unitList) {
            if (unit == null) {
                continue;
            }
            // A unit of type 2 becomes a CustomExitAd only when its custom content type is 1 and
            // the time from ShareUtils.getAlipacketUsedTime is not today. The continue keeps such
            // units out of the provider switch either way.
            if (unit.getType() == 2) {
                CustomAdParams adParams = (CustomAdParams) new CustomAdParams().setUnitsBean(unit)
                        .setAdId(adId).setPage("app").setType("exit");
                if (unit.getCustomBean() != null && unit.getCustomBean().getContent_type() == 1
                        && !DateUtils.isToday(ShareUtils.getAlipacketUsedTime(mActivity))) {
                    AdEvents.add(new CustomExitAd(adParams, mActivity, this));
                }
                continue;
            }
            AdParams adParams = new AdParams().setUnitsBean(unit)
                    .setAdId(adId).setPage("app").setType("exit");
            // The config's provider id is mapped through AdManager, and each case picks the ad
            // class for the mapped code.
            int provider = AdManager.get().getProvider(unit.getProvider_id());
            switch (provider) {
                case 13:
                    // Code 13 is added only on MIUI devices.
                    if (Utils.isMIUI()) {
                        AdEvents.add(new MiExitAd(adParams, mActivity, this));
                    }
                    break;
                case 2:
                    AdEvents.add(new GDTExitAd(adParams, mActivity, this));
                    break;
                case 1:
                    AdEvents.add(new BaiduExitAd(adParams, mActivity, this));
                    break;
                case 6:
                    AdEvents.add(new TTExitAd(adParams, mActivity, this));
                    break;
                case 4:
                    AdEvents.add(new PlatformExitAd(adParams, mActivity, this));
                    break;
                case 12:
                    AdEvents.add(new SNMIExitAd(adParams, mActivity, this));
                    break;
            }
        }
        return AdEvents;
    }

    private void requestAd() {
        AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean("app", "exit");
        // With no app/exit config there is nothing to show, so the activity finishes at once.
        if (adBean == null) {
            dismissDialog();
            mActivity.finish();
            return;
        }
        mAdRequest.setAdEvents(fillExitAppInsertAdEvents(adBean));
        // If the request fails, any dialog is closed and the activity is finished, so back still
        // leaves the screen.
        mAdRequest.setOnFailedListener(() -> {
            Log.i(TAG, "PlayActivity setOnFailedListener onFailed()!");

            dismissDialog();
            mActivity.finish();
        });
        mAdRequest.setTimeOut(TIME_AD_TIMEOUT);
        mAdRequest.requestFirstAd();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void onDestroy() {
    }

    public boolean onBackPressed() {
        // When no exit ad should be shown, returning false lets the caller handle back as usual.
        if (!AdManager.get().shouldShowAd("app", "exit")) {
            return false;
        }
        // For example, the first press sets the flag and starts requestAd. A second press before
        // any dismissal only returns true, still consuming the press without starting another
        // request.
        if (!mIsShowingAd) {
            mIsShowingAd = true;
            requestAd();
        }
        return true;
    }

    @Override
    public void onDismiss() {
        // Clearing the flag lets the next back press start a new request.
        mIsShowingAd = false;
    }

    @Override
    public void onExit() {
        mActivity.finish();
    }

    @Override
    public void onShowDialog(Dialog d) {
        // Kept so that dismissDialog can close whichever provider's dialog is showing.
        mDialog = d;
    }
}
