/*
 * Backs a show's download list screen. It loads the show's episodes over the network, groups them
 * by the quality levels their URLs offer, and publishes the chosen level's episodes through
 * observable fields for data binding. Each episode's dwnType is refreshed from the download tasks
 * stored in the database, and dwnNumber tracks how many are non-zero. Single and bulk downloads
 * check the network and the mobile-data setting, mark the episode, resolve a play URL for the
 * selected level and pass a DownloadBean to DownloadManager. Event bus messages drive per-item
 * toggles, state refreshes and reloads.
 */
package com.app.play.download

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.app.R
import com.app.TvApplication
import com.app.ad.common.AdManager
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.analytics.v3.AnalyticsTracker
import com.app.customevent.EventPost
import com.app.data.entity.ChannelDwn
import com.app.data.entity.ChannelSeries
import com.app.data.entity.DownloadItem
import com.app.data.parser.LehooParser
import com.app.db.DbBizService
import com.app.downloadcenter.DownloadBean
import com.app.downloadcenter.DownloadHelper
import com.app.downloadcenter.DownloadManager
import com.app.downloadcenter.PlayUrlService
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.mine.MineFragment
import com.app.mine.download.DownloadListActivity
import com.app.mine.download.DownloadMoreActivity
import com.app.play.container.VideoContainerViewModel
import com.app.route.RouterManager
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.CallBack
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.Request
import com.app.service.response.RspPlayUrl
import com.app.service.response.RspVideoDetail
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.app.toolbar.ViewTitleViewModel
import com.app.types.ChannelUrl
import com.app.util.AppUtils
import com.app.util.DialogUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mItem supplies the showId, showName and image used in requests, analytics and download beans;
 * mFrom only decides how hideDownloadMenu closes the screen.
 */
class PlayDownloadListViewModel(private val mActivity: Activity, private val mItem: DownloadItem,
                                     private val mFrom: String) {
    val titleViewModel = ViewTitleViewModel(mActivity)
    //弹出的菜单
    var mUrls = ObservableArrayList<ChannelUrl>()
    var isShowPopupWindow = ObservableBoolean()
    //当前清晰度
    var mQuality = ObservableField<String>()
    //当前清晰度顺序
    var mQualityIndex = 0
    var showQuality = ObservableBoolean()
    val channelSeries = ObservableField<ChannelSeries>()
    val spaceProgress = ObservableInt()
    /**
     * Reset to 0 and recounted in JudgeDwn, raised by one per queued episode, lowered by one on
     * cancel or when the play URL request fails.
     */
    val dwnNumber = ObservableInt()
    private var mDialog: Dialog? = null
    private var mDialogAll: Dialog? = null
    private var mDownloadDialog: Dialog? = null
    private var mAddDefinitionTitleListener: DownloadFragment.AddDefinitionTitleListener? = null
    /**
     * 各视频ID对应的下载状态
     */
    private val mDownloadStatus = HashMap<Long, Int>()
    /**
     * Assigned only in renderView; showDefinitionList reads it, so that method needs a rendered
     * list first or the lateinit access throws.
     */
    private lateinit var mChannelSeries: ChannelSeries
    /**
     * Maps a quality level to the episodes offering it; one episode appears under every level its
     * URLs carry.
     */
    private var mChannelVodMapList = HashMap<Int, ArrayList<ChannelDwn>>()
    /**
     * The selected level; getSelectedChannelUrl and the analytics map read it.
     */
    var mLevel = ObservableInt()
    /**
     * Set once the reward video route has been launched, so later selections of level 5 skip the
     * ad check.
     */
    var rewardAdShown = false

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance for the life of the
         * process; the dialog in hasPermission sets it.
         */
        var permission: Boolean = false
        private var TAG = "PlayDownloadListViewModel"
        /**
         * Event tag whose mObj is an Int position into the currently shown episode list.
         */
        val JUDGE_STATE = "judge_state"
    }

    /**
     * Orders episodes by ascending mEpisode.sort; equal values return 0, so a stable sort keeps
     * their list order.
     */
    internal inner class ChannelComparator : Comparator<ChannelDwn> {
        override fun compare(e1: ChannelDwn, e2: ChannelDwn): Int {
            val aIndex = e1.mEpisode.sort
            val bIndex = e2.mEpisode.sort

            if (aIndex > bIndex) {
                return 1
            } else if (aIndex < bIndex) {
                return -1
            }
            return 0
        }
    }

    /**
     * Registration happens on construction, so each instance must later call unregisterEventBus.
     */
    init {
        titleViewModel.title.set("缓存")
        registerEventBus()
    }

    fun select5Quality() {

    }

    fun select4Quality() {

    }

    fun selectQuality() {
        isShowPopupWindow.set(true)
    }

    fun setQuality(position: Int) {
        mQualityIndex = position
        mQuality.set(mUrls[position].title)
    }

    fun setOnAddTitleListener(listener: DownloadFragment.AddDefinitionTitleListener) {
        mAddDefinitionTitleListener = listener
    }

    /**
     * The cast needs mChannelDwns to really be an ArrayList, and the [0] read needs at least one
     * episode; mUrls is appended to, not cleared.
     */
    fun setmChannelSeries(series: ChannelSeries) {
        JudgeDwn(series.mChannelDwns as ArrayList<ChannelDwn>)
        channelSeries.set(series)
        mUrls.addAll(series.mChannelDwns[0].mEpisode.channelUrls)
        showQuality.set(true)
    }

    // 一键下载
    fun downloadAllVideos() {
        onDownloadAll()
    }

    /**
     * Counting first means an empty result only shows a toast; a user who is not logged in is
     * routed to login and nothing is queued.
     */
    private fun onDownloadAll() {
        val allDownloadNum = checkDownloadNum()
        if (allDownloadNum == 0) {
            "没有可缓存的剧集".toast()
            return
        }
        if (UserInfoUtil.isLogin()) {
            showDownloadAllDialog(allDownloadNum)
        } else {
            RouterManager.handleScheme("hjsq://login")
        }
    }

    private fun showDownloadAllDialog(allDownloadNum: Int) {
        val msg = "确定要缓存全部" + allDownloadNum + "个视频？"

        // Network checks run only after the user confirms, inside downloadAll.
        mDownloadDialog = DialogUtils.getDownloadDialog(mActivity, msg, true, false, DialogInterface.OnClickListener { dialog, which ->
            downloadAll()
            dialog?.dismiss()
        }, DialogInterface.OnClickListener { dialog, which ->
            dialog?.dismiss()
        })

    }

    /**
     * Counts episodes with dwnType 0 and a non-empty URL list, dropping VIP-only ones unless the
     * user is VIP. Example: three such episodes, one VIP-only, non-VIP user, gives 2.
     */
    private fun checkDownloadNum(): Int {
        var allDownloadNum = 0
        channelSeries.get()?.run {
            allDownloadNum = mChannelDwns.filter { dwn ->
                dwn.dwnType == 0 && !AppUtils.isNull(dwn.mEpisode.channelUrls) && !dwn.mEpisode.channelUrls.isEmpty()
            }.count { dwn ->
                if (dwn.mEpisode.isVipOnly) {
                    if (UserInfoUtil.isVip()) {
                        true
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
        }

        return allDownloadNum
    }

    /**
     * No network shows a toast; Wi-Fi starts at once; on another network the mobile-data switch
     * decides between a confirmation dialog and a toast followed by the start.
     */
    private fun downloadAll() {
        if (AppUtils.isNetworkAvailable(mActivity)) {
            if (!AppUtils.isNetWorkWifi(mActivity)) {
                if (!SharedPreferencesUtils.getMobileDownloadSwitch()) {
                    getDialogAll()
                } else {
                    ToastUtils.show(R.string.using_mobile_traffic_download)
                    StartDownloadAll()
                }
            } else {
                StartDownloadAll()
            }
        } else {
            "网络无连接".toast()
        }
    }

    /**
     * Sorting a copy queues episodes in sort order while leaving mChannelDwns in its shown order;
     * the filter matches checkDownloadNum, so the queued count equals the number in the dialog
     * when VIP status has not changed.
     */
    private fun StartDownloadAll() {
        channelSeries.get()?.run {
            val channelDwn = ArrayList<ChannelDwn>()
            channelDwn.addAll(mChannelDwns)
            channelDwn.sortWith(ChannelComparator())

            // VIP视频仅在VIP用户时下载
            channelDwn.filter {
                it.dwnType == 0 && !it.mEpisode.channelUrls.isNullOrEmpty()
            }.forEach {
                if (it.mEpisode.isVipOnly) {
                    if (UserInfoUtil.isVip()) {
                        downloadAllBySingle(it)
                    }
                } else {
                    downloadAllBySingle(it)
                }
            }

            // 下载所有等待下载的任务
            for (dwn in mChannelDwns) {
                if (dwn.dwnType == 2) {
                    dwn.dwnType = 1
                }
            }

            // ObservableField.set with the same instance does not notify, so notifyChange is what
            // makes bound views refresh.
            channelSeries.set(this)
            channelSeries.notifyChange()
        }
    }

    /**
     * Count and state change before the URL request; its onError path reverts both when it fails.
     */
    private fun downloadAllBySingle(dwn: ChannelDwn) {
        dwnNumber.set(dwnNumber.get() + 1)
        // Marked as downloading here, as the episode is queued.
        dwn.dwnType = 1
        fetchDownloadUrlAndDownload(getSelectedChannelUrl(dwn), dwn)
    }

    // 更新存储空间进度
    fun showProgress() {
        spaceProgress.set(DownloadHelper.getProgress())
    }

    fun registerEventBus() {
        EventBusUtils.register(this)
    }

    fun unregisterEventBus() {
        EventBusUtils.unRegister(this)
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread. Nothing
     * happens unless the response, its data and a non-empty episodes list all exist; then states
     * are loaded, levels grouped and the view rendered, in that order.
     */
    @SuppressLint("CheckResult")
    fun getDownloadList() {
        val params = ParamsBuilder()
        params.add("content_id", mItem.showId)
        params.add("content_type", 1)

        val service = NetworkService.get().create<Request>(Request::class.java)
        service.videoDetail(params.requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RspVideoDetail> { rspPlayDetail ->
                    rspPlayDetail?.let {
                        rspPlayDetail.data?.let {
                            it.episodes?.let {
                                if (!it.isEmpty()) {
                                    val channelSeries = LehooParser.getChannelSeriesFromDetail(rspPlayDetail)
                                    JudgeDwn(channelSeries.mChannelDwns as ArrayList<ChannelDwn>)
                                    classfiyDefinition(channelSeries)
                                    renderView(channelSeries)
                                }
                            }
                        }
                    }
                }) { t ->
                    Log.e(TAG, "getDownloadList error: " + t.message)
                    // Errors only log and toast; the previous list stays shown.
                    t.message.toast()
                }
    }

    /**
     * An empty list returns before touching dwnNumber. Example: stored tasks {101: 1, 102: 4} and
     * episodes 101, 102, 103 give dwnTypes 1, 4, 0 and dwnNumber 2.
     */
    private fun JudgeDwn(dwns: ArrayList<ChannelDwn>) {
        if (AppUtils.isCollectionEmpty(dwns)) {
            return
        }
        DbBizService.get().getDownTasks(object : BizCallback<ArrayList<DownloadBean>> {
            override fun onSucceed(downloadInfos: ArrayList<DownloadBean>, bizResult: BizResult) {
                mDownloadStatus.clear()
                for (bean in downloadInfos) {
                    bean.run {
                        mDownloadStatus[id.toLong()] = downLoadState
                    }
                }

                dwnNumber.set(0)
                dwns.forEach {
                    var type = 0
                    it.mEpisode.run {
                        // Episodes with no stored task get 0, which clears any state set earlier
                        // on the object.
                        if (mDownloadStatus.containsKey(videoId.toLong())) {
                            type = mDownloadStatus[videoId.toLong()] ?: 0
                            if (type != 0) {
                                dwnNumber.set(dwnNumber.get() + 1)
                            }
                        }
                    }
                    it.dwnType = type
                }

                channelSeries.notifyChange()
            }

            override fun onFailed(errorMsg: String, bizResult: BizResult) {

            }
        })
    }

    /**
     * 分类清晰度
     * @param channelSeries
     */
    private fun classfiyDefinition(channelSeries: ChannelSeries) {
        mChannelVodMapList.clear()
        for (dwn in channelSeries.mChannelDwns) {
            if (0 != dwn.mEpisode.videoId && !dwn.mEpisode.preview) {
                for (url in dwn.mEpisode.channelUrls) {
                    if (!mChannelVodMapList.containsKey(url.level)) { //Note. 一个ChannelDwn有多个level
                        val channelDwnList = ArrayList<ChannelDwn>()
                        mChannelVodMapList.put(url.level, channelDwnList)
                    }
                    mChannelVodMapList[url.level]?.run {
                        if (!contains(dwn)) {mChannelVodMapList[url.level]?.add(dwn)
                        }
                    }
                }
            }
        }

    }

    /**
     * Levels come from HashMap keys, so both the default level and the title order follow the
     * map's iteration order, not the order levels were found.
     */
    private fun renderView(channelSeries: ChannelSeries) {
        mChannelSeries = channelSeries
        var levelList = mChannelVodMapList.keys.toList()

        /* 弹出第一个不为空的列表 */
        for (level in levelList) {
            val list = mChannelVodMapList[level]
            if (list != null && !list.isEmpty()) {
                showDefinitionList(level)
                break
            }
        }

        mAddDefinitionTitleListener?.onRemoveAllTitle()
        // Titles are rebuilt from scratch: one per level, taken from the first episode's URL with
        // that level, or an empty string if none matches.
        for (level in levelList) {
            var title = ""
            // 找到清晰度对应的标题
            mChannelVodMapList[level]?.run {
                if (isNotEmpty()) {
                    this[0].run{
                        mEpisode.channelUrls.forEach{
                            if (level == it.level) {
                                title = it.title
                                // Leaves the inner run on the first episode, so only the first
                                // matching URL title is used.
                                return@run
                            }
                        }
                    }
                }
            }

            mAddDefinitionTitleListener?.onAddTitle(title, level)
        }
    }

    /**
     * For level 5, when the ad manager wants a reward video and none was shown yet, a missing
     * permission opens a dialog and returns; its positive button sets permission and calls this
     * method again, which then launches the reward route and goes on. The series' episode list is
     * then replaced by that level's list, so later positions index into the filtered list.
     */
    fun showDefinitionList(level: Int) {
        // 需要弹出激励视频广告
        if (level == 5 && !rewardAdShown) {
            if (AdManager.get().shouldShowAd("app", "rewardvideo")) {
                if (!hasPermission(level)) {
                    return
                }

                rewardAdShown = true
                RouterManager.handleScheme("hjsq://reward_video")
            }
        }

        mLevel.set(level)

        // An unknown level leaves the current episode list in place.
        mChannelVodMapList[level]?.let {
            mChannelSeries.mChannelDwns = it
        }
        channelSeries.set(mChannelSeries)
        channelSeries.notifyChange()
    }

    /**
     * Returns the first URL matching the selected level, or a new default ChannelUrl when the
     * episode has none at that level.
     */
    private fun getSelectedChannelUrl(dwn: ChannelDwn): ChannelUrl {
        val level = mLevel.get()
        for (channelUrl in dwn.mEpisode.channelUrls) {
            if (channelUrl.level == level) {
                return channelUrl
            }
        }

        return ChannelUrl()
    }

    /**
     * Returns false while the dialog is up; the dialog cannot be dismissed by touching outside, so
     * the user must pick a button.
     */
    private fun hasPermission(level: Int): Boolean {
        if (permission) {
            return true
        }

        Log.i(TAG, "hasPermission " + permission)

        val builder = AlertDialog.Builder(mActivity)
        builder.setMessage(R.string.reward_video_notification)
        builder.setNegativeButton("算了", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
        builder.setPositiveButton("观看视频广告", DialogInterface.OnClickListener { dialog, which ->
            permission = true
            dialog.dismiss()
            showDefinitionList(level)
        })
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventonReturn(event: EventMessage<*>) {
        val what = event.mTag

        if (what == JUDGE_STATE) {
            // The position must be within the shown list; get throws otherwise.
            val pos = event.mObj as Int
            val dwn = channelSeries.get()?.mChannelDwns?.get(pos)
            judgeState(dwn, pos)
        } else if (what == DownloadListActivity.KEY_UPDATE_STATE) {
            channelSeries.get()?.let { JudgeDwn(it.mChannelDwns as ArrayList<ChannelDwn>) }
        } else if (what == MineFragment.REFRESH) {
            getDownloadList()
        }
    }

    /**
     * Works as a toggle: state 0 starts a download, state 4 is left alone, and any other state is
     * reset to 0, uncounted and deleted.
     */
    private fun judgeState(dwn: ChannelDwn?, pos: Int) {
        if (dwn == null || AppUtils.isNull(dwn.mEpisode.channelUrls) || dwn.mEpisode.channelUrls.isEmpty()) {
            ToastUtils.show("下载链接错误")
            return
        }

        if (dwn.dwnType == 0) {
            startDownload(dwn, pos)
        } else if (dwn.dwnType != 4) {
            dwn.dwnType = 0
            dwnNumber.set(dwnNumber.get() - 1)
            delete(dwn)
            channelSeries.notifyChange()
        }
    }

    /**
     * Storage is checked before the network. Wi-Fi downloads at once; mobile data asks for
     * confirmation unless the switch is on; any other state reports no connection.
     */
    private fun startDownload(dwn: ChannelDwn, pos: Int) {
        if (DownloadHelper.isSpaceOut()) {
            "存储空间不足，请释放空间后再下载".toast()
            return
        }

        if (AppUtils.isNetWorkWifi(mActivity)) {
            download(dwn, pos)
        } else if (AppUtils.isNetWorkMobile(mActivity)) {
            if (!SharedPreferencesUtils.getMobileDownloadSwitch()) {
                getDialog(dwn, pos)
            } else {
                ToastUtils.show(R.string.using_mobile_traffic_download)
                download(dwn, pos)
            }
        } else {
            ToastUtils.show("网络无连接")
        }
    }

    /**
     * The episode at pos in the current list is the one marked and counted, while analytics and
     * the URL request use dwn; callers pass the same episode for both.
     */
    private fun download(dwn: ChannelDwn, pos: Int) {
        var dwnTmp: ChannelDwn? = null
        channelSeries.get()?.run {
            mChannelDwns?.run {
                dwnTmp = this[pos]
            }
        }

        dwnTmp?.let {
            dwnNumber.set(dwnNumber.get() + 1)
            it.dwnType = 1
            channelSeries.notifyChange()

            val params = HashMap<String, String?>()
            params.put("videoid",  "" + dwn.mEpisode.videoId)
            params.put("videoname", dwn.mEpisode.title)
            params.put("videotype", "1")
            params.put("videoflag", "")
            params.put("showid", "" + mItem.showId)
            params.put("showname", mItem.showName)
            // The analytics URL is always the first entry, whatever level is selected.
            params.put("url", dwn.mEpisode.channelUrls[0].url)
            AnalyticsTracker.sendEvent(mActivity, "playing_download", params)

            val map = HashMap<String, String>()
            map.put("level", mLevel.get().toString())
            MobclickAgent.onEventObject(TvApplication.application, EventPost.PLAYING_DOWNLOAD, map)

            val channelUrl = getSelectedChannelUrl(dwn)
            fetchDownloadUrlAndDownload(channelUrl, dwn)
        }
    }

    /**
     * On success the download URL prefers p2p_url and falls back to the first entry of urls; a
     * response without data starts nothing.
     */
    private fun fetchDownloadUrlAndDownload(selectedChannelUrl: ChannelUrl, ch: ChannelDwn) {
        Log.i("dev", "fetchDownloadUrlAndDownload: level: " + mLevel.get() + ", urlId: " + selectedChannelUrl.urlId)
        PlayUrlService().getPlayUrl(selectedChannelUrl.urlId, object : CallBack<RspPlayUrl> {
            override fun onError(throwable: Throwable) {
                Log.e("PlayDownloadList", "download getPlayUrl error: " + throwable.message)
                throwable.message.toast()
                // The state check keeps a failed request from lowering dwnNumber for an episode
                // already reset.
                if (ch.dwnType != 0) {
                    ch.dwnType = 0
                    dwnNumber.set(dwnNumber.get() - 1)
                    channelSeries.notifyChange()
                }
            }

            override fun response(t: RspPlayUrl) {
                t.data?.let {
                    selectedChannelUrl.urlDownload = it.p2p_url ?: it.urls?.get(0)
                    selectedChannelUrl.softDec = it.soft_dec ?: false
                    // The file key is an MD5 built from the URL id and the episode title.
                    val bean = DownloadBean(
                            ch.mEpisode.videoId,
                            mItem.showId,
                            ch.mEpisode.title,
                            mItem.showName,
                            selectedChannelUrl.urlDownload,
                            mItem.image,
                            DownloadHelper.encodeMD5(selectedChannelUrl.urlId, ch.mEpisode.title),
                            0, 0, 0, DownloadManager.getInstance().getSavePath(), ch.mEpisode.category, "", ch.mEpisode.sort,
                            selectedChannelUrl.urlId, selectedChannelUrl.softDec
                    )

                    DownloadManager.getInstance().download(bean)
                }
            }
        })
    }

    /**
     * Finds the first in-progress task with the episode's videoId. Tasks in state 4 are not
     * cleared, but analytics and the database delete run for any match; an empty or null list does
     * nothing.
     */
    private fun delete(dwn: ChannelDwn) {
        val videoId = dwn.mEpisode.videoId
        DownloadManager.getInstance().downloadingList?.run {
            if (AppUtils.isCollectionEmpty(this)) {
                return
            }

            for (task in this) {
                if (videoId == task.id) {

                    if (4 != task.downLoadState) {
                        DownloadManager.getInstance().clear(task)
                        "已取消缓存".toast()
                    }

                    val params = HashMap<String, String?>()
                    params.put("videoId", task.id.toString())
                    params.put("videoName", task.name)
                    params.put("showId", task.showId.toString())
                    params.put("showName", task.showName)
                    AnalyticsTracker.sendEvent(mActivity, "fun_deldownloads", params)
                    MobclickAgent.onEvent(mActivity, EventPost.DOWNLOAD_CANCEL)
                    DbBizService.get().deleteDownloadTask(task.id)

                    return@run
                }
            }
        }
    }

    /**
     * Mobile-data confirmation for one episode; confirming runs download with the same position.
     */
    fun getDialog(ch: ChannelDwn, pos: Int) {
        mDialog = DialogUtils.getNormalDialog(mActivity, true, false, DialogInterface.OnClickListener { dialog, which ->
            download(ch, pos)
            dialog?.dismiss()
        }, DialogInterface.OnClickListener { dialog, which ->
            dialog?.dismiss()
        })
    }

    /**
     * Mobile-data confirmation for the bulk path; confirming runs StartDownloadAll.
     */
    fun getDialogAll() {
        mDialogAll = DialogUtils.getNormalDialog(mActivity, true, false, DialogInterface.OnClickListener { dialog, which ->
            StartDownloadAll()
            dialog?.dismiss()
        }, DialogInterface.OnClickListener { dialog, which ->
            dialog?.dismiss()
        })
    }

    /**
     * Opened from the cache screen, the activity is finished; otherwise the container is told by
     * event to hide the menu.
     */
    fun  hideDownloadMenu() {
        if (DownloadMoreActivity.MY_CACHE == mFrom) {
            mActivity.finish()
        } else {
            val msg = EventMessage<Any>(VideoContainerViewModel.HIDE_DOWNLOAD_MENU)
            EventBus.getDefault().post(msg)
        }
    }

    /**
     * Starts the download list with isPlayer set, then closes this menu the same way
     * hideDownloadMenu does.
     */
    fun jumpDownload() {
        val intent = Intent()
        intent.setClass(mActivity, DownloadListActivity::class.java)
        intent.putExtra("isPlayer", true)
        mActivity.startActivity(intent)
        hideDownloadMenu()
    }
}
