/*
 * Stamps a bitmap resource near the top-right corner of an RGB_565 copy of an image and returns
 * the copy; if the resource can't be decoded, the input comes back unchanged.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public final class WaterMarkUtil {
    public static final WaterMarkUtil INSTANCE = new WaterMarkUtil();

    public final Bitmap generateBitmapWithWaterMark(Bitmap bitmap, Context context, int i, float f, float f2) {
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), i);
        if (decodeResource == null) {
            return bitmap;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // The stamp's right edge sits dip2px(f) in from the image's right edge; f2 is the top
        // offset in pixels, used unconverted.
        canvas.drawBitmap(decodeResource, bitmap.getWidth() - DimensionUtils.INSTANCE.dip2px(f) - decodeResource.getWidth(), f2, null);
        canvas.save();
        canvas.restore();
        // Both sources are recycled, so callers must not draw the input bitmap again.
        bitmap.recycle();
        decodeResource.recycle();
        return createBitmap;
    }
}
