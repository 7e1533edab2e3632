/*
 * Wraps one native ad from one of two sources, a NativeADDataRef for NATIVE_AD_GDT or a
 * LekuAdEntity.DetailBean for NATIVE_AD_LEKU, behind one set of accessors and event methods. Most
 * of them branch on mAdType together with a null check on the matching source object, and fall
 * back to an empty string otherwise. Exposure and click are first forwarded to the source's own
 * reporting, then recorded through AdReportUtil.record whether or not view is null. For a LEKU ad,
 * a click also acts on ctype: it starts a download service, opens a web view activity, or opens an
 * app or its market page.
 */
package com.evrovex.hmq.entity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.evrovex.hmq.activity.HomeLekuAdWebViewActivity;
import com.evrovex.hmq.activity.WebViewDownloadService;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.AdReporter;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;
import com.evrovex.hmq.widget.loc_web_view.HomeLekuAdLocWebViewActivity;
import com.qq.e.ads.nativ.NativeADDataRef;

public class NativeAdEntity {

    /**
     * Codes stored in mAdType; NATIVE_AD_BAIDU only changes what getAdType returns, since no other
     * branch handles it.
     */
    public static int NATIVE_AD_GDT = 0;
    public static int NATIVE_AD_BAIDU = 1;
    public static int NATIVE_AD_LEKU = 2;

    public LekuAdEntity.DetailBean mLekuAd;
    public NativeADDataRef mGdtNativeAd;

    //native类型： 0为广点通、1为百度、2为乐酷
    public int mAdType;

    private String adType;

    /**
     * Either ad object may be null; only the one matching adType is read by the accessors.
     */
    public NativeAdEntity(int adType, NativeADDataRef gdtNativeAd, LekuAdEntity.DetailBean lekuAd) {
        mAdType = adType;
        mLekuAd = lekuAd;
        mGdtNativeAd = gdtNativeAd;
    }

    public void onExposured(View view) {
        if (view != null) {
            if (mAdType == NATIVE_AD_GDT && mGdtNativeAd != null) {
                mGdtNativeAd.onExposured(view);
            } else if (mAdType == NATIVE_AD_LEKU && mLekuAd != null) {//乐酷广告上报曝光
                AdReporter.report(mLekuAd.adid,"exposure");
            }
        }
        // Runs even when view is null or the source object is missing, in which case the record
        // carries an empty id and title.
        AdReportUtil.record(getAdType(),"","hs",getAdId(),getTitle(),"","");
    }

    /**
     * 广告点击
     * @param view
     */
    public void onClick(Activity activity, View view) {
        if (view != null) {
            if (mAdType == NATIVE_AD_GDT && mGdtNativeAd != null) {
                mGdtNativeAd.onClicked(view);
            } else if (mAdType == NATIVE_AD_LEKU && mLekuAd != null) {//乐酷广告上报点击
                // LEKU clicks are reported to AdReporter inside onLekuAdClick before the ctype
                // action runs.
                onLekuAdClick(activity);
            }
        }
        // Same record as an exposure, with the extra false argument for a click.
        AdReportUtil.record(getAdType(),"","hs",getAdId(),getTitle(),"","", false);
    }

    private void onLekuAdClick(Activity activity) {
        if (mLekuAd != null) {
            AdReporter.report(mLekuAd.adid, "click");
            //ctype动作类型1 下载  2网页  3应用市场(跳转至市场或应用)
            if (mLekuAd.ctype == 1) {
                // Downloading needs WRITE_EXTERNAL_STORAGE, so startDownloadService is passed as
                // the callback for PermissionHelper instead of being called directly.
                PermissionHelper.requestPermission(activity, () -> startDownloadService(activity),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (mLekuAd.ctype == 2) {
                Intent intent = null;
                // isLocLink decides which of the two web view activities opens; both receive the
                // same "h5_link" and "ad_id" extras.
                if (H5LinkUtil.isLocLink(mLekuAd.h5)) {
                    intent = new Intent(activity, HomeLekuAdLocWebViewActivity.class);
                } else {
                    intent = new Intent(activity, HomeLekuAdWebViewActivity.class);
                }
                intent.putExtra("h5_link", mLekuAd.h5);
                intent.putExtra("ad_id", mLekuAd.adid);
                activity.startActivity(intent);
            } else if (mLekuAd.ctype == 3) {
                // A ctype outside 1 to 3 only reports the click and does nothing else.
                CommonUtils.openAppOrMarket(activity, mLekuAd.pkgname);
            }
        }
    }

    /**
     * 开始下载服务
     */
    final void startDownloadService(Activity activity) {
        // mLekuAd is read without a null check; onLekuAdClick has already checked it before this
        // is reached, and h5 serves as the download url.
        Intent intent = new Intent(activity, WebViewDownloadService.class);
        intent.putExtra("title", mLekuAd.title);
        intent.putExtra("packageName", mLekuAd.pkgname);
        intent.putExtra("url", mLekuAd.h5);
        //Android 8.0 及以上以前台服务方式启动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    public String getImageUrl() {
        if (mAdType == NATIVE_AD_GDT && mGdtNativeAd != null) {
            return mGdtNativeAd.getImgUrl();
        } else if (mAdType == NATIVE_AD_LEKU && mLekuAd != null) {
            return mLekuAd.pic;
        }
        return "";
    }

    public String getDesc() {
        if (mAdType == NATIVE_AD_GDT && mGdtNativeAd != null) {
            return mGdtNativeAd.getDesc();
        } else if (mAdType == NATIVE_AD_LEKU && mLekuAd != null) {
            // LEKU ads carry no description, so both LEKU and unknown cases return "".
            return "";
        }
        return "";
    }

    public String getTitle() {
        if (mAdType == NATIVE_AD_GDT && mGdtNativeAd != null) {
            return mGdtNativeAd.getTitle();
        } else if (mAdType == NATIVE_AD_LEKU && mLekuAd != null) {
            return mLekuAd.title;
        }
        return "";
    }

    public String getAdType() {
        // Checks only mAdType and not the ad object, so a tag is returned even when the source is
        // null; unknown codes give "".
        if (mAdType == NATIVE_AD_LEKU) {
            return "leku";
        } else if (mAdType == NATIVE_AD_GDT) {
            return "gdt";
        } else if (mAdType == NATIVE_AD_BAIDU) {
            return "bd";
        }
        return "";
    }

    public String getAdId() {
        if (mAdType == NATIVE_AD_GDT && mGdtNativeAd != null) {
            // GDT ads have no id available here, so exposure and click records for them carry an
            // empty id.
            return "";
        } else if (mAdType == NATIVE_AD_LEKU && mLekuAd != null) {
            return mLekuAd.adid;
        }
        return "";
    }
}
