// Stand-in for segment-download library: downloads each request over HttpURLConnection on a worker thread, resuming by Range.
package com.segment.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Downloader {
    public static final int ERR_NETWORK = 1;
    public static final int ERR_TRANSFER = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final List<DownloadRequest> segments = new ArrayList<>();
    private final List<Boolean> done = new ArrayList<>();
    private CacheFactory.Cache cache = new CacheFactory.Cache();
    private volatile Future<?> running;

    public static class Builder {
        private final Downloader d = new Downloader();
        public Builder setContext(Context context) { return this; }
        public Builder setCache(CacheFactory.Cache cache) { if (cache != null) d.cache = cache; return this; }
        public Downloader build() { return d; }
    }

    public synchronized void start(DownloadRequest request) {
        segments.add(request);
        done.add(false);
        run(segments.size() - 1);
    }

    public synchronized boolean hasSegment(int segId) {
        return segId >= 0 && segId < segments.size() && !done.get(segId);
    }

    public synchronized void resumeSegment(int segId) {
        if (hasSegment(segId)) run(segId);
    }

    public synchronized void pause() {
        if (running != null) running.cancel(true);
        running = null;
    }

    public synchronized void stop() {
        pause();
        segments.clear();
        done.clear();
    }

    private void run(final int segId) {
        final DownloadRequest r = segments.get(segId);
        if (running != null) running.cancel(true);
        running = pool.submit(new Runnable() {
            public void run() { download(segId, r); }
        });
    }

    private void download(final int segId, final DownloadRequest r) {
        post(new Runnable() { public void run() { r.listener.onStart(segId); } });
        int attempt = 0;
        while (true) {
            boolean connected = false;
            try {
                File file = new File(r.filePath);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                long have = file.exists() ? file.length() : 0;
                HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
                if (r.timeout > 0) c.setConnectTimeout(r.timeout);
                c.setReadTimeout(30000);
                for (Map.Entry<String, String> e : cache.headers.entrySet()) c.setRequestProperty(e.getKey(), e.getValue());
                if (r.headers != null) {
                    for (Object k : r.headers.keySet()) c.setRequestProperty(String.valueOf(k), String.valueOf(r.headers.get(k)));
                }
                if (have > 0) c.setRequestProperty("Range", "bytes=" + have + "-");
                int code = c.getResponseCode();
                connected = true;
                if (code == 416) have = file.length(); // already complete
                else if (code >= 400) throw new IOException("http " + code);
                if (code == 200) have = 0;
                final long total = code == 416 ? have : have + c.getContentLengthLong();
                post(new Runnable() { public void run() { r.listener.onSizeKnown(segId, total); } });
                if (code != 416) {
                    try (InputStream in = c.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                        out.setLength(have);
                        out.seek(have);
                        byte[] buf = new byte[16384];
                        long so = have, lastReport = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            if (Thread.currentThread().isInterrupted()) return;
                            out.write(buf, 0, n);
                            so += n;
                            if (so - lastReport >= 65536) {
                                lastReport = so;
                                final long soFar = so;
                                post(new Runnable() { public void run() { r.listener.onProgress(segId, soFar, total); } });
                            }
                        }
                        final long soFar = so;
                        post(new Runnable() { public void run() { r.listener.onProgress(segId, soFar, total); } });
                    }
                }
                c.disconnect();
                synchronized (this) { if (segId < done.size()) done.set(segId, true); }
                post(new Runnable() { public void run() { r.listener.onComplete(segId, r.filePath); } });
                return;
            } catch (final IOException e) {
                if (Thread.currentThread().isInterrupted()) return;
                if (attempt++ < r.retryCount) continue;
                final int err = connected ? ERR_TRANSFER : ERR_NETWORK;
                final String msg = (connected ? "transfer data error: " : "network error: ") + e.getMessage();
                post(new Runnable() { public void run() { r.listener.onError(segId, err, msg); } });
                return;
            }
        }
    }

    private void post(Runnable r) { main.post(r); }
}
