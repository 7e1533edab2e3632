package com.evrovex.hmq.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.http.async.client.HttpClient;
import com.http.async.client.JsonResponseHandler;
import com.http.async.client.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.MyDownloadActivity.DownloadItem;
import com.evrovex.hmq.adapter.AlbumItem;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.adapter.PlayInfo;
import com.evrovex.hmq.adapter.VideoSourceList;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.SerializableMap;
import com.evrovex.hmq.entity.VideoWatermarkBean;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.DeviceUtils;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.HeaderUtils;
import com.evrovex.hmq.util.ImeUtil;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.video.parser.FallbackVideoParser;
import com.evrovex.hmsq.parser.js.JsParser;
import com.segment.download.CacheFactory;
import com.segment.download.DownloadListener;
import com.segment.download.DownloadRequest;
import com.segment.download.Downloader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only started intents drive this service, because onBind returns null; all task state sits in the
 * instance fields below and is reached from command handling and from downloader and parser
 * callbacks.
 */
public class VideoDownloadService extends Service {
    /**
     * Turns on the verbose Log calls; while it is false every "if (debugLog)" branch is skipped.
     */
    private boolean debugLog = false;
    /**
     * Read once in onCreate; updateNotification posts progress notifications only while this is
     * true.
     */
    private static boolean showNotifications;
    /**
     * Each new DownloadTask takes the next value as its notification id, counting up from 10000,
     * which keeps task notifications apart from the foreground notification id 1000.
     */
    private static int nextDownloadId = 10000;
    private NotificationManager notificationManager;
    /**
     * Every tracked task; lookups by name are linear scans, and the same name is the key for the
     * saved config and the folder on disk.
     */
    private ArrayList<DownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Refreshed on each command and on network errors; downloadNextSegment uses it to choose 3
     * download threads on Wi-Fi and 2 otherwise.
     */
    private boolean wifiConnected = false;
    /**
     * Starts true and is set again from the "isPause" extra, which defaults to true, so a command
     * without that extra adds new tasks in the paused state; startTask sets it back to false.
     */
    private boolean pauseRequested = true;
    /**
     * Holds task name plus segment index for segments that checkTaskComplete has already sent back
     * for one more download attempt, so each missing segment causes at most one restart.
     */
    private List<String> retrySegmentKeys = new ArrayList<>();
    /**
     * Time of the last progress broadcast in whole seconds, used by sendProgressBroadcast to limit
     * unforced broadcasts to one per second.
     */
    private long lastBroadcastTime = 0;
    /**
     * Marks a config field stored as Base64; readers check for this prefix, strip it and decode
     * the remainder.
     */
    public static String base64Prefix = "base64encode";

    private void onQueueChanged() {
    }

    /**
     * Runs the busy hook when at least one task is in state 0 and the idle hook otherwise.
     */
    private void updateServiceState() {
        if (countRunning() >= 1) {
            onQueueChanged();
        } else {
            onIdle();
        }
    }

    private void onIdle() {
    }

    /**
     * Counts tasks in state 0; callers compare this with maxConcurrent before letting another task
     * start.
     */
    private int countRunning() {
        int count = 0;
        for (DownloadTask task : downloadTasks) {
            if (task.state == 0) {
                count++;
            }
        }
        if (debugLog) Log.d("", "====>get running count = " + count);
        return count;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Saved tasks are restored before notificationManager is assigned; the notification
        // helpers fetch the manager themselves while it is still null.
        restoreSavedTasks();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        showNotifications = DeviceUtils.isNotificationEnabled();
        // Must follow the assignment above, because ensureForeground creates its channel through
        // notificationManager.
        ensureForeground();
    }

    /**
     * 准备Notification，并设置为前台服务
     */
    private void ensureForeground() {
        // From API 26 on, a service started with startForegroundService has to call
        // startForeground soon after, so a low-importance channel is created and a bare
        // notification with id 1000 is posted; re-creating an existing channel id does no harm.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = null;
            String channelId = "download_video_channel_id";
            String channelName = "download_video_channel_name";
            notificationChannel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(1000, new Notification.Builder(this, channelId)
                    .setSmallIcon(R.drawable.hmsq_icon)
                    .build());
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every command and not only in onCreate, because stopWhenIdle and removeTasks
        // may have left the foreground state when the list emptied.
        ensureForeground();
        CommonUtils.ensureDownloadDirs();
        // Cached here for the thread count chosen by downloadNextSegment.
        wifiConnected = CommonUtils.isWifiConnected();
        if (intent != null) {
            // Defaults to true, so only an intent that sets "isPause" to false lets a new download
            // start right away.
            pauseRequested = intent.getBooleanExtra("isPause", true);
            int cmd = intent.getIntExtra("cmd", -1);
            // Used only by the pause command, to decide whether the task's FallbackVideoParser is
            // paused as well.
            int videoType = intent.getIntExtra("type", 0);

            switch (cmd) {
                case 0:
                    if (debugLog) Log.d("", "====>get cmd download");
                    handleDownloadCommand(intent);
                    break;

                case 1:
                    if (debugLog) Log.d("", "====>get cmd pause");
                    pauseTasks(intent, videoType);
                    break;

                case 2:
                    if (debugLog) Log.d("", "====>get cmd resume");
                    resumeTasks(intent);
                    break;

                case 3:
                    if (debugLog) Log.d("", "====>get cmd remove");
                    removeTasks(intent);
                    break;

                default:
                    ToastUtils.show("无效的下载请求！");
                    break;
            }
            // Every handled command ends with a forced broadcast, so the UI gets the updated task
            // list even when the one-second throttle would otherwise drop it.
            updateServiceState();
            sendProgressBroadcast(false, true);
        }
        // Keeps the default start mode that the base class returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the idle hook before leaving the foreground state; tasks and their downloaders are
        // not stopped here.
        onIdle();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    /**
     * Rebuilds tasks saved by addDownloadTask; each map key is a task name and each value is its
     * pipe-separated config. Because pauseRequested starts as true and onCreate runs before any
     * command, restored tasks take addDownloadTask's paused branch. A malformed entry, such as one
     * with fewer than seven fields or a non-numeric type, throws inside the try and only that
     * entry is skipped.
     */
    private void restoreSavedTasks() {
        Map<String, ?> saveTask = CommonUtils.getSavedTasks();
        for (String key : saveTask.keySet()) {
            // Skips names already in the list, so restoring never adds a second task under the
            // same name.
            if (!hasTask(key)) {
                try {
                    // Parse format: url|definition|paid|cover|type|actor|duration|lekuid|seg|sourceType
                    String[] params =
                            ((String) saveTask.get(key)).split("\\|");
                    String url = params[0];
                    String referer = params[1];
                    boolean parse = params[2].equals("1");
                    String cover = params[3];
                    String type = params[4];
                    String actor = params[5];
                    String duration = params[6];

                    String lekuId = "";
                    String seg = "";
                    String sourceType = "0";
                    // Configs with only seven fields still load; the missing fields default to an
                    // empty lekuId, an empty seg and sourceType "0".
                    if(params.length > 7) {
                        lekuId = params[7];
                    }
                    if(params.length > 8) {
                        seg = params[8];
                    }
                    if(params.length > 9) {
                        sourceType = params[9];
                    }
                    // Handle base64-encoded URLs
                    if (url.startsWith(base64Prefix)) {
                        url = new String(Base64.decode(url.substring(
                                        base64Prefix.length()),
                                Base64.DEFAULT));
                    }
                    if (cover.startsWith(base64Prefix)) {
                        cover = new String(Base64.decode(cover.substring(
                                        base64Prefix.length()),
                                Base64.DEFAULT));
                    }
                    // For video, the name is the saved key minus the seg length and 3 more
                    // characters; audio keys have no suffix, so only the seg length is removed. For
                    // example, the key "Drama-12-HD" with seg "12" is 11 - 2 - 3 = 6 characters,
                    // "Drama-". The trailing '-' is then dropped, leaving "Drama".
                    String name = key.substring(0,
                            key.length() - seg.length() - (Integer.parseInt(type) != 0 ? 3 : 0));
                    if (name.endsWith("-")) {
                        name = key
                                .substring(0, name.length() - 1);
                    }
                    // The saved key becomes the task name and the trimmed name its show title,
                    // while field 1 goes into the definition parameter, which addDownloadTask also
                    // stores in the task's referer field; totalNum is not part of the config, so
                    // restored tasks get an empty one.
                    addDownloadTask(null, duration, actor,
                            Integer.parseInt(type), "", key, name, url,
                            referer, parse, cover, lekuId, seg,
                            CommonUtils.parseIntSafe(sourceType));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Check if a task with this name is tracked.
     */
    private boolean hasTask(String name) {
        for (DownloadTask item : downloadTasks) {
            if (name.equals(item.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if the task is currently being downloaded.
     */
    private boolean isDownloading(String name) {
        for (DownloadTask item : downloadTasks) {
            if (name.equals(item.name) && item.state == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if the task exists but is not downloading.
     */
    private boolean isPaused(String name) {
        // Any state other than 0 counts here, so failed (2), queued (3), new (4) and completed (5)
        // tasks are treated as paused as well.
        for (DownloadTask item : downloadTasks) {
            if (name.equals(item.name) && item.state != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the task by name.
     */
    private DownloadTask findTask(String name) {
        // Returns the first task with this name, or null when none matches.
        for (DownloadTask item : downloadTasks) {
            if (name.equals(item.name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取消下载，移除任务
     */
    private void removeTask(String name) {
        // Returns right after removing from the list, which keeps the for-each loop from stepping
        // on past a removal and throwing ConcurrentModificationException.
        for (DownloadTask item : downloadTasks) {
            if (name.equals(item.name)) {
                if (item.vodParser != null) item.vodParser.stop();
                if (item.downloader != null) item.downloader.stop();
                downloadTasks.remove(item);
                cancelNotification(item);
                stopWhenIdle();
                // Passes completed=true, so receivers see "allDone" set after a removal.
                sendProgressBroadcast(true, true);
                return;
            }
        }
    }

    /**
     * 如果没有下载任务，就停止前台服务
     */
    private void stopWhenIdle() {
        // Leaves the foreground state only when the list is empty, for example after the last task
        // finishes in checkTaskComplete.
        if (downloadTasks.size() == 0) {
            onIdle();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            }
        }
    }

    /**
     * A task counts as downloaded when its playlist file exists, the same file writePlaylist
     * creates at the end. Audio folders end in ".mp3/"; when hmsqPath is set, a second root is
     * checked as well.
     */
    private boolean isDownloaded(String name, int type) {
        if (type == 0) {
            if (!TextUtil.isEmpty(HMSQApplication.hmsqPath)) {
                return new File(HMSQApplication.musicDownloadPath + name + ".mp3/playlist").exists() || new File(HMSQApplication.musicDir + name + ".mp3/playlist").exists();
            } else {
                return new File(HMSQApplication.musicDir + name + ".mp3/playlist").exists();
            }
        } else {
            if (!TextUtil.isEmpty(HMSQApplication.hmsqPath)) {
                return new File(HMSQApplication.downloadPath + name + "/playlist").exists() || new File(HMSQApplication.hmsqDownloadDir + name + "/playlist").exists();
            } else {
                return new File(HMSQApplication.hmsqDownloadDir + name + "/playlist").exists();
            }
        }
    }

    /**
     * Matches are collected during the scan and removed only after it, so the index loop over
     * downloadTasks never sees the list shrink under it. Each match is paused, its folder is
     * deleted, its saved config is removed so restoreSavedTasks cannot bring it back, and its
     * notification is cancelled.
     */
    private void removeTasks(Intent intent) {
        final ArrayList<String> toRemove = intent
                .getStringArrayListExtra("titles");
        final ArrayList<DownloadTask> toRemoveList = new ArrayList<>();
        final ArrayList<DownloadTask> baseTasks = new ArrayList<>();
        if (downloadTasks == null || toRemove == null)
            return;
        for (String name : toRemove) {
            int size = downloadTasks.size();
            for (int i = 0; i < size; i++) {
                DownloadTask item = downloadTasks.get(i);
                if (item.name.equals(name)) {
                    toRemoveList.add(item);
                    // Every task gets a Downloader in addDownloadTask, so the downloader is there
                    // to pause.
                    item.downloader.pause();

                    CommonUtils.deleteFile(new File(item.type == 0
                            ? CommonUtils.getMusicDir() + item.name + ".mp3/"
                            : CommonUtils.getVideoDir() + item.name));

                    CommonUtils.removeTaskConfig(item.name);
                    cancelNotification(item);
                }
            }
        }
        // Compares the number of names asked for with the number of tracked tasks; for example,
        // removing 2 names while 2 tasks are tracked leaves the foreground state.
        if (toRemove.size() == downloadTasks.size()) {
            onIdle();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            }
        }
        for (DownloadTask temp : toRemoveList) {
            downloadTasks.remove(temp);
        }
        // Removing tasks can free running slots, so queued tasks are started to fill them.
        startQueuedTasks();
        sendProgressBroadcast(false, true);
    }

    /**
     * Lazily gets the manager when restoreSavedTasks ran before onCreate assigned it; failures are
     * printed and otherwise ignored.
     */
    private void cancelNotification(DownloadTask task) {
        try {
            if(notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            notificationManager.cancel(task.notificationId);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each named task to state 1 and pauses its downloader; the video parser is paused only
     * when the command's type is not audio and the task has a FallbackVideoParser.
     */
    private void pauseTasks(Intent intent, int videoType) {
        final ArrayList<String> toPause = intent
                .getStringArrayListExtra("titles");
        if (downloadTasks == null || toPause == null) {
            // A missing list or task list still clears the pause request, so later new downloads
            // may start.
            pauseRequested = false;
            return;
        }
        for (String name : toPause) {
            int size = downloadTasks.size();
            for (int i = 0; i < size; i++) {
                DownloadTask item = downloadTasks.get(i);
                if (item.name.equals(name)) {
                    item.state = 1;
                    item.downloader.pause();

                    if (videoType != 0 && item.vodParser != null) {
                        item.vodParser.pause();
                    }
                }
            }
        }
        // Paused tasks no longer count as running, so queued tasks can take the freed slots.
        startQueuedTasks();
        if (toPause.size() == downloadTasks.size()) {
            onIdle();
        }
        sendProgressBroadcast(false, true);
    }

    /**
     * startTask skips tasks already in state 0 and queues those beyond maxConcurrent, so any list
     * of names can be passed through.
     */
    private void resumeTasks(Intent intent) {
        final ArrayList<String> toResume = intent
                .getStringArrayListExtra("titles");
        if (downloadTasks == null || toResume == null)
            return;
        for (String name : toResume) {
            startTask(name);
        }
        sendProgressBroadcast(false, true);
    }

    /**
     * Compares the task's saved URL with the newly requested one after normalising both; when they
     * differ, the old files are deleted and the task starts over from the new source. In every
     * case the task is then restarted through startTask.
     */
    private void onUrlChanged(String name, int type, String videoHtml) {
        DownloadTask currentTask = findTask(name);
        // 如果下载的网页源变了，需要删掉已经下载的部分，重新下载
        if (!CommonUtils.normalizeUrl(currentTask.videoUrl).equals(
                CommonUtils.normalizeUrl(videoHtml))) {
            DebugLog.log("item.videoHtml = " + currentTask.videoUrl + "      videoHtml = " + videoHtml);
            if (debugLog)
                Log.i("", "====>Download addr changed, Need to delete previous download files");
            currentTask.videoUrl = videoHtml;
            // Replaces only the first config field and keeps everything from the first '|' on; for
            // example "base64encodeOLD|hd|0|..." becomes the new encoded URL followed by
            // "|hd|0|...".
            currentTask.config = base64Prefix
                    + Base64.encodeToString(videoHtml.getBytes(), Base64.DEFAULT)
                    + currentTask.config.substring(currentTask.config.indexOf("|"));
            CommonUtils.saveTaskConfig(name, currentTask.config);
            if (type == 0) {
                CommonUtils.deleteFile(new File(CommonUtils.getMusicDir()
                        + currentTask.name + ".mp3/"));
                currentTask.dir = CommonUtils.getMusicDir() + name + ".mp3/";
                FormatUtils.createDir(currentTask.dir);
            } else {
                CommonUtils.deleteFile(new File(CommonUtils.getVideoDir()
                        + currentTask.name));
                currentTask.dir = CommonUtils.getVideoDir() + name + "/";
                FormatUtils.createDir(currentTask.dir);
            }

            // After the folder is recreated, the info file is written again in the same order
            // addDownloadTask uses: cover, title, type, actor, duration, lekuId, totalNum.
            writeInfoFile(currentTask.dir, currentTask.coverUrl);
            writeInfoFile(currentTask.dir, currentTask.showTitle);
            writeInfoFile(currentTask.dir, String.valueOf(currentTask.type));
            writeInfoFile(currentTask.dir, String.valueOf(currentTask.actor));
            writeInfoFile(currentTask.dir, String.valueOf(currentTask.duration));
            writeInfoFile(currentTask.dir,
                    String.valueOf(currentTask.lekuId));
            writeInfoFile(currentTask.dir, currentTask.totalNum);
        }
        startTask(name);
    }

    /**
     * Restarts a known task from its saved config. A task already in state 0 is left alone; when
     * the running count has reached maxConcurrent it is marked queued (state 3) and
     * updateTasksOnResume starts it later. Otherwise the byte counters and segment index are
     * cleared and the task is parsed again from its URL.
     */
    private void startTask(final String name) {
        // Any resume clears the pause request, so downloads added after this start unless a later
        // command asks for pause again.
        pauseRequested = false;
        DownloadTask item = findTask(name);
        if (item != null
                && item.state == 0) {
            return;
        }
        if (countRunning() >= maxConcurrent()) {
            if (debugLog)
                Log.w("", "====>[resume]最多同时下载3个哦~");
            if (item != null)
                item.state = 3;
            return;
        }
        try {
            // Parse format: url|definition|paid|cover|type|actor|duration|lekuid|seg|sourceType
            String[] params = item.config.split("\\|");
            String url = params[0];
            String referer = params[1];
            boolean parse = params[2].equals("1");
            int type = item.type;

            String lekuId = "";
            String seg = "";
            String sourceType = "0";
            if(params.length > 7) {
                lekuId = params[7];
            }
            if(params.length > 8) {
                seg = params[8];
            }
            if(params.length > 9) {
                sourceType = params[9];
            }
            // Handle base64-encoded URLs
            if (url.startsWith(base64Prefix)) {
                url = new String(Base64.decode(url.substring(
                                base64Prefix.length()),
                        Base64.DEFAULT));
            }
            // Reset state for restart
            item.segIndex = 0;
            item.downloadedBytes = 0;
            item.doneBytesBefore = 0;
            item.totalSize = 0;
            item.speedStartTime = 0;
            item.speedStartBytes = 0;
            item.speed = 0;
            item.state = 0;
            if (type != 0) {
                if(item.videoList != null) {
                    // A cached alternate-source list is rewound to -1, so a later failure in
                    // onTaskError tries the first alternate again.
                    item.videoList.index = -1;
                } else {
                    fetchVideoList(lekuId, seg, name, CommonUtils.parseIntSafe(sourceType));
                }

                // JsParser is used only when JS parsing is on and a user is signed in (currentUser
                // not empty); otherwise the FallbackVideoParser is used. Each parser is created
                // once per task and reused.
                if(CommonUtils.isJsEnabled(HMSQApplication.getAppContext()) && HMSQApplication.currentUser.length() != 0) {
                    if(item.jsParser == null) {
                        item.jsParser = new JsParser();
                        item.jsParser.setListener(new JsParseCallback(item));
                    }
                    item.jsParser.startParse(url, true,
                            referer, JsParser.TYPE_VIDEO);
                } else {
                    if (item.vodParser == null) {
                        item.vodParser = new FallbackVideoParser(this);
                        item.vodParser.setListener(new VodParseCallback(item));
                    }
                    item.vodParser.startParse(url, true, referer, parse);
                }
            } else {
                // Audio tasks reuse the JsParser made in addDownloadTask.
                item.jsParser.startParse(url, true, referer, JsParser.TYPE_MUSIC);
            }
            if (debugLog)
                Log.i("", "====>" + name + "restart download...");
            onQueueChanged();
        } catch (Exception e) {
            e.printStackTrace();
            if (debugLog)
                Log.e("", "====>" + name + "restart error...");
        }
    }

    /**
     * 处理下载请求
     */
    private void handleDownloadCommand(Intent intent) {
        if (intent == null) {
            return;
        }
        if (TextUtil.isEmpty(intent.getStringExtra("html")))
            return;


        //视频名称
        String name = intent.getStringExtra("title");
        String showTitle = intent.getStringExtra("showtitle");
        String videoUrl = intent.getStringExtra("html");
        Boolean parse = intent.getBooleanExtra("paid", false);
        String cover = intent.getStringExtra("picture");
        int type = intent.getIntExtra("type", 0);
        String totalNum = intent.getStringExtra("totalNum");
        String duration = intent.getStringExtra("duration");
        String actor = intent.getStringExtra("actor");
        // An unrecognised definition falls back to the app's default, so every task has a
        // definition suffix.
        String definition = CommonUtils.normalizeDefinition(intent.getStringExtra("definition"));
        if(definition == null) {
            definition = CommonUtils.getDefaultDefinition();
        }

        String lekuId = intent.getStringExtra("lekuid");
        String seg = intent.getStringExtra("seg");
        if(TextUtils.isEmpty(seg)) {
            seg = "";
        }
        int sourceType = intent.getIntExtra("scourcetype", 0);
        String definitionSuffix = CommonUtils.getDefinitionSuffix(definition);
        // Only the last space becomes '-'; for example "My Drama 12" becomes "My Drama-12", and a
        // video at a definition with suffix "HD" then becomes "My Drama-12-HD" before toFileName
        // runs.
        if (name.contains(" ")) {
            int index = name.lastIndexOf(" ");
            StringBuilder stringBuilder = new StringBuilder(name);
            stringBuilder.replace(index, index + 1, "-");
            name = stringBuilder.toString();
        }
        // 视频名称后用-加上清晰度后缀，音频不加
        if (type != 0) {
            name = name + "-" + definitionSuffix;
        }
        name = CommonUtils.toFileName(name);
        addDownloadTask(null, duration, actor, type, totalNum, name, showTitle, videoUrl, definition, parse, cover, lekuId, seg, sourceType);
    }

    /**
     * Decides among four outcomes by task name: already downloaded (toast only), already running
     * (nothing), tracked but not running (restarted through onUrlChanged), or new. A new task gets
     * its own Downloader and parser, its folder and info file, and a saved config; it then starts
     * paused, starts at once, or waits in the queue.
     */
    private void addDownloadTask(VideoSourceList videoList, String duration, String actor, int type,
                                 String totalNum, String name, String showTitle,
                                 String videoUrl, String definition, boolean parse,
                                 String cover, String lekuId, String seg, int sourceType) {
        // Base64 contains no '|', so encoding cover and URL keeps the pipe-separated config
        // parseable whatever characters they hold.
        String base64Cover = base64Prefix
                + Base64.encodeToString(cover.getBytes(), Base64.DEFAULT);
        String base64Url = base64Prefix
                + Base64.encodeToString(videoUrl.getBytes(),
                Base64.DEFAULT);

        //判断资源是否已经下载过了
        if (isDownloaded(name, type)) {
            if (type == 0) {
                ToastUtils.show("该音频已经缓存好了哟~");
            } else {
                ToastUtils.show("该视频已经缓存好了哟~");
            }
            //任务已经在下载中
        } else if (isDownloading(name)) {
            if (debugLog)
                Log.i("", "====>" + name + "already downloading...");
            //任务已经暂停
        } else if (isPaused(name)) {
            onUrlChanged(name, type, videoUrl);
            //资源尚未存在，新建下载任务
        } else {
            if (debugLog)
                Log.i("", "====>start new downloading" + name + "...");
            // Each task gets its own Downloader, built with the app's default request headers.
            Downloader downloader = new Downloader.Builder().setContext(HMSQApplication.getAppContext())
                    .setCache(CacheFactory.create(HeaderUtils.getDefaultHeaders()))
                    .build();
            JsParser jsParser = null;
            FallbackVideoParser videoParser = null;
            // 如果是音频
            DownloadTask newTask = null;
            // Audio always uses JsParser; video uses JsParser or FallbackVideoParser under the
            // same test as startTask, and the unused one stays null. New tasks begin in state 4.
            if(type == 0) {
                jsParser = new JsParser();
                // The config string written here is the format that restoreSavedTasks and
                // startTask split:
                // url|definition|paid|cover|type|actor|duration|lekuid|seg|sourceType.
                newTask = new DownloadTask(downloader, duration, seg, actor, type, totalNum, jsParser, videoParser, "", name, showTitle, 0, 0, 0, 0, 0, 0, null, null, null, 4, base64Url+"|"+definition+"|"+(parse ? 1 : 0) +"|"+base64Cover+"|"+type+"|"+actor+"|"+duration+"|"+lekuId+"|"+seg+"|"+sourceType, 0, 0, 0, false, 0, "", videoUrl, definition, parse, null, cover, lekuId, videoList, sourceType, nextDownloadId++);
                jsParser.setListener(new JsParseCallback(newTask));
                // 如果是视频
            } else {
                // 如果开启了JS解析
                if(CommonUtils.isJsEnabled(HMSQApplication.getAppContext()) && HMSQApplication.currentUser.length() != 0) {
                    if (debugLog) Log.d("", "====>download use jsparser");
                    jsParser = new JsParser();
                } else {
                    if (debugLog) Log.d("", "====>download use vodVideoParser");
                    videoParser = new FallbackVideoParser(this);
                }
                newTask = new DownloadTask(downloader, duration, seg, actor, type, totalNum, jsParser, videoParser, "", name, showTitle, 0, 0, 0, 0, 0, 0, null, null, null, 4, base64Url+"|"+definition+"|"+(parse ? 1 : 0) +"|"+base64Cover+"|"+type+"|"+actor+"|"+duration+"|"+lekuId+"|"+seg+"|"+sourceType, 0, 0, 0, false, 0, "", videoUrl, definition, parse, null, cover, lekuId, videoList, sourceType, nextDownloadId++);
                if(CommonUtils.isJsEnabled(HMSQApplication.getAppContext()) && HMSQApplication.currentUser.length() != 0) {
                    jsParser.setListener(new JsParseCallback(newTask));
                } else {
                    videoParser.setListener(new VodParseCallback(newTask));
                }
            }
            // The task is listed before its folder exists; the dir field stays empty until just
            // below.
            downloadTasks.add(newTask);
            onQueueChanged();
            if (type == 0) {
                newTask.dir = CommonUtils.getMusicDir() + name + ".mp3/";
                FormatUtils.createDir(newTask.dir);
            } else {
                newTask.dir = CommonUtils.getVideoDir() + name + "/";
                FormatUtils.createDir(newTask.dir);
            }

            // writeInfoFile appends, so the info file is written only when absent; writing it
            // again would append a second set of fields.
            if (type == 0) {
                //info文件不存在时，写入相关信息
                if (!new File(CommonUtils.getMusicDir() + name
                        + ".mp3/info")
                        .exists()) {
                    writeInfoFile(newTask.dir, newTask.coverUrl);
                    String title = newTask.showTitle;
                    // Strips backslash, slash, colon, asterisk, question mark, quotes, angle
                    // brackets, '|' and all whitespace from the stored title.
                    title = title.replaceAll("[\\\\/:*?\"'<>|\\s]", "");
                    writeInfoFile(newTask.dir, title);
                    writeInfoFile(newTask.dir, String.valueOf(newTask.type));
                    writeInfoFile(newTask.dir, String.valueOf(newTask.actor));
                    writeInfoFile(newTask.dir, String.valueOf(newTask.duration));
                    writeInfoFile(newTask.dir, String.valueOf(newTask.lekuId));
                    writeInfoFile(newTask.dir, newTask.totalNum); //写最后一行
                }
            } else {
                if (!new File(CommonUtils.getVideoDir() + name + "/info").exists()) {
                    writeInfoFile(newTask.dir, newTask.coverUrl);
                    String title = newTask.showTitle;
                    title = title.replaceAll("[\\\\/:*?\"'<>|\\s]", "");
                    writeInfoFile(newTask.dir, title);
                    writeInfoFile(newTask.dir, String.valueOf(newTask.type));
                    writeInfoFile(newTask.dir, String.valueOf(newTask.actor));
                    writeInfoFile(newTask.dir, String.valueOf(newTask.duration));
                    writeInfoFile(newTask.dir, String.valueOf(newTask.lekuId));
                    writeInfoFile(newTask.dir, newTask.totalNum); //写最后一行
                }
            }

            // Saved under the task name so restoreSavedTasks can rebuild the task after the
            // service is recreated; writePlaylist and removeTasks delete it.
            CommonUtils.saveTaskConfig(newTask.name, newTask.config);

            //暂停状态
            if (pauseRequested) {
                newTask.state = 1;
                ArrayList<String> list = new ArrayList<>();
                list.add(newTask.name);
                Intent intentPause = new Intent(getBaseContext(), VideoDownloadService.class);
                intentPause.putExtra("cmd", 1);
                intentPause.putExtra("titles", list);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intentPause);
                } else {
                    startService(intentPause);
                }
                //下载状态
            } else if (countRunning() < maxConcurrent()) {
                newTask.state = 0;
                if (type == 0) {
                    jsParser.startParse(videoUrl, true, definition, JsParser.TYPE_MUSIC);
                } else {
                    fetchVideoList(lekuId, seg, name, sourceType);

                    if(CommonUtils.isJsEnabled(HMSQApplication.getAppContext()) && HMSQApplication.currentUser.length() != 0) {
                        jsParser.startParse(videoUrl, true, definition, JsParser.TYPE_VIDEO);
                    } else {
                        videoParser.startParse(videoUrl, true, definition, parse);
                    }
                }
                updateServiceState();
            } else {
                // Waits as queued (state 3) until updateTasksOnResume picks it up.
                newTask.state = 3;
                if (debugLog)
                    Log.w("", "====>[new]最多同时下载3个哦~");
            }
        }
    }

    /**
     * Requests the alternate-source list for a video once per task; if the task already holds a
     * list, nothing is sent. The request is signed from the current time in seconds, and on
     * success the JS and dex version info in the reply is saved before the list is built.
     */
    private void fetchVideoList(String lekuId, String seg, final String name, int sourceType) {
        DownloadTask item = findTask(name);
        if(item == null || item.videoList == null) {
            final RequestParams params = new RequestParams();
            params.put("lekuid", lekuId);
            params.put("seg", seg);

            String nwtime = String.valueOf(System.currentTimeMillis()/1000);
            String sign = "";
            try {
                // The signed value is a constant prefix followed by the seconds timestamp sent as
                // "nwtime"; if signing throws, an empty sign is sent.
                sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + nwtime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("userid", CommonUtils.getUserId());
            params.put("nwtime", nwtime);
            params.put("sign", sign);
            params.put("version", String.valueOf(CommonUtils.getAppVersionCode(HMSQApplication.getAppContext())));
            params.put("channel", CommonUtils.getChannel());
            params.put("pkgname", HMSQApplication.getAppContext().getPackageName());
            params.put("wk", (CommonUtils.isTablet(HMSQApplication.getAppContext()) ? 378 : 478) + "");
            params.put("network", CommonUtils.getNetworkType(HMSQApplication.getAppContext()));
            params.put("ime", CommonUtils.getIme(HMSQApplication.getAppContext()));
            params.put("os", "android");
            params.put("download", "1");
            params.put("ime2", ImeUtil.getIme2());
            // The type parameter is added only for source type 1.
            if(sourceType == 1) {
                params.put("type", "" + sourceType);
            }

            final HttpClient client = new HttpClient();
            client.get(getApplicationContext(), com.evrovex.hmq.util.AdReportUtil.host() + "/main/videolist", params, new JsonResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    try {
                        ArrayList<AlbumItem> videoList = new ArrayList<AlbumItem>();
                        JSONObject jsonObject = new JSONObject(content);
                        JSONObject jsInfo = JsonUtils.optJSONObject(jsonObject, "jsinfo", null);
                        String jsVersion = JsonUtils.optString(jsInfo, "js_vernum", "");
                        String jsMd5 = JsonUtils.optString(jsInfo, "md5", "");
                        String jsUrl = JsonUtils.optString(jsInfo, "jsurl", "");
                        CommonUtils.saveJsInfo(CommonUtils.parseIntSafe(jsVersion), jsMd5, jsUrl);
                        JSONObject jdkinfo = JsonUtils.optJSONObject(jsonObject, "jdkinfo", null);
                        String jdkVersion = JsonUtils.optString(jdkinfo, "js_vernum", "");
                        String jdkmd5 = JsonUtils.optString(jdkinfo, "md5", "");
                        String jdkurl = JsonUtils.optString(jdkinfo, "jsurl", "");
                        JSONArray array = JsonUtils.optJSONArray(jsonObject, "urllist", null);
                        CommonUtils.saveDexInfo(CommonUtils.parseIntSafe(jdkVersion), jdkmd5, jdkurl);
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                String url_name = JsonUtils.optString(obj, "url_name", "");
                                String url = JsonUtils.optString(obj, "url", "");
                                String origin_url = JsonUtils.optString(obj, "origin_url", "");
                                String playmode = JsonUtils.optString(obj, "playmode", "");
                                // Missing keys fall back to defaults: downloadable true,
                                // extractioncode false, skip time 0 and empty strings.
                                boolean downloadable = JsonUtils.optBoolean(obj, "downloadable", true);
                                boolean extractioncode = JsonUtils.optBoolean(obj, "extractioncode", false);
                                String tag = JsonUtils.optString(obj, "tag", "");
                                String site = JsonUtils.optString(obj, "site", "");
                                long skip_time = JsonUtils.optLong(obj, "skiptime", 0L);
                                String isShare = JsonUtils.optString(obj, "isshare", "");
                                //水印信息：水印图标的URLicon, x轴偏移量x, y轴偏移量y, 宽度width, 高度height, 缩放比例ratio
                                String pic_icon = JsonUtils.optString(obj, "pic_icon", "");
                                String x = JsonUtils.optString(obj, "x", "");
                                String y = JsonUtils.optString(obj, "y", "");
                                String width = JsonUtils.optString(obj, "width", "");
                                String height = JsonUtils.optString(obj, "height", "");
                                String ratio = JsonUtils.optString(obj, "ratio", "");

                                AlbumItem item = new AlbumItem(url_name, url, origin_url, playmode, seg, extractioncode, 0, downloadable, skip_time, tag, isShare, site, false);
                                item.watermark = new VideoWatermarkBean(pic_icon, x, y, width, height, ratio);
                                videoList.add(item);
                            }
                        }
                        // The list starts at index -1, so the first failure in onTaskError moves
                        // to item 0; if the task was removed before the reply arrived, findTask
                        // returns null and the catch block absorbs it.
                        findTask(name).videoList = new VideoSourceList(-1, name, videoList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed request leaves videoList null, so a later parse failure goes straight
                // to markFailed instead of trying alternate sources.
                @Override
                public void onFailure(Throwable error, String content) {
                    super.onFailure(error, content);
                }
            });
        }
    }

    /**
     * 下一个等待的任务开始下载
     */
    private void updateTasksOnResume() {
        for (DownloadTask item : downloadTasks) {
            if (item.state == 3) {
                item.state = 0;
                if (item.type == 0) {
                    // Queued audio is moved to state 0 but parsed only when a user is signed in.
                    if (!TextUtils.isEmpty(HMSQApplication.currentUser)) {
                        item.jsParser.startParse(item.videoUrl, true, item.referer, JsParser.TYPE_MUSIC);
                    }
                } else {
                    fetchVideoList(item.lekuId, item.segment, item.name, item.sourceType);

                    if(CommonUtils.isJsEnabled(HMSQApplication.getAppContext()) && HMSQApplication.currentUser.length() != 0) {
                        if(item.jsParser == null) {
                            item.jsParser = new JsParser();
                            item.jsParser.setListener(new JsParseCallback(item));
                        }
                        item.jsParser.startParse(item.videoUrl, true,
                                item.referer, JsParser.TYPE_VIDEO);
                    } else {
                        if (item.vodParser == null) {
                            item.vodParser = new FallbackVideoParser(this);
                            item.vodParser.setListener(new VodParseCallback(item));
                        }
                        item.vodParser.startParse(item.videoUrl, true, item.referer, item.parseFlag);
                    }
                }
                break;
            }
        }
    }

    /**
     * The limit comes from CommonUtils, so it can change between calls.
     */
    private int maxConcurrent() {
        return CommonUtils.getMaxConcurrent();
    }

    /**
     * Calls updateTasksOnResume once per free slot, counted once at entry; for example 1 running
     * with a limit of 3 gives two calls, starting up to two queued tasks.
     */
    private void startQueuedTasks() {
        for (int i = countRunning(); i < maxConcurrent(); i++) {
            updateTasksOnResume();
        }
    }

    /**
     * Overwrites the watermark file with one line of six ';'-separated fields: icon, x, y, width,
     * height, ratio.
     */
    private void writeWatermark(String dir, VideoWatermarkBean watermark) {
        if (watermark != null) {
            try {
                FileOutputStream fos = new FileOutputStream(new File(dir + "/watermark"), false);
                StringBuffer sb = new StringBuffer();
                sb.append(watermark.pic_icon + ";");
                sb.append(watermark.x + ";");
                sb.append(watermark.y + ";");
                sb.append(watermark.width + ";");
                sb.append(watermark.height + ";");
                sb.append(watermark.ratio);
                fos.write(sb.toString().getBytes());
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends "value;" to the info file, so the calls in addDownloadTask, onUrlChanged and
     * checkTaskComplete build one ';'-separated record whose field order readers rely on.
     */
    private void writeInfoFile(String dir, String info) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(dir + "/info"), true);
            StringBuffer sb = new StringBuffer();
            sb.append(info + ";");
            fos.write(sb.toString().getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the lyrics text as-is to the lrc file in the task folder.
     */
    private void writeLrcFile(String dir, String lrc) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(dir + "/lrc"), true);
            StringBuffer sb = new StringBuffer();
            sb.append(lrc);
            fos.write(sb.toString().getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Download next segment for a specific task identified by name.
     */
    private void downloadNextSegment(final String name) {
        DownloadTask item = findTask(name);
        if (item == null || item.state == 1) return;
        if (item.segIndex >= item.segCount) {
            checkTaskComplete(item);
            return;
        }

        // segIndex is incremented before each segment is handled, so while segment i downloads,
        // segIndex is i+1; setSegmentSize and updateProgress rely on this.
        for (int i = item.segIndex; i < item.segCount; i++) {
            item.segIndex++;
            // Adds the previous segment's bytes to the running total: the real file length for
            // M3U8 or unsized segments, the declared size otherwise. For example, with sizes [100,
            // 200, 300] the total before segment 2 is 300.
            if (i > 0) {
                if (item.isM3U8 || item.unsizedSegments) {
                    item.doneBytesBefore += fileLength(item.dir + (i - 1));
                } else {
                    item.doneBytesBefore += item.sizes[i - 1];
                }
            }
            // Segments already complete on disk are skipped with a progress update; with sizes
            // [100, 200, 300] and segments 0 and 1 present, segment 1 reports 300 of 600 bytes, 50
            // percent, and segment 2 is then started.
            if (isSegmentComplete(item.dir + i, item.sizes[i], item.isM3U8)) {
                if (item.isM3U8) {
                    item.downloadedBytes = fileLength(item.dir + i);
                    item.percent = (int) ((double) i / item.segCount * 100);
                    sendProgressBroadcast(item.percent == 100, false);
                } else {
                    item.downloadedBytes = item.doneBytesBefore
                            + item.sizes[i];
                    item.percent = (int) ((double) item.downloadedBytes / item.totalSize * 100);
                    sendProgressBroadcast(item.percent == 100, true);
                }
                if (debugLog)
                    Log.i("", "====>片段[" + i + "]已经缓存过了,直接跳过~");
                // Only has an effect after the last segment, when segIndex has reached segCount.
                checkTaskComplete(item);
            } else {
                // Clears the speed window so updateProgress starts a fresh measurement for the new
                // segment's byte counts.
                item.speedStartBytes = 0;
                item.speedStartTime = 0;
                // A segment the Downloader already holds is resumed instead of being requested
                // again.
                if (item.downloader.hasSegment(i)) {
                    item.downloader.resumeSegment(i);
                } else {
                    // The listener is bound to the task name, not the task object, so callbacks
                    // act on whatever task holds that name when they arrive.
                    DownloadRequest request = new DownloadRequest.Builder().setFilePath(item.dir + i)
                            .setListener(new SegmentListener(name)).setRetryCount(5)
                            .setThreadCount(wifiConnected ? 3 : 2).setTimeout(1000)
                            .setUrl(item.urls[i]).setHeaders(item.headers)
                            .build();
                    item.downloader.start(request);
                }
                if (debugLog)
                    Log.i("", "====>download " + item.dir + i);
                return;
            }
        }
    }

    /**
     * Finishes a task once every segment has been handled. Zero segments go to the error path. For
     * video, the first segment found incomplete that has not been retried yet sends the task back
     * through downloadNextSegment from index 0, which skips complete segments; a segment already
     * retried no longer blocks completion.
     */
    private void checkTaskComplete(DownloadTask item) {
        if (item.segIndex >= item.segCount) {
            if (item.segCount == 0) {
                onTaskError(item);
                DebugLog.log("==========下载失败  segNums = 0  重新下载" + item.videoUrl);
                return;
            }
            // 视频需要检查是否漏了分段
            if (item.type != 0) {
                for (int i = 0; i < item.segCount; i++) {
                    if (!isSegmentComplete(item.dir + i, item.sizes[i], item.isM3U8)) {
                        if (!retrySegmentKeys.contains(item.name + i)) {
                            item.segIndex = 0;
                            item.doneBytesBefore = 0;
                            downloadNextSegment(item.name);
                            retrySegmentKeys.add(item.name + i);
                            DebugLog.log("==========下载失败 分段 [ "+ i + " ] 不存在  重新下载");
                            return;
                        }
                    }
                }
            }
            // Writes the playlist that isDownloaded looks for, appends the total bytes and segment
            // to the info file, then removes the task and starts one queued task.
            writePlaylist(item.type, item.name, item.dir, item.segCount, item.seconds, item.isM3U8, item.m3u8Content);
            writeInfoFile(item.dir, String.valueOf(item.downloadedBytes));
            writeInfoFile(item.dir, String.valueOf(item.segment));
            ToastUtils.show(item.name + " 下载完毕！");
            removeTask(item.name);
            updateTasksOnResume();
        }
    }

    private long fileLength(String filePath) {
        return new File(filePath).length();
    }

    /**
     * Decides whether a segment file is finished. M3U8 segments and segments with an expected size
     * of 0 only need to exist. Otherwise a file shorter than expected is renamed to ".tmp" and
     * reported incomplete, so the next attempt writes a fresh file; for example, expected 1000
     * with 600 on disk gives false. Only an exact size match returns true.
     */
    private boolean isSegmentComplete(String filePath, long expectedSize, boolean isM3U8) {
        boolean ret = false;
        File f = new File(filePath);
        if (isM3U8) {
            ret = f.exists();
        } else {
            if (expectedSize == 0) {
                ret = f.exists();
            } else {
                try {
                    if (f.exists() && f.length() < expectedSize) {
                        f.renameTo(new File(filePath + ".tmp"));
                        return ret;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(HMSQApplication.getAppContext(), "---file.renameTo(new File(path + \".tmp\"))");
                }
                if (f.exists() && f.length() == expectedSize) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Sends every task's state to the UI and refreshes each notification. Unforced calls go
     * through only when the seconds value has moved on from the last broadcast; a completed or
     * forced call always goes through. For example, with lastBroadcastTime 100, an unforced call
     * during second 100 is dropped.
     */
    private void sendProgressBroadcast(boolean completed, boolean forceSend) {
        try {
            long currentTime = System.currentTimeMillis() / 1000;
            if ((currentTime - lastBroadcastTime >= 1) || completed || forceSend) {
                lastBroadcastTime = currentTime;
                final ArrayList<DownloadItem> list = new ArrayList<>();
                for (DownloadTask item : downloadTasks) {
                    list.add(new DownloadItem(item.name, buildTaskTitle(item), item.totalSize, item.downloadedBytes, item.percent, item.dir
                            + "playlist", item.speed, item.state, item.coverUrl, item.type));
                    updateNotification(item);
                }
                Intent intent = new Intent("com.evrovex.hmsq.RECEIVER");
                intent.putExtra("list", list);
                intent.putExtra("allDone", completed);
                sendBroadcast(intent);
                if (debugLog)
                    Log.d("", "====>service sendBroadcast..." + list.size());
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a progress notification only while a task is running with 1 to 98 percent; 99, 100 or
     * a state other than 0 cancels it, and 0 percent leaves it unchanged. Tapping the notification
     * opens MyDownloadActivity.
     */
    private void updateNotification(DownloadTask item) {
        try {
            if (showNotifications && item != null) {
                if (item.percent != 0) {
                    if (item.percent < 99 && item.state == 0) {
                        Intent intent = new Intent(this, MyDownloadActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("notification", true);
                        PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        if(notificationManager == null) {
                            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        }
                        Notification notification;
                        // On API 26 and later a notification needs a channel; creating the same
                        // channel id again on each update does no harm.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Notification.Builder builder = null;
                            NotificationChannel notificationChannel = null;
                            String channelId = "video_download_channel_id";
                            String channelName = "video_download_channel_name";
                            notificationChannel = new NotificationChannel(channelId,
                                    channelName,
                                    NotificationManager.IMPORTANCE_LOW);
                            notificationManager.createNotificationChannel(notificationChannel);
                            builder = new Notification.Builder(HMSQApplication.getAppContext())
                                    .setChannelId(channelId)
                                    .setContentIntent(pi)
                                    .setContentTitle(item.name)
                                    .setContentText("已下载" + item.percent + "%")
                                    .setSmallIcon(R.drawable.hmsq_icon);
                            notification = builder.build();
                        } else {
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                                    HMSQApplication.getAppContext()).setSmallIcon(R.drawable.hmsq_icon)
                                    .setContentIntent(pi).setContentTitle(item.name)
                                    .setContentText("已下载" + item.percent + "%").setOngoing(true);
                            notification = builder.build();
                        }
                        notification.icon = R.drawable.hmsq_icon;
                        notificationManager.notify(item.notificationId, notification);
                    } else {
                        cancelNotification(item);
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the UI title from show title, segment and definition suffix; for example "Drama",
     * "12" and "HD" give "Drama 12-HD". On an exception the task name is used instead.
     */
    private String buildTaskTitle(DownloadTask item) {
        String taskTitle = "";
        try {
            if(item == null) {
                return taskTitle;
            }
            // The referer field holds the definition passed to addDownloadTask, which is why it is
            // turned into a suffix here.
            String definitionSuffix = CommonUtils.getDefinitionSuffix(item.referer);
            taskTitle = item.showTitle + " " + item.segment + "-" + definitionSuffix;
        } catch (Exception e) {
            e.printStackTrace();
            taskTitle = item.name;
        }
        return taskTitle;
    }

    /**
     * Set segment file size (called from SegmentListener.onSizeKnown).
     */
    private void setSegmentSize(String name, long totalSize) {
        DownloadTask item = findTask(name);
        if (item == null) return;
        if (item.isM3U8 && item.segIndex > 0) {
            item.sizes[item.segIndex - 1] = totalSize;
        }
    }

    /**
     * Update download progress (called from SegmentListener callbacks).
     */
    private void updateProgress(String name, int segId, long soFarBytes, long totalBytes) {
        DownloadTask item = findTask(name);
        if (item == null) return;
        if (item.isM3U8 && item.segIndex > 0) {
            item.percent = (int) ((double) (item.segIndex - 1) / item.segCount * 100);
            item.state = 0;
            item.downloadedBytes = item.doneBytesBefore + soFarBytes;
            item.totalSize = item.downloadedBytes * item.segCount / item.segIndex;
        } else if (item.unsizedSegments) {
            DebugLog.log("segIndex = " + item.segIndex + "   segNums = " + item.segCount);
            item.percent = (int) ((double) (item.segIndex - 1) / item.segCount * 100);
            item.state = 0;
            item.downloadedBytes = item.doneBytesBefore + soFarBytes;
            item.totalSize = item.downloadedBytes * item.segCount / item.segIndex;
        } else {
            DebugLog.log("setDownloadProgress = " + item.downloadedBytes
                    + "    totalSize" + item.totalSize + "   "
                    + item.segCount);
            if (item.segCount > 1) {
                item.downloadedBytes = item.doneBytesBefore
                        + soFarBytes;
                item.percent = (int) ((double) item.downloadedBytes / item.totalSize * 100);
                item.state = 0;
            } else {
                // With one segment, the size reported by the downloader replaces the parser's, and
                // is copied into sizes[0] so isSegmentComplete checks the file against it.
                item.totalSize = totalBytes;
                if (item.sizes != null && item.sizes.length > 0) {
                    item.sizes[0] = totalBytes;
                }
                item.downloadedBytes = soFarBytes;
                item.percent = (int) ((double) soFarBytes / totalBytes * 100);
                item.state = 0;
            }
        }
        // Speed windows restart at each segment because downloadNextSegment zeroes speedStartTime;
        // non-M3U8 speed is updated after more than 1000 ms, for example 1,500,000 bytes over 1500
        // ms gives 1,000,000 bytes per second.
        long speedTime = System.currentTimeMillis();
        if (item.speedStartTime == 0) {
            item.speedStartTime = speedTime;
            item.speedStartBytes = soFarBytes;
        } else if (item.speedStartTime > 0 && item.isM3U8) {
            if (soFarBytes == totalBytes) {
                // The rate is scaled to bytes per second before it is truncated to a long. For
                // example, 5000 bytes over 2000 ms gives 2500 bytes per second. For M3U8 the
                // rate is measured once per segment, when soFarBytes reaches totalBytes.
                item.speed = (long) ((double) totalBytes / (speedTime - item.speedStartTime) * 1000);
                item.speedStartTime = 0;
                item.speedStartBytes = soFarBytes;
            }
        } else if (item.speedStartTime > 0 && speedTime - item.speedStartTime > 1000) {
            item.speed = (long) ((double) (soFarBytes - item.speedStartBytes) / (speedTime - item.speedStartTime) * 1000);
            item.speedStartTime = speedTime;
            item.speedStartBytes = soFarBytes;
        }
        // Reaching 100 percent moves the task to state 5, which the UI receives in the next
        // broadcast.
        if (item.percent == 100) {
            item.state = 5;
        }
        sendProgressBroadcast(item.percent == 100, false);
    }

    /**
     * Mark a task as failed.
     */
    private void markFailed(String name) {
        DownloadTask item = findTask(name);
        if (item == null) return;
        item.state = 2;
        startQueuedTasks();
        if (debugLog) Log.e("", "====>" + name + " 下载失败~");
        sendProgressBroadcast(false, true);
        updateServiceState();
    }

    /**
     * Deletes srcFile and moves descFile into its path; the result is whether the rename
     * succeeded.
     */
    private static boolean replaceFile(File srcFile, File descFile) {
        srcFile.delete();
        return descFile.renameTo(srcFile);
    }

    /**
     * Copies in 1024-byte chunks; a missing, non-regular or unreadable source returns without
     * copying, the target's parent folders are created when absent, and any I/O exception is only
     * logged.
     */
    public static void copyFile(File sourceFile, File targetfile,
                                Boolean rewrite) {
        if (!sourceFile.exists()) {
            return;
        }

        if (!sourceFile.isFile()) {
            return;
        }

        if (!sourceFile.canRead()) {
            return;
        }

        if (!targetfile.getParentFile().exists()) {
            targetfile.getParentFile().mkdirs();
        }

        if (targetfile.exists() && rewrite) {
            targetfile.delete();
        }
        try {
            // 读取,写入
            FileInputStream fis = new FileInputStream(sourceFile);
            FileOutputStream fos = new FileOutputStream(targetfile);

            byte[] temp = new byte[1024];
            int i = 0;
            while ((i = fis.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fis.close();
            fos.close();
        } catch (Exception e) {
            Log.e("readfile", e.getMessage());
        }
    }

    /**
     * Writes the file the player opens. When the parser reported exactly one duration, segment
     * file 0 itself is moved to "playlist", and audio also gets a copy named after the task with
     * ".mp3". M3U8 tasks get the saved M3U8 text. Otherwise an ffconcat list is written; durations
     * ["10", "12"] give "file <dir>0 / duration 10" and "file <dir>1 / duration 12" after the
     * header.
     */
    private void writePlaylist(int type, String name, String dir, int segNums,
                               String[] seconds, boolean isM3U8, String m3u8Content) {
        final String playlistFile = dir + "playlist";
        if (seconds != null && seconds.length == 1) {
            replaceFile(new File(playlistFile), new File(dir + 0));

            if (type == 0) {
                //当音频文件为单个文件时，需要将playlist转换为mp3
                copyFile(new File(playlistFile), new File(
                        dir + name + ".mp3"), true);
            }
        } else {
            try {
                FileOutputStream fos = new FileOutputStream(new File(
                        playlistFile));

                if (isM3U8) {
                    fos.write(m3u8Content.getBytes());
                } else {
                    final StringBuffer sb = new StringBuffer();
                    sb.append("ffconcat version 1.0\n");
                    for (int i = 0; i < segNums; i++) {
                        sb.append("file ").append(dir).append(i).append("\n");
                        sb.append("duration ").append(seconds[i]).append("\n");
                    }
                    fos.write(sb.toString().getBytes());
                }
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Drops the saved config so a finished task is not restored when the service is recreated.
        CommonUtils.removeTaskConfig(name);
    }

    /**
     * Mutable record for one download, holding its parsers and Downloader, its segment lists and
     * its progress counters; the service reads and updates it from commands and callbacks.
     */
    private class DownloadTask {
        Downloader downloader;
        JsParser jsParser;
        FallbackVideoParser vodParser;
        String duration;
        /**
         * The episode or segment label from the command, sent to the server as "seg" and shown in
         * the task title.
         */
        String segment;
        String actor;
        int type;
        String totalNum;
        String dir;
        String name;
        String showTitle;
        String[] seconds;
        long totalSize;
        /**
         * Bytes of all segments before the one now downloading; updateProgress adds the current
         * segment's bytes to it.
         */
        long doneBytesBefore;
        long downloadedBytes;
        int percent;
        /**
         * One past the index of the segment now downloading; it reaches segCount once the last
         * segment has been handled.
         */
        int segIndex;
        int segCount;
        String lrc;
        private String[] urls;
        /**
         * Expected byte size of each segment from the parser, or 0 when unknown; isSegmentComplete
         * compares file lengths with these.
         */
        private long[] sizes;
        // 0 下载中, 1 暂停, 2 失败, 3 排队等待, 4 新建, 5 已完成
        private int state;
        /**
         * Pipe-separated saved form of the task with Base64 URL and cover; onUrlChanged rewrites
         * its first field.
         */
        private String config;
        private long speedStartTime;
        private long speedStartBytes;
        private long speed;
        private boolean isM3U8;
        private long m3u8Size;
        private String m3u8Content;
        private String videoUrl;
        /**
         * Holds the definition that addDownloadTask received, passed to parsers as their third
         * argument.
         */
        private String referer;
        private boolean parseFlag;
        /**
         * Request headers from the parser, attached to every segment request.
         */
        private HashMap headers;
        /**
         * Alternate sources from fetchVideoList with the index of the one last tried; null until
         * that request succeeds.
         */
        private VideoSourceList videoList;
        private String coverUrl;
        private String lekuId;
        private int sourceType;
        private int notificationId;
        /**
         * Set when a video has several segments but no sizes, so progress and byte totals use
         * segment counts and file lengths instead.
         */
        private boolean unsizedSegments = false;
        public DownloadTask(Downloader downloader, String duration, String segment, String actor, int type,
                            String totalNum, JsParser jsParser, FallbackVideoParser vodParser, String dir,
                            String name, String showTitle, long totalSize,
                            long doneBytesBefore, long downloadedBytes,
                            int percent, int segIndex, int segCount,
                            String[] seconds, String[] urls, long[] sizes,
                            int state, String config, long speedStartTime,
                            long speedStartBytes, long speed, boolean isM3U8,
                            long m3u8Size, String m3u8Content, String videoUrl,
                            String referer, boolean parseFlag, HashMap headers, String coverUrl, String lekuId, VideoSourceList videoList, int sourceType, int notificationId) {
            this.downloader = downloader;
            this.duration = duration;
            this.segment = segment;
            this.actor = actor;
            this.type = type;
            this.totalNum = totalNum;
            this.jsParser = jsParser;
            this.vodParser = vodParser;
            this.dir = dir;
            this.name = name;
            this.showTitle = showTitle;
            this.totalSize = totalSize;
            this.doneBytesBefore = doneBytesBefore;
            this.downloadedBytes = downloadedBytes;
            this.percent = percent;
            this.segIndex = segIndex;
            this.segCount = segCount;
            this.seconds = seconds;
            this.urls = urls;
            this.sizes = sizes;
            this.state = state;
            this.config = config;
            this.speedStartTime = speedStartTime;
            this.speedStartBytes = speedStartBytes;
            this.speed = speed;
            this.isM3U8 = isM3U8;
            this.m3u8Size = m3u8Size;
            this.m3u8Content = m3u8Content;
            this.videoUrl = videoUrl;
            this.referer = referer;
            this.parseFlag = parseFlag;
            this.headers = headers;
            this.coverUrl = coverUrl;
            this.lekuId = lekuId;
            this.videoList = videoList;
            this.sourceType = sourceType;
            this.notificationId = notificationId;
        }

    }

    /**
     * Forwards one task's segment callbacks to the service by task name.
     */
    private class SegmentListener extends DownloadListener {
        private String name;
        public SegmentListener(String name) {
            super();
            this.name = name;
        }

        @Override
        public void onSizeKnown(int segId, long totalBytes) {
            setSegmentSize(this.name, totalBytes);
        }

        @Override
        public void onStart(int segId) {}

        @Override
        public void onProgress(int segId, long soFarBytes, long totalBytes) {
            DebugLog.log("downloadId = " + segId + "  bytesWritten = " + soFarBytes + "  totalBytes =  " + totalBytes);
            try {
                // updateProgress divides by segment counts and byte totals, so an
                // ArithmeticException is printed and that single progress update is skipped.
                updateProgress(this.name, segId, soFarBytes, totalBytes);
            } catch (java.lang.ArithmeticException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onComplete(int segId, String filePath) {
            downloadNextSegment(this.name);
        }

        @Override
        public void onError(int segId, int errCode, String errMsg) {
            DebugLog.log("", "====>error msg:" + errMsg);
            DownloadTask item = findTask(this.name);
            if (item != null) {
                // Network-type errors pause the task; when Wi-Fi is down and mobile data is not
                // allowed it stays paused with a toast, otherwise it restarts. Other errors go to
                // onTaskError.
                if (!TextUtils.isEmpty(errMsg)
                        && (errMsg.contains("network error") || errMsg.contains("transfer data error"))) {
                    wifiConnected = CommonUtils.isWifiConnected();
                    if (!wifiConnected
                            && !CommonUtils.isMobileDataAllowed(HMSQApplication.getAppContext())) {
                        ToastUtils.show("请在设置中允许2G/3G/4G下载");
                        item.state = 1;
                    } else {
                        // State 1 is set before startTask because startTask returns at once for a
                        // task in state 0.
                        item.state = 1;
                        startTask(item.name);
                    }
                } else {
                    onTaskError(item);
                }
            }
        }
    }

    /**
     * Receives parse results for one task. Audio results arrive in onMusicReady and video results
     * in onBundleReady; both fill in URLs, durations, sizes, headers and total size, then start
     * the first segment.
     */
    private class JsParseCallback implements JsParser.ParseListener {
        private DownloadTask item;
        public JsParseCallback(DownloadTask item) {
            this.item = item;
        }

        @Override
        public void onVideoReady(ParseResult result) {

        }

        @Override
        public void onListReady(PlayInfo playInfo) {

        }

        @Override
        public void onMusicReady(Bundle bundle) {
            item.urls = bundle.getStringArray("urls");
            item.seconds = bundle.getStringArray("seconds");
            item.sizes = bundle.getLongArray("sizes");
            item.isM3U8 = bundle.getBoolean("m3u8", false);
            item.lrc = bundle.getString("lrc");
            // Lyrics are appended to the task folder before downloading starts.
            writeLrcFile(item.dir, item.lrc);
            if (item.isM3U8) {
                item.m3u8Size = bundle.getLong("m3u8_size");
                item.m3u8Content = bundle.getString("m3u8_content");
            }
            SerializableMap headerMap = (SerializableMap) bundle.get("headermap");
            if (headerMap != null) {
                item.headers = headerMap.getMap();
            }
            // 计算总大小
            item.totalSize = 0;
            if (item.isM3U8) {
                item.totalSize = item.m3u8Size;
            } else {
                for (long downloadSize : item.sizes) {
                    item.totalSize += downloadSize;
                }
            }
            item.segCount = item.urls.length;
            if (debugLog) {
                Log.i("", "====>all count = " + item.segCount);
                Log.i("", "====>isM3U8 = " + item.isM3U8);
            }
            // An empty audio result is marked failed directly, without trying alternate sources.
            if(item.segCount == 0) {
                ToastUtils.show("暂时无下载资源~");
                markFailed(item.name);
            } else {
                downloadNextSegment(item.name);
            }
        }

        @Override
        public void onBundleReady(Bundle bundle) {
            item.urls = bundle.getStringArray("urls");
            item.seconds = bundle.getStringArray("seconds");
            item.sizes = bundle.getLongArray("sizes");
            item.isM3U8 = bundle.getBoolean("m3u8", false);
            if (item.isM3U8) {
                item.m3u8Size = bundle.getLong("m3u8_size");
                item.m3u8Content = bundle.getString("m3u8_content");
            }
            SerializableMap headerMap = (SerializableMap) bundle.get("headermap");
            if (headerMap != null) {
                item.headers = headerMap.getMap();
            }
            // 计算总大小
            item.totalSize = 0;
            if (item.isM3U8) {
                item.totalSize = item.m3u8Size;
            } else {
                for (long downloadSize : item.sizes) {
                    item.totalSize += downloadSize;
                }
            }
            item.segCount = item.urls.length;
            // A multi-segment video with a total of 0 has no usable sizes, so progress switches to
            // counting segments.
            if (item.totalSize == 0 && item.segCount > 1) {
                item.unsizedSegments = true;
            }
            if (debugLog) {
                Log.i("", "====>all count = " + item.segCount);
                Log.i("", "====>isM3U8 = " + item.isM3U8);
            }
            if(item.segCount == 0) {
                onTaskError(item);
            } else {
                // A single URL containing "error" counts as a failed parse and goes to
                // onTaskError.
                if(item.urls != null && item.urls.length == 1 && item.urls[0].contains("error")) {
                    VideoDownloadService.this.onTaskError(item);
                } else {
                    // 初始化段索引
                    item.segIndex = 0;
                    DebugLog.log("========= item.segNums = " + item.segCount);
                    item.segIndex = 0;
                    downloadNextSegment(item.name);
                }
            }
        }

        @Override
        public void onError() {
            VideoDownloadService.this.onTaskError(item);
        }
    }

    /**
     * Handles a failed parse or download. With no network, the task is shown and stored as failed
     * (state 2), a toast appears, and queued tasks are not started. Otherwise, when alternate
     * sources remain, the next one replaces the task's URL and files; once they run out, or when
     * no list was fetched, the task is marked failed.
     */
    private void onTaskError(DownloadTask item) {
        // 无网络时将该任务标记为失败并通知界面
        if (!CommonUtils.isNetworkConnected(
                HMSQApplication.getAppContext())) {
            final ArrayList<DownloadItem> list = new ArrayList<>();
            for (DownloadTask task : downloadTasks) {
                int state = task.state;
                if (TextUtils.equals(item.name,
                        task.name)) {
                    state = 2;
                }
                list.add(new DownloadItem(task.name, buildTaskTitle(task), task.totalSize, task.downloadedBytes, task.percent, task.dir
                        + "playlist", task.speed, state, task.coverUrl, task.type));
            }
            Intent intent = new Intent(
                    "com.evrovex.hmsq.RECEIVER");
            intent.putExtra("list",
                    list);
            intent.putExtra("allDone", false);
            sendBroadcast(intent);
            item.state = 2;
            ToastUtils.show("网络异常，暂停下载");
            return;
        }
        if(item == null) {
            return;
        }
        if(item.videoList == null) {
            markFailed(item.name);
            return;
        }
        int index = item.videoList.index;
        // With index -1 and 3 items, the first failure tries item 0; after item 2 fails, 2 + 1 < 3
        // is false and the task is marked failed.
        if(index + 1 < item.videoList.items.size()) {
            AlbumItem bean = item.videoList.items.get(index + 1);
            item.videoList.index ++;

            // Only copies in state 0 are removed; a task in another state stays listed, so the
            // addDownloadTask call below takes its restart path through onUrlChanged instead of
            // creating a new task.
            final ArrayList<DownloadTask> removeList = new ArrayList<>();
            for (DownloadTask task : downloadTasks) {
                if(task.name.equals(item.name) && task.state == 0) {
                    removeList.add(task);
                    cancelNotification(task);
                    DebugLog.log("downloadFailProcess  移除下载  " + task.name + "   " + task.videoUrl);
                }
            }
            downloadTasks.removeAll(removeList);
            DebugLog.log("downloadFailProcess  addFileDownload url = " + bean.url);
            // Deleting the folder also deletes the info file, so addDownloadTask writes it again
            // for the new source.
            resetTaskDir(item);
            writeWatermark(item.dir, bean.watermark);
            // Passing the same videoList carries the advanced index into the new task, so the next
            // failure moves on from there.
            addDownloadTask(item.videoList, item.duration, item.actor, item.type, item.totalNum, item.name, item.showTitle, bean.url, item.referer, item.parseFlag, item.coverUrl, item.lekuId, bean.seg, item.sourceType);
        } else {
            markFailed(item.name);
        }
    }

    /**
     * Receives FallbackVideoParser results for one task; only onBundleReady starts downloading,
     * and both error and cancel count as a failure.
     */
    private class VodParseCallback implements FallbackVideoParser.ParserListener {
        private DownloadTask item;
        public VodParseCallback(DownloadTask item) {
            this.item = item;
        }

        @Override
        public void onStart() {}

        @Override
        public void onBundleReady(Bundle bundle) {
            item.urls = bundle.getStringArray("urls");
            item.seconds = bundle.getStringArray("seconds");
            item.sizes = bundle.getLongArray("sizes");
            item.isM3U8 = bundle.getBoolean("m3u8", false);
            if (item.isM3U8) {
                item.m3u8Size = bundle.getLong("m3u8_size");
                item.m3u8Content = bundle.getString("m3u8_content");
            }
            SerializableMap headerMap = (SerializableMap) bundle.get("headermap");
            if (headerMap != null) {
                item.headers = headerMap.getMap();
            }
            // 计算总大小
            item.totalSize = 0;
            if (item.isM3U8) {
                item.totalSize = item.m3u8Size;
            } else {
                for (long downloadSize : item.sizes) {
                    item.totalSize += downloadSize;
                }
            }
            item.segCount = item.urls.length;
            if (debugLog) {
                Log.i("", "====>all count = " + item.segCount);
                Log.i("", "====>isM3U8 = " + item.isM3U8);
            }
            if(item.segCount == 0) {
                VideoDownloadService.this.onTaskError(item);
            } else {
                DebugLog.log("======================videoParser" + HMSQApplication.currentUser.length());
                downloadNextSegment(item.name);
            }
        }

        @Override
        public void onUrlReady(String url) {}

        @Override
        public void onUrlListReady(ArrayList<String> urlList) {}

        @Override
        public void onError() {
            VideoDownloadService.this.onTaskError(item);
        }

        @Override
        public void onCancel() {
            VideoDownloadService.this.onTaskError(item);
        }
    }

    /**
     * Deletes the task folder and creates it again empty, for audio under the music folder with
     * ".mp3/" and for video under the video folder, and points dir at the new path.
     */
    private void resetTaskDir(DownloadTask item) {
        if (item.type == 0) {
            CommonUtils.deleteFile(new File(CommonUtils.getMusicDir()
                    + item.name + ".mp3/"));
            item.dir = CommonUtils.getMusicDir() + item.name + ".mp3/";
            FormatUtils.createDir(item.dir);
        } else {
            CommonUtils.deleteFile(new File(CommonUtils.getVideoDir()
                    + item.name));
            item.dir = CommonUtils.getVideoDir() + item.name + "/";
            FormatUtils.createDir(item.dir);
        }
    }
}
