/*
 * Sends the user to this app's page in an app store. It looks for the first installed store
 * package listed in mReleaseMarkets and opens a market details link restricted to that store. When
 * none is installed, it opens mMarketShareUrl in the stock browser through OpenBrowserUtil. A
 * failed store launch shows a thanks toast instead.
 */
package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.app.R;
import com.app.TvApplication;
import com.app.extended.ExtendedKt;

import java.util.List;

public final class MarketUtil {

    public static final MarketUtil INSTANCE = new MarketUtil();
    public static final String[] mReleaseMarkets = new String[]{"com.huawei.appmarket"};
    public static String mMarketShareUrl = "http://a.vmall.com/app/YOUR_APP_ID?shareTo=com.tencent.mobileqq&shareFrom=appmarket";

    private static boolean isAppInstalled(String pag) {
        PackageManager pm = TvApplication.Companion.getApplication().getPackageManager();
        // Scans the whole installed-package list and compares names case-insensitively. Flag 0
        // requests no extra package details.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            if (packageInfo.packageName.equalsIgnoreCase(pag)) {
                return true;
            }
        }
        return false;
    }

    private static void jumpMarketShare(Context context, String url) {
        OpenBrowserUtil.INSTANCE.openDefaultBrowser(context, url);
    }

    public static void goToMarket(Context context) {

        if (context == null) {
            return;
        }

        String market = null;

        // Array order sets priority: the first installed package wins.
        for (String pag : mReleaseMarkets) {
            if (isAppInstalled(pag)) {
                market = pag;
                break;
            }
        }

        if (market != null && market.length() > 0) {
            goToMarket(context, market);
        } else {
            jumpMarketShare(context, mMarketShareUrl);
        }
    }

    public static void goToMarket(Context context, String marketPag) {
        try {
            // The details link names this app's own package, and setPackage limits the intent to
            // the given store. NEW_TASK is needed because context may not be an Activity.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(marketPag);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // 打开应用商店失败 可能是没有手机没有安装应用市场
            ExtendedKt.toast(ResourceUtil.INSTANCE.getString(R.string.thanks));
            e.printStackTrace();
        }
    }
}
