/*
 * Loads images for views through three levels: an in-memory LRU of bitmaps keyed by URL, a disk
 * LRU keyed by the request's cache key, and an HTTP download written into the disk cache.
 * loadImage checks memory on the caller's thread and otherwise starts a LoadTask, whose background
 * step reads disk, downloads on a miss, rereads disk and fills memory. Its main-thread step
 * applies the result to the view and calls back. Both caches are static and shared by all
 * instances.
 */
package com.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.LruCache;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import cn.evrorio.analysis.youguo.R;
import cn.evrorio.analysis.youguo.view.GifView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
    public static ImageLoader instance;
    public static LruCache<String, Bitmap> memoryCache;
    public static DiskLruCache diskCache;

    /**
     * Double-checked lazy creation: the outer check avoids locking once the instance exists, and
     * the inner check stops two threads that both saw null from each building one. The context
     * passed on later calls is ignored.
     */
    public static ImageLoader getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * The memory cache is built once per process, but the disk cache is reopened on each
     * construction; an IOException from opening it is only printed, leaving diskCache as it was.
     */
    public ImageLoader(Context ctx) {
        try {
            initMemoryCache();
            initDiskCache(ctx);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-pass decode of the snapshot's first value: the first pass with inJustDecodeBounds only
     * fills outWidth and outHeight, and the second decodes pixels at the chosen sample size.
     * Returns null when the file is too large, on OutOfMemoryError or on any other throwable.
     */
    public final Bitmap decodeSampledFile(DiskLruCache.Snapshot snap, Pair<Integer, Integer> targetPair) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            String path = snap.getPath(0);
            BitmapFactory.decodeFile(path, opt);
            // 防止图片过大内存不足
            if (snap.getLength(0) > getAvailableMemory()) {
                Logger3.warn("Do not have enough memory for the image");
                return null;
            }
            // 1 if target dimensions are not specified
            int inSampleSize = 1;
            if (targetPair != null && targetPair.first > 0 && targetPair.second > 0) {
                int tw = targetPair.first;
                int th = targetPair.second;
                // Example: a 2000x1000 image with a 500x500 target gives max(4, 2) = 4, a quarter
                // of each side; a target larger than the image gives 0, which the decoder treats
                // like 1.
                inSampleSize = Math.max(opt.outWidth / tw, opt.outHeight / th);
            }
            opt.inSampleSize = inSampleSize;
            opt.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, opt);
        } catch (OutOfMemoryError e) {
            Logger3.warn("Do not have enough memory for the image");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes at full size, since no target is passed, and returns null on a cache miss or any
     * error.
     */
    public final Bitmap getBitmapFromDisk(String key) {
        Bitmap result = null;
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot != null) {
                result = decodeSampledFile(snapshot, null);
            }
        } catch (Throwable t) {
            Logger3.error(t);
        }
        return result;
    }

    /**
     * Only calls that pass a view must run on the main thread, because a memory hit updates the
     * view right here. A memory hit returns null instead of a task and calls back synchronously;
     * otherwise the returned task is already executing.
     */
    public LoadTask loadImage(View view, String url, ResultCallback cb) {
        if (null != view &&
                Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        // 只有异步任务才会返回是否是gif，内存直接返回bitmap
        Bitmap result = memoryCache.get(url);
        if (result != null) {
            Logger3.debug("Load image from memory cache success!");
            // A null url skips the tag check, so the cached bitmap is always applied to the view.
            setResultToView(view, result, null);
            deliverResult(result, cb);
            return null;
        }
        if (view != null) {
            // The tag records the latest URL wanted by this view, so an older task that finishes
            // later cannot overwrite the view.
            view.setTag(R.id.youguo_image, url);
        }
        ImageRequest2 request = new ImageRequest2(view, url);
        LoadTask task = new LoadTask(request, cb);
        task.execute();
        return task;
    }

    /**
     * Returns a Movie for GIF requests and a Bitmap otherwise, or null on a miss.
     */
    public final Object getFromDisk(String key, boolean isGif) {
        if (isGif) {
            return getMovieFromDisk(key);
        }
        return getBitmapFromDisk(key);
    }

    public final void initMemoryCache() {
        if (memoryCache == null) {
            synchronized (ImageLoader.class) {
                if (memoryCache == null) {
                    // The budget is a tenth of the maximum heap, measured in bytes because sizeOf
                    // reports each bitmap's byte count; a 268435456-byte heap gives 26843545.
                    int cacheSize = (int) Runtime.getRuntime().maxMemory() / 10;
                    memoryCache = new LruCache<String, Bitmap>(cacheSize) {
                        @Override
                        protected int sizeOf(String key, Bitmap value) {
                            return getBitmapSize(key, value);
                        }

                        public int getBitmapSize(String key, Bitmap value) {
                            return value == null ? 0 : value.getByteCount();
                        }
                    };
                }
            }
        }
    }

    public final void initDiskCache(Context ctx) throws IOException {
        String path = FileStorage.getStorageDir(ctx) + "/youguo/cache";
        // Stores the opened cache in the shared static field, so each constructor call replaces
        // the previous instance for every user.
        diskCache = DiskLruCache.open(new File(path), 1, 1, 10 * 1024 * 1024);
    }

    /**
     * Skipping null covers a decode that failed after a download, leaving memory untouched.
     */
    public final void putBitmapInMemory(Bitmap bitmap, String key) {
        if (bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    /**
     * A non-null url must equal the view's current tag or the result is dropped. Bitmaps go to an
     * ImageView's image or else the view background; movies go only to a GifView, and anything
     * else is ignored.
     */
    public final void setResultToView(View v, Object result, String url) {
        if (v == null) {
            return;
        }
        if (url != null && !url.equals((String) v.getTag(R.id.youguo_image))) {
            return;
        }
        if (result instanceof Bitmap) {
            if (v instanceof ImageView) {
                ((ImageView) v).setImageBitmap((Bitmap) result);
            } else {
                v.setBackgroundDrawable(new BitmapDrawable((Bitmap) result));
            }
        } else if (result instanceof Movie) {
            if (v instanceof GifView) {
                ((GifView) v).setGifMovie((Movie) result);
            }
        }
    }

    /**
     * A null result is still delivered, so callers also hear about failures.
     */
    public final void deliverResult(Object result, ResultCallback cb) {
        if (cb != null) {
            cb.onImageResult(result);
        }
    }

    public final boolean downloadTo(String url, OutputStream os) {
        boolean result = true;
        // Try at most twice, on an exception or a non-200 response
        int n = 1;
        // n counts remaining tries: attempts run with n = 1 and n = 0, each failure decrements it,
        // and the loop ends at -1; success leaves through break with result true.
        while (n >= 0) {
            BufferedInputStream is = null;
            BufferedOutputStream bos = null;
            HttpURLConnection c = null;
            // Reset on each pass so a failed final attempt returns false.
            result = false;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = new BufferedInputStream(c.getInputStream(), 1024);
                    bos = new BufferedOutputStream(os, 1024);
                    int b;
                    while ((b = is.read()) != -1) {
                        // Copies the body one byte at a time; the 1024-byte buffers keep this from
                        // hitting the stream on every byte.
                        bos.write(b);
                    }
                    result = true;
                    break;
                }
                --n;
            } catch (Throwable e) {
                Logger3.error(e);
                --n;
            } finally {
                try {
                    // The finally block also runs after break, so closing bos flushes the buffered
                    // bytes of a successful attempt; errors while closing are printed and do not
                    // change result.
                    FileStorage.closeQuietly((Closeable) is);
                    FileStorage.closeQuietly(bos);
                    if (c != null) {
                        c.disconnect();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Writes the download into a disk cache edit for key: commit keeps the entry only on success,
     * abort discards it otherwise, and the cache is flushed either way. Any throwable yields
     * false.
     */
    public final boolean downloadImage(String url, String key) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(key);
            OutputStream out = editor.newOutputStream(0);
            boolean result = downloadTo(url, out);
            FileStorage.closeQuietly(out);
            if (result) {
                editor.commit();
            } else {
                editor.abort();
            }
            diskCache.flush();
            if (result) {
                Logger3.debug("Load image from net success!");
                return true;
            }
            Logger3.debug("Load image from net failed!");
        } catch (Throwable t) {
            Logger3.error(t);
        }
        return false;
    }

    /**
     * Heap headroom in bytes: maximum minus used, where used is allocated minus free; a 256 MB
     * maximum with 100 MB allocated and 20 MB free leaves 176 MB.
     */
    public final float getAvailableMemory() {
        Runtime r = Runtime.getRuntime();
        float used = r.totalMemory() - r.freeMemory();
        return r.maxMemory() - used;
    }

    public final Movie getMovieFromDisk(String key) {
        Movie result = null;
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot != null) {
                BufferedInputStream is = null;
                try {
                    is = new BufferedInputStream(snapshot.getInputStream(0));
                    // The stream is marked with a 1048576-byte read limit so Movie.decodeStream
                    // can reset back to the start within that range.
                    is.mark(1024 * 1024);
                    result = Movie.decodeStream(is);
                } catch (Exception e) {
                    Logger3.error(e);
                } finally {
                    FileStorage.closeQuietly((Closeable) is);
                }
            }
        } catch (Throwable t) {
            Logger3.error(t);
        }
        return result;
    }

    public class LoadTask extends AsyncTask<Object, Void, Object> {
        public ImageRequest2 request;
        public ResultCallback callback;

        public LoadTask(ImageRequest2 request, ResultCallback cb) {
            this.request = request;
            this.callback = cb;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                String diskKey = request.getCacheKey();
                String memKey = request.getUrl();
                Object result = getFromDisk(diskKey, request.isGif());
                if (result != null) {
                    Logger3.debug("Load image from disk cache success!");
                    if (result instanceof Bitmap) {
                        putBitmapInMemory((Bitmap) result, memKey);
                    }
                    return result;
                }
                // try to get image from url
                if (downloadImage(memKey, diskKey)) {
                    boolean isGif = request.isGif();
                    result = getFromDisk(diskKey, isGif);
                    // Movies never enter the bitmap-only memory cache, so GIFs are always read
                    // from disk.
                    if (!isGif) {
                        putBitmapInMemory((Bitmap) result, memKey);
                    }
                }
                return result;
            } catch (Throwable t) {
                Logger3.error(t);
            }
            return null;
        }

        @Override
        public void onPostExecute(Object object) {
            if (object != null) {
                try {
                    View v = request.getView();
                    if (v != null) {
                        setResultToView(v, object, request.getUrl());
                    }
                } catch (Throwable t) {
                    Logger3.error(t);
                }
            }
            deliverResult(object, callback);
        }
    }

    /**
     * Receives a Bitmap, a Movie, or null when loading failed.
     */
    public interface ResultCallback {
        void onImageResult(Object object);
    }
}
