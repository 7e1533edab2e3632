package com.evrovex.hmq.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmaps of the player screens: view captures, overlays and saving as JPEG. */
public class ImageUtils {

    /** Draws the view into a new bitmap of the given size (null for an empty size). */
    public static Bitmap createViewBitmap(View view, int width, int height) {
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The first bitmap with the second drawn over it, scaled to the first's size. */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        if (background == null || foreground == null) {
            return background;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(Bitmap.createScaledBitmap(foreground, result.getWidth(), result.getHeight(), true), 0, 0, null);
        return result;
    }

    /** Saves under a new name in the module's screenshot directory. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, boolean showToast) {
        return saveBitmap(context, bitmap, showToast, FormatUtils.getScreenshotPath() + System.currentTimeMillis() + ".jpg");
    }

    /** Saves as JPEG at path (a directory: a new file in it); with showToast the user is told where (or that it failed). */
    public static boolean saveBitmap(Context context, Bitmap bitmap, boolean showToast, String path) {
        boolean ok = false;
        if (bitmap != null && path != null) {
            File file = new File(path);
            if (file.isDirectory()) {
                file = new File(file, System.currentTimeMillis() + ".jpg");
                path = file.getAbsolutePath();
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (showToast) {
            ToastUtils.show(ok ? "已保存到 " + path : "保存失败");
        }
        return ok;
    }
}
