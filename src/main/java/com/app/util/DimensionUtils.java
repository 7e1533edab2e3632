/*
 * Converts between dp and px using the application's display density and caches the real display
 * size in static fields, backed by SharedPreferencesUtils. saveDisplayHeight must run from an
 * Activity to fill the cache. Until it does, the getters return the stored preference values.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.app.TvApplication;

public final class DimensionUtils {
    /**
     * Zero means the size has not been measured in this process yet.
     */
    public static int mDisplayHeight;
    public static int mDisplayWidth;
    public static final DimensionUtils INSTANCE = new DimensionUtils();

    public final static int dip2px(float f) {
        Resources resources = TvApplication.Companion.getApplication().getResources();
        // Adding 0.5 before the int cast rounds positive results. For example, density 1.5 and 3
        // dp give 4.5 + 0.5, which is 5 px.
        return (int) ((f * resources.getDisplayMetrics().density) + 0.5f);
    }

    public final int getDisplayHeight(Context context) {
        return mDisplayHeight == 0 ? SharedPreferencesUtils.INSTANCE.getDisplayHeight(context) : mDisplayHeight;
    }

    public final static int getDisplayWidth(Context context) {
        return mDisplayWidth == 0 ? SharedPreferencesUtils.INSTANCE.getDisplayWidth(context) : mDisplayWidth;
    }

    public final int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // If there is no status_bar_height resource, the identifier is 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public final int px2dip(float f) {
        Resources resources = TvApplication.Companion.getApplication().getResources();
        return (int) ((f / resources.getDisplayMetrics().density) + 0.5f);
    }

    public final static int saveDisplayHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        // getRealMetrics reports the full display, including the areas used by system bars.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        mDisplayHeight = displayMetrics.heightPixels;
        mDisplayWidth = displayMetrics.widthPixels;
        SharedPreferencesUtils.INSTANCE.saveDisplayHeight(activity, mDisplayHeight);
        SharedPreferencesUtils.INSTANCE.saveDisplayWidth(activity, mDisplayWidth);
        return displayMetrics.heightPixels;
    }
}
