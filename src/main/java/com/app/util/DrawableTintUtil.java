/*
 * Builds a tinted drawable: the bitmap is placed in a new drawable, wrapped with DrawableCompat,
 * and tinted with a colour resolved through ResourceUtil.
 */
package com.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.app.TvApplication;

public final class DrawableTintUtil {
    public static final DrawableTintUtil INSTANCE = new DrawableTintUtil();

    public final static Drawable getColorDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            // Input that is not a BitmapDrawable throws ClassCastException here. Null input
            // returns null.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Resources resources = TvApplication.Companion.getApplication().getResources();
            drawable = new TintBitmapDrawable(resources, bitmap);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, ResourceUtil.INSTANCE.getColor(color));
            return drawable;
        }
        return null;
    }
}
