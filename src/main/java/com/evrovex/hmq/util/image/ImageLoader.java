/*
 * Wraps Glide for the module's image views. Nearly every named variant delegates to load(), which
 * returns when context or view is null and otherwise loads the url with Glide's defaults. Only
 * loadAvatar (no animation), loadCover and loadLocalImage (center-crop) change the request.
 * loadFile instead fetches the image as a cached file on a background thread and answers through
 * ImageCallback on the main thread.
 */
package com.evrovex.hmq.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** The module's image loading (Glide 3). */
public class ImageLoader {

    /**
     * The url itself is not checked; it goes to Glide as given.
     */
    public static void load(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).into(imageView);
    }

    public static void c(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * dontAnimate() shows the image without Glide's default transition.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    public static void loadAdImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * centerCrop() scales the image to fill the view and cuts off what overflows.
     */
    public static void loadCover(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void displayBackgroundImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadBackground(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadBackgroundImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayThumbnail(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadVideoImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * This is plain load(), without the center-crop that loadCover() applies.
     */
    public static void loadCoverImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * This is plain load(), not loadAvatar(), so the image keeps Glide's default transition.
     */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayCoverImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayCardImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayGridImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayAlbumImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayAdImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadPoster(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadMusicImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadIconImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadCardImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadHorizontal(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadVertical(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadNoSubCardImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * Callback of loadFile(); whichever method is called, it runs on the main thread.
     */
    public interface ImageCallback {
        void onLoaded(File file);

        void onFailed();
    }

    /** Downloads the image into Glide's cache on a worker thread and reports the file on the main thread. */
    public static void loadFile(final Context context, final String url, final ImageCallback callback) {
        // The main-looper Handler is created before the thread starts, so the result reaches the
        // UI thread whichever thread called loadFile.
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            File file = null;
            try {
                // get() blocks until the download ends, which is why this runs on its own thread.
                // Integer.MIN_VALUE for both sizes is Glide 3's SIZE_ORIGINAL, meaning the source
                // size. The application context keeps the load independent of a screen's
                // lifecycle.
                file = Glide.with(context.getApplicationContext()).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (Exception ignored) {
            }
            // Any exception leaves file null, so a failed download or an interruption ends in
            // onFailed().
            final File result = file;
            main.post(() -> {
                // Exactly one of the two callbacks runs for each loadFile call.
                if (result != null) callback.onLoaded(result);
                else callback.onFailed();
            });
        }, "ImageLoader").start();
    }

    /** A picture of the phone ("file://..." path). */
    public static void loadLocalImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
