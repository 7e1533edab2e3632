/*
 * Shows the detail list for an on-demand channel: a header view, an optional episode section, and
 * related-content sections fetched through RecommendModel. onCreateView inflates the binding and
 * then calls initView, which reads the "channel" argument, builds the RecyclerView,
 * RecommendAdapter and header, and registers on EventBus. It then sets the episode data and
 * requests related content, whose response is appended below as title, single, three-per-row and
 * horizontal-scroll beans. EventBus handlers pass ad refreshes to the adapter and interaction
 * events to the header. onDestroy tears down the header, EpisodeViewHolder and the EventBus
 * registration.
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
import com.app.R
import com.app.TvApplication
import com.app.ad.AdPosition
import com.app.ad.FeedsAdManager
import com.app.ad.common.AdManager
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.LittleVideoItem
import com.app.data.entity.SongListItem
import com.app.data.entity.VodItem
import com.app.data.source.HomeChildDataSource
import com.app.databinding.FragmentOndemandInfoBinding
import com.app.event.EventMessage
import com.app.home.lehoo.RecommendModel
import com.app.service.CallBack
import com.app.service.response.RspVideoPerif
import com.app.util.EventBusUtils
import com.app.util.Log
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OndemandInfoFragment1: Fragment() {
    companion object {
        val TAG = OndemandInfoFragment1::class.java.simpleName
        /**
         * Stores the channel under "channel", the key initView reads back; initView casts the
         * stored object to ChannelVod.
         */
        fun newInstance(channel: Channel): OndemandInfoFragment1 {
            val fragment = OndemandInfoFragment1()
            val bundle = Bundle()
            bundle.putSerializable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }

        var EPISODE_FRAGMENT_DESTROY = "episode_fragment_destroy"
        var DOWNLOAD_FRAGMENT_DESTROY = "download_fragment_destroy"
    }

    /**
     * These are assigned only in initView, so the callbacks, event handlers and onDestroy that
     * read them depend on initView having run.
     */
    lateinit var mBinding: FragmentOndemandInfoBinding
    lateinit var mCh: ChannelVod
    lateinit var mAdapter: RecommendAdapter
    lateinit var header: OndemandInfoHeader
    lateinit var mFeedAdManager: FeedsAdManager

    val mRecommendModel = RecommendModel()

    private fun getRecommendChannels() {
        // The request is keyed by the channel's showId, and the result arrives asynchronously
        // through the callback.
        mRecommendModel.getRelateds(mCh.showId, object : CallBack<RspVideoPerif> {
            override fun onError(throwable: Throwable) {
                Log.e(TAG, "getRecommendChannels error: " + throwable.message)
            }

            override fun response(t: RspVideoPerif) {
                if (t.err_code == 0) {
                    //分类数据
                    val data = t.data
                    // A flat list where each section adds a RecommendTitleBean followed by its
                    // item beans, in response order.
                    val adapterData: MutableList<Any> = ArrayList()
                    if (!data.isNullOrEmpty()) {
                        for (d in data) {
                            val name = d.name ?: ""
                            val cat = RecommendTitleBean(name, d.more, d.type)
                            adapterData.add(cat)
                            //视频data
                            val feeds = d.item?.feeds ?: null
                            // The title is already added, so a section without feeds still shows
                            // its title row.
                            if (feeds.isNullOrEmpty()) continue
                            // Styles other than 2, 3 and 4 contribute only their title.
                            when (d.style) {
                                2 -> {
                                    for (f in feeds) {
                                        // parseBaseItem returns null for unhandled content types
                                        // and for ads that should not be shown, and those feeds
                                        // are skipped.
                                        val baseItem = parseBaseItem(f)
                                        baseItem?.let {
                                            adapterData.add(RecommendOneBean(it))
                                        }
                                    }
                                }
                                3 -> {
                                    val videos = ArrayList<VodItem>()
                                    // Groups parsed videos into rows of three and flushes any
                                    // remainder at the last index; for example, 7 feeds that all
                                    // parse are flushed at indexes 2, 5 and 6, giving rows of 3, 3
                                    // and 1.
                                    for ((index, value) in feeds.withIndex()) {
                                        parseBaseItem(value)?.let {
                                            videos.add(it as VodItem)
                                        }
                                        if (videos.size == 3 || index == feeds.size - 1) {
                                            // A copy is stored because the videos list is cleared
                                            // and reused for the next row.
                                            adapterData.add(RecommendThreeBean(ArrayList(videos)))
                                            videos.clear()
                                        }
                                    }
                                }
                                4 -> {
                                    // Style 4 hands the raw feeds to the bean without parsing
                                    // them.
                                    adapterData.add(RecommendHorScrollBean(feeds))
                                }
                            }
                        }
                        // This appends the sections after the episode data that initView set with
                        // replaceData, and runs only when the response has sections.
                        mAdapter.addData(adapterData)
                    }
                } else {
                    Log.e(TAG, "getRecommendChannels err_code: " + t.err_code)
                }
            }
        })
    }

    private fun initView() {
        val act = activity
        // The FeedsAdManager is created only when the fragment is attached to an activity.
        act?.let {
            mFeedAdManager = FeedsAdManager()
        }
        val arg = arguments
        arg?.let {
            // The return exits initView itself, so no list, adapter or header is set up when the
            // argument is missing.
            val tmpObj = it.getSerializable("channel") ?: return
            mCh = tmpObj as ChannelVod
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = RecyclerView.VERTICAL
            mBinding.container.layoutManager = layoutManager
            // hashCode() identifies this fragment, and onEventAdReceive accepts only ad events
            // whose mCode matches it.
            mAdapter = RecommendAdapter(null,mFeedAdManager, hashCode(), activity)
            header = OndemandInfoHeader(activity!!)
            mAdapter.addHeaderView(header.root())
            mBinding.container.adapter = mAdapter
            mBinding.container.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = mBinding.container.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                }
            })
            EventBusUtils.register(this@OndemandInfoFragment1)
            val dataList: MutableList<Any> = ArrayList()
            //剧集
            val episodes = mCh.mEpisodes
            episodes?.let {
                // The episode section is left out when there is exactly one episode and the
                // channel type is 1.
                if(!(it.size == 1 && mCh.type == 1)) {
                    val episodeBean = EpisodeBean(activity!!, it, mCh)
                    dataList.add(episodeBean)
                }
            }

            //replace
            mAdapter.replaceData(dataList)
            getRecommendChannels()
            header.updateChannel(mCh)
        }
    }

    private fun parseBaseItem(f: RspVideoPerif.DataBean.ItemBean.FeedsBean): BaseItem? {
        var baseItem: BaseItem? = null
        // Content types 1, 15 and 17 map to video, little-video and song-list items; type 23
        // becomes an ad only if a config exists for its content_id and shouldShowAd allows it.
        when (f.content_type) {
            1 -> {
                baseItem = VodItem(f)
            }
            15 -> {
                baseItem = LittleVideoItem(f)
            }
            17 -> {
                baseItem = SongListItem(f)
            }
            23 -> {
                val adData = AdManager.get().getConfigBean(f.content_id)
                adData?.let {
                    if (AdManager.get().shouldShowAd(it.page, it.type))
                        baseItem = AdItem(f)
                }
            }
        }
        return baseItem
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before initView, which configures mBinding.container.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_ondemand_info, container, false
        )
        initView()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        header.onDestroy()
        EpisodeViewHolder.Companion().destroy()
        EventBusUtils.unRegister(this)
        // This ends the page tracking that setUserVisibleHint started, for the case where the
        // fragment is destroyed while still visible.
        MobclickAgent.onPageEnd("播放页详情页")
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventAdReceive(event: EventMessage<*>) {
        // The tag check together with the hashCode match means only ad refreshes addressed to this
        // fragment's adapter are applied.
        if (hashCode() == event.mCode && HomeChildDataSource.REFRESH_AD_DATA == event.mTag) {
            val ad = event.mObj as AdPosition
            mAdapter.refreshAd(ad)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEpisodeOrDownloadDestroy(event: EventMessage<*>) {
        val tag = event.mTag
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOfInteraction(event: EventMessage<*>) {
        //BannerView是否可见
        when (event.mCode) {
            // The Boolean payload for this code is passed directly to the header's banner state.
            5255171 -> {
                val scrollState = event.mObj as Boolean
                header.bannerStatus(scrollState)
            }
            6291587 -> {
                header.downloadEnable(event.mObj as Boolean)
            }
            else -> {}
        }
        // This when runs independently of the one above, so a single event is checked both by its
        // code and by its tag.
        when(event.mTag) {
            "show_episode_menu" -> {
                header.openEpisode()
            }
            else -> {}
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Page start and end are paired with visibility so that time is tracked only while the
        // user sees the page.
        if (isVisibleToUser)  {
            MobclickAgent.onPageStart("播放页详情页")
            MobclickAgent.onEvent(TvApplication.application, "enter_play_ondemand")
        } else {
            MobclickAgent.onPageEnd("播放页详情页")
        }
    }

}
