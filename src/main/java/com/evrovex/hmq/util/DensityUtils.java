package com.evrovex.hmq.util;

import android.content.Context;

import com.evrovex.hmq.application.HMSQApplication;

/** dp to px with the screen density (of the given context, or of the app). */
public class DensityUtils {

    public static int dp2px(float dp) {
        return dp2px(HMSQApplication.getAppContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
