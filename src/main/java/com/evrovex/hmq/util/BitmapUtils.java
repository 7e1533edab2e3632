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

    // ---- player screenshots (LekuVideoActivity) ----

    /** The top picture drawn over the bottom one, stretched to its size (a video frame with its danmaku). */
    public static Bitmap merge(Bitmap bottom, Bitmap top) {
        Bitmap out = bottom.copy(Bitmap.Config.ARGB_8888, true);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        canvas.drawBitmap(top, null, new android.graphics.Rect(0, 0, out.getWidth(), out.getHeight()), null);
        return out;
    }

    /** What a view shows, drawn into a width x height picture. */
    public static Bitmap fromView(android.view.View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** Writes the picture as JPEG to path; with toast the viewer is told where it went (or that it failed). */
    public static boolean saveToFile(android.content.Context context, Bitmap bitmap, boolean toast, String path) {
        java.io.File file = new java.io.File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (toast) ToastUtils.show("已保存到 " + path);
            return true;
        } catch (java.io.IOException e) {
            if (toast) ToastUtils.show("保存失败");
            return false;
        }
    }

    /** Saves the picture in the module's image folder and makes it known to the gallery. */
    public static void saveToGallery(android.content.Context context, Bitmap bitmap, boolean toast) {
        String path = FormatUtils.generateImagePath();
        if (saveToFile(context, bitmap, toast, path)) {
            android.media.MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
        }
    }
}
