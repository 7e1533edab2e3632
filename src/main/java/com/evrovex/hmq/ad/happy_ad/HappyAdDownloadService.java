/*
 * Downloads APK files through the system DownloadManager into the public Downloads directory, then
 * hands each finished file to the package installer. onStartCommand reads the "app_name" and "url"
 * extras and builds the target path. It rejects paths that escape Downloads and skips paths
 * already downloading. It opens a file that already exists, and otherwise enqueues a request,
 * recording the path in downloadingPaths and the download id in downloadIds. The receiver
 * registered in onCreate handles each completion: it matches the local path against
 * downloadingPaths, opens the installer, and stops the service once nothing is pending. On API 26+
 * the service also runs in the foreground.
 */
package com.evrovex.hmq.ad.happy_ad;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HappyAdDownloadService extends Service {

    /**
     * Base context captured in onCreate; it is used to register and unregister the receiver, build
     * FileProvider URIs and stop the service.
     */
    private Context context;
    /**
     * Absolute paths of APKs currently being downloaded; it blocks duplicate requests, and when it
     * becomes empty the service stops itself.
     */
    private List<String> downloadingPaths = new ArrayList<>();
    /**
     * Maps each enqueued download id to the path it was requested for, so a failed download can
     * still be cleared from downloadingPaths even when its local path cannot be read.
     */
    private Map<Long, String> downloadIds = new HashMap<>();
    private DownloadCompleteReceiver downloadReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getBaseContext();
        showForegroundNotification();
        // Registered here and unregistered in onDestroy, so completions are received for the whole
        // lifetime of the service.
        downloadReceiver = new DownloadCompleteReceiver();
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void showForegroundNotification() {
        // Foreground mode is used only on API 26+, where the channel must exist before the
        // notification is built; the channel id "happy_ad_download" ties the two together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("happy_ad_download", "下载", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, "happy_ad_download")
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .build();
            startForeground(1001, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated on every start, so the service is in the foreground before any download work
        // begins; the same id 1001 replaces the existing notification.
        showForegroundNotification();
        if (intent != null) {
            String appName = intent.getStringExtra("app_name");
            String downloadUrl = intent.getStringExtra("url");
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                // For appName "Foo" this becomes <external storage>/Download/Foo.apk, the same
                // file that setDestinationInExternalPublicDir targets below, so the receiver can
                // match it.
                String apkPath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + appName + ".apk";
                File downloadsDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                // A name such as "../x" canonicalises outside Downloads, so the request is dropped
                // without a toast or a download.
                if (!isInsideDir(downloadsDir, new File(apkPath))) {
                    return super.onStartCommand(intent, flags, startId);
                }
                if (downloadingPaths.contains(apkPath)) {
                    ToastUtils.a("已经再下载");
                    return super.onStartCommand(intent, flags, startId);
                }

                File apkFile = new File(apkPath);
                // An already present file is opened directly and is never added to
                // downloadingPaths.
                if (apkFile.exists()) {
                    openApk(apkPath);
                } else {
                    // The path is recorded before enqueue, so a second intent for the same app
                    // that arrives while downloading hits the check above.
                    downloadingPaths.add(apkPath);
                    ToastUtils.a("正在为您下载" + appName + "...");
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                    request.setTitle(appName);
                    request.setDescription(appName);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.allowScanningByMediaScanner();
                    request.setVisibleInDownloadsUi(true);
                    downloadIds.put(downloadManager.enqueue(request), apkPath);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The separator is appended so that a sibling such as "/sdcard/Download2/a.apk" does not pass
     * for "/sdcard/Download"; the directory itself also fails. An IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void openApk(String downloadfile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File apkFile = new File(downloadfile);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(context, "com.evrovex.hmsq.fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + downloadfile), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The context and receiver checks match what onCreate set up, so unregister runs only
        // after a successful registration.
        if (downloadReceiver != null && context != null) {
            context.unregisterReceiver(downloadReceiver);
        }
        // Passing true also removes the foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    /**
     * Stops the service through an explicit intent, which leads to onDestroy and unregisters the
     * receiver.
     */
    private void stopSelfIfIdle() {
        if (context != null) {
            context.stopService(new Intent(context, HappyAdDownloadService.class));
        }
    }

    /**
     * Inner class, so it reads and changes the service's downloadingPaths and downloadIds
     * directly.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    // Defaults to 0 when the extra is missing, which matches no row, so
                    // moveToFirst fails below.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    query.setFilterById(downloadId);
                    Cursor c = downloadManager.query(query);
                    boolean succeeded = false;
                    if (c.moveToFirst()) {
                        succeeded = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        String downloadFilePath = null;
                        if (Build.VERSION.SDK_INT > 23) {
                            String downloadFileUrl = c.getString(columnIndex);
                            if (downloadFileUrl != null) {
                                downloadFilePath = Uri.parse(downloadFileUrl).getPath();
                            }
                        } else {
                            downloadFilePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        }

                        // Only paths this service requested are removed and opened; completions
                        // from other apps' downloads fall through.
                        if (downloadFilePath != null && downloadingPaths != null && downloadingPaths.contains(downloadFilePath)){
                            downloadingPaths.remove(downloadFilePath);
                            openApk(downloadFilePath);
                            // The service stops once no tracked download remains.
                            if (!CommonUtils.isNotEmpty((Collection) downloadingPaths)) {
                                stopSelfIfIdle();
                            }
                        }
                    }

                    // The id is always removed, so downloadIds does not grow. On failure the path
                    // is freed, so a later intent can retry it.
                    String requestedPath = downloadIds.remove(downloadId);
                    if (!succeeded && requestedPath != null) {
                        downloadingPaths.remove(requestedPath);
                    }

                    if (c != null && !c.isClosed()) {
                        c.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
