/*
 * Intercepts the back press on the player screen so that an exit ad can show before leaving. When
 * AdManager says the player/exit placement should show an ad, onBackPressed builds one ad object
 * per usable unit of the configured ad bean. It hands them to an AdRequest with a three-second
 * timeout and starts it. A missing bean or a failed request finishes the activity at once. The ad
 * objects call back through OnExitListener: onShowDialog hands over the dialog so this panel can
 * close it on failure, onDismiss clears the busy flag, and onExit finishes the activity.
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

public class ExitPlayAdPanel implements BaseExitAd.OnExitListener {

    /**
     * Milliseconds; the 3000 ms value is handed to AdRequest.setTimeOut in requestAd.
     */
    public static final long TIME_AD_TIMEOUT = 3 * 1000L;
    public static final String TAG = "ExitAppAdPanel";
    public Activity mActivity;
    public final Context mContext;
    public Dialog mDialog;
    public AdRequest mAdRequest = new AdRequest();
    /**
     * Set when a request starts and cleared only by onDismiss, so repeated back presses while an
     * ad is loading or showing start no second request.
     */
    public boolean mIsShowingAd = false;

    public ExitPlayAdPanel(Activity activity) {
        mContext = mActivity = activity;
    }

    /**
     * Each non-null unit becomes an ad object. Type-2 units become custom exit ads only when their
     * custom bean has content type 1. Every other unit is matched on AdManager's provider code,
     * and a code with no case, or code 13 when Utils.isMIUI() is false, adds nothing, so the list
     * may be empty.
     */
    private ArrayList<AdEvent> fillExitPlayInsertAdEvents(AdBeanX.ConfigsBean.AdBean adBean){
        ArrayList<AdEvent> adEvents = new ArrayList<>();

        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> units = adBean.getUnits();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unit : units) {
            if (unit == null) continue;

            if (unit.getType() == 2) {
                CustomAdParams customAdParams = (CustomAdParams) new CustomAdParams().setUnitsBean(unit).setAdId(adBean.getId()).setPage("player").setType("exit");
                // only offered while it has not been used today
                if (unit.getCustomBean() != null && unit.getCustomBean().getContent_type() == 1){
                    if (!DateUtils.isToday(ShareUtils.getAlipacketUsedTime(mActivity)))
                        adEvents.add(new CustomExitAd(customAdParams, mActivity, this));
                }
                continue;
            }

            AdParams adParams = new AdParams().setUnitsBean(unit).setAdId(adBean.getId()).setPage("player").setType("exit");
            switch (AdManager.get().getProvider(unit.getProvider_id())) {
                case 2:
                    adEvents.add(new GDTExitAd(adParams, mActivity, this));
                    break;
                case 1:
                    adEvents.add(new BaiduExitAd(adParams, mActivity, this));
                    break;
                case 6:
                    adEvents.add(new TTExitAd(adParams, mActivity, this));
                    break;
                case 4:
                    adEvents.add(new PlatformExitAd(adParams, mActivity, this));
                    break;
                case 13:
                    if (Utils.isMIUI()) adEvents.add(new MiExitAd(adParams, mActivity, this));
                    break;
                case 12:
                    adEvents.add(new SNMIExitAd(adParams,mActivity,this));
                    break;
            }
        }
        return adEvents;
    }

    private void exitPlay(){
        mActivity.finish();
    }

    private void requestAd(){
        AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean("player","exit");

        // With no configured ad bean the player closes without an ad; dismissDialog does nothing
        // unless an earlier dialog was handed over.
        if (adBean == null){
            dismissDialog();
            mActivity.finish();
        }else {

            mAdRequest.setAdEvents(fillExitPlayInsertAdEvents(adBean));
            mAdRequest.setOnFailedListener(() -> {
                Log.i(TAG,"PlayActivity setOnFailedListener onFailed()!");
                dismissDialog();
                mActivity.finish();
            });
            mAdRequest.setTimeOut(TIME_AD_TIMEOUT);
            mAdRequest.requestFirstAd();
        }
    }

    public void dismissDialog(){
        if (mDialog != null) mDialog.dismiss();
    }

    /**
     * Returns true to consume the back press whenever the placement should show an ad, even while
     * a request is already running; false lets the caller handle back normally.
     */
    public boolean onBackPressed(){
        if (!AdManager.get().shouldShowAd("player","exit")){
            return false;
        }else {
            if (!mIsShowingAd){
                mIsShowingAd = true;
                requestAd();
            }
            return true;
        }
    }

    public void onDestroy() {
        TTExitAd.onDestroy();
    }

    @Override
    public void onDismiss() {
        mIsShowingAd = false;
    }

    @Override
    public void onExit() {
        exitPlay();
    }

    @Override
    public void onShowDialog(Dialog dialog) {
        this.mDialog = dialog;
    }
}
