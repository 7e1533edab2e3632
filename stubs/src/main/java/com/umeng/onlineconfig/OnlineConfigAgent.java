// Stand-in for Umeng online-config SDK: reads the locally cached parameters ("" when absent); fetches nothing remote.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final String PREFS = "umeng_online_config";
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
