/*
 * Switches an activity's status bar between dark and light icons, and makes the bar transparent or
 * colored, by trying several mechanisms in turn. The two vendor setters reach hidden window fields
 * or methods through reflection. They return false when those are missing or any step throws, so
 * the one-argument StatusBarLightMode and StatusBarDarkMode fall through to the next mechanism and
 * return a type code for the one that worked. That code can be passed to the two-argument
 * overloads to reapply or undo the same mechanism without probing again. All state lives on the
 * window; the class keeps no fields beyond INSTANCE.
 */
package com.app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtil {

    public static final StatusBarUtil INSTANCE;


    /**
     * Sets or clears a hidden dark-icon bit on the window's layout params and writes the params
     * back. The bit value comes from a static field and is merged into an instance flags field,
     * e.g. bit 0x200 on flags 0x201 gives 0x201 when dark and 0x001 when not. Returns true only
     * when every reflective step succeeded; a null window or any exception, such as a field that
     * does not exist, gives false.
     */
    public final boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static field is read with a null receiver, while the flags field needs the
                // params instance.
                int bit = darkFlag.getInt((Object) null);
                int value = meizuFlags.getInt((Object) lp);
                if (dark) {
                    value = value | bit;
                } else {
                    value = value & ~bit;
                }

                meizuFlags.setInt((Object) lp, value);
                // Editing the params object alone is not enough; setAttributes makes the window
                // apply the new flags.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                ;
            }
        }

        return result;
    }

    /**
     * Reads a flag constant from a hidden layout-params class, then invokes setExtraFlags(value,
     * mask) on the window's runtime class with the mask equal to that flag, so passing the flag
     * sets the bit and passing 0 clears it. Returns true after the call in either branch; a null
     * window, a missing class, field or method, or any exception gives false.
     */
    public final boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();

            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");

                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

                // getInt on a static field ignores its receiver argument.
                darkModeFlag = field.getInt(layoutParams);

                Method extraFlagField = clazz.getMethod(
                        "setExtraFlags"
                        , new Class[]{Integer.TYPE, Integer.TYPE});
                if (dark) {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                    // Only the dark branch also changes window flags and the platform visibility;
                    // setSystemUiVisibility replaces the whole visibility bitmask, so any other
                    // visibility flags are dropped.
                    window.addFlags(Integer.MIN_VALUE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    result = true;
                } else {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                    result = true;
                }
            } catch (Exception e) {
                ;
            }
        }

        return result;
    }

    /**
     * On API 21 and up, lays content out behind the system bars and paints the status bar with
     * color 0, which is fully transparent ARGB. On API 19 and 20 it can only mark the status bar
     * translucent, and below 19 nothing happens.
     */
    @TargetApi(19)
    public final void transparencyBar(Activity activity) {
        int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(201326592);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(option);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        } else if (version >= 19) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * Follows the same path as transparencyBar, but fills the status bar with the color resource
     * resolved through ResourceUtil. On API 19 and 20 the color is never applied and the bar only
     * turns translucent.
     */
    @TargetApi(19)
    public final void changeStatusBarColor(Activity activity, @ColorRes int color) {
        int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(201326592);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(1792);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(ResourceUtil.INSTANCE.getColor(color));
        } else if (version >= 19) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    // type is the value returned by StatusBarLightMode(Activity)
    public final void StatusBarLightMode(Activity activity, int type) {
        // Reapplies dark icons with the mechanism the probe found, without trying the others. Type
        // 3 sets a fixed visibility value only on API 23 and up, and 0 or any unknown type changes
        // nothing.
        if (type == 1) {
            this.MIUISetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 2) {
            this.FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 3) {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(9216);
            }
        }

    }

    /**
     * Undo counterpart: types 1 and 2 call the vendor setters with dark false, type 3 resets the
     * visibility bitmask to 0, clearing every visibility flag, and any other type does nothing.
     */
    public final void StatusBarDarkMode(Activity activity, int type) {
        if (type == 1) {
            this.MIUISetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 2) {
            this.FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 3) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(0);
        }

    }

    // Returns 1 for MIUI, 2 for Flyme, 3 for API 23 and above, 0 if none applied
    public final int StatusBarLightMode(Activity activity) {
        // Probes in a fixed order and stops at the first success, so later mechanisms are never
        // tried once one works. Example: on API 23 with neither vendor class present, both setters
        // return false, a fixed visibility value is set and 3 is returned; the same device on API
        // 21 gets 0.
        int type;
        if (Build.VERSION.SDK_INT >= 19) {
            if (this.MIUISetStatusBarLightMode(activity.getWindow(), true)) {
                type = 1;
            } else if (this.FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                type = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(8192);
                type = 3;
            } else {
                type = 0;
            }
        } else {
            type = 0;
        }

        return type;
    }

    /**
     * Mirror of the probe for clearing dark icons; the vendor setters are called with false, and
     * the returned code tells which mechanism cleared the flag. Below API 19 nothing is tried and
     * 0 is returned.
     */
    public final int StatusBarDarkMode(Activity activity) {
        int type;
        if (Build.VERSION.SDK_INT >= 19) {
            if (this.MIUISetStatusBarLightMode(activity.getWindow(), false)) {
                type = 1;
            } else if (this.FlymeSetStatusBarLightMode(activity.getWindow(), false)) {
                type = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(0);
                type = 3;
            } else {
                type = 0;
            }
        } else {
            type = 0;
        }

        return type;
    }

    static {
        // Created once at class initialization; with no instance state, INSTANCE only gives
        // callers a shared receiver.
        StatusBarUtil instance = new StatusBarUtil();
        INSTANCE = instance;
    }
}
