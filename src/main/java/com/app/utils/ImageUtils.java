/*
 * Static helpers that turn bitmaps into JPEG bytes or files, shrink JPEG data under a size limit,
 * blur, scale and overlay bitmaps, and clip them to rounded or oval shapes. The methods share no
 * state, and none recycles a bitmap passed in by the caller.
 */
package com.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Encodes at JPEG quality 75; the width*height*4 capacity only presizes the buffer. Returns
     * null for a null bitmap or an IOException.
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        if (bm != null) {
            int bytes = bm.getWidth() * bm.getHeight() * 4;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                baos.flush();
                baos.close();
                return baos.toByteArray();
            } catch (IOException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static File bitmap2File(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // lower the JPEG quality until the data fits in 20 KB
        while (output.toByteArray().length / 1024 > 20 && options > 0) {
            output.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
        }
        // The File is returned only when the write succeeded; otherwise null is returned.
        File jpgFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(jpgFile);
            out.write(output.toByteArray());
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return jpgFile;
    }

    /**
     * Applies the kernel to every interior pixel, and each blurred pixel gets alpha 255; the first
     * and last rows and columns keep their source colors. Example: a center with red 0 surrounded
     * by eight pixels with red 160 gives (160*12)/16 = 120.
     */
    public static Bitmap blurImageAmeliorate(Bitmap bmp) {
        long start = System.currentTimeMillis();
        // 3x3 Gaussian kernel, weights sum to 16
        int[] GaussianBlur = new int[]{1, 2, 1, 2, 4, 2, 1, 2, 1};
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int[] pixels = new int[(width * height)];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // Reads come from this copy, so pixels already blurred in this pass don't feed their
        // neighbours.
        int[] src = pixels.clone();
        for (int row = 1; row < height - 1; row++) {
            for (int col = 1; col < width - 1; col++) {
                int i = 0;
                int R = 0;
                int G = 0;
                int B = 0;
                for (int subRow = -1; subRow <= 1; subRow++) {
                    for (int subCol = -1; subCol <= 1; subCol++) {
                        int color = src[((row + subRow) * width) + col + subCol];
                        int r = Color.red(color);
                        int g = Color.green(color);
                        int b = Color.blue(color);
                        R += GaussianBlur[i] * r;
                        G += GaussianBlur[i] * g;
                        B += GaussianBlur[i] * b;
                        i++;
                    }
                }
                R /= 16;
                G /= 16;
                B /= 16;
                pixels[(row * width) + col] = Color.argb(255, Math.min(255, Math.max(0, R)), Math.min(255, Math.max(0, G)), Math.min(255, Math.max(0, B)));
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        long end = System.currentTimeMillis();
        return bitmap;
    }

    /**
     * Decodes and re-encodes until the data is under 33,792 bytes (the test is length/1024 > 32)
     * or the quality runs out. Each pass uses the quality from before the decrement, so passes run
     * at 100, 100, 90 and on down to 0. Data that doesn't decode leaves prev null, and the first
     * compress call throws.
     */
    public static byte[] compressImage(byte[] data) {
        Bitmap prev = BitmapFactory.decodeByteArray(data, 0, data.length);
        int options = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        prev.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        while (stream.toByteArray().length / 1024 > 32 && options >= 0) {
            stream.reset();
            prev.compress(Bitmap.CompressFormat.JPEG, options, stream);
            options -= 10;
        }
        byte[] rstdata = stream.toByteArray();
        if (!prev.isRecycled()) {
            prev.recycle();
            System.gc();
        }
        return rstdata;
    }

    /**
     * Draws newImage centered on a copy of bgimage, using integer offsets: a 100x80 background and
     * a 40x40 image put it at (30, 20). A larger newImage gets negative offsets and is cropped.
     */
    public static Bitmap createBitmap(Bitmap bgimage, Bitmap newImage) {
        if (bgimage == null) {
            return null;
        }
        int width = bgimage.getWidth();
        int height = bgimage.getHeight();
        int newImageWidth = newImage.getWidth();
        int newImageHeight = newImage.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgimage, 0.0f, 0.0f, null);
        canvas.drawBitmap(newImage, (float) ((width - newImageWidth) / 2), (float) ((height - newImageHeight) / 2), null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    public static Drawable getRoundedCornerBitmap(Drawable drawable) {
        // The drawable must be a BitmapDrawable; any other type throws ClassCastException.
        return new BitmapDrawable(getRoundedCornerBitmap(((BitmapDrawable) drawable).getBitmap()));
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        // The corner radius defaults to 15 pixels.
        return getRoundedCornerBitmap(bitmap, 15.0f);
    }

    /**
     * Clears a same-size ARGB_8888 canvas to transparent and paints a rounded rectangle as a mask.
     * The bitmap is then drawn with SRC_IN, so it shows only where the mask was painted and the
     * corners stay transparent.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Each chain first tests rWeight >= 1.0, so any such value halves both sides; values below
     * 1.0, and NaN, reach the final else. There a 90-pixel-wide bitmap shrinks to a sixth, from 90
     * to 15 pixels, while any other width keeps scale 1.0 on both axes.
     */
    public static Bitmap lessenBitmap(Bitmap bitmap, float rWeight) {
        if (bitmap == null) {
            return null;
        }
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        float scaleWidth = 1.3333334f;
        float scaleHeight = 1.0f;
        if (bmWidth == 90) {
            if (((double) rWeight) >= 1.0d) {
                scaleWidth = 0.5f;
                scaleHeight = 0.5f;
            } else if (1.0d < ((double) rWeight) && ((double) rWeight) <= 1.5d) {
                scaleWidth = 1.0f;
            } else if (1.5d < ((double) rWeight) && ((double) rWeight) <= 2.0d) {
                scaleHeight = 1.3333334f;
            } else {
                scaleWidth = 0.16666667f;
                scaleHeight = 0.16666667f;
            }
        } else if (((double) rWeight) >= 1.0d) {
            scaleWidth = 0.5f;
            scaleHeight = 0.5f;
        } else if (1.0d < ((double) rWeight) && ((double) rWeight) <= 1.5d) {
            scaleWidth = 0.6f;
            scaleHeight = 0.6f;
        } else if (1.5d < ((double) rWeight) && ((double) rWeight) <= 2.0d) {
            scaleWidth = 0.8f;
            scaleHeight = 0.8f;
        } else {
            scaleWidth = 1.0f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The true flag filters while scaling, which smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, true);
    }

    /**
     * Masks the bitmap with an ellipse inscribed in its bounds, so only square inputs come out
     * circular; pixels outside the ellipse are transparent.
     */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawOval(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        return output;
    }
}
