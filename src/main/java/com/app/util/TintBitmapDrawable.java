/*
 * A BitmapDrawable that, on API 21 and up, invalidates itself whenever a state change reports a
 * needed redraw, so the new state gets drawn.
 */
package com.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

public final class TintBitmapDrawable extends BitmapDrawable {
    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean redraw = super.onStateChange(stateSet);
        if (Build.VERSION.SDK_INT >= 21 && redraw) {
            this.invalidateSelf();
        }

        return redraw;
    }

    public TintBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
