// Stand-in for Umeng analytics SDK: event/page statistics; records nothing and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, ?> attributes) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    /**
     * Empty in this stub, while the real agent uses onResume and onPause to time sessions.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportError(Context context, String error) {
    }
}
