// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): device facts.
package com.app;

import android.content.Context;

public class DeviceInfo {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
