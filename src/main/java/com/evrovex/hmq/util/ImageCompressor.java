/*
 * Each entry point runs the compression synchronously on the caller's thread. It reports the
 * result through one of three callback shapes, which differ only in their method names. with and
 * then load set the path; compress or launch must come after load, since compressNow reads it.
 */
package com.evrovex.hmq.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture before upload: at most 1280 px on the long side, JPEG quality 80, written to the cache
 * directory. GIFs and pictures that cannot be decoded are passed on unchanged (a missing file is an error).
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private String path;

    public interface ImageCompressorCallback {
        void onSuccess(File file);

        void onFailure(Throwable e);
    }

    public interface Callback {
        void onSuccess(File file);

        void onError(Throwable t);
    }

    public interface OnCompressListener {
        void onSuccess(File file);

        void onError(Throwable t);
    }

    private ImageCompressor(Context context) {
        // The application context is kept when there is one, so the object holds no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        this.path = path;
        return this;
    }

    public void compress(ImageCompressorCallback callback) {
        try {
            callback.onSuccess(compressNow());
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    public void compress(Callback callback) {
        try {
            callback.onSuccess(compressNow());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public void launch(OnCompressListener listener) {
        try {
            listener.onSuccess(compressNow());
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    private File compressNow() throws Exception {
        File source = new File(path);
        if (!source.exists()) throw new java.io.FileNotFoundException(path);
        if (path.toLowerCase().endsWith(".gif")) return source;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only the picture's size into bounds; no pixels are allocated.
        BitmapFactory.decodeFile(path, bounds);
        // Doubling continues until the long side fits. For example, 4000 px gives 2000 at 2 and
        // 1000 at 4, so sample ends at 4. When the size could not be read, outWidth is -1, the
        // loop does not run, and the decode below returns null.
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return source;
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            // The bitmap is recycled even if writing fails; the exception then reaches the
            // caller's failure callback.
            bitmap.recycle();
        }
        return out;
    }
}
