/*
 * Each function hands a resource id to TvApplication.application, so results follow that context's
 * configuration and theme, not those of any activity.
 */
package com.app.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.app.TvApplication

/**
 * Reads resources through the application context, for code without a context of its own.
 */
object ResourceUtil {

    fun getString(@StringRes resId: Int): String {
        return TvApplication.application.getString(resId)
    }

    fun getColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(TvApplication.application, resId)
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(TvApplication.application, resId)
    }

    /**
     * Converts the dimension to whole pixels, rounding, with at least one pixel for a nonzero
     * value.
     */
    fun getDimensionPixelSize(@DimenRes resId: Int): Int {
        return TvApplication.application.resources.getDimensionPixelSize(resId)
    }
}
