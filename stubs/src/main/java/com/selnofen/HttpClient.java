// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): GET requests to the SDK's CMS on a worker thread, answers delivered on the main thread.
package com.selnofen;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {
    public interface Listener { void onResponse(String body); }
    public interface ErrorListener { void onErrorResponse(Exception error); }
    public interface Finished { void onFinished(); }

    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String url, Listener listener, ErrorListener errorListener, Finished finished) {
        send(url, null, listener, errorListener, finished);
    }

    /** method 0 = GET; body and shouldCache are not used by the SDK's GET requests. */
    public static void request(String url, int method, Object body, Map<String, String> headers, Listener listener,
                               boolean shouldCache, ErrorListener errorListener, String tag) {
        send(url, headers, listener, errorListener, null);
    }

    private static void send(final String url, final Map<String, String> headers, final Listener listener,
                             final ErrorListener errorListener, final Finished finished) {
        POOL.execute(new Runnable() {
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(15000);
                    if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) c.setRequestProperty(e.getKey(), e.getValue());
                    int code = c.getResponseCode();
                    if (code >= 400) throw new java.io.IOException("http " + code);
                    try (InputStream in = c.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                        body = out.toString("UTF-8");
                    }
                } catch (Exception e) {
                    error = e;
                }
                final String result = body;
                final Exception failure = error;
                MAIN.post(new Runnable() {
                    public void run() {
                        if (failure == null) { if (listener != null) listener.onResponse(result); }
                        else if (errorListener != null) errorListener.onErrorResponse(failure);
                        if (finished != null) finished.onFinished();
                    }
                });
            }
        });
    }
}
