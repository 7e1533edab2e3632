package com.app

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.app.data.entity.Channel
import com.app.db.CustomOpenHelper
import com.app.db.dao.DaoMaster
import com.app.db.dao.DaoSession
import com.app.downloadcenter.DownloadSdCard
import com.app.downloadcenter.DownloadShareUtils
import com.app.downloadcenter.DownloadStorageList
import com.app.play.PlayActivity
import com.app.util.DownloadUtils
import com.app.util.SharedPreferencesUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import java.io.File

/**
 * The application of the app: holds the process-wide instance, the greenDAO session, the
 * download storage choice and the entry into playback.
 */
class TvApplication : BaseApplication() {

    /** Told whether the user agreed to play over the mobile network. */
    interface NetworkInterceptListener {
        fun process(forceMobilePlay: Boolean)
    }

    private var mDownloadSdCards: List<DownloadSdCard> = ArrayList()
    private var mSavePathOs: String = ""

    override fun onCreate() {
        super.onCreate()
        application = this
        // Images are decoded by the platform decoder in Java memory, without the native code of
        // the image pipeline.
        val config = ImagePipelineConfig.newBuilder(this)
            .setDownsampleEnabled(true)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .experiment().setNativeCodeDisabled(true)
            .build()
        Fresco.initialize(this, config, null, false)
        com.liulishuo.filedownloader.FileDownloader.setup(this)
        com.app.audio.MediaPlayer.init(this)
        // the signed-in user of the last session, from the database
        com.app.libuser.bean.UserInfoUtil.refreshUser()
    }

    /** Starts playback of a channel: a live stream (playType 4) in LivePlayActivity, anything else in PlayActivity. */
    @JvmOverloads
    fun playVideo(context: Context, channel: Channel, landscapePlay: Boolean = false, isTopic: Boolean = false) {
        if (channel.playType == 4) {
            val live = Intent(context, com.app.play.live.LivePlayActivity::class.java)
            live.putExtra(com.app.play.live.LivePlayActivity.ID, channel.videoId.toString())
            if (context !is android.app.Activity) {
                live.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(live)
            return
        }
        val intent = Intent(context, PlayActivity::class.java)
        intent.putExtra("channel", channel)
        intent.putExtra("landscapePlay", landscapePlay)
        intent.putExtra(PlayActivity.KEY_IS_TOPIC, isTopic)
        if (context !is android.app.Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    /** Downloads and installs an app package. */
    fun downloadApp(url: String, appName: String?) {
        DownloadUtils.get().downloadApp(url, appName)
    }

    /**
     * Plays at once on wifi or when playing over mobile data is allowed in the settings;
     * otherwise asks the user first.
     */
    fun judgeWifiNetwork(context: Context, listener: NetworkInterceptListener) {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        val mobile = info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
        if (!mobile) {
            listener.process(false)
            return
        }
        if (SharedPreferencesUtils.getMobilePlaySwitch()) {
            listener.process(true)
            return
        }
        AlertDialog.Builder(context)
            .setMessage("当前为移动网络，继续播放将消耗流量，是否继续？")
            .setPositiveButton("继续播放") { dialog, _ ->
                dialog.dismiss()
                listener.process(true)
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** The storage volumes downloads can go to (phone memory, SD card). */
    fun getmDownloadSdCards(): List<DownloadSdCard> {
        if (mDownloadSdCards.isEmpty()) {
            mDownloadSdCards = DownloadStorageList(this).getDownloadSdCardList()
        }
        return mDownloadSdCards
    }

    /**
     * Makes the volume with the given name (DownloadStorageList.DEFAULT_PHONE_MEMORY or
     * DEFAULT_SD_MEMORY) the download target; save keeps the choice in the preferences.
     */
    fun updateDownloadSdCards(name: String, save: Boolean) {
        val cards = DownloadStorageList(this).getDownloadSdCardList()
        for (card in cards) {
            card.setmDefaultCheck(card.getmSdCardName() == name)
            if (card.ismDefaultCheck()) {
                mSavePathOs = card.getmSdCardPath()
                if (save) {
                    DownloadShareUtils.INSTANCE.setSdcardPathValue(this, "sdcard_path", mSavePathOs)
                }
            }
        }
        mDownloadSdCards = cards
    }

    /** Root path of the volume downloads are saved on. */
    fun getmSavePathOs(): String {
        if (mSavePathOs.isEmpty()) {
            val checked = getmDownloadSdCards().firstOrNull { it.ismDefaultCheck() }
            mSavePathOs = checked?.getmSdCardPath()
                ?: (getExternalFilesDir(null) ?: filesDir).path
        }
        if (!File(mSavePathOs).exists()) {
            mSavePathOs = (getExternalFilesDir(null) ?: filesDir).path
        }
        return mSavePathOs
    }

    companion object {
        /** Sub folder of the download folder for videos. */
        const val DOWNLOAD = "download"
        /** Sub folder of the download folder for ad videos. */
        const val DOWNLOAD_AD = "download_ad"
        private const val DB_NAME = "tv.db"

        lateinit var application: TvApplication

        @JvmName("getApplicationInstance")
        fun getApplication(): TvApplication = application

        private var daoSession: DaoSession? = null

        @Synchronized
        fun getDaoSession(context: Context): DaoSession {
            if (daoSession == null) {
                val helper = CustomOpenHelper(context.applicationContext, DB_NAME)
                daoSession = DaoMaster(helper.writableDb).newSession()
            }
            return daoSession!!
        }
    }
}
