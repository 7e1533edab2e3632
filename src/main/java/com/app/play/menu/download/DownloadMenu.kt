/*
 * Shows a download menu that groups a show's episodes by quality level, lets the user switch
 * level, and lists each episode with its saved download state. setData splits the list into
 * per-level groups, picks a starting level, builds one tab per level, and hands the chosen group
 * to renderView. renderView reads every download task from the database before filling the
 * adapter. The adapter shares the id-to-state map, which EventBus messages keep current while the
 * menu is registered. A refresh event reloads the current show's episodes from the network and
 * feeds them back through setData.
 */
package com.app.play.menu.download

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.app.ad.common.AdManager
import com.app.data.entity.ChannelVod
import com.app.data.entity.Episode
import com.app.data.parser.LehooParser
import com.app.db.DbBizService
import com.app.downloadcenter.DownloadBean
import com.app.event.EventMessage
import com.app.mine.MineFragment
import com.app.mine.download.DownloadListActivity
import com.app.play.ChannelManager
import com.app.play.download.PlayDownloadListViewModel
import com.app.play.menu.BaseMenuView
import com.app.route.RouterManager
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.Request
import com.app.service.response.RspVideoDetail
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadMenu(context: Context) : BaseMenuView(context) {
    private lateinit var mAdapter: DownloadMenuAdapter
    /**
     * Maps a download task id to its download state. The same instance is passed to the adapter,
     * so this map is cleared and refilled rather than replaced.
     */
    private val mDownloadStatus = HashMap<Int, Int>()
    /**
     * The episode id that the list scrolls to. It is also passed to the adapter.
     */
    private var currentVid: Long = 0
    /**
     * Maps a quality level to every ChannelVod that offers it. Each list is created just before
     * its first add, so a stored list never starts empty.
     */
    private var mChannelVodMapList = HashMap<Int, ArrayList<ChannelVod>>()
    /**
     * A null list is ignored and leaves the current tabs and level unchanged.
     */
    fun setData(datas: ArrayList<ChannelVod>?, videoId: Long) {
        if (datas == null) {
            return
        }
        currentVid = videoId
        llLevel.visibility = View.VISIBLE
        tvBottom.visibility = View.VISIBLE
        tvBottom.text = ResourceUtil.getString(R.string.my_download_list)
        tvBottom.setOnClickListener {
            RouterManager.handleScheme("hjsq://download_list")
        }
        classfiyDatas(datas)
        // HashMap key order decides which non-empty level is picked first, not the order of the
        // input list.
        val keys = mChannelVodMapList.keys.toList()
        for (key in keys) {
            val list = mChannelVodMapList[key]
            if (list != null && list.isNotEmpty()) {
                // mLevel must be set before the tabs are rebuilt below, because addButton colours
                // the tab whose level matches it.
                mLevel = key
                renderView(mChannelVodMapList[key])
                break
            }
        }
        llLevel.removeAllViews()
        for (key in keys) {
            val list = mChannelVodMapList[key]
            list?.let {
                // The tab title comes from the first vod's entry for this level. It stays empty if
                // that vod lists no matching level.
                var title = ""
                val channelUrls = list[0].channelUrls
                channelUrls?.let {
                    for (channelUrl in it) {
                        if (key == channelUrl.level) {
                            title = channelUrl.title
                            break
                        }
                    }
                }
                addButton(title, key)
            }
        }
    }

    public override fun initView() {
        title.text = "下载"
        mAdapter = DownloadMenuAdapter(mContext)
        recyclerView.adapter = mAdapter
    }

    /**
     * The menu receives download events only while it is shown.
     */
    override fun show() {
        super.show()
        EventBusUtils.register(this)
    }

    override fun hide() {
        super.hide()
        EventBusUtils.unRegister(this)
    }

    /**
     * Skips episodes whose videoId is 0 and preview episodes. Vods with no episode are kept. A vod
     * is added once per level even if its channelUrls repeat a level.
     */
    private fun classfiyDatas(datas: ArrayList<ChannelVod>) {
        mChannelVodMapList.clear()
        for (channelVod in datas) {
            val episode = channelVod.mEpisode
            if (episode != null && episode.videoId == 0) {
                continue
            }
            if (episode != null && episode.preview) {
                continue
            }
            val channelUrls = channelVod.channelUrls
            channelUrls?.let {
                for (channelUrl in it) {
                    if (!mChannelVodMapList.containsKey(channelUrl.level)) {
                        mChannelVodMapList[channelUrl.level] = arrayListOf()
                    }
                    val list = mChannelVodMapList[channelUrl.level]
                    if (list != null && !list.contains(channelVod)) {
                        list.add(channelVod)
                    }
                }
            }
        }
    }

    private fun addButton(title: String, level: Int) {
        val textView = LayoutInflater.from(mContext)
            .inflate(R.layout.tv_video_download_definition_tab, null, false) as TextView
        textView.text = title
        if (mLevel == level) {
            textView.setTextColor(ResourceUtil.getColor(R.color.theme_color))
        } else {
            textView.setTextColor(ResourceUtil.getColor(R.color.white))
        }
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f
        layoutParams.gravity = Gravity.CENTER
        textView.layoutParams = layoutParams
        textView.setOnClickListener {
            selectLevel(level)
        }
        // The tag holds the level so that refreshTvButtonColor can find the selected tab later.
        textView.tag = level
        llLevel.addView(textView)
    }


    private var mLevel = 0
    /**
     * Once true, picking level 5 skips the ad check and switches level at once.
     */
    var rewardAdShown = false
    private fun selectLevel(level: Int) {
        // For level 5 when an ad should show: without permission, the dialog is shown and the
        // level stays unchanged for now. With permission, the reward video route opens and the
        // level switch goes ahead. If no ad should show, the level switches directly.
        if (level == 5 && !rewardAdShown) {
            if (AdManager.get().shouldShowAd("app", "rewardvideo")) {
                if (!hasPermission(level)) {
                    return
                }
                rewardAdShown = true
                RouterManager.handleScheme("hjsq://reward_video")
            }
        }
        mLevel = level
        renderView(mChannelVodMapList[level])
        refreshTvButtonColor()
    }

    /**
     * Returns true at once when the shared permission flag is already set. Otherwise it shows a
     * dialog and returns false.
     */
    private fun hasPermission(level: Int): Boolean {
        if (!PlayDownloadListViewModel.permission) {
            val builder = AlertDialog.Builder(mContext)
            builder.setMessage(R.string.reward_video_notification)
            builder.setNegativeButton(
                "算了",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            builder.setPositiveButton("观看视频广告",
                DialogInterface.OnClickListener { dialog, _ ->
                    PlayDownloadListViewModel.permission = true
                    dialog.dismiss()
                })
            // The dismiss listener fires for both buttons. It calls selectLevel again only when
            // the positive button set the flag. The second call passes hasPermission and opens the
            // reward video.
            builder.setOnDismissListener(DialogInterface.OnDismissListener { _ ->
                if (PlayDownloadListViewModel.permission) {
                    selectLevel(level)
                }
            })
            val dialog = builder.create()
            // Touching outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return false
        }
        return true
    }

    private fun refreshTvButtonColor() {
        val childCount = llLevel.childCount
        for (i in 0 until childCount) {
            val child = llLevel.getChildAt(i) as TextView
            if (child.tag == mLevel) {
                child.setTextColor(ResourceUtil.getColor(R.color.theme_color))
            } else {
                child.setTextColor(ResourceUtil.getColor(R.color.white))
            }
        }
    }

    /**
     * True if any episode alias is shorter than 3 characters. An empty list gives false.
     */
    private fun isMultiLine(list: ArrayList<Episode>): Boolean {
        for (episode in list) {
            if (episode.alias.length < 3) {
                return true
            }
        }
        return false
    }

    private fun renderView(datas: ArrayList<ChannelVod>?) {
        // Download states are reloaded before every render, so the adapter never shows a status
        // map from an earlier level.
        DbBizService.get().getDownTasks(object : BizCallback<ArrayList<DownloadBean>> {
            override fun onSucceed(response: ArrayList<DownloadBean>, bizResult: BizResult) {
                mDownloadStatus.clear()
                for (data in response) {
                    mDownloadStatus[data.id] = data.downLoadState
                }
                // With no data the status map is still refilled, but the adapter is left as it
                // was.
                if (datas == null || datas.isEmpty()) {
                    return
                }
                var isShowBackRect = false
                datas[0].mEpisodes?.let {
                    isShowBackRect = isMultiLine(it)
                }
                // Short aliases are laid out in a 5-column grid. Otherwise each episode gets its
                // own row.
                if (isShowBackRect) {
                    recyclerView.layoutManager = GridLayoutManager(mContext, 5)
                } else {
                    recyclerView.layoutManager = GridLayoutManager(mContext, 1)
                }
                mAdapter.setIsShowBackRect(isShowBackRect)
                mAdapter.setVideoId(currentVid)
                mAdapter.setDownloadStatus(mDownloadStatus)
                mAdapter.setDatas(datas)
                mAdapter.setDownloadLevel(mLevel)
                mAdapter.notifyDataSetChanged()
                // The scroll target keeps up to two items above the current episode. Index 7
                // scrolls to 5, index 2 stays 2, and a missing episode (-1) scrolls to 0.
                var position = datas.indexOfFirst {
                    it.mEpisode?.videoId?.toLong() == currentVid
                }
                if (position == -1) {
                    position = 0
                }
                if (position > 2) {
                    position = position - 2
                }
                recyclerView.scrollToPosition(position)
            }

            // A failed read leaves the list and states unchanged.
            override fun onFailed(errorMsg: String, bizResult: BizResult) {

            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventonReturn(msg: EventMessage<*>) {
        // This tag triggers a full reload of all task states from the database.
        if (msg.mTag == DownloadMenuItemViewHolder.KEY_UPDATE_DATA) {
            DbBizService.get().getDownTasks(object : BizCallback<ArrayList<DownloadBean>> {
                override fun onSucceed(response: ArrayList<DownloadBean>, bizResult: BizResult) {
                    mDownloadStatus.clear()
                    for (data in response) {
                        mDownloadStatus[data.id] = data.downLoadState
                    }
                    mAdapter.setDownloadStatus(mDownloadStatus)
                    mAdapter.notifyDataSetChanged()
                }

                override fun onFailed(errorMsg: String, bizResult: BizResult) {

                }
            })
        }
        // This tag marks only the carried bean's id with state 4, without a database read.
        if (DownloadListActivity.KEY_UPDATE_STATE == msg.mTag) {
            msg.mObj?.let {
                val bean = it as DownloadBean
                mDownloadStatus.put(bean.getId(), 4)
                mAdapter.setDownloadStatus(mDownloadStatus)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Register and unregister by hand, apart from show and hide.
     */
    fun register() {
        EventBusUtils.register(this)
    }

    fun unregister() {
        EventBusUtils.unRegister(this)
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. The network result
     * below is observed on the main thread before any views are touched.
     */
    @Subscribe
    fun onEventFromInfo(msg: EventMessage<*>) {
        if (msg.mTag == MineFragment.REFRESH) {
            val channel = ChannelManager.currentChannel
            if (channel != null) {
                val showId = (channel as ChannelVod).showId
                // Reloads the current channel's detail by its showId with content type 1.
                refreshVodDownableStatus(showId, 1)
            }
        }
    }

    private fun refreshVodDownableStatus(vid: Int, type: Int) {
        val builder: ParamsBuilder = ParamsBuilder()
        builder.add("content_id", vid)
        builder.add("content_type", type)
        NetworkService.get()
            .create(Request::class.java)
            .videoDetail(builder.getRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<RspVideoDetail> { rsp ->
                    if (rsp != null) {
                        // Only a response with an episode list rebuilds the menu. Errors are
                        // swallowed by the empty Throwable consumer.
                        if (rsp.data?.episodes != null) {
                            val channel =
                                LehooParser.getChannelFromDetail(rsp)
                            val evList = ArrayList<ChannelVod>()
                            channel.mEpisodes?.let {
                                for (episode in it) {
                                    evList.add(convertEpisodeToChannel(channel, episode))
                                }
                            }
                            refresh(evList)
                        }
                    }
                },
                Consumer<Throwable> { _ -> }
            )
    }

    private fun convertEpisodeToChannel(
        channelVod: ChannelVod,
        episode: Episode
    ): ChannelVod {
        // Each episode gets its own clone of the channel, so the vods in evList do not share an
        // episode.
        val clone = channelVod.clone() as ChannelVod
        clone.setEpisode(episode)
        return clone
    }

    /**
     * Does nothing when no channel is current. A current channel without an episode passes videoId
     * 0, which scrolls the list to the top.
     */
    fun refresh(evList: ArrayList<ChannelVod>) {
        val currentChannel = ChannelManager.currentChannel
        if (currentChannel != null) {
            val episode = (currentChannel as ChannelVod).mEpisode
            setData(evList, (episode?.videoId ?: 0).toLong())
        }
    }
}
