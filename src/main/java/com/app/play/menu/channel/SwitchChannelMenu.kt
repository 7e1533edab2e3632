/*
 * Builds a two-page channel-switch menu: one page lists live channels grouped by category, the
 * other lists recently played channels. At construction it edits the stream response's group list
 * in place (drops empty groups, reorders them by a saved menu order, and removes feeds of content
 * type 23). It then turns that list into the parallel mGroups and mChilds arrays and finds the
 * playing channel in them. The category and channel lists and the pager all read that shared
 * state. Clicking a channel row posts EventBus messages, and setChannel and refreshData bring the
 * menu up to date later.
 */
package com.app.play.menu.channel

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.R
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.EPG
import com.app.data.entity.StrHolder
import com.app.data.entity.VideoItem
import com.app.data.parser.LehooParser
import com.app.data.parser.ParserCurrEpg
import com.app.data.parser.UpdateEpgListener
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.play.menu.BaseMenu
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.response.RspAllStream
import com.app.service.response.RspHotStream
import com.app.util.AppUtils
import com.app.util.LocalMenusUtil
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

/**
 * Both response objects may be null, and every data step then returns early, leaving mGroups and
 * mChilds null and the menu empty. The init order matters: filtering and sorting must finish
 * before the arrays are built so that their indexes match the final group order.
 */
class SwitchChannelMenu(context: Context, private var mChannel: Channel, private val mRspAllStream: RspAllStream?,
        private val mRspHotStream: RspHotStream?) : BaseMenu(context), View.OnClickListener {

    /**
     * Filled asynchronously from the recent-play database query; the history adapter keeps its own
     * copy, so clearing this list alone does not change what is shown.
     */
    private val mHistoryList = ArrayList<ChannelLive>()
    private lateinit var mCategoryListView: ListView
    private lateinit var mDetailLstView: ListView
    private lateinit var viewPager: ViewPager
    /**
     * Parallel to mChilds: index i holds category i's name and mChilds[i] its channels, both in
     * the order of the filtered and sorted response list.
     */
    private var mGroups: Array<StrHolder?>? = null
    /**
     * A category whose first section has no feeds left after filtering keeps a null entry here.
     */
    private var mChilds: Array<Array<ChannelLive?>?>? = null

    /**
     * The category whose channels are currently shown in the detail list, which can differ from
     * the category of the playing channel after the user taps another category.
     */
    private var mChooseAreaPosition = -1
    /**
     * -1 until the playing channel is found; not reset before a new search, so a failed search
     * keeps the earlier values.
     */
    private var mCurrentCategoryPosition = -1
    private var mCurrentChannelPosition = -1
    /**
     * Updated on page change only, so it starts at 0 for the channel-list page.
     */
    private var curPosition = 0


    private lateinit var areaAdapter: AreaAdapter
    private lateinit var switchChannelAllAdapter: SwitchChannelAllAdapter
    private lateinit  var detailAdapter: ChannelAdapter
    private lateinit var historyAdapter: ChannelAdapter
    private lateinit var pagerAdapter: SwitchChannelPagerAdapter

    init {
        deleteEmptyFeedsData()
        adjustGroupsSort()
        setGroupsData()
        setChildsData()
        findChannelAndCategoryPosition()
        initView()
    }

    // Moves the groups named in the locally saved menu order to the front.
    private fun adjustGroupsSort() {
        // The cast lets the response's own list be reordered in place, so later readers of
        // mRspAllStream.data see the new order.
        val groups = mRspAllStream?.data as MutableList<RspAllStream.DataBean>?
        if (groups == null || groups.isEmpty()) {
            return
        }
        val sortList = LocalMenusUtil.getLocalMenus(mContext, SharedPreferencesUtils.KEY_LIVE_SHOW_MENU_INFO)
        if (AppUtils.isCollectionEmpty(groups) || AppUtils.isCollectionEmpty(sortList)) {
            return
        }
        val sortedList = ArrayList<RspAllStream.DataBean>()
        // Saved ids are compared as strings in saved order. For groups [A(id 1), B(id 2), C(id 3)]
        // and saved ["3","1"], sortedList becomes [C, A] and the final list is [C, A, B]. Unknown
        // ids are skipped, and a repeated id finds nothing the second time because its group was
        // already removed.
        sortList?.forEach{ id ->
            for (group in groups) {
                if (TextUtils.equals(group.id.toString(), id)) {
                    sortedList.add(group)
                    groups.remove(group)
                    // Leaving the inner loop right after the removal keeps the for-each over
                    // groups from continuing over a changed list.
                    break
                }
            }
        }
        if (sortedList.isNotEmpty()) {
            groups.addAll(0, sortedList)
        }
    }

    /**
     * Removes groups whose sections list is empty or whose first section has an empty feeds list.
     * Groups with null sections or null feeds are kept, because the `== true` checks are false for
     * null.
     */
    private fun deleteEmptyFeedsData() {
        val groups = mRspAllStream?.data as MutableList<RspAllStream.DataBean>?
        if (groups == null || groups.isEmpty()) {
            return
        }
        val deleteList = ArrayList<RspAllStream.DataBean>()
        groups.forEach { group ->
            if (group?.sections?.isEmpty() == true || group?.sections?.get(0)?.feeds?.isEmpty() == true) {
                deleteList.add(group)
            }
        }
        if (!AppUtils.isCollectionEmpty(deleteList)) {
            groups.removeAll(deleteList)
        }
    }

    /**
     * Scans every category for a channel whose videoId equals the playing channel's. The break
     * leaves only the inner loop, so if the same videoId appears in several categories, the last
     * match sets the positions. The chosen category is then reset to the playing channel's
     * category.
     */
    private fun findChannelAndCategoryPosition() {
        val childs = mChilds
        if (childs != null && childs.isNotEmpty()) {
            val n = childs.size
            for (i in 0 until n) {
                val childLen = childs[i]?.size ?: 0
                if (childLen <= 0) {
                    continue
                }
                for (j in 0 until childLen) {
                    val videoId = childs[i]?.get(j)?.videoId ?: -1
                    if (videoId == mChannel.videoId) {
                        mCurrentCategoryPosition = i
                        mCurrentChannelPosition = j
                        break
                    }
                }
            }
        }
        mChooseAreaPosition = mCurrentCategoryPosition
    }

    /**
     * Counts the channels in all categories before the given one, with a null category counted as
     * 1. For example, sizes [3, null, 5] and position 2 give 3 + 1 = 4.
     */
    private fun getChannelSelectedPosition(currentCategoryPos: Int, channels: Array<Array<ChannelLive?>?>?): Int {
        if (currentCategoryPos == 0) {
            return 0
        }
        return run {
            var count = 0
            for (i in 0 until currentCategoryPos) {
                count += channels?.get(i)?.size ?: 1
            }
            count
        }
    }

    private fun initHistoryList() {
        mHistoryList.clear()
        // The async callback fills the list only when the query returns items, and a failure
        // leaves the list empty as cleared above.
        DbBizService.get().getRecentPlayChannels(0, object : BizCallback<ArrayList<VideoItem>> {
            override fun onSucceed(response: ArrayList<VideoItem>, bizResult: BizResult) {
                if (!AppUtils.isCollectionEmpty(response)) {
                    mHistoryList.addAll(convertVideoItemsToChannelLives(response))
                    historyAdapter.setData(mHistoryList)
                    updateEpg(response)
                }
            }

            override fun onFailed(errorMsg: String, bizResult: BizResult) {
                return
            }
        })
    }

    /**
     * Keeps only items with playType 4, and each item's description becomes the EPG name shown as
     * the row's second line.
     */
    private fun convertVideoItemsToChannelLives(list: ArrayList<VideoItem>): ArrayList<ChannelLive> {
        val items = ArrayList<ChannelLive>()
        list.forEach {
            if (it.playType == 4) {
                val channelItem = ChannelLive()
                channelItem.playType = it.playType
                channelItem.videoId = it.videoId
                channelItem.image = it.image
                channelItem.videoName = it.title
                channelItem.showId = it.showId
                channelItem.showName = it.showName
                val epg = EPG()
                epg.name = it.description
                channelItem.mCurrEPG = epg
                items.add(channelItem)
            }
        }
        return items
    }


    private fun setChildsData() {
        val groups = mRspAllStream?.data
        if (groups == null || groups.isEmpty()) {
            return
        }
        mChilds = arrayOfNulls(groups.size)
        val n = groups.size

        for (i in 0 until n) {
            // Only the first section of each group is used, and its feeds list is edited in place.
            val feeds = groups[i].sections?.get(0)?.feeds as MutableList<RspAllStream.DataBean.SectionsBean.FeedsBean>?
            // Feeds with content type 23 are left out of the channel list.
            val iterator = feeds?.iterator()
            while (iterator != null && iterator.hasNext()) {
                val feed = iterator.next()
                if (feed.content_type == 23) {
                    iterator.remove()
                }
            }
            // After the removal, a category with nothing left keeps a null slot in mChilds.
            if (feeds != null && !feeds.isEmpty()) {
                mChilds?.set(i, arrayOfNulls(feeds.size))
                val len = feeds.size

                for (j in 0 until len) {
                    if (feeds[j].content_type != 23) {
                        val channelLive = ChannelLive()
                        feeds[j].let {
                            // The feed's content_id is used both as videoId and showId, and
                            // playType is fixed at 4, the same value the history conversion keeps.
                            channelLive.videoId = it.content_id
                            channelLive.showId = it.content_id
                            channelLive.playType = 4
                            channelLive.videoName = it.title
                            channelLive.showName = it.title
                            if (!AppUtils.isCollectionEmpty(it.epgs)) {
                                // Only the first EPG entry becomes the current programme shown
                                // under the channel name.
                                feeds[j].epgs?.get(0)?.let { epgBean ->
                                    channelLive.mCurrEPG = LehooParser.getEpgFromData(epgBean)
                                }
                            }
                        }
                        mChilds?.get(i)?.set(j, channelLive)
                    }
                }
            }
        }
    }

    private fun setGroupsData() {
        val groups = mRspAllStream?.data
        if (groups == null || groups.isEmpty()) {
            return
        }
        mGroups = arrayOfNulls(groups.size)
        val n = groups.size
        for (i in 0 until n) {
            val strHolder = StrHolder()
            strHolder.id = groups[i].id
            // A missing group name becomes an empty label rather than null.
            strHolder.mString = groups[i].name ?: ""
            mGroups?.set(i, strHolder)
        }
    }

    override fun initView() {
        root = View.inflate(mContext, R.layout.menu_switch_channel, null)
        viewPager = root.findViewById(R.id.viewpager)

        areaAdapter = AreaAdapter()
        detailAdapter = ChannelAdapter()
        // The casts drop the element nullability of the shared arrays, which stay null when the
        // response had no groups.
        switchChannelAllAdapter = SwitchChannelAllAdapter(mContext, mGroups as Array<StrHolder>?, mChilds as Array<Array<ChannelLive>?>?, mChannel)
        historyAdapter = ChannelAdapter()
        pagerAdapter = SwitchChannelPagerAdapter()
        viewPager.adapter = pagerAdapter
        viewPager.setCurrentItem(0)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                curPosition = position
            }

        })
        val tabLayout = root.findViewById<TabLayout>(R.id.tabs)
        // The tab titles come from the pager adapter's getPageTitle, so tabs and pages share one
        // count of 2.
        tabLayout.setupWithViewPager(viewPager)
    }

    private inner class SwitchChannelPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Fixed titles for the channel-list page (0) and the history page (1).
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> "频道列表"
                1 -> "观看历史"
                else -> ""
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create both pages,
            // so refreshData rebuilds the lists and re-applies the scroll positions.
            return POSITION_NONE
        }

        /**
         * Page 0 throws away the default inflated view and uses the two-list layout. It also
         * assigns mCategoryListView and mDetailLstView, which setChannel and the category click
         * need, so those calls require page 0 to have been created first.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view: View? = null
            val inflater = LayoutInflater.from(mContext)
            view = inflater.inflate(R.layout.viewpager_item, null)
            when (position) {
                0 -> {
                    val container = LayoutInflater.from(mContext).inflate(R.layout.switch_channel_child_menu, null)
                    mCategoryListView = container.findViewById(R.id.listview_normal) as ListView
                    mCategoryListView.adapter = areaAdapter
                    areaAdapter.setData(mGroups)

                    // The offsets of 3 and 2 scroll so that a few rows stay above the current
                    // category and channel.
                    mCategoryListView.setSelection(mCurrentCategoryPosition - 3)

                    mDetailLstView = container.findViewById(R.id.listview_expand) as ListView
                    mDetailLstView.adapter = detailAdapter
                    // With no category found, getOrNull yields null and setData keeps whatever
                    // rows the adapter already had.
                    detailAdapter.setData(mChilds?.getOrNull(mCurrentCategoryPosition)?.toList())
                    mDetailLstView.setSelection(mCurrentChannelPosition - 2)
                    view = container
                }
                1 -> {
                    val listView = view.findViewById<View>(R.id.listview_normal) as ListView
                    historyAdapter.setData(mHistoryList)
                    listView.adapter = historyAdapter
                }
            }
            container.addView(view)
            return view!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    private inner class ChannelAdapter internal constructor() : BaseAdapter() {
        private var mDatas: ArrayList<ChannelLive?> = arrayListOf()

        override fun getCount(): Int {
            return mDatas.size
        }

        /**
         * An empty list gives null, and callers handle a null item with safe calls.
         */
        override fun getItem(position: Int): ChannelLive? {
            var item: ChannelLive? = null
            if (mDatas.size > 0) {
                item = mDatas[position]
            }
            return item
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }


        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder?
            val rootView: View
            if (convertView == null) {
                viewHolder = ViewHolder()
                rootView = LayoutInflater.from(mContext).inflate(R.layout.item_channel_detail, null)
                viewHolder.mChannelName = rootView.findViewById(R.id.channel_name)
                viewHolder.mEpgName = rootView.findViewById(R.id.epg_name)
                rootView.tag = viewHolder
            } else {
                rootView = convertView
                viewHolder = convertView.tag as ViewHolder
            }

            viewHolder.mChannelName.setText(getItem(position)?.videoName ?: null)
            val  epg = getItem(position)?.mCurrEPG?.name ?: ""
            viewHolder.mEpgName.setText(epg)

            val item = getItem(position)
            // Rows are highlighted by videoId against the channel currently held by the menu, so
            // setChannel only needs to notify for the highlight to move.
            if (item != null && item.videoId == mChannel.videoId) {
                viewHolder.mChannelName.setTextColor(ResourceUtil.getColor(R.color.theme_color))
                viewHolder.mEpgName.setTextColor(ResourceUtil.getColor(R.color.theme_color))
            } else {
                viewHolder.mChannelName.setTextColor(ResourceUtil.getColor(R.color.white))
                viewHolder.mEpgName.setTextColor(ResourceUtil.getColor(R.color.channel_detail))
            }

            // A click posts two separate events with the tapped channel; the first is tagged with
            // a fixed prefix plus the channel's area.
            rootView.setOnClickListener {
                getItem(position)?.let { channelLive ->
                    val tag = channelLive.area
                    var message = EventMessage(5242883, channelLive)
                    message.mTag = "换台_$tag"
                    EventBus.getDefault().post(message)
                    message = EventMessage(393271, channelLive)
                    EventBus.getDefault().post(message)
                }

            }

            return rootView
        }

        /**
         * Null input is ignored and keeps the previous rows; a non-null list replaces them with a
         * copy.
         */
        fun setData(datas: List<ChannelLive?>?) {
            if (datas != null) {
                mDatas.clear()
                mDatas.addAll(datas)
                notifyDataSetChanged()
            }
        }

        private inner class ViewHolder {
            lateinit var mChannelName: TextView
            lateinit var mEpgName: TextView
        }
    }

    private inner class AreaAdapter internal constructor() : BaseAdapter() {
        /**
         * Shadows the outer mGroups; it is set to the same array through setData.
         */
        var mGroups: Array<StrHolder?>? = null

        override fun getCount(): Int {
            return mGroups?.size ?: 0
        }

        override fun getItem(position: Int): StrHolder? {
            return mGroups?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }


        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder?
            var areaView: View?
            if (view == null) {
                viewHolder = ViewHolder()
                areaView = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false)
                viewHolder.mArea = areaView.findViewById(R.id.area)
                areaView.tag = viewHolder

            } else {
                areaView = view
                viewHolder = view.tag as ViewHolder
            }

            // The playing channel's category takes the theme colour even when it is also the
            // chosen one, the chosen category is white, and all others are gray. Separately, the
            // chosen category gets the larger text.
            if (position == mCurrentCategoryPosition) {
                viewHolder.mArea.setTextColor(ResourceUtil.getColor(R.color.theme_color))
            } else if (mChooseAreaPosition == position) {
                viewHolder.mArea.setTextColor(ResourceUtil.getColor(R.color.white))
            } else {
                viewHolder.mArea.setTextColor(ResourceUtil.getColor(R.color.gray))
            }

            if (mChooseAreaPosition == position) {
                viewHolder.mArea.textSize = 16f
            } else {
                viewHolder.mArea.textSize = 14f
            }

            viewHolder.mArea.text = getItem(position)?.mString
            // Tapping a category shows its channels from the top and redraws this list so the
            // chosen styling moves; a null category shows an empty list.
            areaView.setOnClickListener {
                mChooseAreaPosition = position
                detailAdapter.setData(mChilds?.get(position)?.toList() ?: emptyList())
                mDetailLstView.setSelection(0)
                notifyDataSetChanged()
            }
            return areaView
        }

        internal fun setData(groups: Array<StrHolder?>?) {
            mGroups = groups
            notifyDataSetChanged()
        }

        private inner class ViewHolder {
            internal lateinit var mArea: TextView
        }
    }

    private fun updateEpg(videos: java.util.ArrayList<VideoItem>) {
        // On each update the history is rebuilt from the same VideoItem list object, so any
        // changes made to those items since the first load are shown.
        ParserCurrEpg.INSTANCE.addData(videos, object : UpdateEpgListener {
            override fun update() {
                mHistoryList.clear()
                mHistoryList.addAll(convertVideoItemsToChannelLives(videos))
                historyAdapter.setData(mHistoryList)
            }
        })
    }

    override fun onClick(view: View) {
    }

    /**
     * Reloads the history from the database and rebuilds both pages.
     */
    fun refreshData() {
        initHistoryList()
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Requires page 0 to exist, because it uses both list views assigned there.
     */
    fun setChannel(channel: Channel) {
        this.mChannel = channel
        // Positions are looked up again for the new channel, the detail list shows its category,
        // and the adapters are notified so the highlight moves.
        findChannelAndCategoryPosition()
        detailAdapter.setData(mChilds?.getOrNull(mCurrentCategoryPosition)?.toList())
        mCategoryListView.setSelection(mCurrentCategoryPosition - 3)
        mDetailLstView.setSelection(mCurrentChannelPosition - 2)
        historyAdapter.notifyDataSetChanged()
        areaAdapter.notifyDataSetChanged()
        detailAdapter.notifyDataSetChanged()
    }
}
