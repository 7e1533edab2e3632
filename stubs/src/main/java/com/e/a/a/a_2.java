// Stand-in for android-async-http (renamed com.e.a.a): AsyncHttpClient over HttpURLConnection on a worker pool.
package com.e.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** GET */
    public void a(Context context, String url, c_2 handler) { send("GET", url, null, handler); }

    /** GET with the params as query string. */
    public void a(Context context, String url, f_2 params, c_2 handler) {
        String q = params == null ? "" : params.encode();
        send("GET", q.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + q, null, handler);
    }

    /** POST form */
    public void b(Context context, String url, f_2 params, c_2 handler) {
        send("POST", url, params == null ? "" : params.encode(), handler);
    }

    private void send(final String method, final String url, final String form, final c_2 handler) {
        POOL.execute(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(20000);
                    c.setRequestMethod(method);
                    if (form != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes("UTF-8")); }
                    }
                    final int code = c.getResponseCode();
                    InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                    final String body = in == null ? null : read(in);
                    c.disconnect();
                    MAIN.post(new Runnable() {
                        public void run() {
                            if (handler == null) return;
                            if (code >= 400) handler.a(new IOException("HTTP " + code), body);
                            else handler.a(body);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        public void run() { if (handler != null) handler.a(e, null); }
                    });
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = s.read(buf)) != -1) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
