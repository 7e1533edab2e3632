/*
 * Backs one episode row in a download menu through data binding. It exposes the episode's name,
 * colour and status icon, and whether it is the one playing, all read from the bound ChannelVod,
 * the chosen ChannelUrl and a shared videoId-to-status map. A click enters startDownload, which
 * either cancels an existing task or runs the login, VIP, gold, network and storage checks before
 * download fetches a play URL and queues a DownloadBean. setContext and setLevel must run before
 * startDownload or any getter that reads the chosen ChannelUrl, because mContext and
 * mDownloadChannelUrl are lateinit.
 */
package com.app.play.menu.download

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.R
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.customevent.EventPost
import com.app.data.entity.ChannelVod
import com.app.db.DbBizService
import com.app.downloadcenter.DownloadBean
import com.app.downloadcenter.DownloadHelper
import com.app.downloadcenter.DownloadManager
import com.app.downloadcenter.PlayUrlService
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.login.UserService
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspPlayUrl
import com.app.topic.EventService
import com.app.types.ChannelUrl
import com.app.util.AppUtils
import com.app.util.DialogUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.app.ad.utils.PhoNetInfo
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class DownloadMenuItemViewModel(private var mChannelVod: ChannelVod) : BaseObservable() {

    companion object{
        /**
         * Message key posted on the EventBus after delete has walked the downloading list.
         */
        var KEY_UPDATE_DATA = "key_update_data"
    }

    private lateinit var mContext: Context
    /**
     * Set only by setLevel; if no url in channelUrls has the requested level, it stays unset and
     * any read throws UninitializedPropertyAccessException.
     */
    private lateinit var mDownloadChannelUrl: ChannelUrl
    private var mDownloadLevel: Int = 0
    private var mVideoId: Long = 0
    private var mIsShowBackRect: Boolean = false
    /**
     * Status per videoId: 0 is treated as not downloaded, 4 as finished and any other value as in
     * progress. The map given to setDownloadStatus is held by reference, so the 3 written by
     * download is seen by the map's owner too.
     */
    private var mDownloadStatus: MutableMap<Int, Int> = HashMap()
    var anim :ObservableField<Animation> = ObservableField()

    //是否为当前播放项
    @Bindable
    fun isCurrent(): Boolean {
        // Compares the id passed to setChannelVod with the bound episode's id; a missing episode
        // makes this false.
        return mVideoId == mChannelVod.mEpisode?.videoId?.toLong()
    }

    @Bindable
    fun isShowBackRect(): Boolean {
        return mIsShowBackRect
    }

    //2001 类型不显示状态
    @Bindable
    fun getShowStatus(): Boolean {
        // Otherwise the status shows when a task exists or the episode is VIP-only; for example,
        // status 0 on a VIP-only episode still shows so it can carry the VIP icon.
        return if (mChannelVod.playType == 2001) false
        else getStatus() != 0 || mChannelVod.mEpisode?.isVipOnly == true
    }

    private fun getStatus():Int{
        return mDownloadStatus[mChannelVod.videoId] ?: 0
    }

    @Bindable
    fun getStatusDrawable(): Drawable? {
        // Every branch clears anim, so no animation remains whichever icon is chosen. Status 3,
        // set by download, falls through to the in-progress icon.
        return when {
            getStatus() == 4 -> {
                anim.set(null)
                ResourceUtil.getDrawable(R.drawable.dwn_complete)
            }
            getStatus() == 0 -> {
                anim.set(null)
                if (mChannelVod.mEpisode?.isVipOnly == true) ResourceUtil.getDrawable(R.drawable.dwn_vip) else null
            }
            else -> {
                anim.set(null)
                ResourceUtil.getDrawable(R.drawable.dwn_ing)
            }
        }

    }

    /**
     * The only setter that calls notifyChange, so a status map or back-rect flag set earlier
     * reaches the bindings through this call.
     */
    fun setChannelVod(videoId: Long, item: ChannelVod) {
        mVideoId = videoId
        mChannelVod = item
        notifyChange()
    }

    fun setContext(context: Context) {
        mContext = context
    }

    fun setDownloadStatus(downloadStatus: MutableMap<Int, Int>) {
        // No notifyChange here; bound views refresh on the next setChannelVod or after download
        // queues a task.
        mDownloadStatus = downloadStatus
    }

    fun setIsShowBackRect(isShow: Boolean) {
        mIsShowBackRect = isShow
    }


    @Bindable
    fun getDownloadable(): Boolean {
        return mDownloadChannelUrl.downloadable
    }

    /**
     * Picks the first ChannelUrl whose level matches and ignores later entries with the same
     * level; with no match, the url chosen earlier is kept.
     */
    fun setLevel(level: Int) {
        mDownloadLevel = level
        mChannelVod.channelUrls?.let {
            for (i in it) {
                if (level == i.level) {
                    mDownloadChannelUrl = i
                    break
                }
            }
        }
    }

    @Bindable
    fun getDownloadGoldValue(): String {
        return "${mDownloadChannelUrl.downloadGold}"
    }

    @Bindable
    fun getName(): String{
        return mChannelVod.mEpisode?.alias ?: ""
    }

    @Bindable
    fun getTextColor(): Int{
        return ResourceUtil.getColor(
            if(isCurrent()) R.color.theme_color
            else R.color.personal_item_second
        )
    }

    /**
     * Acts as a toggle: a finished task only shows a message, a task in any other non-zero state
     * is cancelled, and only status 0 goes on to the checks below.
     */
    fun startDownload(){
        MobclickAgent.onEvent(TvApplication.application, EventPost.CON_CLICK_DOWNLOAD)

        when{
            getStatus() == 4 ->{
                toast("该剧集已缓存完毕")
                return
            }
            getStatus() != 0 ->{
                delete(mChannelVod)
                return
            }
        }

        // When the user is not logged in, the flow ends here with nothing else done in this
        // method.
        if (!UserInfoUtil.checkLogin()) return

        // VIP-only episodes skip the gold check entirely; every other episode needs a downloadable
        // url or a purchase. For example, a cost of 50 with a balance of 30 opens the task dialog,
        // and a balance of 80 opens the purchase dialog.
        if (mChannelVod.mEpisode?.isVipOnly == true){
            if (!UserInfoUtil.isVip()) {
                toast("该影片仅提供VIP下载")
                return
            }
        }else{
            if (!mDownloadChannelUrl.downloadable){
                if (UserInfoUtil.getGold() >= mDownloadChannelUrl.downloadGold)
                    showExpenditureDialog()
                else showDoTaskDialog()
                return
            }
        }

        executeDownload()
    }

    /**
     * On success the url is marked downloadable locally, so a later startDownload skips the
     * purchase dialogs; the download then starts and the user is fetched again.
     */
    private fun buyDownload(urlId: Int) {
        val service = EventService()
        service.buyDownload(urlId.toLong(), object : CallBack<RspEmpty> {
            override fun onError(throwable: Throwable) {
                toast(ResourceUtil.getString(R.string.detect_network))
            }

            override fun response(rsp: RspEmpty) {
                when(rsp.err_code){
                    0 ->{
                        mDownloadChannelUrl.downloadable = true
                        executeDownload()
                        UserService().getUser()
                    }
                    else ->{
                        toast(rsp.err_msg)
                    }
                }
            }
        })
    }

    /**
     * Checks run in order: network, then storage, then connection type. On mobile data the saved
     * switch decides between downloading with a notice and asking through getDialog.
     */
    private fun executeDownload() {
        //网络可用
        if (!PhoNetInfo.isNetworkAvailable(mContext)) {
            toast("网络无连接")
            return
        }

        //SD卡不可用 停止下载
        if (!DownloadHelper.judgeSDisUseable()) {
            toast("SD卡不可用")
            return
        }

        //无线网络
        if (AppUtils.isNetWorkWifi(mContext)) {
            download(mChannelVod)
        } else { //移动网络下载
            val useMobileDownload = SharedPreferencesUtils.getMobileDownloadSwitch()
            if (useMobileDownload) { //允许下载提示
                ToastUtils.show(R.string.using_mobile_traffic_download)
                download(mChannelVod)
            } else {  //弹框提示
                getDialog(mChannelVod)
            }
        }
    }

    /**
     * 非wifi 弹框提示
     */
    private fun getDialog(ch: ChannelVod) {
        // The first listener downloads and then dismisses; the second only dismisses.
        DialogUtils.getNormalDialog(
            mContext,
            true,
            false,
            DialogInterface.OnClickListener { dialog, _ ->
                download(ch)
                dialog.dismiss()
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Public and separate from the checks in startDownload and executeDownload, so a direct call
     * skips the login, VIP, gold and network gates.
     */
    fun download(ch: ChannelVod?) {
        Log.i("zym", "download: level: $mDownloadLevel, urlId: ${mDownloadChannelUrl.urlId}")
        if (ch == null || ch.channelUrls.isNullOrEmpty()) return
        PlayUrlService().getPlayUrl(mDownloadChannelUrl.urlId, object : CallBack<RspPlayUrl>{
            override fun onError(throwable: Throwable) {
                Log.e("DownloadMenu", "download getPlayUrl error: ${throwable.message}")
                toast(throwable.message)
            }

            override fun response(rsp: RspPlayUrl) {
                // A response without data does nothing, with no message and no status change.
                rsp.data?.let { playUrl ->
                    mDownloadChannelUrl.urlDownload = playUrl.p2p_url ?: playUrl.urls?.get(0)
                    mDownloadChannelUrl.softDec = playUrl.soft_dec ?: false
                    // Marks the item in progress before queuing, so getStatusDrawable shows the
                    // in-progress icon and a second click routes to delete.
                    mDownloadStatus[ch.videoId] = 3
                    notifyChange()

                    // The urlId and videoName go through DownloadHelper.encodeMD5 for one field;
                    // an absent download url becomes an empty string.
                    val downloadBean = DownloadBean(
                        ch.videoId,
                        ch.showId,
                        ch.videoName,
                        ch.showName,
                        mDownloadChannelUrl.urlDownload ?: "",
                        ch.image,
                        DownloadHelper.encodeMD5(mDownloadChannelUrl.urlId, ch.videoName),
                        0,
                        0,
                        0,
                        DownloadManager.instance.savePath,
                        ch.category,
                        "",
                        ch.mEpisode?.sort ?: 0,
                        mDownloadChannelUrl.urlId,
                        mDownloadChannelUrl.softDec
                    )

                    DownloadManager.instance.download(downloadBean)
                    toast("已添加到离线缓存")
                    val argus = HashMap<String, String>()
                    argus["videoid"] = "" + ch.videoId
                    argus["videoname"] = ch.videoName
                    argus["videotype"] = "" + ch.playType
                    argus["videoflag"] = ch.videoFlag
                    argus["showid"] = "" + ch.showId
                    argus["showname"] = ch.showName
                    argus["url"] = ch.mEpisode?.channelUrls?.get(0)?.url ?: ""
                    AnalyticsTracker.sendEvent(
                        mContext,
                        "playing_download",
                        argus
                    )
                    MobclickAgent.onEventObject(
                        TvApplication.application,
                        EventPost.PLAYING_DOWNLOAD,
                        HashMap<String, Any>().apply {
                            put("level", "$mDownloadLevel")
                        }
                    )
                }
            }
        })

    }


    /**
     * Only the first task whose id matches is handled. A task in state 4 is not cleared from the
     * manager, yet its analytics events and database record deletion still happen.
     */
    private fun delete(vod: ChannelVod){
        val deleteId = vod.videoId
        val downloadingList = DownloadManager.instance.downloadingList
        if (!AppUtils.isCollectionEmpty(downloadingList)
        ) {
            for (bean in downloadingList) {
                val taskId = bean.getId()
                if (deleteId == taskId) {
                    //未完成的任务才取消
                    if (4 != bean.getDownLoadState()
                    ) {
                        DownloadManager.instance.clear(bean)
                        toast("已取消缓存")
                    }
                    val map = HashMap<String, String>()
                    map["videoId"] = "" + bean.getId()
                    map["videoName"] = bean.getName()
                    map["showId"] = "" + bean.getShowId()
                    map["showName"] = bean.getShowName()
                    AnalyticsTracker.sendEvent(
                        mContext,
                        "fun_deldownloads",
                        map
                    )
                    MobclickAgent.onEvent(mContext, EventPost.DOWNLOAD_CANCEL)
                    DbBizService.get().deleteDownloadTask(bean.getId())
                    break
                }
            }

            // Posted whenever the downloading list is non-empty, even if no id matched;
            // mDownloadStatus is not changed in this method.
            EventBus.getDefault()
                .post(
                    EventMessage(
                        KEY_UPDATE_DATA
                    )
                )
        }
    }

    /**
     * Shown when gold falls short of the cost; confirming routes to the scheme, and cancelling
     * does nothing.
     */
    private fun showDoTaskDialog() {
        val content = String.format(
            ResourceUtil.getString(R.string.tip_title_download_gold_insufficient),
            mDownloadChannelUrl.downloadGold
        )
        DialogUtils.getCustomDialog(
            mContext,
            true,
            true,
            content,
            ResourceUtil.getString(R.string.integral_title),
            ResourceUtil.getString(R.string.cancle),
            DialogInterface.OnClickListener { _, _ ->
                val scheme = "hjsq://integral"
                RouterManager.handleScheme(scheme)
            },
            DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * Shown when gold covers the cost; confirming buys the currently chosen url, and the result
     * continues in buyDownload.
     */
    private fun showExpenditureDialog() {
        val content = String.format(
            ResourceUtil.getString(R.string.tip_title_download_gold_sufficient),
            mDownloadChannelUrl.downloadGold
        )
        DialogUtils.getCustomDialog(
            mContext,
            true,
            true,
            content,
            ResourceUtil.getString(R.string.jump_confirm),
            ResourceUtil.getString(R.string.cancle),
            DialogInterface.OnClickListener { _, _ ->
                buyDownload(mDownloadChannelUrl.urlId)
            },
            DialogInterface.OnClickListener { _, _ -> })
    }
}
