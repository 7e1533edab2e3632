package com.evrovex.hmq.ad.happy_ad;

import android.app.DownloadManager;
import android.app.Notification;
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
import java.util.List;

public class HappyAdDownloadService extends Service {

    private Context context;
    private List<String> downloadingPaths = new ArrayList<>();
    private DownloadCompleteReceiver downloadReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getBaseContext();
        showForegroundNotification();
        downloadReceiver = new DownloadCompleteReceiver();
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1001, new Notification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        if (intent != null) {
            String appName = intent.getStringExtra("app_name");
            String downloadUrl = intent.getStringExtra("url");
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                String apkPath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + appName + ".apk";
                File downloadsDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                if (!isInsideDir(downloadsDir, new File(apkPath))) {
                    return super.onStartCommand(intent, flags, startId);
                }
                if (downloadingPaths.contains(apkPath)) {
                    ToastUtils.a("已经再下载");
                    return super.onStartCommand(intent, flags, startId);
                }

                File apkFile = new File(apkPath);
                if (apkFile.exists()) {
                    openApk(apkPath);
                } else {
                    downloadingPaths.add(apkPath);
                    ToastUtils.a("正在为您下载" + appName + "...");
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                    request.setTitle(appName);
                    request.setDescription(appName);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.allowScanningByMediaScanner();
                    request.setVisibleInDownloadsUi(true);
                    downloadManager.enqueue(request);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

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
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadReceiver != null && context != null) {
            context.unregisterReceiver(downloadReceiver);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    private void stopSelfIfIdle() {
        if (context != null) {
            context.stopService(new Intent(context, HappyAdDownloadService.class));
        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
                    Cursor c = downloadManager.query(query);
                    if (c.moveToFirst()) {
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

                        if (downloadFilePath != null && downloadingPaths != null && downloadingPaths.contains(downloadFilePath)){
                            downloadingPaths.remove(downloadFilePath);
                            openApk(downloadFilePath);
                            if (!CommonUtils.a((Collection) downloadingPaths)) {
                                stopSelfIfIdle();
                            }
                        }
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
