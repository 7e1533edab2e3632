package com.evrovex.hmq.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Bitmaps the lists draw themselves. */
public class BitmapUtils {

    /** A separator line picture: 1 px wide, height px tall (at least 1), light grey. */
    public static Bitmap createLineBitmap(int height) {
        Bitmap bitmap = Bitmap.createBitmap(1, Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#EEEEEE"));
        return bitmap;
    }
}
