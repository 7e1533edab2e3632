/*
 * Shows an on-demand channel's detail page as one vertical list: a header view, an optional
 * episode-selection row, then recommendation rows that arrive later from a network call. All setup
 * happens in `initView`, called from `onCreateView`. It reads the channel argument, builds the
 * adapter with a feed ad manager, and registers for event bus messages. `onDestroy` tears down the
 * header and unregisters. Incoming messages refresh ads or toggle header state, and visibility
 * changes start and stop the analytics page timer.
 */
package com.app.play.ondemandinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.FeedAd
import com.app.R
import com.app.TvApplication
import com.app.ad.AdPosition
import com.app.ad.FeedsAdManager
import com.app.data.entity.BaseItem
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.source.HomeChildDataSource
import com.app.databinding.FragmentOndemandInfoBinding
import com.app.event.EventMessage
import com.app.home.lehoo.RecommendModel
import com.app.service.ResponseListener
import com.app.util.EventBusUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OndemandInfoFragment : Fragment() {

    private val mRecommendModel = RecommendModel()

    companion object {

        var EPISODE_FRAGMENT_DESTROY = "episode_fragment_destroy"
        var DOWNLOAD_FRAGMENT_DESTROY = "download_fragment_destroy"

        // `initView` reads this "channel" argument back and casts it to `ChannelVod`, so the
        // object passed in must be a `ChannelVod` at runtime or that cast throws.
        fun newInstance(channel: Channel) = OndemandInfoFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("channel", channel)
            arguments = bundle
        }
    }

    private fun getRecommendChannels() {
        val ch = mCh
        mRecommendModel.getRecommends(
            ch.playType,
            ch.showId,
            object : ResponseListener<List<BaseItem>> {
                override fun onSuccess(data: List<BaseItem>?) {
                    // A null or empty result adds nothing, so the list keeps only the header and
                    // any episode row.
                    if (data.isNullOrEmpty()) return
                    val recommends = ArrayList<FeedAd>()
                    recommends.add(RecommendTitleBean("", false, 0))

                    // Items are grouped two per row. For example, 5 items give the title plus 2
                    // rows, and the fifth stays in `temporary` without being added.
                    var temporary = ArrayList<BaseItem>()
                    data.forEach {
                        temporary.add(it)
                        if (temporary.size == 2) {//加入两条数据
                            // A new list is created rather than clearing this one, because the
                            // `RecommendBean` just added keeps a reference to it.
                            recommends.add(RecommendBean(temporary))

                            // 创建一个新的ArrayList
                            temporary = ArrayList()
                        }
                    }
                    mAdapter.addData(recommends)
                }

                override fun onFail(t: Throwable) {}
            })
    }

    /**
     * 播放数据
     */
    lateinit var mCh: ChannelVod
    private lateinit var mBinding: FragmentOndemandInfoBinding

    private lateinit var header: OndemandInfoHeader
    private lateinit var mAdapter: RecommendAdapter

    private fun initView() {
        activity?.let {
            // `mFeedAdManager` is only assigned when the fragment is attached to an activity, and
            // the adapter below needs it.
            mFeedAdManager = FeedsAdManager()
        }

        // Without a "channel" argument this returns before the adapter and header are set up, so
        // those lateinit fields stay unassigned.
        val serializable = arguments?.getSerializable("channel") ?: return
        mCh = serializable as ChannelVod

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.container.layoutManager = layoutManager

        // `hashCode()` tags this fragment's ad requests; `onEventAdReceive` compares `event.mCode`
        // against the same value to pick only its own refreshes.
        mAdapter = RecommendAdapter(null, mFeedAdManager, hashCode(), activity)
        header = OndemandInfoHeader(activity!!)
        mAdapter.addHeaderView(header.root())

        mBinding.container.adapter = mAdapter

        mBinding.container.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = mBinding.container.layoutManager as LinearLayoutManager
                lm.findFirstVisibleItemPosition()
            }
        })
        // Registration comes after the adapter and header exist, because every subscriber method
        // here uses them.
        EventBusUtils.register(this)

        val items = ArrayList<FeedAd>()

        //选集
        mCh.mEpisodes?.let {
            // The episode row is hidden only when there is exactly one episode and `type` is 1.
            // Two episodes, or one episode with another type, still show it.
            if (!(it.size == 1 && mCh.type == 1)) {
                items.add(EpisodeBean(activity!!, it, mCh))
            }
        }
        // Setting the episode row first means the recommendations added later by
        // `getRecommendChannels` follow it.
        mAdapter.replaceData(items)
        getRecommendChannels()
        //更新头部
        header.updateChannel(mCh)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_ondemand_info,
            container,
            false
        )
        initView()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        header.onDestroy()

        EpisodeViewHolder.Companion().destroy()
        EventBusUtils.unRegister(this)
        MobclickAgent.onPageEnd("播放页详情页")
    }


    /**
     * The parameter type is `EventMessage<*>`, so every such message reaches all three subscribers
     * here, and each one filters by code or tag. Priority 1 delivers this one before
     * default-priority subscribers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventAdReceive(event: EventMessage<*>) {
        if (hashCode() == event.mCode && HomeChildDataSource.REFRESH_AD_DATA == event.mTag) {
            val adPosition = event.mObj as AdPosition
            mAdapter.refreshAd(adPosition)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEpisodeOrDownloadDestroy(event: EventMessage<*>) {
        // 目前不处理选集或下载页关闭的事件
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOfInteraction(event: EventMessage<*>) {
        // The code switch and the tag switch are checked independently, so one message could match
        // both.
        when (event.mCode) {
            5255171 -> {
                header.bannerStatus(event.mObj as Boolean)
            }

            6291587 -> {
                header.downloadEnable(event.mObj as Boolean)
            }
        }
        when (event.mTag) {
            "show_episode_menu" -> {
                header.openEpisode()
            }
        }
    }

    private lateinit var mFeedAdManager: FeedsAdManager

    /**
     * 在ViewPager中切换到该fragment时调用此方法
     * 在此调用页面埋点统计
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //umeng
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("播放页详情页")
            MobclickAgent.onEvent(TvApplication.application, "enter_play_ondemand")
        } else {
            // Ends the analytics page started above; `onDestroy` also ends it.
            MobclickAgent.onPageEnd("播放页详情页")
        }
    }


}
