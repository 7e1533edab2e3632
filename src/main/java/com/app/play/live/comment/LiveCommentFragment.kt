/*
 * Shows a live comment feed with a send box and a collapsible header of live slices, fed by a
 * LiveCommentVM and by EventBus messages. onCreateView reads the content id and header detail from
 * the arguments. onViewCreated then registers for events, creates the view model, and calls
 * initView before initData, so the adapters exist before the LiveData observers feed them. New
 * comment lists go to LiveCommentAdapter and scroll to the end only while mAutoScroll is set; when
 * the user scrolls above the last read position, a new-message notice appears instead.
 */
package com.app.play.live.comment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.data.entity.BaseItem
import com.app.data.entity.DanmakuStyle
import com.app.databinding.FragmentLiveCommentBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.User
import com.app.libuser.bean.UserInfoUtil
import com.app.mine.MineFragment
import com.app.play.live.EventLiveHeaderDetail
import com.app.play.ondemandinfo.liveslice.RecommendLiveSliceAdapter
import com.app.route.RouterManager
import com.app.util.EmojiUtil
import com.app.util.EventBusUtils
import com.app.utils.Log

import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveCommentFragment: Fragment() {
    private lateinit var mBinding: FragmentLiveCommentBinding

    private lateinit var mVM: LiveCommentVM

    private lateinit var mAdapter: LiveCommentAdapter

    private lateinit var mLiveSliceAdapter: RecommendLiveSliceAdapter

    /**
     * Set in onCreateView to the argument value or 0, so it is non-null afterwards; the null
     * checks below only matter for calls made before that.
     */
    private var mContentId: Int? = null

    private lateinit var mLayoutManager: LinearLayoutManager

    private var mContentTitle = ""

    /**
     * True while the user is at or past mLastReadPosition; when false, incoming comments raise the
     * new-message notice instead of scrolling the list.
     */
    private var mAutoScroll = true

    /**
     * Highest completely visible comment position the user has scrolled to; only the scroll
     * listener raises it, and nothing resets it.
     */
    private var mLastReadPosition: Int = 0

    private var mLiveHeaderDetailData: EventLiveHeaderDetail? = null

    /**
     * One-shot timer that hides the warning text; kept so onDestroy can dispose it if the fragment
     * goes away within the ten seconds.
     */
    private var mDisposable: Disposable? = null

    private fun hideSoftKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(mBinding.liveEdit.windowToken, 0)
    }

    private fun initData() {
        mVM.mList.observe(this, object : Observer<List<DanmakuStyle>> {
            override fun onChanged(t: List<DanmakuStyle>) {
                // Only a longer list counts as new messages, and the size is compared before
                // setDatas. For example, 20 shown items and a 23-item update show the notice if
                // the user has scrolled up, and clear it otherwise.
                if (t.size > mAdapter.itemCount) {
                    mVM.mShowNewMsgNotify.value = !mAutoScroll
                }
                mAdapter.setDatas(t)
                scrollList()
            }
        })
        mVM.mShowNewMsgNotify.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                when (t) {
                    true -> mBinding.msgNotify.visibility = View.VISIBLE
                    false -> mBinding.msgNotify.visibility = View.GONE
                }
            }
        })
        mContentId?.run {
            mVM.requestCommentList(this, true)
            // The avatar is loaded only for a logged-in user who has one; otherwise the image is
            // left as it is.
            if (UserInfoUtil.isLogin() && UserInfoUtil.getUser()?.avatar != null) {
                mBinding.ivAvatar.setImageURI(Uri.parse(UserInfoUtil.getUser()?.avatar), null)
            }
            mVM.mSliceList.observe(this@LiveCommentFragment, object : Observer<List<BaseItem>> {
                override fun onChanged(t: List<BaseItem>) {
                    // The slice header is hidden whenever the slice list is empty;
                    // mLiveSliceAdapter is only set in initHeaderView when an activity is
                    // attached.
                    mBinding.layoutHeader.visibility = if (t.isEmpty()) View.GONE else View.VISIBLE
                    mLiveSliceAdapter.setDatas(t)
                }
            })
            //直播切片列表
            mLiveHeaderDetailData?.videoId?.run {
                // Slices are requested only when the header detail carries a video id.
                mVM.requestSliceList(this)
            }
        }
    }
    private fun initHeaderView() {
        mBinding.videoTitleLive.text = mLiveHeaderDetailData?.videoTitle
        mBinding.episodeTitleLive.text = "第${mLiveHeaderDetailData?.episodeTitle}集"
        //切片列表
        mBinding.arrowSwitcherSlice.setFactory(object : ViewSwitcher.ViewFactory{
            override fun makeView(): View {
                return ImageView(context)
            }

        })
        mBinding.arrowSwitcherSlice.setImageResource(R.drawable.icon_arrow_down)
        mBinding.layoutOpenSlice.setOnClickListener(object : View.OnClickListener{
            // Expanded state lives in this listener and starts false, matching the down arrow set
            // above; each click flips the arrow and the slice grid visibility together.
            private var show = false
            override fun onClick(v: View?) {
                show = !show
                val imageResId = if (show) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down
                mBinding.arrowSwitcherSlice.setImageResource(imageResId)
                mBinding.listSliceLiveComment.visibility = if (show) View.VISIBLE else View.GONE
            }

        })
        // Slices are laid out five per row.
        mBinding.listSliceLiveComment.layoutManager = GridLayoutManager(context, 5)
        activity?.also {
            mLiveSliceAdapter = RecommendLiveSliceAdapter(it, mLiveHeaderDetailData?.videoId)
            mBinding.listSliceLiveComment.adapter = mLiveSliceAdapter
        }
    }

    private fun initView() {
        initHeaderView()
        context?.let {
            mAdapter = LiveCommentAdapter(it)
            mBinding.listLiveComment.adapter = mAdapter
            mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            mBinding.listLiveComment.layoutManager = mLayoutManager
            mBinding.listLiveComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only completely visible items count as read. Example: with mLastReadPosition
                    // 30, scrolling so item 25 is the last fully visible clears mAutoScroll;
                    // scrolling back to 30 or beyond restores it and hides the notice.
                    val lastVisiblePosition = mLayoutManager.findLastCompletelyVisibleItemPosition()
                    Log.i(TAG,
                        "onScrolled, lastVisiblePosition: $lastVisiblePosition, lastPosition: ${mAdapter.itemCount - 1}")
                    if (lastVisiblePosition >= mLastReadPosition) {
                        mLastReadPosition = lastVisiblePosition
                        mAutoScroll = true
                        mVM.mShowNewMsgNotify.value = false
                    } else {
                        mAutoScroll = false
                    }
                }
            })

            mBinding.msgNotify.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Jumps to the newest comment; once the end is reached, the scroll listener
                    // sets mAutoScroll and hides the notice.
                    mBinding.listLiveComment.smoothScrollToPosition(mAdapter.itemCount - 1)
                }
            })
            mBinding.liveEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the send action posts a comment, but returning true consumes every
                    // editor action, so the default handling never runs.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        sendComment()
                    }
                    return true
                }
            })
            mBinding.ivAvatar.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Tapping the avatar opens the login route only for a logged-out user;
                    // logged-in taps do nothing.
                    if(!UserInfoUtil.isLogin()) {
                        context?.let { ctx -> RouterManager.handleScheme("hjsq://login") }
                    }
                }

            })
            // Hides the warning text once, ten seconds after the view is set up; the wait runs on
            // the io scheduler and the hide on the main thread.
            mDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mBinding.warnTv.visibility = View.GONE
                }
        }
    }

    private fun scrollList() {
        // An empty list is never scrolled, since itemCount - 1 would be -1.
        if (mAutoScroll && mAdapter.itemCount > 0) {
            mBinding.listLiveComment.smoothScrollToPosition(mAdapter.itemCount - 1)
        }
    }

    private fun sendComment() {
        // Characters at or below a space are trimmed, so blank or whitespace-only input shows the
        // prompt toast and stops.
        val input = mBinding.liveEdit.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(input) || input.trim { it <= ' ' }.isEmpty()) {
            "请输入评论内容".toast()
            return
        }
        // A logged-out user is routed to login, and the typed text stays in the field.
        if (!UserInfoUtil.isLogin()) {
            context?.let { RouterManager.handleScheme("hjsq://login") }
        } else {
            // Sends the editor text after EmojiUtil.maskEmoji; if that leaves nothing, the method
            // returns without sending or clearing the field.
            val comment = EmojiUtil.maskEmoji(mBinding.liveEdit.text.toString())
            if (comment.isEmpty()) {
                return
            }
            // Forcing auto-scroll brings the user's own comment into view when the list next
            // updates.
            mAutoScroll = true
            mContentId?.let {
                mVM.sendComment(it, comment, mContentTitle, "ffffff")
                // The field is cleared and the keyboard hidden only after the comment has been
                // handed to the view model with a content id.
                mBinding.liveEdit.setText("")
                hideSoftKeyboard()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLiveCommentBinding.inflate(inflater)
        mContentId = arguments?.getInt(KEY_ID) ?: 0
        mLiveHeaderDetailData = arguments?.getSerializable(KEY_LIVE_HEADER_DETAIL) as EventLiveHeaderDetail
        Log.i(TAG, "onCreateView id: $mContentId")
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the EventBus registration made in onViewCreated, then releases the view model
        // and disposes the timer if it is still pending.
        EventBusUtils.unRegister(this)
        mVM.release()
        if (mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
        }
        mDisposable = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLiveComment(msg: EventMessage<Any>) {
        // Messages are matched by code for title and comment handling and, separately, by tag for
        // the avatar refresh, so one message can pass both checks.
        when (msg.mCode) {
            // content title update
            393346 -> mContentTitle = msg.mObj as String
            // comment to send
            393478 -> (msg.mObj as DanmakuStyle).run {
                // The return inside the elvis leaves the whole handler when there is no content
                // id, which also skips the tag check below. These sends use the message's own
                // color rather than the editor's fixed one.
                mVM.sendComment(mContentId ?: return, content, mContentTitle, color)
            }
        }

        // A refresh message carrying a User updates the avatar; the safe cast ignores any other
        // payload.
        if (msg.mTag == MineFragment.REFRESH) {
            (msg.mObj as? User)?.let {
                mBinding.ivAvatar.setImageURI(Uri.parse(it.avatar),null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
        EventBusUtils.register(this)
        // Creating the view model straight from the factory keeps it out of the fragment's
        // ViewModelStore, so onDestroy releases it explicitly.
        mVM = defaultViewModelProviderFactory.create(LiveCommentVM::class.java)
        initView()
        initData()
    }

    companion object {
        const val TAG = "LiveCommentFragment"
        /**
         * Argument keys read in onCreateView.
         */
        const val KEY_ID = "id"
        const val KEY_LIVE_HEADER_DETAIL = "key_live_header_detail"
    }
}
