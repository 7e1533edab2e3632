/*
 * Binds one episode row in a download menu and runs the download flow when the row is tapped. bind
 * stores the episode, the shared status map and the chosen quality level, then paints the name,
 * gold price and status icon. startDownload branches on the stored status, login, VIP and gold: it
 * either cancels an existing task, offers a purchase or task dialog, or goes through network and
 * storage checks to download. download fetches a play URL, writes status 3 into the shared map and
 * hands a DownloadBean to DownloadManager; delete removes a matching task and posts
 * KEY_UPDATE_DATA.
 */
package com.app.play.menu.download

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.customevent.EventPost
import com.app.data.entity.ChannelVod
import com.app.databinding.ItemEpisodeDownloadBinding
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

/**
 * Holds per-row state that bind overwrites whenever the view is recycled, so each field reflects
 * the last bound episode only.
 */
class DownloadMenuItemViewHolder(var mBinding: ItemEpisodeDownloadBinding) : RecyclerView.ViewHolder(mBinding.root) {

    private lateinit var mContext: Context
    /**
     * Maps videoId to a status code, where 4 means finished, 3 means task added and a missing key
     * reads as 0. It is the caller's map, not a copy, so writes here are visible to the adapter.
     */
    private var mDownloadStatus: MutableMap<Int, Int> = HashMap()

    // 当前剧集的ChannelVod
    private lateinit var mChannelVod: ChannelVod
    /**
     * Set only by setLevel. Its price, downloadable flag, urlId and fetched URL drive the gold
     * label, the purchase flow and the download request.
     */
    private lateinit var mDownloadChannelUrl: ChannelUrl
    /**
     * Id of the episode now playing; isCurrent compares each row's episode against it to pick the
     * highlight colour.
     */
    private var mVideoId: Long = 0
    private var mIsShowBackRect = false
    /**
     * Kept only for the log line and analytics in download; URL selection happens once in
     * setLevel.
     */
    private var mDownloadLevel = 0

    /**
     * setLevel must run before the gold lines below, because they read mDownloadChannelUrl, which
     * only setLevel assigns. The click listener is replaced on every bind, so a recycled row
     * always acts on its newest episode.
     */
    fun bind(item: ChannelVod, downloadStatus: MutableMap<Int, Int>, videoId: Long, isShowBackRect: Boolean,downloadLevel: Int, context: Context) {
        mChannelVod = item
        setContext(context)
        setDownloadStatus(downloadStatus)
        setChannelVod(videoId, item)
        setIsShowBackRect(isShowBackRect)
        setLevel(downloadLevel)
        mBinding.root.setOnClickListener(View.OnClickListener { startDownload() })
        mBinding.seriesName.setBackground(if (isShowBackRect) ResourceUtil.getDrawable(R.drawable.rect_black_item) else null)
        mBinding.seriesName.text = getName()
        mBinding.seriesName.setTextColor(getTextColor())
        mBinding.tvGold.text = getDownloadGoldValue()
        // The gold price is shown only while the URL is not yet downloadable, i.e. not already
        // paid for or free.
        mBinding.tvGold.visibility = if (getDownloadable()) View.GONE else View.VISIBLE
        updateStatus()
    }


    fun setChannelVod(videoId: Long, item: ChannelVod) {
        mVideoId = videoId
        mChannelVod = item
    }

    fun setIsShowBackRect(isShowBackRect: Boolean) {
        mIsShowBackRect = isShowBackRect
    }

    fun setContext(context: Context) {
        this.mContext = context
    }

    fun setDownloadStatus(downloadStatus: MutableMap<Int, Int>) {
        mDownloadStatus = downloadStatus
    }

    fun getDownloadGoldValue(): String {
        return mDownloadChannelUrl.downloadGold.toString()
    }

    fun getDownloadable(): Boolean{
        return mDownloadChannelUrl.downloadable
    }

    fun getName(): String{
        var name = ""
        // Falls back to an empty string when the episode or its alias is null, so the row never
        // shows "null".
        if (mChannelVod.mEpisode != null && mChannelVod.mEpisode!!.alias != null) name = mChannelVod.mEpisode!!.alias
        return name
    }

    fun getStatusDrawable(): Drawable? {
        val status = getStatus()
        // Finished rows get the complete icon, and any non-zero unfinished code gets the
        // in-progress icon. Status 0 shows the VIP badge for VIP-only episodes and otherwise no
        // icon.
        return when (status) {
            4 -> ResourceUtil.getDrawable(R.drawable.dwn_complete)
            0 -> {
                if (mChannelVod.mEpisode != null && mChannelVod.mEpisode!!.isVipOnly) {
                    ResourceUtil.getDrawable(R.drawable.dwn_vip)
                } else {
                    null
                }
            }
            else -> ResourceUtil.getDrawable(R.drawable.dwn_ing)
        }
    }

    private fun getStatus(): Int {
        return mDownloadStatus[mChannelVod.videoId] ?: 0
    }

    fun getShowStatus(): Boolean {
        return when {
            // playType 2001 hides the indicator even when a download exists; this check runs
            // before the status check.
            mChannelVod.playType == 2001 -> {
                false
            }
            getStatus() != 0 -> {
                true
            }
            mChannelVod.mEpisode != null && mChannelVod.mEpisode!!.isVipOnly -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun getTextColor(): Int {
        return ResourceUtil.getColor(if (isCurrent()) R.color.theme_color else R.color.personal_item_second)
    }

    fun isCurrent(): Boolean {
        return mChannelVod.mEpisode != null && mVideoId == mChannelVod.mEpisode!!.videoId.toLong()
    }

    fun startDownload() {
        MobclickAgent.onEvent(TvApplication.getApplication(), EventPost.CON_CLICK_DOWNLOAD)
        // A tap on a finished row only shows a toast. A tap on any other non-zero status cancels
        // that task through delete, so the same row toggles between adding and cancelling.
        if (getStatus() == 4) {
            // 已下载
            toast("该剧集已缓存完毕")
            return
        }
        if (getStatus() != 0) {
            // 下载中
            delete(mChannelVod)
            return
        }
        // Login is checked only for new downloads; cancelling an existing task needs no login.
        if (!UserInfoUtil.checkLogin()) {
            return
        }

        // VIP users go straight to executeDownload for VIP-only episodes, without the gold check.
        // Non-VIP episodes that are not yet downloadable need gold. For example, with a balance of
        // 50 and a price of 30 the purchase dialog opens, while with a balance of 20 the task
        // dialog opens.
        if (mChannelVod.mEpisode != null && mChannelVod.mEpisode!!.isVipOnly) {
            // 需vip
            if (!UserInfoUtil.isVip()) {
                toast("该影片仅提供VIP下载")
                return
            }
        } else {
            if (!mDownloadChannelUrl.downloadable) {
                val gold = UserInfoUtil.getGold()
                if (gold >= mDownloadChannelUrl.downloadGold) {
                    showExpenditureDialog()
                } else {
                    showDoTaskDialog()
                }
                return
            }
        }
        executeDownload()
    }

    private fun showExpenditureDialog() {
        // The price is formatted into the resource string. Confirm buys the URL, and cancel does
        // nothing.
        val content = String.format(ResourceUtil.getString(R.string.tip_title_download_gold_sufficient), mDownloadChannelUrl.downloadGold)
        val confirm = ResourceUtil.getString(R.string.jump_confirm)
        val cancle = ResourceUtil.getString(R.string.cancle)
        DialogUtils.getCustomDialog(mContext, true, true, content, confirm, cancle, DialogInterface.OnClickListener {
            dialogInterface, i -> buyDownload(mDownloadChannelUrl.urlId)
        }, DialogInterface.OnClickListener {
            dialogInterface, i ->
        })
    }

    //余额不足
    private fun showDoTaskDialog() {
        // Confirm routes to the task/points page through RouterManager, so the user can earn the
        // missing gold.
        val content = String.format(ResourceUtil.getString(R.string.tip_title_download_gold_insufficient), mDownloadChannelUrl.downloadGold)
        val confirm = ResourceUtil.getString(R.string.integral_title)
        val cancle = ResourceUtil.getString(R.string.cancle)
        DialogUtils.getCustomDialog(mContext, true, true, content, confirm, cancle, DialogInterface.OnClickListener {
            dialogInterface, i -> RouterManager.handleScheme("hjsq://integral")
        }, DialogInterface.OnClickListener {
            dialogInterface, i ->
        })
    }

    private fun buyDownload(urlId: Int) {
        EventService().buyDownload(urlId.toLong(), object : CallBack<RspEmpty> {
            override fun response(resp: RspEmpty) {
                // Only err_code 0 counts as success. The local flag is flipped so the row stops
                // asking for gold, the download continues at once, and the user profile is
                // reloaded so the new gold balance shows.
                if (resp.err_code != null && resp.err_code == 0) {
                    mDownloadChannelUrl.downloadable = true
                    executeDownload()
                    UserService().getUser()
                } else {
                    toast(resp.err_msg)
                }
            }

            override fun onError(e: Throwable) {
                toast(ResourceUtil.getString(R.string.detect_network))
            }
        })
    }

    private fun executeDownload() {
        // Checks run in order: connectivity, then storage usability, then Wi-Fi versus mobile.
        // Downloading on mobile data needs the saved mobile-download switch or confirmation in the
        // dialog.
        if (!PhoNetInfo.isNetworkAvailable(mContext)) {
            toast("网络无连接")
            return
        } else {
            if (DownloadHelper.judgeSDisUseable()) {
                //有网
                if (AppUtils.isNetWorkWifi(mContext)) {
                    //wifi 下
                    download(mChannelVod)
                } else {
                    //移动网络
                    if (SharedPreferencesUtils.getMobileDownloadSwitch()) {
                        //允许移动 下载
                        ToastUtils.show(R.string.using_mobile_traffic_download)
                        download(mChannelVod)
                    } else {
                        getDialog(mChannelVod)
                    }
                }
            } else {
                toast("SD卡不可用")
                return
            }
        }
    }

    private fun getDialog(ch: ChannelVod?) {
        // Confirming downloads the episode before closing the dialog; the other button just closes
        // it.
        DialogUtils.getNormalDialog(mContext, true, false,
                DialogInterface.OnClickListener { dialog, _ ->
                    download(ch)
                    dialog.dismiss()
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
    }

    /**
     * 删除mChannelVod对应的下载任务
     *
     * @param mChannelVod mChannelVod
     */
    private fun delete(mChannelVod: ChannelVod) {
        val videoId = mChannelVod.videoId
        // The first bean whose id matches videoId ends the scan. A finished bean is not cleared,
        // but analytics events and the database row deletion still happen for it.
        val downloadingList = DownloadManager.getInstance().downloadingList
        if (!AppUtils.isCollectionEmpty(downloadingList)) {
            var downloadBean: DownloadBean
            var i = 0
            while (i < downloadingList.size) {
                downloadBean = downloadingList[i]
                if (videoId == downloadBean.id) {
                    // 4 = 下载完成
                    if (4 != downloadBean.downLoadState) {
                        //非下载完成，能取消缓存
                        DownloadManager.getInstance().clear(downloadBean)
                        toast("已取消缓存")
                    }

                    val map = HashMap<String, String>()
                    map["videoId"] = downloadBean.id.toString()
                    map["videoName"] = downloadBean.name
                    map["showId"] = downloadBean.showId.toString()
                    map["showName"] = downloadBean.showName

                    AnalyticsTracker.sendEvent(mContext, "fun_deldownloads", map)
                    MobclickAgent.onEvent(this.mContext, EventPost.DOWNLOAD_CANCEL)

                    DbBizService.get().deleteDownloadTask(downloadBean.id)
                    break
                }
                i++
            }
            // Posted whenever the downloading list is non-empty, even if nothing matched, so
            // listeners re-read their data.
            EventBus.getDefault().post(EventMessage(KEY_UPDATE_DATA))
        }
    }

    /**
     * 下载
     *
     * @param ch ch
     */
    fun download(ch: ChannelVod?) {
        // The free-space check comes first, so no play URL is requested when storage is full.
        if (DownloadHelper.isSpaceOut()) {
            toast("存储空间不足，请释放空间后再下载")
            return
        }
        Log.i("DownloadMenu","download: level: ${mDownloadLevel}, urlId: ${mDownloadChannelUrl.urlId}")
        // The request uses the selected URL's urlId rather than anything taken from ch. ch only
        // needs non-empty channelUrls to pass this guard.
        if (ch != null && ch.channelUrls != null
                && !ch.channelUrls.isEmpty()) {
            PlayUrlService().getPlayUrl(mDownloadChannelUrl.urlId, object : CallBack<RspPlayUrl> {
                override fun response(data: RspPlayUrl) {
                    // A response with null data is ignored silently, so no status, bean or toast
                    // results.
                    if (data.data != null) {
                        // A P2P URL is preferred over the first plain URL; softDec defaults to
                        // false when the server omits it.
                        mDownloadChannelUrl.urlDownload = if (data.data!!.p2p_url != null) data.data!!.p2p_url else data.data!!.urls?.get(0)
                        mDownloadChannelUrl.softDec = data.data!!.soft_dec ?: false
                        // 3 = 已添加下载任务
                        mDownloadStatus[ch.videoId] = 3

                        updateStatus()
                        // A null download URL becomes an empty string. The MD5 is built from urlId
                        // and the video name, and the episode sort falls back to 0 when there is
                        // no episode.
                        val bean = DownloadBean(ch.videoId, ch.showId, ch.videoName,
                                ch.showName, if (mDownloadChannelUrl.urlDownload == null) "" else mDownloadChannelUrl.urlDownload,
                                ch.image,
                                DownloadHelper.encodeMD5(mDownloadChannelUrl.urlId, ch.videoName),
                                0L, 0L, 0,
                                DownloadManager.getInstance().savePath,
                                ch.category, "",
                                if (ch.mEpisode == null) 0 else ch.mEpisode!!.sort,
                                mDownloadChannelUrl.urlId, mDownloadChannelUrl.softDec)
                        DownloadManager.getInstance().download(bean)
                        toast("已添加到离线缓存")
                        val map = HashMap<String, String>()
                        map["videoid"] = ch.videoId.toString() + ""
                        map["videoname"] = ch.videoName
                        map["videotype"] = ch.playType.toString() + ""
                        map["videoflag"] = ch.videoFlag
                        map["showid"] = ch.showId.toString() + ""
                        map["showname"] = ch.showName
                        // Reports the episode's first channel URL, or an empty string when any
                        // link in that chain is null.
                        val url = ch.mEpisode?.channelUrls?.get(0)?.url ?: ""
                        map["url"] = url
                        AnalyticsTracker.sendEvent(mContext, "playing_download", map)
                        MobclickAgent.onEventObject(TvApplication.getApplication(), EventPost.PLAYING_DOWNLOAD, hashMapOf<String, Any>("level" to "${mDownloadLevel}"))
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("DownloadMenu", "download getPlayUrl error: " + e.message)
                    // Shows the raw exception message to the user after logging it.
                    toast(e.message)
                }
            })
        }
    }

    /**
     * Recomputes both the icon and its visibility from the shared status map, so it must run after
     * any write to that map.
     */
    private fun updateStatus() {
        mBinding.downloadStatus.setImageDrawable(getStatusDrawable())
        mBinding.downloadStatus.setVisibility(if (getShowStatus()) View.VISIBLE else View.GONE)
    }

    /**
     * The first URL whose level equals downloadLevel wins. With no match, the episode's first
     * channel URL is used.
     */
    fun setLevel(downloadLevel: Int) {
        mDownloadLevel = downloadLevel
        // Matching stops at the first URL with the requested level. When channelUrls is null or
        // empty, neither branch assigns, and the URL from the previous bind stays in place.
        mChannelVod.channelUrls?.forEach {
            if (downloadLevel == it.level){
                mDownloadChannelUrl = it
                return
            }
        }
        mChannelVod.channelUrls?.firstOrNull()?.let { mDownloadChannelUrl = it }
    }

    companion object {
        /**
         * The event key that delete posts so screens listening on EventBus reload their download
         * data.
         */
        var KEY_UPDATE_DATA = "key_update_data"
    }
}
