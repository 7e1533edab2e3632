package com.app.ad;

import android.content.Context;

import com.app.Config;
import com.app.TvApplication;
import com.app.ad.utils.PhoNetInfo;
import com.app.util.SharedPreferencesUtils;

/**
 * What the ad code needs to know about the app: its context, identity (app key, version, android
 * id, installation id, market channel) and the server the ad config and reports go to.
 */
public class AdEnvironment {

    /**
     * Base URL of the ad API (ad config, ad data, reports): the app's own server, see
     * {@link Config#getCurrentServer()}. Refreshed by {@link #getInstance()}, so a server switch
     * takes effect on the next request.
     */
    public static String URL_SERVER = "";

    public static AdEnvironment mInstance;

    /** Time (ms) of the last ad click that left the app; null when no ad was clicked. */
    public Long mJustAdClickedTime;

    public Context mContext;

    public boolean mChannelAdEnabled = true;

    public static synchronized AdEnvironment getInstance() {
        if (mInstance == null) {
            mInstance = new AdEnvironment();
        }
        URL_SERVER = Config.INSTANCE.getCurrentServer();
        return mInstance;
    }

    public Context getContext() {
        if (mContext == null) {
            mContext = TvApplication.Companion.getApplication().getApplicationContext();
        }
        return mContext;
    }

    public String getAndroidId() {
        return PhoNetInfo.getAndroidId(getContext());
    }

    public String getAppKey() {
        return Config.INSTANCE.getAPP_KEY();
    }

    public String getAppVersion() {
        return PhoNetInfo.getAppVersion(getContext());
    }

    public String getInstallationId() {
        return String.valueOf(SharedPreferencesUtils.getInstallationId());
    }

    public String getMarketChannel() {
        return PhoNetInfo.getMarketId(getContext());
    }

    /** Whether this build's market channel may show ads (on unless switched off). */
    public boolean isChannelAdEnabled() {
        return mChannelAdEnabled;
    }

    public void setChannelAdEnabled(boolean enabled) {
        mChannelAdEnabled = enabled;
    }

    public void setJustAdClicked() {
        mJustAdClickedTime = System.currentTimeMillis();
    }
}
