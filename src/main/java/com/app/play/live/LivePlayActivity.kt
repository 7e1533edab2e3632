/*
 * Runs a screen that plays one stream either live or as a replay. On creation it reads the intent
 * parameters, registers for event-bus messages and network changes, and asks LivePlayVM for the
 * stream detail. The player panel is built only after that detail arrives. Playback commands
 * arrive as EventMessage codes and are passed on to the player view, the panel or OrientationUtil.
 * Replay mode is decided from mEndTime, which the detail observer may overwrite from the current
 * EPG entry, so isReview() can give a different answer before and after the detail loads.
 */
package com.app.play.live

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.app.R
import com.app.TvApplication
import com.app.base.activity.BaseFragmentActivity
import com.app.customevent.EventPost
import com.app.databinding.ActivityLivePlayBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.chenenyu.router.Router
import com.app.play.OrientationUtil
import com.app.play.live.comment.LiveCommentFragment
import com.app.util.DialogUtils
import com.app.util.DimensionUtils
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.qitiancloud.sdk.P2PModule
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePlayActivity : BaseFragmentActivity() {

    companion object {
        const val ID = "id"
        const val FORCE_MOBILE_PLAY = "forceMobilePlay"
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"

        const val TAG_HEADER_DETAIL = "tag_header_detail"

    }

    private lateinit var mBinding: ActivityLivePlayBinding
    private var mLivePlayVM: LivePlayVM? = null

    private var mLivePlayerViewPanel: LivePlayerViewPanel? = null

    private var mOrientationUtil: OrientationUtil? = null

    /**
     * Read from the "id" extra and parsed with toInt() in initData and in the comment-fragment
     * bundle, so a non-numeric value throws NumberFormatException there.
     */
    var mId: String = "0"

    /**
     * Only the exact value "1" stops the network callback from showing the mobile-data dialog.
     */
    var mForceMobilePlay: String = "0"

    /**
     * Millisecond timestamps kept as strings and parsed with toLong() wherever they are used; the
     * end time may be replaced by the current EPG entry's times once the detail loads.
     */
    var mStartTime: String? = "0"

    /**
     * Null or "0" makes isReview() return false, so the stream is treated as live.
     */
    var mEndTime: String? = "0"

    private var mConnectivityManager: ConnectivityManager? = null

    private var mNetworkDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityLivePlayBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Must run before initData, which reads mId to request the stream detail.
        Router.injectParams(this)

        EventBusUtils.register(this)

        // A new instance is created on each onCreate; onDestroy calls release() on it.
        mLivePlayVM = defaultViewModelProviderFactory.create(LivePlayVM::class.java)

        // Order matters: initView sets the player height before any panel is added, and initData
        // attaches its observers before it sends the request.
        initSetting()
        initView()
        initData()
        report()
    }


    override fun onStart() {
        super.onStart()
        mLivePlayVM?.onStart()
        mOrientationUtil?.start()
    }

    override fun onStop() {
        super.onStop()
        mLivePlayVM?.onPause()
        mOrientationUtil?.stop()
    }

    override fun finish() {
        // The VM stop is posted to the UI thread, while the P2P stop runs at once, before
        // super.finish().
        runOnUiThread {
            mLivePlayVM?.onStop()
        }
        P2PModule.get().stopPlay()
        super.finish()
    }

    override fun onBackPressed() {
        // The player panel gets the first chance to consume back, then OrientationUtil (for
        // example to leave landscape); only if neither does is the activity finished.
        if (mLivePlayerViewPanel != null && mLivePlayerViewPanel!!.onBackPressed()) {
            //PlayerView处理返回
            return
        }

        if (mOrientationUtil?.onBackPressed() == true) {
            return
        }

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBusUtils.unRegister(this)

        // Undoes the registration made in initSetting.
        mConnectivityManager?.unregisterNetworkCallback(mNetworkCallBack)
        mNetworkDialog?.dismiss()

        mLivePlayVM?.release()
        mBinding.playerView.release()
        LivePlayManager.INSTANCE.release()
    }

    //Controller
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLivePlay(event: EventMessage<Any?>) {
        // Each numeric code selects one action, and the casts assume the payload type that code
        // carries; a payload of another type throws ClassCastException. For 393481, playback
        // resumes with start() in replay mode and with startLivePlay() otherwise. 393494 carries a
        // Boolean and is the same code that initView hands to OrientationUtil, so its full-screen
        // changes arrive here. 393491 carries a Long seek position.
        when (event.mCode) {
            393481 -> {
                if (isReview()) {
                    mBinding.playerView.start()
                } else {
                    mBinding.playerView.startLivePlay()
                }
            }
            393488 -> {
                mBinding.playerView.pause()
            }
            393489 -> {
                mBinding.playerView.stop()
            }
            393490 -> {
                mOrientationUtil?.clickToLandscape()
            }
            393480 -> {
                onBackPressed()
            }
            393494 -> {
                setOrientation(event.mObj as Boolean)
            }
            393491 -> {
                val seek = event.mObj as Long
                mBinding.playerView.seek(seek)
            }
            393479 -> {
                mLivePlayerViewPanel?.startDanmaku()
            }
            393472 -> {
                ToastUtils.show(R.string.play_error)
            }
        }

        // Checked independently of mCode, so one event can trigger both a code action and a tag
        // action.
        when (event.mTag) {
            TAG_HEADER_DETAIL -> {
                val data = event.mObj as EventLiveHeaderDetail

                // Each header-detail event builds a new comment fragment that replaces whatever is
                // in the container. It uses commitAllowingStateLoss so the commit does not throw
                // after state is saved.
                val commentFragment = LiveCommentFragment()
                val bundle = Bundle()
                bundle.putInt(ID, mId.toInt())
                bundle.putSerializable("key_live_header_detail", data)
                commentFragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_live_comment, commentFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Runs on a ConnectivityManager thread, which is why dialog work is posted with runOnUiThread.
     */
    private val mNetworkCallBack = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)

            // Only validated networks are acted on. Wi-Fi does nothing. Another transport shows
            // the dialog only when the mobile-play switch is off and play was not forced.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                } else if (!SharedPreferencesUtils.getMobilePlaySwitch()) {
                    if (mForceMobilePlay == "1") {
                        return
                    }

                    runOnUiThread {
                        // Dismisses any earlier dialog so repeated capability changes never stack
                        // dialogs. The first listener only closes the dialog; the second finishes
                        // the activity.
                        mNetworkDialog?.dismiss()
                        mNetworkDialog = DialogUtils.networkDialog(this@LivePlayActivity, { dialog, _ ->
                            dialog.dismiss()
                        }) { _, _ ->
                            finish()
                        }
                    }
                }
            }
        }
    }

    fun setOrientation(isFullScreen: Boolean?) {
        // A null value leaves the layout and the panel untouched.
        if (isFullScreen == null) {
            return
        }

        // Portrait restores the 16:9 player height and shows the comments; landscape lets the
        // player fill the parent and hides the comments.
        if (!isFullScreen) {
            //竖屏
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getMPlayerHeight()
            )
            mBinding.layoutLivePlayer.layoutParams = params

            mBinding.containerLiveComment.visibility = View.VISIBLE

            full(false)
        } else {
            //横屏
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mBinding.layoutLivePlayer.layoutParams = params
            mBinding.containerLiveComment.visibility = View.GONE

            full(true)
        }

        //Notify player panel
        mLivePlayerViewPanel?.setOrientation(isFullScreen)
    }

    private fun report() {
        val map = HashMap<String, Any>()
        map["stream_id"] = mId
        MobclickAgent.onEventObject(
            TvApplication.application,
            EventPost.ENTER_LIVE_VIDEO,
            map
        )
    }

    private fun initView() {
        //PlayerView
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            getMPlayerHeight()
        )
        mBinding.layoutLivePlayer.layoutParams = params

        //OrientationUtil
        mOrientationUtil = OrientationUtil(this)
        // Registers the code that onEventLivePlay turns into setOrientation.
        mOrientationUtil?.setFullScreenEvent(393494)
    }

    private fun initSetting() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Uses the application context, so the callback does not hold this activity through the
        // system service.
        mConnectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        mConnectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), mNetworkCallBack)
    }

    private fun initData() {
        mLivePlayVM?.isCaching?.observe(this, Observer {
            mBinding.progressBarLive.visibility = if (it) View.VISIBLE else View.GONE
        })

        //Video Detail
        mLivePlayVM?.channelVodData?.observe(this, Observer {
            // Posts the show name under its own code to other subscribers before the player is
            // updated.
            EventBus.getDefault().post(EventMessage(393346, it.showName))

            // When there is a current EPG entry, its times replace the intent times; that change
            // can switch isReview() into replay mode.
            it.mCurrEPG?.let {
                mStartTime = it.getStartTimeAsLong().toString()
                mEndTime = it.getEndTimeAsLong().toString()
            }
            mBinding.playerView.updateReviewChannelInfo(it, mStartTime?.toLong(), mEndTime?.toLong(), isReview())

            // Runs on each emission of channelVodData.
            initPlayerViewPanel()
        })
        mLivePlayVM?.isDetailError?.observe(this, Observer {
            if (it == true) {
                toast(ResourceUtil.getString(R.string.error_request_video_detail))
            }
        })

        //Play Url
        mLivePlayVM?.isPlayUrlError?.observe(this, Observer {
            if (it == true) {
                toast(ResourceUtil.getString(R.string.error_request_video_url))
            }
        })

        mLivePlayVM?.requestStreamDetail(mId.toInt())
    }

    private fun initPlayerViewPanel() {
        //Player layer
        mLivePlayerViewPanel = LivePlayerViewPanel(this)
        val isReview = isReview()
        if (isReview) {
            // Review times are passed only in replay mode; a null time becomes 0.
            mLivePlayerViewPanel?.setReviewTime(mStartTime?.toLong() ?: 0L, mEndTime?.toLong() ?: 0L)
        }
        mLivePlayerViewPanel?.initView(this, isReview)
        mBinding.layoutLivePlayer.addView(mLivePlayerViewPanel)
    }

    private fun getMPlayerHeight(): Int {
        // A 16:9 height from the display width, using integer division: a width of 1080 gives 9720
        // / 16 = 607.
        return DimensionUtils.getDisplayWidth(this) * 9 / 16
    }

    /**
     * 设置全屏
     */
    private fun full(isFullScreen: Boolean) {
        window.let {
            val decorView = it.decorView
            val uiVisibility = decorView.systemUiVisibility
            // Entering full screen adds the nav-hiding and immersive flags. Leaving clears only
            // the two navigation flags.
            decorView.systemUiVisibility = if (isFullScreen) {
                uiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                uiVisibility and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION).inv()
            }
            val attributes = it.attributes
            // FLAG_FULLSCREEN goes through the window attributes, while LAYOUT_NO_LIMITS is added
            // or cleared through the window flags.
            if (isFullScreen) {
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                it.attributes = attributes
                getWindow().apply {
                    addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
            } else {
                attributes.flags =
                    attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                it.attributes = attributes
                getWindow().apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
            }
        }
    }

    private fun isReview(): Boolean {
        val currTimeMs = System.currentTimeMillis()
        val endTimeMs = mEndTime?.toLong() ?: 0L

        // Replay means a nonzero end time already in the past. For example, with mEndTime "1000"
        // any current clock time exceeds it, so the result is true; with "0" the result is false.
        return endTimeMs != 0L && currTimeMs > endTimeMs
    }
}
