/*
 * Keeps the app's video download queue in memory and drives it through MobileDataController as one
 * process-wide instance. download() adds a DownloadBean to downloadingList, stores it through
 * DbBizService and registers a controller task keyed by its downLoadId, and pause, resume and
 * clear send actions for that same key. The progress listener registered in init writes each
 * report back into the bean, stores it again, posts EventBus events, shows a notification, moves
 * finished beans into the shared downloadedList and, on error, fetches a new play URL and starts
 * again. A connectivity receiver pauses running tasks when the network drops or mobile data is not
 * allowed, and resumes the marked ones when Wi-Fi, or allowed mobile data, comes back;
 * mNeedResumes records which beans to resume. The class also installs and checks APKs, runs
 * standalone FileDownloader jobs with their own notification, checks free storage and clears an ad
 * video folder weekly.
 */
package com.app.downloadcenter

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.app.R
import com.facebook.common.executors.CallerThreadExecutor
import com.liulishuo.filedownloader.FileDownloader
import com.facebook.datasource.DataSource
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.app.MobileDataController
import com.facebook.common.references.CloseableReference
import com.liulishuo.filedownloader.FileDownloadConnectListener
import com.app.analytics.v3.AnalyticsManager
import com.app.analytics.v3.AnalyticsTracker
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.extended.context
import com.app.extended.toast
import com.app.main.MainActivity
import com.app.mine.download.DownloadListActivity
import com.app.play.PlayAnalysis
import com.app.service.CallBack
import com.app.service.response.RspPlayUrl
import com.app.types.ChannelUrl
import com.app.util.AppUtils
import com.app.util.Log
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.app.ad.utils.PhoNetInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

import java.io.File
import java.io.IOException
import java.text.NumberFormat

import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so the only instance comes from the lazy companion property. init
 * therefore runs once, and the receiver and progress listener are registered once.
 */
class DownloadManager private constructor() {
    /**
     * Holds unfinished downloads. isContaines and getDownloadBean look beans up by downLoadId, but
     * removeTask matches by id, so both fields must stay consistent for a bean.
     */
    var downloadingList: ArrayList<DownloadBean> = ArrayList()

    /**
     * Returns the companion's shared list itself, not a copy, so a caller that changes it changes
     * the manager's state.
     */
    fun getmDownloadedList(): ArrayList<DownloadBean> {
        return downloadedList
    }

    /**
     * Notification images cached by bean.id. showNotification1 fills it; clearNotification removes
     * an entry, and so does the next completion, through mLastSuccess.
     */
    private val mBitmaps: SparseArray<Bitmap> = SparseArray()
    /**
     * Bean ids marked by pauseTask for a later resumeTask. Each entry is deleted when it is
     * resumed, so one mark leads to at most one resume.
     */
    private val mNeedResumes: SparseBooleanArray = SparseBooleanArray()
    /**
     * Click target for the custom notification; showNotification1 rebuilds it for each bean and
     * state.
     */
    private var mPendingIntent: PendingIntent? = null
    private val builder: NotificationCompat.Builder
    /**
     * Last network state the receiver saw. Together with mHasConnection it filters out repeated
     * Wi-Fi broadcasts.
     */
    private var mIsWifi: Boolean = false
    private var mHasConnection: Boolean = false
    private val manager: NotificationManager
    private val mNumberFormat: NumberFormat
    /**
     * Id of the bean whose completion notification was shown last; its cached bitmap is dropped
     * when the next bean completes.
     */
    var mLastSuccess: Int = 0
    private var playUrlService: PlayUrlService = PlayUrlService()
    interface DownloadListener{
        fun onSuccess()
        fun onError()
    }

    /**
     * Reacts to every CONNECTIVITY_ACTION broadcast, using mHasConnection and mIsWifi to tell a
     * real change from a repeat.
     */
    private val mConnectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connectivitymanager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivitymanager.activeNetworkInfo
            Log.e(TAG, "[mConnectivityReceiver/onReceive] ni=>" + networkInfo + ", mHasConnection=>" + mHasConnection)
            if (networkInfo != null && networkInfo.isConnected) {
                val type = networkInfo.type
                // A second broadcast while already connected on Wi-Fi returns here, so resumeTask
                // and onResumeAllTask are not run again.
                if (mHasConnection && mIsWifi && ConnectivityManager.TYPE_WIFI == type)
                    return
                if (ConnectivityManager.TYPE_WIFI == type) {
                    MobileDataController.getInstance().setMobileNetwork(false)
                    resumeTask()
                    mIsWifi = true
                    DownloadManager.instance.onResumeAllTask()
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    MobileDataController.getInstance().setMobileNetwork(true)
                    // On mobile data the user's switch decides whether marked tasks resume or
                    // running tasks pause.
                    if (SharedPreferencesUtils.getMobileDownloadSwitch()) {
                        ToastUtils.show(R.string.using_mobile_traffic_download)
                        resumeTask()
                    } else {
                        pauseTask()
                    }

                    mIsWifi = false
                }
                mHasConnection = true
            } else {
                // Only the first loss after a connection pauses tasks and resets both flags; later
                // disconnect broadcasts change nothing.
                if (mHasConnection) {
                    pauseTask()
                    mHasConnection = false
                    mIsWifi = false
                }
            }
        }
    }

    /**
     * Returns true when the path already is a directory or mkdirs creates it, and false when the
     * path is an existing file or creation fails.
     */
    private fun ensureDirExists(path: String): Boolean {
        val dir = File(path)
        if (!dir.exists()) {
            return dir.mkdirs()
        } else if (!dir.isDirectory) {
            return false
        }
        return true
    }

    private fun getAdSavePath() =
            Environment.getExternalStorageDirectory().path + "/ThinkoSdk/video/"

    private fun initSdcardDir(subDir: String): File? {
        return context().getExternalFilesDir(subDir)
    }

    /**
     * Uses the app-specific external directory for subDir when storage is mounted, which can be
     * null. Otherwise it uses filesDir/subDir.
     */
    private fun getCacheDir(context: Context, subDir: String): File? {
        val file: File?
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            file = initSdcardDir(subDir)
        } else {
            var path = context.filesDir.toString() + "/" + subDir + "/"
            // The result of ensureDirExists is ignored, so a File is returned even if the
            // directory could not be made.
            ensureDirExists(path)
            file = File(path)
        }
        return file
    }

    /**
     * Opens the package installer for the named file in the cache directory for type. Null
     * arguments, or a null cache directory, do nothing.
     */
    fun installApk(name: String?, type: String?) {
        if (name == null || type == null) {
            return
        }
        getCacheDir(context(), type)?.let {
            val path = it.path + "/" + name
            val file = File(path)
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val uri = FileProvider.getUriForFile(
                        context(), context().packageName + ".fileprovider", file)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context().startActivity(intent)
            // The install event is sent right after the installer is launched, whatever the user
            // then does.
            val map = HashMap<String, String>()
            map["name"] = name
            AnalyticsTracker.sendEvent(context(), "install app", map)
        }
    }

    /**
     * Restarts only beans that pauseTask marked and that are not already downloading. Each mark is
     * deleted before resume so it is used once.
     */
    private fun resumeTask() {
        for (info in downloadingList) {
            if (info.downLoadState != STATE_DOWNLOADING && mNeedResumes.get(info.id)) {
                mNeedResumes.delete(info.id)
                resume(info)
            }
        }
    }

    /**
     * Checks whether the APK is in the cache directory for type. A null url or type, or a null
     * directory, gives false.
     */
    fun apkExists(url: String?, name: String?, type: String?): Boolean {
        if (url == null || type == null) {
            return false
        }
        var fileName: String? = name
        if (fileName == null || fileName.isEmpty()) {
            // With no name given, the file name is taken from the url as everything after its
            // first '/' character.
            fileName = url.substring(url.indexOf('/') + 1)
        }
        getCacheDir(context(), type)?.let {
            val path = it.path + "/" + fileName
            Log.d("sdk", "[apkExists] file:$path")
            return File(path).exists()
        }
        return false
    }

    fun isStorageEnough(address: String, size: Long): Boolean {
        // Needs 20% headroom and a strictly greater value. For example, size 100_000_000 needs
        // more than 120_000_000 free bytes, and a failed StatFs reads as 0, so any positive size
        // fails.
        return getSDAvailableSize(address) > size * 1.2
    }

    /**
     * @return the available bytes on the file system at [address]
     */
    private fun getSDAvailableSize(address: String): Long {
        // Stays 0 when StatFs throws, for example on a path that does not exist.
        var availSize: Long = 0
        try {
            val statFs = StatFs(address)
            val blockSize: Long
            val availableBlocks: Int
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = statFs.blockSize.toLong()
                availableBlocks = statFs.availableBlocks
            } else {
                blockSize = statFs.blockSize.toLong()
                availableBlocks = statFs.availableBlocks
            }
            // blockSize is a Long, so the product is a Long. For example, 4096 * 1_000_000 gives
            // 4_096_000_000 without Int overflow.
            availSize = blockSize * availableBlocks
        } catch (e: Exception) {
        }
        return availSize
    }

    /**
     * Starts a new download or resumes a known one. An empty url or full storage stops it first
     * with a toast.
     */
    fun download(bean: DownloadBean) {
        if (TextUtils.isEmpty(bean.downloadUrl)) {
            ToastUtils.show(R.string.error_download_url)
            return
        }
        if (DownloadHelper.isSpaceOut()) {
            toast("存储空间不足，请释放空间后再下载")
            return
        }
        // A bean with the same downLoadId that is not running is resumed instead of queued again,
        // so the controller never gets two tasks for one key.
        val index: Int = isContaines(bean)
        if (index != -1) {
            if (downloadingList[index].downLoadState == STATE_DOWNLOADING) {
                ToastUtils.show("正在下载 ${bean.name}")
            } else {
                resume(bean)
            }
        } else {
            downloadingList.add(bean)
            doDownload(bean)
        }
    }

    /**
     * Works on the bean stored in the list, not the argument. It clears the play-URL retry state
     * for that downLoadId so a later error can fetch a URL again, then sends RESUME_ACTION.
     */
    fun resume(info: DownloadBean) {
        if (isContaines(info) == -1)
            return
        val bean = getDownloadBean(info.downLoadId.toString())
        if (bean != null) {
            playUrlService.clearRetryMap(bean.downLoadId)
            MobileDataController.getInstance().sendAction(bean.downLoadId.toString(), MobileDataController.RESUME_ACTION)
        }
    }

    /**
     * Sends PAUSE_ACTION for the stored bean. Unknown beans are ignored.
     */
    fun pause(info: DownloadBean) {
        if (isContaines(info) == -1)
            return
        val bean = getDownloadBean(info.downLoadId.toString())
        if (bean != null)
            MobileDataController.getInstance().sendAction(bean.downLoadId.toString(), MobileDataController.PAUSE_ACTION)
    }

    /**
     * Drops the bean from the queue and the controller. It cancels the notification only if the
     * bean was paused, and reports a delete event, which sets downloadEndTime.
     */
    fun clear(bean: DownloadBean) {
        val position = isContaines(bean)
        if (position != -1) {
            if (downloadingList[position].downLoadState == STATE_PAUSE) {
                clearNotification(downloadingList[position].id)
            }
            downloadingList.removeAt(position)
            MobileDataController.getInstance().removeTask(bean.downLoadId.toString())
            reportDownloadEvent(bean, PlayAnalysis.PLAY_ERROR_EVENT_DOWNLOAD_DELETE)
        }
    }

    /**
     * The key is compared as a String because controller task ids are downLoadId strings.
     */
    private fun getDownloadBean(name: String): DownloadBean? {
        return downloadingList.firstOrNull { it.downLoadId.toString() == name }
    }

    /**
     * Stores the bean first, then registers a controller task that saves to getSavePath() plus
     * bean.encode.
     */
    private fun doDownload(bean: DownloadBean) {
        saveDownloadInfo(bean)
        // A null url is passed on as an empty string.
        val url = bean.downloadUrl ?: ""
        val folder = getSavePath()
        val path = folder + bean.encode
        val dir = File(folder)
        // The target file is pre-created only when the folder is missing. An IOException there
        // returns before addTask, which leaves the bean stored and queued without a task.
        if (!dir.exists()) {
            try {
                dir.mkdirs()
                val file = File(path)
                if (!file.exists())
                    file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }

        }
        Log.i(TAG, "path:$path")
        Log.i(TAG, "url:$url")
        // The task id is downLoadId as a string, the same key the progress listener and
        // pause/resume use.
        MobileDataController.getInstance().addTask(bean.downLoadId.toString(), url,
                path, 512 * 1024, 1)
        Log.i(TAG, "addDownload id= " + bean.downLoadId)
        reportDownloadEvent(bean, PlayAnalysis.PLAY_ERROR_EVENT_DOWNLOAD_START)
    }

    private fun saveDownloadInfo(bean: DownloadBean) {
        DbBizService.get().insertDownloadTask(bean)
    }

    /**
     * Runs after a failed download. If the response has at least one url, it removes the bean by
     * id, sets the new url and calls download, which then sees no match and queues a fresh task.
     * Errors are only logged.
     */
    private fun getUrlAndDownload(bean: DownloadBean) {
        Log.i(TAG, "getUrlAndDownload")
        playUrlService.getPlayUrlForDownload(bean.downLoadId, object : CallBack<RspPlayUrl> {
            override fun response(response: RspPlayUrl) {
                if (response.data?.urls?.firstOrNull() != null) {
                    removeTask(bean)
                    // p2p_url wins when present; otherwise the first url is used.
                    bean.downloadUrl = response.data?.p2p_url ?: response.data?.urls?.get(0)
                    download(bean)
                    Log.i(TAG, "getUrlAndDownload result ${response.data?.id} url = ${bean.downloadUrl}")
                }
            }

            override fun onError(throwable: Throwable) {
                Log.e(TAG, "getUrlAndDownload error = " + throwable.message)
            }
        })
    }

    /**
     * The start event stamps downloadStartTime; every other event stamps downloadEndTime before
     * the map is reported.
     */
    private fun reportDownloadEvent(bean: DownloadBean, event: Int, errorInfo: String? = null) {
        if (event == PlayAnalysis.PLAY_ERROR_EVENT_DOWNLOAD_START) {
            bean.downloadStartTime = System.currentTimeMillis()
        } else {
            bean.downloadEndTime = System.currentTimeMillis()
        }
        val map = HashMap<String, Any>().also {
            it["event"] = event
            it["p2p"] = true
            it["url"] = bean.downloadUrl ?: ""
            it["play_url_id"] = bean.downLoadId
            it["network"] = PhoNetInfo.getIntegerNetworkType(context())
            it["data"] = bean.toString()
            it["error_info"] = errorInfo ?: ""
        }
        AnalyticsManager.getInstance().reportAnalytics(map)
    }

    /**
     * Offers a finished local copy as a playback URL. It matches only a non-zero id whose
     * soFarBytes equals totalBytes and returns a one-element list holding savedPath, or null.
     */
    fun getCacheUrl(id: Int): ArrayList<ChannelUrl>? {
        for (tasks in downloadedList) {
            if (id != 0 && tasks.id == id && tasks.soFarBytes == tasks.totalBytes) {
                val urls = ArrayList<ChannelUrl>()
                val url = ChannelUrl()
                url.url = tasks.savedPath
                urls.add(url)
                return urls
            }
        }
        return null
    }

    /**
     * Returns the index of the bean with the same downLoadId, or -1.
     */
    private fun isContaines(bean: DownloadBean): Int {
        return downloadingList.indices
                .firstOrNull { downloadingList[it].downLoadId == bean.downLoadId } ?: -1
    }


    fun onResumeAllTask() {
    }


    /**
     * Running beans are paused and marked. Errored beans are only marked, so resumeTask retries
     * them too.
     */
    fun pauseTask() {
        for (bean in downloadingList) {
            if (bean.downLoadState == STATE_DOWNLOADING) {
                pause(bean)
                mNeedResumes.put(bean.id, true)
            } else if (bean.downLoadState == STATE_ERROR) {
                mNeedResumes.put(bean.id, true)
            }
        }
    }

    /**
     * Queues a bean as paused and stores it, without a duplicate check and without creating a
     * controller task.
     */
    fun addDownloadingTask(bean: DownloadBean) {
        bean.downLoadState = STATE_PAUSE
        downloadingList.add(bean)
        saveDownloadInfo(bean)
    }

    /**
     * Queues the bean only if its downLoadId is absent; nothing is stored.
     */
    fun addTask(bean: DownloadBean) {
        if (isContaines(bean) == -1) {
            downloadingList.add(bean)
        }
    }

    /**
     * Removes the first bean with the same id only.
     */
    fun removeTask(downloadBean: DownloadBean) {
        for (i in downloadingList.indices) {
            if (downloadingList[i].id == downloadBean.id) {
                downloadingList.removeAt(i)
                break
            }
        }
    }

    /**
     * Keeps downloadedList free of duplicate ids.
     */
    fun addDownloadedTask(bean: DownloadBean) {
        if (!contains(bean)) {
            downloadedList.add(bean)
        }
    }

    private fun contains(bean: DownloadBean): Boolean {
        return downloadedList.any { it.id == bean.id }
    }

    fun removeDownloadedTask(downloadBean: DownloadBean) {
        removeDownloadedTask(downloadBean.id)
    }

    /**
     * Also removes the controller task, keyed by the removed bean's downLoadId.
     */
    fun removeDownloadedTask(id: Int) {
        for (i in downloadedList.indices) {
            val bean = downloadedList[i]
            if (bean.id == id) {
                downloadedList.removeAt(i)
                MobileDataController.getInstance().removeTask(bean.downLoadId.toString())
                break
            }
        }
    }

    fun clearDownloadApp(what: Int, savePath: String) {
        FileDownloader.getImpl().clear(what, savePath)
    }

    /**
     * Posts or updates one notification per bean.id, showing title, state text and a 0–100
     * progress bar.
     */
    private fun showNotification(bean: DownloadBean, soFarBytes: Long, totalBytes: Long) {
        val manager = context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context(), DownloadListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(context(), 0, intent, 0)
        // The percentage uses Long math. For example, 30 of 120 bytes gives 25, and totalBytes 0
        // gives 0.
        val progress = (if (totalBytes == 0.toLong()) 0.toLong() else 100 * soFarBytes / totalBytes).toInt()
        val name = bean.showName + " " + bean.name
        val text = if (bean.downLoadState == STATE_SUCCESS) "下载完毕，点击查看" else if (bean.downLoadState == STATE_DOWNLOADING) {
            val per = "$progress%"
            "下载中：$per"
        } else {
            "暂停中"
        }
        // From Android O on, a notification needs a channel. Creating a channel whose id already
        // exists does not reset it, so calling this on every update is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "1${context().packageName}"
            val builder = Notification.Builder(context())
                    .setContentTitle(name)//标题
                    .setContentText(text)//内容
                    .setWhen(System.currentTimeMillis())//创建通知时的时间
                    .setSmallIcon(R.mipmap.ic_launcher)//小图标
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(8)
                    .setVibrate(LongArray(1) { 0 })
                    .setSound(null)
                    .setChannelId(id)
            // Finished downloads drop the progress bar and are dismissed on tap.
            if (bean.downLoadState != STATE_SUCCESS)
                builder.setProgress(100, progress, false)
            else
                builder.setAutoCancel(true)
            val channel: NotificationChannel =
                    NotificationChannel(id, "下载通知", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null,null)
            manager.createNotificationChannel(channel)
            manager.notify(bean.id, builder.build())
        } else {
            val builder = Notification.Builder(context())
                    .setContentTitle(name)//标题
                    .setContentText(text)//内容
                    .setWhen(System.currentTimeMillis())//创建通知时的时间
                    .setSmallIcon(R.mipmap.ic_launcher)//小图标
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(8)
                    .setVibrate(LongArray(1) { 0 })
                    .setSound(null)
            if (bean.downLoadState != STATE_SUCCESS)
                builder.setProgress(100, progress, false)
            else
                builder.setAutoCancel(true)
            manager.notify(bean.id, builder.build())
        }
    }

    /**
     * Uses the cached bitmap when it is still usable. Otherwise Fresco fetches the image and the
     * callback, run on the delivering thread, caches the result or a placeholder and posts the
     * notification.
     */
    private fun showNotification1(bean: DownloadBean, soFarBytes: Long, totalBytes: Long) {
        val bitmap: Bitmap? = mBitmaps.get(bean.id);
        if (bitmap != null && !bitmap.isRecycled) {
            showNotification1(bean, soFarBytes, totalBytes, bitmap);
        } else {
            val imagePipeline = Fresco.getImagePipeline();
            val request = ImageRequest.fromUri(bean.imageUrl);
            val dataSource = imagePipeline.fetchDecodedImage(request, context());
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onFailureImpl(msDataSource: DataSource<CloseableReference<CloseableImage>>) {
                    val bitmap = BitmapFactory.decodeResource(context().resources, R.drawable.loading_remote_image)
                    mBitmaps.put(bean.id, bitmap)
                    showNotification1(bean, soFarBytes, totalBytes, bitmap)
                }

                override fun onNewResultImpl(bitmap: Bitmap?) {
                    mBitmaps.put(bean.id, bitmap)
                    showNotification1(bean, soFarBytes, totalBytes, bitmap)
                }

            }, CallerThreadExecutor.getInstance())
        }
    }

    /**
     * Removes both the notification and its cached image for the id.
     */
    fun clearNotification(id: Int) {
        manager.cancel(id)
        mBitmaps.remove(id)
    }

    /**
     * Fills the shared builder with a custom layout chosen by AppUtils.isEMUI().
     */
    private fun showNotification1(bean: DownloadBean, soFarBytes: Long, totalBytes: Long, bitmap: Bitmap?) {
        val remoteViews: RemoteViews
        if (AppUtils.isEMUI()) {
            remoteViews = RemoteViews(context().packageName, R.layout.widget_notification_emui);
        } else {
            remoteViews = RemoteViews(context().packageName, R.layout.widget_notification);
        }
        remoteViews.setImageViewBitmap(R.id.noti_img, bitmap);
        remoteViews.setOnClickPendingIntent(R.id.noti_content, mPendingIntent);
        builder.setContent(remoteViews);
        builder.setContentIntent(mPendingIntent);
        // On completion the bean's progress notification is cancelled and the result is posted
        // under id -1, so a new completion replaces the previous one.
        if (bean.downLoadState == STATE_SUCCESS) {
            manager.cancel(bean.id);
            remoteViews.setViewVisibility(R.id.noti_progress, View.GONE);
            remoteViews.setViewVisibility(R.id.noti_text, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.noti_percent, View.GONE);
            remoteViews.setTextViewText(R.id.noti_title, "完成缓存，点击查看");
            remoteViews.setTextViewText(R.id.noti_text, bean.name);
            mPendingIntent =  PendingIntent.getActivity(context(), bean.id,
                    Intent(context(), MainActivity::class.java)
                            .putExtra("toDownloadListActivity", true)
                            .putExtra("clear", true)
                            .putExtra("id", bean.id),
                    PendingIntent.FLAG_UPDATE_CURRENT)
            manager.notify(-1, builder.build());
            mBitmaps.remove(mLastSuccess);
            mLastSuccess = bean.id;
        } else {
            if (bean.downLoadState == STATE_DOWNLOADING) {
                remoteViews.setTextViewText(R.id.noti_title, "正在缓存    " + bean.name);
            } else {
                remoteViews.setTextViewText(R.id.noti_title, "缓存已暂停");
            }
            // The percent formatter turns the fraction into text. For example, 0.25 becomes "25%"
            // with no decimals.
            remoteViews.setTextViewText(R.id.noti_percent, mNumberFormat.format(soFarBytes.toFloat() / totalBytes));
            // Progress is in KiB so the values fit in Int. For example, a 200 MiB total gives a
            // maximum of 204800.
            remoteViews.setProgressBar(R.id.noti_progress, (totalBytes / 1024).toInt(), (soFarBytes / 1024).toInt(), false);
            mPendingIntent =  PendingIntent.getActivity(context(), bean.id,
                    Intent(context(), MainActivity::class.java).putExtra("toDownloadListActivity", true),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            manager.notify(bean.id, builder.build());
        }
    }

    /**
     * Downloads url to savePath with FileDownloader and shows an ongoing progress notification. An
     * existing file is reported as success at once, without checking its contents.
     */
    public fun simpleDownload(url: String, savePath: String, listener: DownloadListener?){
        if (File(savePath).exists()){
            listener?.onSuccess()
            return
        }
        val downloadTask: BaseDownloadTask = FileDownloader.getImpl().create(url)
        // false marks savePath as the target file, not a directory.
        downloadTask.setPath(savePath,false)
        downloadTask.setCallbackProgressTimes(300)
        downloadTask.setCallbackProgressMinInterval(300)
        downloadTask.setListener(object :FileDownloadSampleListener(){
            // Uses the same channel id as showNotification. id is fixed, so simultaneous
            // simpleDownload calls share one notification.
            var builder = NotificationCompat.Builder(context(), "1${context().packageName}")
            var id: Int = 999

            init {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel("1${context().packageName}", "下载通知", NotificationManager.IMPORTANCE_DEFAULT)
                    channel.enableLights(false)
                    channel.enableVibration(false)
                    channel.setSound(null, null)
                    manager.createNotificationChannel(channel)
                }
                builder.setSmallIcon(R.drawable.logo)
                builder.setAutoCancel(false)
                // Ongoing, so the user cannot swipe it away; completed and error cancel it.
                builder.setOngoing(true)
                builder.setShowWhen(false)
            }

            override fun completed(task: BaseDownloadTask) {
                super.completed(task)
                // The notification is cancelled before the listener runs, so the listener may post
                // its own.
                manager.cancel(id);
                listener?.onSuccess()
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                super.error(task, e)
                e.printStackTrace()
                manager.cancel(id);
                listener?.onError()
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                super.paused(task, soFarBytes, totalBytes)
            }

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                super.pending(task, soFarBytes, totalBytes)
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                super.progress(task, soFarBytes, totalBytes)
                // Title percentage as in showNotification1. For example, 3_000 of 12_000 gives
                // "25%".
                builder.setContentTitle("下载中..."+mNumberFormat.format(soFarBytes.toFloat() / totalBytes))
                // soFarBytes * 100L is a Long product, so large byte counts do not overflow Int.
                // For example, 3_000 of 12_000 gives 25, and totalBytes 0 gives 0.
                builder.setProgress(100, if (totalBytes == 0) 0 else (soFarBytes * 100L / totalBytes).toInt(), false)
                manager.notify(id,builder.build())
            }

            override fun warn(task: BaseDownloadTask) {
                super.warn(task)
            }

        })
        // Nothing is reported until the task is started here.
        downloadTask.start()
    }

    /**
     * The timestamp is stored on the first call and after each deletion, so files are deleted
     * once 7 days have passed since the last deletion.
     */
    fun deleteAdVideoWeekly() {
        val sharedPreferences = context().getSharedPreferences("deleteAdVideoWeekly", Context.MODE_PRIVATE)
        val currentTimestamp = System.currentTimeMillis()
        val lastTimestamp = sharedPreferences.getLong("lastTime", currentTimestamp)
        // Integer division keeps whole days only. For example, 6.9 days gives 6, so nothing is
        // deleted yet. On the first call lastTimestamp defaults to now, giving 0.
        val days = (currentTimestamp - lastTimestamp) / (1000 * 60 * 60 * 24)
        if (days >= 7) {
            deleteFiles()
        }
        if (days >= 7 || !sharedPreferences.contains("lastTime")) {
            val editor = sharedPreferences.edit()
            editor.putLong("lastTime", currentTimestamp)
            // commit writes synchronously, so the new timestamp is saved before this returns.
            editor.commit()
        }
    }

    /**
     * Deletes only the direct children of the ad video folder. File.delete fails on non-empty
     * subdirectories, so they stay.
     */
    private fun deleteFiles() {
        val path = getAdSavePath()
        if (TextUtils.isEmpty(path))
            return
        val file = File(path)
        if (file.exists()) {
            val childFiles = file.listFiles()
            childFiles?.let {
                for (tempFile in it) {
                    tempFile.delete()
                }
            }
        }
    }

    /**
     * The STATE values must equal the state ints the controller reports, because the progress
     * listener assigns state directly.
     */
    companion object {
        const val TAG = "DownloadManager"
        const val MAX_THREAD_COUNT: Int = 1
        const val STATE_UNDO = 0
        const val STATE_WAITING = 1
        const val STATE_PAUSE = 2
        const val STATE_DOWNLOADING = 3
        const val STATE_SUCCESS = 4
        const val STATE_ERROR = 5
        const val DOWNLOAD_COMPLETE_TAG = "download_complete_tag"
        /**
         * Java callers see the lazy property as instance(); getInstance() gives the same object.
         */
        @get:JvmName("instance")
        val instance: DownloadManager by lazy { DownloadManager() }
        fun getInstance(): DownloadManager = instance
        /**
         * Mutable, so changing it moves where later downloads are saved.
         */
        var DOWNLOAD_VIDEO_PATH = File.separator + "video" + File.separator
        /**
         * Lives in the companion, so it is shared by the whole process and kept only in memory.
         */
        var downloadedList = ArrayList<DownloadBean>()
    }

    @get:JvmName("savePathValue")
    val savePath: String get() = getSavePath()

    /**
     * Builds the save folder as the app's external files directory plus DOWNLOAD_VIDEO_PATH.
     */
    fun getSavePath(): String {
        val pathRoot = context().getExternalFilesDir(null)?.path
        return pathRoot + DOWNLOAD_VIDEO_PATH
    }

    fun EtDownloadSdCards(): List<DownloadSdCard> {
        return DownloadStorageList(context()).getDownloadSdCardList()
    }
    /**
     * Runs once, from the lazy instance. It sets up the shared notification builder and formatter,
     * then registers the connectivity receiver and the controller listener.
     */
    init {
        Log.i(TAG, "init")
        builder = NotificationCompat.Builder(context(), "download_notify")
        builder.setSmallIcon(R.mipmap.ic_launcher);
        manager = context().getSystemService(Context.NOTIFICATION_SERVICE)  as NotificationManager;
        mNumberFormat = NumberFormat.getPercentInstance();
        mNumberFormat.setMinimumFractionDigits(0);
        // Once the FileDownloader service connects, it is limited to one network thread.
        FileDownloader.getImpl().addServiceConnectListener(object :FileDownloadConnectListener(){
            override fun connected() {
                FileDownloader.getImpl().setMaxNetworkThreadCount(1)
            }

            override fun disconnected() {
            }
        })
        val intentFilter = IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context().registerReceiver(mConnectivityReceiver, intentFilter);
        MobileDataController.getInstance().setProgressListener(object :MobileDataController.ProgressListener{
            override fun onProgress(taskId: String, url: String, soFarBytes: Long, totalBytes: Long, state: Int, info: String) {
                Log.i(TAG,"onprogress taskId "+taskId+"  +url "+url+" +soFarBytes "+soFarBytes+" +totalBytes "+totalBytes +" +state "+state+" +info "+info)
                // Reports are matched to a queued bean by downLoadId string. Unknown task ids, or
                // beans already moved to downloadedList, are ignored.
                getDownloadBean(taskId)
                    ?.let {
                        it.downLoadState = state
                        it.totalBytes = totalBytes;
                        it.soFarBytes = soFarBytes;
                        it.downloadUrl = url;
                        // Every report is stored, so the database follows the latest state and
                        // byte counts.
                        saveDownloadInfo(it);
                        // On success the bean moves from downloadingList to downloadedList before
                        // the update event and the success report.
                        if (state == STATE_SUCCESS) {
                            addDownloadedTask(it);
                            removeTask(it);
                            EventBus.getDefault().post(EventMessage(DownloadListActivity.KEY_UPDATE_STATE, it));
                            reportDownloadEvent(it, PlayAnalysis.PLAY_ERROR_EVENT_DOWNLOAD_SUCCESS);
                        }
                        // The notification is shown only once the total size is known.
                        if (totalBytes > 0){
                            showNotification(it, soFarBytes, totalBytes)
                        }
                        EventBus.getDefault().post(DownloadEvent(it));
                        // On error the failure is reported with the controller's info, and
                        // getUrlAndDownload fetches a new URL and restarts the task.
                        if (state == STATE_ERROR) {
                            Log.i(TAG, "下载失败，重新请求url");
                            reportDownloadEvent(it, PlayAnalysis.PLAY_ERROR_EVENT_DOWNLOAD_FAILED, info);
                            Log.i(TAG, "request playUrl id = " + it.downLoadId + " url = " + url) ;
                            getUrlAndDownload(it)
                        }
                    }
            }

        })
    }
}
