/*
 * Shows a paged list of comments for one channel, which reaches the fragment as a serialized
 * argument, plus an input panel that opens the comment composer or the login screen. The layout is
 * inflated in onCreateView. onViewCreated then builds the adapter before the view model, and the
 * footer panel needs that adapter. Comment pages come back as event-bus messages to
 * onEventControl, and showComments merges them into mComments. Pull-to-refresh asks for the first
 * page again. Reaching the bottom of the list asks for the next page, gated by isHasMore,
 * mIsVisible and refreshFlag.
 */
package com.app.play.comment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.BaseFragment
import com.app.customevent.EventPost
import com.app.customview.nestedscrollview.NestedScrollView
import com.app.customview.nestedscrollview.SwipeNestedScrollView
import com.app.data.entity.Channel
import com.app.databinding.FragmentCommentsBinding
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.login.LoginActivity
import com.app.mine.MineFragment
import com.app.play.danmaku.DanmakuManager
import com.app.service.response.RspComments
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentsFragment : BaseFragment() {

    companion object {
        var TAG = "CommentsFragment"
        const val AD_SWITCH_INTERVAL = (30 * 1000L)

        /**
         * The channel is stored under the "channel" key, which onViewCreated reads back; a null
         * channel is stored as given.
         */
        fun newInstance(channel: Channel?): CommentsFragment {
            val fragment = CommentsFragment()
            val bundle = Bundle()
            bundle.putSerializable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mChannel: Channel? = null
    lateinit var mBinding: FragmentCommentsBinding

    /**
     * Reused for every analytics event, so each call overwrites the keys set by the previous one.
     */
    private var mSendMap: HashMap<String, String> = HashMap()
    /**
     * Backing list for the adapter, replaced on refresh and appended to on load-more.
     */
    private val mComments = ArrayList<RspComments.DataBean>()
    /**
     * Set once by initComment; while false, showComments only hides the input and ignores the
     * data.
     */
    private var mCommentOpenFlag: Boolean = false
    lateinit var commentPanel: CommentPanel
    lateinit var mViewModel: CommentsFragmentViewModel
    lateinit var mAdapter: CommentAdapter
    lateinit var mFootViewPanel: FootViewPanel
    /**
     * Counts load-more pages received since the last refresh, which resets it to 0.
     */
    private var mPageNo = 0
    /**
     * Set when the last comment scrolls into view, one of the conditions for loading more when
     * scrolling stops.
     */
    private var mIsVisible = false
    private var isHasMore: Boolean = false
    /**
     * Set to true after a non-empty page arrives and cleared when the list end is reached again,
     * so one scroll stop triggers at most one load until new scrolling happens.
     */
    private var refreshFlag: Boolean = false


    private fun analyticsTracker(action: String) {
        mSendMap["videoid"] = mChannel?.videoId.toString() + ""
        mSendMap["videoname"] = mChannel?.videoName ?: ""
        mSendMap["videotype"] = mChannel?.playType.toString() + ""
        mSendMap["url"] = if (mChannel?.channelUrl == null || mChannel?.channelUrl!!.url == null) "" else mChannel?.channelUrl!!.url!!
        mSendMap["videoflag"] = if (mChannel == null || mChannel!!.videoFlag == null) "" else mChannel!!.videoFlag!!
        mSendMap["uid"] = UserInfoUtil.getUserId().toString()
        AnalyticsTracker.sendEvent(activity, action, mSendMap)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_comments,
            container,
            false
        )
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initNestedScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads back the argument written by newInstance.
        mChannel = arguments?.getSerializable("channel") as Channel
        // Must run before the view model setup, because initPanel adds a footer to the mAdapter
        // created in initView.
        initView()
        activity?.let {
            mViewModel = CommentsFragmentViewModel(it, mChannel)
            DanmakuManager.setChannel(mChannel)
            mBinding.viewModel = mViewModel
            mViewModel.start()
            // Registration here is balanced by the unregister in onDestroy.
            EventBusUtils.register(this)
            initListener()
            initPanel()
            initComment()
        }
    }

    /**
     * Opening and enabling pull-to-refresh happen only on the first call, since initView starts
     * with refresh disabled; the danmaku start runs on every call.
     */
    private fun initComment() {
        if (!mCommentOpenFlag) {
            mCommentOpenFlag = true
            mViewModel.openComment()
            (requireView().findViewById<View>(R.id.swipe_to_load_layout) as SwipeNestedScrollView).isRefreshEnabled = true
        }
        DanmakuManager.startInstantDanmaku()
    }

    /**
     * 解决与上级滑动控件的冲突
     */
    private fun initNestedScroll() {
        // Walks up from the root to the nearest NestedScrollView ancestor and, if that one has no
        // swipe state yet, gives it this fragment's swipe layout; only the first match is used,
        // and a root with no parent leaves the loop at once.
        val parent = mBinding.root.parent
        var parentView: ViewParent? = parent
        while (parentView != null) {
            if (parentView is NestedScrollView) {
                if (null != parentView.nestedScroll &&
                    parentView.nestedScroll.isNullOfSwipeState
                ) {
                    parentView.nestedScroll.setSwipeState(mBinding.swipeToLoadLayout)
                }
                break
            }
            parentView = parentView.parent
        }
    }

    private fun initListener() {
        mBinding.swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val linearLayoutManager = mBinding.swipeTarget.layoutManager as LinearLayoutManager
                //滚动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.i(TAG, "onScrollStateChanged: 视图已经停止滑动$refreshFlag")
                    val headerViewsCount = mAdapter.headerViewsCount
                    // With one header and 20 comments, the footer sits at position 21, and 21 - 1
                    // == 20 loads the next page; refreshFlag blocks a second load before
                    // onScrolled clears it.
                    if (isHasMore && mIsVisible && linearLayoutManager.findLastVisibleItemPosition() - headerViewsCount == mComments.size && !refreshFlag) {
                        Log.i("InformationModel", "DATA_TYPE_INFORMATION_MORE_DATA")
                        loadMoreData()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = mBinding.swipeTarget.layoutManager as LinearLayoutManager
                val headerViewsCount = mAdapter.headerViewsCount
                val footerViewCount = mAdapter.footerViewsCount
                val adapterCount = mAdapter.itemCount
                // Rows that are neither header nor footer, used so a list shorter than one page
                // never shows the loading footer.
                val contentCount = adapterCount - headerViewsCount - footerViewCount
                Log.i(
                    "InformationModel",
                    "onScroll" + (linearLayoutManager.findLastVisibleItemPosition() - headerViewsCount).toString() + "===" + (mComments.size - 1).toString()
                )
                // With one header and 20 comments, the last comment sits at position 20, and 20 -
                // 1 + 1 == 20 marks the end as reached, showing the footer and re-arming loading.
                if (isHasMore && contentCount >= CommentFragmentPresenter.COMMENT_PAGE_SIZE && linearLayoutManager.findLastVisibleItemPosition() - headerViewsCount + 1 == mComments.size) {
                    mFootViewPanel.setVisibile(true)
                    Log.i("InformationModel", "isVisible")
                    mIsVisible = true
                    refreshFlag = false
                }
            }
        })
    }

    private fun initPanel() {
        // Without a channel neither the comment panel nor the footer is created.
        if (null == mChannel) {
            return
        }
        activity?.let {
            commentPanel = CommentPanel(it)
            mBinding.commentLayout.addView(commentPanel.view)
            // Logged-in users go to the composer and others to login; the click is reported to
            // both analytics services either way.
            commentPanel.mCommentInput?.setOnClickListener {
                if (UserInfoUtil.isLogin()) {
                    startComment()
                } else {
                    LoginActivity.openLoginActivity(activity ?: return@setOnClickListener, 0)
                }
                val event = HashMap<String, String>()
                if (null != mChannel) {
                    event["videotype"] = "${mChannel?.playType}"
                    event["videoid"] = "${mChannel?.videoId}"
                    event["videoname"] = mChannel?.videoName ?: ""
                }
                event[EventPost.ORIENTATION] = EventPost.PORTRAIT
                AnalyticsTracker.sendEvent(
                    activity,
                    EventPost.CLICK_WRITE_COMMENT, event
                )
                //友盟事件统计
                MobclickAgent.onEvent(
                    TvApplication.getApplication(),
                    EventPost.CLICK_WRITE_COMMENT
                )
            }
            activity?.let {
                mFootViewPanel =
                    FootViewPanel(it, requireView().findViewById<View>(R.id.swipe_target) as RecyclerView)
                // The footer starts hidden and is shown by onScrolled and hidden again by
                // loadingEndUpdateUi.
                mAdapter.addFooterView(mFootViewPanel.view)
                mFootViewPanel.setVisibile(false)
            }
        }
    }


    private fun loadMoreData() {
        // false asks for the next page, while refreshData passes true for the first one.
        mViewModel.getComments(false)
    }

    private fun refreshData() {
        mViewModel.getComments(true)
    }

    private fun startComment() {
        val intent = Intent(activity, CommentActivity::class.java)
        // The composer gets the channel's type, id and name; any of them may be null when the
        // channel is absent.
        intent.putExtra(CommentActivity.EXTRA_TYPE, mChannel?.playType)
        intent.putExtra(CommentActivity.EXTRA_VIDEO_ID, mChannel?.videoId)
        intent.putExtra(CommentActivity.EXTRA_VIDEO_NAME, mChannel?.videoName)
        activity?.startActivity(intent)
    }


    override fun onStart() {
        super.onStart()
    }

    private fun initView() {
        mAdapter = CommentAdapter(R.layout.item_comment_list, ArrayList())
        mBinding.commentLayout.visibility = View.GONE
        mBinding.progressbar.indeterminateDrawable =
            ResourceUtil.getDrawable(R.drawable.progress)
        // Kept disabled until initComment opens the comments.
        mBinding.swipeToLoadLayout.isRefreshEnabled = false
        mBinding.swipeToLoadLayout.setOnRefreshListener {
            Log.i(TAG, "[onRefresh]")
            // The spinner is turned off again by loadingEndUpdateUi when a result or
            // end-of-loading event arrives.
            mBinding.swipeToLoadLayout.isRefreshing = true
            notifyDataSetChanged()
            refreshData()
        }
        val layoutManager = LinearLayoutManager(context)
        mBinding.swipeTarget.layoutManager = layoutManager

        mBinding.swipeTarget.adapter = mAdapter
    }

    /**
     * 加载提示控制
     */
    private fun loadingEndUpdateUi() {
        // Clears the loading flag, stops the refresh spinner if it is running and hides the
        // footer, after both a delivered page and the bare end-of-loading event.
        mViewModel.isLoading.set(false)
        if (requireView().findViewById<SwipeNestedScrollView>(R.id.swipe_to_load_layout).isRefreshing) {
            requireView().findViewById<SwipeNestedScrollView>(R.id.swipe_to_load_layout)
                .isRefreshing = false
        }
        mFootViewPanel.setVisibile(false)
    }

    fun notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromUser(message: EventMessage<*>) {
        // Messages without a tag are ignored; only the REFRESH tag refreshes the comment panel.
        if (TextUtils.isEmpty(message.mTag)) return
        if (MineFragment.REFRESH == message.mTag) {
            refreshHeadView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventControl(event: EventMessage<*>) {
        // One code carries a Bundle with the refresh flag and the response and is shown as a page;
        // the other only ends the loading state.
        when (event.mCode) {
            5242993 -> {
                val map = event.mObj as Bundle
                val isRefresh = map.get(CommentFragmentPresenter.KEY_ISREFRESH) as Boolean
                val rspComments = map.get(CommentFragmentPresenter.KEY_RSPCOMMENTS) as RspComments
                showComments(rspComments, isRefresh)
            }
            5242994 -> loadingEndUpdateUi()
        }
    }

    private fun refreshHeadView() {
        commentPanel.refresh()
    }

    fun showComments(rspComments: RspComments, isRefresh: Boolean) {
        // Events can arrive after the fragment is detached, in which case nothing is touched.
        if (!isAdded) return
        loadingEndUpdateUi()
        if (mCommentOpenFlag) {
            // An empty page on refresh clears the list, while an empty load-more page leaves the
            // current comments in place.
            if (!rspComments.data.isNullOrEmpty()) {
                if (isRefresh) {
                    mPageNo = 0
                    mComments.clear()
                    mComments.addAll(rspComments.data!!.toList())
                    mAdapter.setNewData(mComments)
                    mAdapter.notifyDataSetChanged()
                } else {
                    mPageNo++
                    mComments.addAll(rspComments.data!!.toList())
                    mAdapter.setNewData(mComments)
                    mAdapter.notifyDataSetChanged()
                }
                if (!refreshFlag) {
                    refreshFlag = true
                }
            } else if (isRefresh) {
                mComments.clear()
                mAdapter.setNewData(mComments)
                mAdapter.notifyDataSetChanged()
            }
            // A missing has_more counts as no more pages, which stops further load-more attempts.
            isHasMore = rspComments.has_more ?: false
            val adapterCount = mAdapter.itemCount
            val contentCount = adapterCount - mAdapter.footerViewsCount
            // With one header, one footer and no comments, 2 - 1 - 1 == 0 shows the empty tip and
            // image instead of the list.
            if (contentCount - mAdapter.headerViewsCount == 0) {
                mViewModel.commentTip
                    .set(ResourceUtil.getString(R.string.comment_empty))
                val img = ResourceUtil.getDrawable(R.drawable.comment_empty)
                if (img != null) {
                    // setCompoundDrawables uses the drawable's bounds as they are, so they are set
                    // to its intrinsic minimum size first.
                    img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
                }
                mBinding.noneMessage.setCompoundDrawables(null, img, null, null)
                mViewModel.isOpenComment.set(false)
            } else {
                mViewModel.isOpenComment.set(true)
            }
            mViewModel.isShowInput.set(true)
        } else {
            mViewModel.isShowInput.set(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model and unregisters from the event bus, ending the delivery of comment
        // events.
        mViewModel.end()
        EventBusUtils.unRegister(this)
    }
}
