/*
 * Installs a TLS socket factory as the process-wide default for HttpsURLConnection, built from the
 * platform's default key and trust managers.
 */
package com.xiaomi.analytics.update;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class SslSetupRunnable implements Runnable {
    public final ApkUpdater updater;
    public SslSetupRunnable(ApkUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");

            // Null key and trust managers make SSLContext use the installed defaults, and a new
            // SecureRandom supplies its randomness.
            sslContext.init(null,
                    null,
                    new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        }catch(Exception e) {
            // A failure is only printed, leaving the previous default factory in place.
            e.printStackTrace();
        }
    }
}
