/*
 * Receives a title, package name and URL from WebViewActivity. If that package is installed, it
 * launches the app; otherwise it opens an APK already in Downloads or queues a DownloadManager
 * download named after the title. A boolean preference keyed by the title is set true when a
 * download is queued and reset when a download-complete broadcast arrives, and an existing file is
 * only opened while that flag is false. On Android O and later the service runs in the foreground
 * with a low-importance notification.
 */
package com.evrovex.hmq.activity;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ToastUtils;

import java.io.File;

public class WebViewDownloadService extends Service {
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * These fields are overwritten by each onStartCommand; the receiver and openDownloadedApk read
     * the latest values.
     */
    private String fileTitle;
    private String targetPackage;
    private String downloadUrl;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service does not support binding and only runs through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getBaseContext();
        prefs = PrefsUtils.getPrefs(context);
        prefsEditor = PrefsUtils.getPrefs(context).edit();
        // The receiver is registered once per service instance and unregistered in onDestroy.
        registerDownloadReceiver();
        showForegroundNotification();
    }

    private void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("webview_download", "下载", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, "webview_download")
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .build();
            // Because this runs from both onCreate and every onStartCommand, each
            // startForegroundService call is followed by startForeground; creating a channel that
            // already exists does not add a second one.
            startForeground(1001, notification);
        }
    }

    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        // A null intent carries no work, so the method returns without downloading.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        fileTitle = intent.getStringExtra("title");
        targetPackage = intent.getStringExtra("packageName");
        downloadUrl = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (manager != null) {
            // An installed app is opened instead of downloaded, and the method returns without
            // touching the download flags.
            if(CommonUtils.isAppInstalled(targetPackage)){
                try {
                   if("diary".equals(type)){
                       ToastUtils.show("正在为您打开" + fileTitle + "...");
                       String diaryId = intent.getStringExtra("diaryid");
                       // The activity name is built from the package: package "p.q" gives
                       // "p.q.activity.SquareDiaryActivity", started with the "diaryid" extra.
                       // WebViewActivity puts no "type" extra, so its requests take the else
                       // branch.
                       String acName = targetPackage + ".activity.SquareDiaryActivity";
                       Intent it = new Intent(Intent.ACTION_MAIN);
                       it.addCategory(Intent.CATEGORY_LAUNCHER);
                       ComponentName cn = new ComponentName(targetPackage, acName);
                       it.putExtra("diaryid", diaryId);
                       it.setComponent(cn);
                       it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       startActivity(it);
                   } else {
                       ToastUtils.show("正在为您打开" + fileTitle + "...");
                       // getLaunchIntentForPackage returns null for a package with no launcher
                       // entry; the resulting failure of startActivity is caught and shows the
                       // "cannot open" toast.
                       Intent intent1 = HMSQApplication.getContext().getPackageManager().getLaunchIntentForPackage(targetPackage);
                       HMSQApplication.getContext().startActivity(intent1);
                   }
                } catch (Exception e) {
                    ToastUtils.show("无法打开这个app");
                }
                return super.onStartCommand(intent, flags, startId);
            }
            // An existing APK is opened only when the title's flag is false. While the flag is
            // true, the code falls through and queues a new download.
            if (!prefs.getBoolean(fileTitle, false)) {
                if (new File(Environment.getExternalStorageDirectory() + "/" +
                        Environment.DIRECTORY_DOWNLOADS + "/" + fileTitle + ".apk").exists()) {
                    openDownloadedApk();
                    return super.onStartCommand(intent, flags, startId);
                }
            }
            ToastUtils.show("正在为您下载" + fileTitle + "...");
            // The title's flag marks the download as in progress, and "title" stores the most
            // recent title.
            prefsEditor.putBoolean(fileTitle, true);
            prefsEditor.putString("title", fileTitle);
            prefsEditor.commit();

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setTitle(fileTitle);
            request.setDescription(fileTitle);
            // The file goes to the public Downloads folder as title + ".apk", the same path that
            // the existence check and openDownloadedApk use.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileTitle + ".apk");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            manager.enqueue(request);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any download-complete broadcast clears the flag for the most recent fileTitle; it is
            // not matched against a download id.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                prefsEditor.putBoolean(fileTitle, false);
                prefsEditor.commit();
            }
        }
    };

    private void openDownloadedApk() {
        try {
            Intent install_intent = new Intent(Intent.ACTION_VIEW);
            String APK_PATH = android.os.Environment.getExternalStorageDirectory()
                    + "/" + android.os.Environment.DIRECTORY_DOWNLOADS + "/" + fileTitle + ".apk";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(APK_PATH);
                install_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uriForFile = FileProvider.getUriForFile(context, "com.evrovex.hmsq.fileprovider", file);
                install_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install_intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                startActivity(install_intent);
            } else {
                Uri uri = Uri.parse("file://" + APK_PATH);
                install_intent.setDataAndType(uri, "application/vnd.android.package-archive");
                install_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(install_intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, and on Android O and later the
        // foreground notification is removed as well.
        unregisterReceiver(downloadReceiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }
}
