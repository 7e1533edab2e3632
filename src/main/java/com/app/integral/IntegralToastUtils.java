/*
 * Fills the integral_toast string resource with desc as the first argument and amount as the
 * second, then shows it as a toast.
 */
package com.app.integral;

import com.app.R;
import com.app.util.ResourceUtil;
import com.app.util.ToastUtils;

public class IntegralToastUtils {
    public static void toast(String desc, int amount) {
        String message = String.format(
                ResourceUtil.INSTANCE.getString(R.string.integral_toast), desc, amount);
        ToastUtils.INSTANCE.show(message);
    }
}
