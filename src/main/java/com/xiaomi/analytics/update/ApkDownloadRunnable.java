/*
 * Downloads the analytics APK with an HTTP GET and checks it against the expected MD5 when one is
 * set. It writes the bytes to a temporary file and renames that file to the final path only after
 * its signatures pass SignatureVerifier, then calls ApkUpdater.notifyApkReady. A non-200 response,
 * a hash mismatch, a failed signature check or any exception ends the run without that
 * notification.
 */
package com.xiaomi.analytics.update;

import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.analytics.update.util.FileUtils2;
import com.xiaomi.analytics.update.util.Md5Utils;
import com.xiaomi.analytics.update.util.SignatureVerifier;
import com.xiaomi.analytics.update.util.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadRunnable implements Runnable {
    public final ApkUpdater updater;
    public ApkDownloadRunnable(ApkUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ApkUpdater.getDownloadUrl(updater)).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.connect();

            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // The whole body is held in memory so it can be hashed before anything is written
                // to disk.
                byte[] bytes = StreamUtils.toByteArray(conn.getInputStream());

                // Drop the download when it does not match the expected hash.
                if (!TextUtils.isEmpty(ApkUpdater.getMd5(updater))) {
                    String key = Md5Utils.getMd5(bytes);
                    // The comparison ignores case, so stored and computed digests match regardless
                    // of letter case.
                    if (!ApkUpdater.getMd5(updater).equalsIgnoreCase(key)) {
                        bytes = null;
                    }
                }

                // Null here means the hash check failed; an empty expected MD5 skips the check
                // entirely.
                if (bytes != null) {
                    Log.d("Analytics-Updater", "download apk success.");
                    // Written next to the final path with a .tmp suffix, so the final path only
                    // receives a file whose signatures were checked.
                    File tempApkFile = new File(ApkUpdater.getApkPath(updater) + ".tmp");
                    FileOutputStream fos = new FileOutputStream(tempApkFile);
                    try {
                        fos.write(bytes);
                    } finally {
                        fos.close();
                    }

                    // Signatures are read from the written file through the updater's context, so
                    // the bytes must be on disk before verification.
                    if (SignatureVerifier.verify(FileUtils2.getSignatures(ApkUpdater.getContext(updater), tempApkFile.getPath()))) {
                        Log.d("Analytics-Updater", "verify signature success");
                        tempApkFile.renameTo(new File(ApkUpdater.getApkPath(updater)));
                        // Notification comes after the rename so listeners look for the APK at its
                        // final path.
                        ApkUpdater.notifyApkReady(updater);
                    } else {
                        Log.e("Analytics-Updater", "verify signature failed");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnect runs on every path, including failures after the connection was opened.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
