/*
 * Shows a pull-to-refresh list of channel rows driven by a PageViewModel, whose observable fields
 * the fragment watches to update the list and the swipe layout. Loading starts in onCreateView
 * when there is no data, or from the refresh and load-more gestures. Each data change runs
 * showBasicData, which takes the first row of type 6 out into a banner header and gives the
 * remaining rows to the adapter. Ad requests are tagged with this fragment's hashCode, and
 * EventBus responses are handled only when their code matches it. The binding is kept across view
 * recreation, so initView runs once per fragment instance.
 */
package com.app.page

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ad.AdPosition
import com.app.ad.FocusAdRequest
import com.app.ad.feed.FeedsAdManager
import com.app.customview.swipetoload.OnLoadMoreListener
import com.app.customview.swipetoload.OnRefreshListener
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.ChannelRow
import com.app.data.source.HomeChildDataSource
import com.app.databinding.FragmentPageBinding
import com.app.event.EventMessage
import com.app.home.BannerHeader
import com.app.home.CarouselView
import com.app.home.databinding.HomeMultiAdapter
import com.app.page.viewmodel.PageViewModel
import com.app.play.PlayerEvent
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PageFragment :
    Fragment(),
    OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Kept for the fragment's whole life; onCreateView reuses it instead of inflating again.
     */
    var mBinding: FragmentPageBinding? = null
    private lateinit var mHeaderViewContainer: LinearLayout
    private var mHomeMultiAdapter: HomeMultiAdapter? = null
    private var mBanner: BannerHeader? = null
    /**
     * The banner row taken out by showBasicData; ad responses change its mItems in place and then
     * pass them back to the banner.
     */
    private var chFocusList: ChannelRow? = null
    var mIsFirstVisible: Boolean = true
    var mIsFirstResume: Boolean = true
    private var mPageName: String? = null
    /**
     * Created in initView, so onResume and onDestroy depend on onCreateView having already run
     * with a null binding.
     */
    private lateinit var mFeedsAdManager: FeedsAdManager
    //<editor-fold defaultstate="collapsed" desc="Lifecycle">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "[onAttach]")
        // Registered here and unregistered in onDetach, so the subscriber methods receive events
        // for the whole attached period, including while the view is gone.
        EventBusUtils.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On a later onCreateView the cached root is still inside the old container, so it is
        // detached first and can then be added to the new one.
        if (mBinding != null) {
            val parent: ViewGroup? = mBinding!!.root.parent as ViewGroup?
            parent?.removeView(mBinding!!.root)
        } else {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_page, null, false)
            mBinding?.viewModel = PageViewModel()
            initData()
            initView()
        }
        // A null or empty list triggers a load, while returning to a cached view that already has
        // rows does not reload.
        if (AppUtils.isCollectionEmpty(mBinding?.viewModel?.data?.get())) {
            onRefresh()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()

        // Paired with unRegister in onDestroy.
        mBinding?.viewModel?.register()
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "[onResume]")
        if (mIsFirstResume) {
            mIsFirstResume = false
        }
        mFeedsAdManager.resume()
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "[onPause]")
    }

    override fun onDestroy() {
        mBinding?.viewModel?.unRegister()
        mFeedsAdManager.destroy()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        Log.i(TAG, "[onAttach]")
        EventBusUtils.unRegister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "[setUserVisibleHint] $isVisibleToUser")
        if (isVisibleToUser) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false

            }
        }
    }

    //</editor-fold>
    private fun initData() {
        mPageName = arguments?.getString("tabName")
    }

    private fun initView() {
        renderTitle()

        mBinding?.swipeRefreshHeader?.setTextColor(ResourceUtil.getColor(R.color.white))
        mBinding?.swipeToLoadLayout?.setOnRefreshListener(this)
        mBinding?.swipeToLoadLayout?.setOnLoadMoreListener(this)
        // Stays off until the view model's enableLoadMore flag turns it on in the callback below.
        mBinding?.swipeToLoadLayout?.setLoadMoreEnabled(false)
        mBinding?.swipeTarget?.layoutManager = LinearLayoutManager(activity)
        // Built before the adapter because the adapter constructor takes it.
        mFeedsAdManager = FeedsAdManager(activity!!)
        val fragmentActivity = activity ?: return
        mHomeMultiAdapter = HomeMultiAdapter(fragmentActivity, mFeedsAdManager, hashCode())
        mHeaderViewContainer = LinearLayout(context)
        mHeaderViewContainer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mHeaderViewContainer.orientation = LinearLayout.VERTICAL
        mHeaderViewContainer.background = ResourceUtil.getDrawable(R.drawable.bg_banner)

        mBanner = BannerHeader(activity!!)

        // Each change to data runs showBasicData again, which rebuilds the header and replaces the
        // adapter's list.
        mBinding?.viewModel?.data
            ?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    showBasicData(mBinding?.viewModel?.data?.get())
                }
            })


        // isLoadDataEnd works as a one-shot signal. A true value stops both spinners and then
        // resets the flag to false, so the next load's true is a new change. The callback fired by
        // the reset sees false and does nothing.
        mBinding?.viewModel?.isLoadDataEnd?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                observable: Observable,
                propertyId: Int
            ) {
                if (observable is ObservableBoolean) {
                    if (observable.get()) {
                        mBinding?.swipeToLoadLayout?.let {
                            if (it.isRefreshing) {
                                it.isRefreshing = false
                            }
                            if (it.isLoadingMore) {
                                it.isLoadingMore = false
                            }
                        }

                        observable.set(false)
                    }
                }
            }
        })

        mBinding?.viewModel?.enableLoadMore()?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                if (observable is ObservableBoolean) {
                    mBinding?.swipeToLoadLayout?.setLoadMoreEnabled(observable.get())
                }
            }
        })

        // Same one-shot pattern as above: mark the footer as having no more items, stop the
        // load-more spinner, then clear the flag.
        mBinding?.viewModel?.noMore()?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                if (observable is ObservableBoolean) {
                    if (observable.get()) {
                        mBinding?.swipeLoadMoreFooter?.onNoMore()
                        mBinding?.swipeToLoadLayout?.isLoadingMore = false

                        observable.set(false)
                    }
                }
            }
        })

        // Only insertions reach the adapter; the changed, moved and removed callbacks are empty.
        mBinding?.viewModel?.moreFeeds()?.addOnListChangedCallback(object: ObservableList.OnListChangedCallback<ObservableList<ChannelRow>>() {
            override fun onChanged(channelRows: ObservableList<ChannelRow>?) {}
            override fun onItemRangeChanged(
                channelRows: ObservableList<ChannelRow>?,
                positionStart: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeInserted(items: ObservableList<ChannelRow>, positionStart: Int, itemCount: Int) {
                val adapter = mBinding?.swipeTarget?.adapter
                if (adapter is HomeMultiAdapter) {
                    // Passes the whole observable list, not only the range that starts at
                    // positionStart.
                    adapter.addDatas(items)
                }
            }

            override fun onItemRangeMoved(channelRows: ObservableList<ChannelRow>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}
            override fun onItemRangeRemoved(
                channelRows: ObservableList<ChannelRow>?,
                positionStart: Int,
                itemCount: Int
            ) {
            }
        })

        // The counters count scroll callbacks in each direction between posts. An
        // opposite-direction scroll does not reset them; both reset only after a post.
        mBinding?.swipeTarget?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var countUp = 0
            var countDown = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the very top or bottom, neither counter changes.
                if (mBinding?.swipeTarget?.canScrollVertically(-1) == false) {
                    Log.d(TAG, "--- onScrolledToTop()--")
                } else if (mBinding?.swipeTarget?.canScrollVertically(1) == false) {
                    Log.d(TAG, "--- onScrolledToBottom()--")
                } else if (dy < 0) {
                    // Example: five callbacks with dy -3, -2, -5, -1, -4 bring countUp to 5; the
                    // fifth is above 4, so it posts true and resets both counters.
                    countUp++
                    if (countUp > 4) {
                        EventBus.getDefault().post(EventMessage(PlayerEvent.EVENT_SWITCH_SEARCH_VISIBLE, true))
                        countUp = 0
                        countDown = 0
                    }
                } else if (dy > 0) {
                    countDown++
                    if (countDown > 4) {
                        EventBus.getDefault().post(EventMessage(PlayerEvent.EVENT_SWITCH_SEARCH_VISIBLE, false))
                        countUp = 0
                        countDown = 0
                    }
                }
            }
        })
    }

    fun renderTitle() {}

    /**
     * The list passed in is changed here: the type 6 row is removed from it before the adapter
     * receives it.
     */
    fun showBasicData(data: ArrayList<ChannelRow>?) {
        chFocusList = null
        if (data != null) {
            for (row in data) {
                // Set only on a match, so after the loop it holds the type 6 row, or null if none
                // matched.
                if (row.mType == 6) {
                    chFocusList = row
                    addCarouselView(row.mItems)
                    data.remove(row)
                    // Breaking right after remove stops the for-each iterator before it runs on
                    // the changed list, where its next step would throw
                    // ConcurrentModificationException.
                    break
                }
            }
        }

        // The header goes to the adapter only when the container has no parent yet and holds at
        // least one view. A page without a banner row therefore gets no empty header.
        if (mHeaderViewContainer.parent == null) {
            if (mHeaderViewContainer.childCount > 0) {
                mHomeMultiAdapter?.addHeaderView(mHeaderViewContainer)
            }
        }
        // The adapter is set again on every call, then receives the arguments bundle and the
        // remaining rows.
        mBinding?.swipeTarget?.adapter = mHomeMultiAdapter
        mHomeMultiAdapter?.setBundle(arguments)
        mHomeMultiAdapter?.setDatas(data)

        mBinding?.swipeToLoadLayout?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }

    }
    //<editor-fold defaultstate="collapsed" desc="banner广告">
    private fun addCarouselView(items: ArrayList<BaseItem>?) {
        // A null or empty item list leaves the header unchanged.
        if (items != null && items.size > 0) {
            if (mBanner == null) {
                mBanner = BannerHeader(activity!!)
            }
            (mBanner?.root()?.parent as ViewGroup?)?.removeView(mBanner?.root())

            mHeaderViewContainer.addView(mBanner?.root())

            // Each AdItem's list index is sent with its request, so the response can replace the
            // item at that same position.
            items.forEachIndexed { index, baseItem ->
                if(baseItem is AdItem){
                    getFocusAdData(index, baseItem.mAdId)
                }
            }
            mBanner?.setData(items)
        }
    }

    private fun createCarouseView(): CarouselView {
        val carouselView = CarouselView(context!!, mPageName)
        context?.resources?.displayMetrics?.let {
            Log.i(
                TAG,
                "dm is " + it.widthPixels + " X " + it.heightPixels
            )
            var height = it.widthPixels * 531 / 1080
            carouselView.layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            carouselView.setInterval(4 * 1000L)
            carouselView.setAutoScrollDurationFactor(3.0)
        }


        return carouselView
    }

    private fun getFocusAdData(index: Int, defaultAdId: Int) {
        // Passing hashCode() as the code lets the subscribers ignore responses meant for other
        // fragment instances.
        FocusAdRequest(defaultAdId, index, hashCode()).request()
    }

    /**
     * 焦点图广告数据的回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventBannerAdDataResponse(event: EventMessage<*>) {
        // Both the tag and this instance's hash code must match; the cast below assumes mObj is an
        // AdItem for this tag.
        if (HomeChildDataSource.Companion.HOME_FOCUS_AD_RESPONSE == event.mTag && hashCode() == event.mCode) {
            Log.i("HomeFocusAd", "HOME_FOCUS_AD_RESPONSE")
            val data = event.mObj as AdItem
            // The position comes from the response's mAdFocusIndex, which carries the index that
            // getFocusAdData sent.
            receiveEmarboxBannerAdData(data, data.mAdFocusIndex)
        }
    }


    //<editor-fold defaultstate="collapsed" desc="焦点图广告的处理">
    private fun receiveEmarboxBannerAdData(data: AdItem, index: Int) {
        Log.i("HomeFocusAd", "MultiModuleFragment receiveEmarboxBannerAdData()!")
        // Ignored when the last showBasicData found no type 6 row.
        chFocusList?.let{
            insertFocusAd(data, it.mItems, index)
            mBanner?.setData(chFocusList?.mItems)
        }
    }

    private fun insertFocusAd(
        homeAdData: AdItem?,
        mItems: ArrayList<BaseItem>?,
        adPosition: Int
    ) {
        // -1 means no position, so nothing is replaced.
        if (adPosition == -1) return
        homeAdData?.let{ad ->
            val baseItem = mItems?.get(adPosition)
            if (!TextUtils.isEmpty(baseItem?.title)) {
                ad.feedsAdData?.title = baseItem?.title
            }
            mItems?.removeAt(adPosition)
            mItems?.add(adPosition, ad)
        }
    }
    //</editor-fold>
    //</editor-fold>
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventAdDataResponse(event: EventMessage<*>) {
        // The instance code is checked before the tag; only REFRESH_AD_DATA events go on to the
        // adapter.
        if (hashCode() == event.mCode) {
            if (HomeChildDataSource.Companion.REFRESH_AD_DATA == event.mTag) {
                val data = event.mObj as AdPosition
                mHomeMultiAdapter?.refreshAd(data)
            }
        }
    }
    override fun onRefresh() {
        Log.i(TAG, "[onRefresh]")

        // The fragment arguments go unchanged to the view model. Results arrive through the data
        // and isLoadDataEnd callbacks set up in initView.
        mBinding?.viewModel?.loadData(arguments)
    }

    override fun onLoadMore() {
        // New rows arrive through the moreFeeds insertion callback, and the end state through
        // noMore or isLoadDataEnd.
        mBinding?.viewModel?.loadMore()
    }

    companion object {
        var TAG: String = "PageFragment"
    }


}
