package com.app.ad.utils;

import android.content.Context;

import com.app.TvApplication;
import com.app.ad.AdEnvironment;
import com.app.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads ad material (videos) into the ad cache, and apps that an ad leads to.
 */
public class DownloadAdUtils {

    public static final String TAG = "DownloadAdUtils";

    public static DownloadAdUtils mInstance;

    public final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    public final Set<String> mLoading = new HashSet<>();

    public static synchronized DownloadAdUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DownloadAdUtils();
        }
        return mInstance;
    }

    /** The folder dir inside the app's (external, else internal) cache. */
    public File getCacheDir(String dir) {
        Context context = AdEnvironment.getInstance().getContext();
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File file = new File(base, dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Fetches url into localPath in the background (through a ".tmp" file, so a half-written file
     * is never taken for a cached one). A second call for the same target while it loads is ignored.
     */
    public void download(final String url, final String localPath) {
        synchronized (mLoading) {
            if (!mLoading.add(localPath)) {
                return;
            }
        }
        mExecutor.execute(() -> {
            File target = new File(localPath);
            File tmp = new File(localPath + ".tmp");
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                }
            } catch (Exception e) {
                tmp.delete();
                Log.INSTANCE.e(TAG, "download failed " + e.getMessage());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                synchronized (mLoading) {
                    mLoading.remove(localPath);
                }
            }
        });
    }

    /**
     * Downloads and installs the app an ad leads to, through the app's download helper; false when
     * there is no url.
     */
    public boolean downloadApp(String url, String appName) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        TvApplication.Companion.getApplication().downloadApp(url, appName);
        return true;
    }
}
