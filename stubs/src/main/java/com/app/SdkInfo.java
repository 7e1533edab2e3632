// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): SDK settings.
package com.app;

import android.content.Context;

public class SdkInfo {
    public static Context appContext;
    public static String appKey;
    public static int dialogViewType = 2;
    public static int splashViewType = 1;
    public static int floatViewType = 3;
    public static boolean handleClickInternally = true;
}
