/*
 * Drives a filter screen: rows of selectable tags build a query, and matching videos fill a
 * three-column grid page by page. Tag data arrives as an "on_tags_response" EventBus message,
 * which rebuilds one horizontal tag row per property and starts the first query. Each query's
 * result or error comes back through the bus as "on_videos_response" or "no_videos" and is handled
 * on the main thread. Tag clicks are ignored while mIsFiltering is set, and mHasAllData decides
 * whether load-more fetches another page or shows the no-more footer. Without a view model no
 * query is sent, and finish unregisters from the bus.
 */
package com.app.videofilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.R
import com.app.customview.SwipeToLoadMoreView
import com.app.customview.swipetoload.OnLoadMoreListener
import com.app.customview.swipetoload.SwipeToLoadLayout
import com.app.data.entity.FilterVodItem
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.service.CallBack
import com.app.service.response.RspFilterTag
import com.app.service.response.RspFilterVideo
import com.app.util.CustomDecorationSearch2
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.videofilter.viewmodel.VideoFilterViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFilterView(private val mRootView: View) : OnLoadMoreListener {

    companion object {
        var LOG_TAG = "VideoFilterView"
        /**
         * Requested page length; 21 fills seven full rows of the three-column grid.
         */
        var PAGE_SIZE = 21
    }

    private val mCtx: Context = mRootView.context
    private lateinit var mFilterTagsContainer: LinearLayout
    private val mTagAdapters = ArrayList<FilterTagAdapter>()
    private lateinit var mFilteredVideoAdapter: FilteredVideoAdapter
    private lateinit var mVideoRecyclerView: RecyclerView
    private lateinit var mSwipeToLoadLayout: SwipeToLoadLayout
    private lateinit var mLoadMoreView: SwipeToLoadMoreView
    private var mVideoFilterViewModel: VideoFilterViewModel? = null
    /**
     * Set when a query starts and cleared by hideLoadingMore or onNoVideos.
     */
    private var mIsFiltering = false
    /**
     * Starts true, so load-more shows no-more until a response says otherwise; a tag selection
     * resets it to false and each non-empty response recomputes it from has_more.
     */
    private var mHasAllData = true
    private var mDefaultSelectTag: String? = null
    /**
     * Tag ids as strings, matched against each tag's id.toString() while rows are built, so it
     * only takes effect if set before the tags response arrives.
     */
    private var mDefaultSelectTagList: List<String>? = null
    private var mTabletCategoryId = 0

    init {
        init()
    }

    /**
     * Takes one selected id from each tag row and uses the grid's current item count as the
     * offset, so with 42 items shown the next request asks for 21 starting at 42.
     */
    private fun filterVideos() {
        mIsFiltering = true
        val tagIds = ArrayList<Int>()
        for (tagsAdapter in mTagAdapters) {
            val tagId = tagsAdapter.getSelectedTag()
            // A row whose selection is zero or negative adds no constraint to the query.
            if (tagId > 0) {
                tagIds.add(tagId)
            }
        }
        // The callbacks only post bus messages, so results are handled by the main-thread
        // subscribers below; a null view model skips the query and leaves mIsFiltering set.
        mVideoFilterViewModel?.getVideos(
            tagIds,
            mFilteredVideoAdapter.getItemCount(),
            PAGE_SIZE,
            mTabletCategoryId,
            object : CallBack<RspFilterVideo> {
                override fun response(t: RspFilterVideo) {
                    EventBus.getDefault().post(EventMessage("on_videos_response", t))
                }

                override fun onError(throwable: Throwable) {
                    EventBus.getDefault().post(EventMessage<Any>("no_videos"))
                }
            })
    }

    /**
     * A null data list yields an empty list, and null elements are dropped rather than wrapped.
     */
    private fun getFilterVodItems(video: RspFilterVideo): List<FilterVodItem> {
        val data = video.data
        val list = ArrayList<FilterVodItem>()
        if (data == null) {
            return list
        }
        for (element in data) {
            val item = element?.let { FilterVodItem(it) }
            if (item != null) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Ends the footer's loading state and allows the next tag selection to query.
     */
    private fun hideLoadingMore() {
        mSwipeToLoadLayout.setLoadingMore(false)
        mIsFiltering = false
    }

    private fun init() {
        EventBusUtils.register(this)
        mFilterTagsContainer = mRootView.findViewById(R.id.filter_tags_container)
        mVideoRecyclerView = mRootView.findViewById(com.evrovex.hmsq.R.id.swipe_target)
        mVideoRecyclerView.addItemDecoration(CustomDecorationSearch2(ResourceUtil.getDimensionPixelSize(
                com.app.R.dimen.list_margin_left_right)))
        // Three columns per row, matching PAGE_SIZE.
        val layoutManager = GridLayoutManager(mCtx, 3)
        mVideoRecyclerView.setLayoutManager(layoutManager)
        mFilteredVideoAdapter = FilteredVideoAdapter(mCtx)
        mVideoRecyclerView.setAdapter(mFilteredVideoAdapter)
        mSwipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout)
        mSwipeToLoadLayout.setOnLoadMoreListener(this)
        mLoadMoreView = mRootView.findViewById(R.id.swipe_load_more_footer)
        // Start loading more once the list stops at its bottom
        mVideoRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(
                            recyclerView,
                            1
                        )
                    ) {
                        mSwipeToLoadLayout.isLoadingMore = true
                    }
                }
            })
    }

    private fun noNoTags() {
    }

    /**
     * Hides the whole grid; the toast appears only for the "onResponse" tag, which both callers
     * pass.
     */
    private fun onNoVideos(tag: String?) {
        Log.i(LOG_TAG, "[onNoVideos]")
        if (mSwipeToLoadLayout.isLoadingMore) {
            mSwipeToLoadLayout.setLoadingMore(false)
        }
        mSwipeToLoadLayout.visibility = View.GONE
        mIsFiltering = false
        if ("onResponse" == tag) {
            toast(R.string.no_video_after_filter)
        }
    }

    /**
     * A null or empty property list leaves the existing rows and grid untouched.
     */
    private fun onTagsResponse(tag: RspFilterTag?) {
        val properties = tag?.data?.properties
        if (properties != null && properties.isNotEmpty()) {
            // Clearing both keeps mTagAdapters in step with the rows shown, since filterVideos
            // reads every adapter.
            mTagAdapters.clear()
            mFilterTagsContainer.removeAllViews()
            var tagsFetched = false
            val count = properties.size
            for (i in 0 until count) {
                val property = properties.get(i)
                val tags = property?.tags
                if (tags != null && tags.isNotEmpty()) {
                    val tagsAdapter = FilterTagAdapter(mCtx)
                    val inflater = LayoutInflater.from(mCtx)
                    val tagsView = inflater.inflate(R.layout.item_filter_tags,
                        mFilterTagsContainer,
                        false) as RecyclerView
                    val itemAnimator = tagsView.getItemAnimator()
                    (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
                    val layoutManager = LinearLayoutManager(mCtx)
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
                    tagsView.setLayoutManager(layoutManager)
                    tagsAdapter.setDatas(tags)
                    mTagAdapters.add(tagsAdapter)
                    tagsView.setAdapter(tagsAdapter)
                    mFilterTagsContainer.addView(tagsView)
                    tagsFetched = true
                    val selectedTags = mDefaultSelectTagList
                    // Preselects the first tag in this row whose id is in the default list: with
                    // ["5","9"] and row ids 3, 9, 5, index 1 (id 9) is chosen and the scan stops.
                    if (!(selectedTags.isNullOrEmpty())) {
                        var canBreak = false
                        val tagCount = tags.size
                        for (index in 0 until tagCount) {
                            val rspFilterTag = tags.get(index)
                            // A null tag or id becomes the string "null" here.
                            val id = rspFilterTag?.id.toString()
                            for ((_, value) in selectedTags.withIndex()) {
                                if (id == value) {
                                    tagsAdapter.setSelectedPosition(index)
                                    canBreak = true
                                    break
                                }
                            }
                            if (canBreak) {
                                break
                            }
                        }
                    }
                }
            }
            // The first query runs only when at least one row with tags was built.
            if (tagsFetched) {
                filterVideos()
            }
        }
    }

    private fun onVideosResponse(video: RspFilterVideo) {
        val data = video.data
        // An empty page with nothing shown means no results at all; an empty later page only ends
        // loading and leaves mHasAllData as it was.
        if (data == null || data.isEmpty()) {
            if (mFilteredVideoAdapter.getItemCount() == 0) {
                onNoVideos("onResponse")
            } else {
                hideLoadingMore()
            }
        } else {
            Log.i(LOG_TAG, "[onVideoResponse]")
            mSwipeToLoadLayout.visibility = View.VISIBLE
            // A count of zero means a fresh query, after a tag click cleared the grid or on the
            // first load, so the data is replaced rather than appended.
            if (mFilteredVideoAdapter.getItemCount() == 0) {
                mFilteredVideoAdapter.setDatas(getFilterVodItems(video))
            } else {
                mFilteredVideoAdapter.addDatas(getFilterVodItems(video))
            }
            // Only an explicit false marks the end; a null has_more leaves load-more fetching
            // further pages.
            mHasAllData = video.has_more == false
            hideLoadingMore()
        }
    }

    fun finish() {
        EventBusUtils.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventTagClicked(event: EventMessage<*>) {
        // A new selection empties the grid first, so the query's offset becomes 0.
        if (FilterTagAdapter.ON_TAG_SELECTED == event.mTag && !mIsFiltering) {
            mHasAllData = false
            mFilteredVideoAdapter.setDatas(null)
            filterVideos()
        } else if ("no_tags" == event.mTag) {
            noNoTags()
        } else if ("no_videos" == event.mTag) {
            // A failed query is treated like an empty page.
            if (mFilteredVideoAdapter.getItemCount() == 0) {
                onNoVideos("onResponse")
            } else {
                hideLoadingMore()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventTagsResponse(event: EventMessage<RspFilterTag>) {
        if ("on_tags_response" == event.mTag) {
            onTagsResponse(event.mObj)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventVideoResponse(event: EventMessage<RspFilterVideo>) {
        if ("on_videos_response" == event.mTag) {
            onVideosResponse(event.mObj)
        }
    }

    /**
     * Called by the swipe layout, including when the scroll listener sets isLoadingMore at the
     * bottom; this path does not check mIsFiltering.
     */
    override fun onLoadMore() {
        if (mHasAllData) {
            mLoadMoreView.onNoMore()
            mSwipeToLoadLayout.setLoadingMore(false)
        } else {
            filterVideos()
        }
    }

    fun setDefaultSelectTag(defaultSelectTag: String) {
        mDefaultSelectTag = defaultSelectTag
    }

    fun setDefaultSelectTagList(defaultSelectTagList: List<String>) {
        mDefaultSelectTagList = defaultSelectTagList
    }

    /**
     * The adapter exists from init, so this can be called any time after construction.
     */
    fun setRecommendType(type: Int) {
        Log.i(LOG_TAG, "[setRecommendType] type=>$type")
        mFilteredVideoAdapter.setRecommendType(type)
    }

    /**
     * Sent with every later query, including load-more pages.
     */
    fun setTabletCategoryId(mTabletCategoryId: Int) {
        this.mTabletCategoryId = mTabletCategoryId
    }

    fun setVideoFilterViewModel(videoFilterViewModel: VideoFilterViewModel) {
        mVideoFilterViewModel = videoFilterViewModel
    }
}
