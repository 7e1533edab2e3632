/*
 * Plays one short video chosen by mId. onCreate inflates the layout, attaches a
 * RemotePlayerViewModel and a RemotePlayerViewPanel to the player, and lets the router fill mId
 * from the launching intent before the detail request. The detail is turned into a ChannelVod, the
 * title and a ThreadListFragment are rendered, and a second request resolves the first play URL
 * before the ChannelVod reaches the player view. EventBus messages and back presses drive
 * playback, orientation and closing, while lifecycle callbacks forward to the view model and
 * OrientationUtil. The EventBus and connectivity registrations made in onCreate are undone in
 * onDestroy.
 */
package com.app.play.littlePlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.chenenyu.router.Router
import com.app.TvApplication
import com.app.base.activity.BaseFragmentActivity
import com.app.customevent.EventPost
import com.app.data.entity.ChannelVod
import com.app.databinding.ActivityLittlePlayBinding
import com.app.downloadcenter.PlayUrlService
import com.app.event.EventMessage
import com.app.play.OrientationUtil
import com.app.play.remoteplay.RemotePlayerViewModel
import com.app.play.remoteplay.RemotePlayerViewPanel
import com.app.service.CallBack
import com.app.service.response.RspLittleVideoDetail
import com.app.service.response.RspPlayUrl
import com.app.thread.ThreadListFragment
import com.app.types.ChannelUrl
import com.app.util.DimensionUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ToastUtils
import com.evrovex.hmsq.R
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LittlePlayActivity : BaseFragmentActivity() {

    private lateinit var mBinding: ActivityLittlePlayBinding
    /**
     * Created in initView during onCreate, so onStart, onStop, onBackPressed and the event handler
     * can use it without a check.
     */
    private lateinit var mOrientationUtil: OrientationUtil

    private var mPlayerViewModel: RemotePlayerViewModel? = null
    private var mPlayerViewPanel: RemotePlayerViewPanel? = null

    /**
     * Null until the detail response arrives, which is why renderView and requestPlayUrl reach it
     * only through safe calls.
     */
    private var channelVod: ChannelVod? = null

    /**
     * Kept as a String because the router injector reads and writes it by reflection as a String;
     * initData calls toInt on it, so a non-numeric id throws NumberFormatException there.
     */
    var mId: String = "0"

    /**
     * The panel gets the back press first, then OrientationUtil, and the activity finishes only
     * when neither reports it handled the press.
     */
    override fun onBackPressed() {
        if (mPlayerViewPanel?.onBackPressed() == true) {
            return
        }
        if (mOrientationUtil.onBackPressed()) {
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), com.app.R.layout.activity_little_play, null, false)
        setContentView(mBinding.root)
        mPlayerViewModel = RemotePlayerViewModel()
        mBinding.player?.setViewModel(mPlayerViewModel)
        // Must run before initData, which reads mId to request the detail; otherwise the default
        // "0" would be requested.
        Router.injectParams(this)
        initView()
        initData()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBusUtils.register(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws, so the two calls must stay balanced.
        registerReceiver(mConnectivityReceiver, intentFilter)
        report()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
        unregisterReceiver(mConnectivityReceiver)
        mPlayerViewModel?.release()
        mPlayerViewPanel?.release()
        mBinding.player?.playerView?.release()
    }

    /**
     * Codes not listed are ignored. The orientation code casts mObj to Boolean, so a null or
     * non-Boolean payload throws here.
     */
    @Subscribe
    fun onEvent(message: EventMessage<Any>) {
        when (message.mCode) {
            393281 -> setOrientation(message.mObj as Boolean)
            393320 -> ToastUtils.show(com.app.R.string.play_error)
            393321 -> {
                finish()
            }
            393333 -> {
                finish()
            }
            393334 -> mBinding.player.playerView.start()
            393335 -> mBinding.player.playerView.pause()
            393350 -> mBinding.player.playerView.stop()
            393337 -> mOrientationUtil.clickToLandscape()
            // Goes through the same panel, OrientationUtil and finish order as the hardware back
            // key.
            393345 -> onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "on start")
        // onStart and onStop are mirrored by the view model's onStart and onPause; the view
        // model's onStop is called only from finish.
        mPlayerViewModel?.onStart()
        mOrientationUtil.start()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "on stop")
        mPlayerViewModel?.onPause()
        mOrientationUtil.stop()
    }

    override fun finish() {
        // Every path that closes the activity, whether back, an event code or the system, passes
        // through here, so the view model is always stopped before super.finish.
        mPlayerViewModel?.onStop()
        super.finish()
    }

    private val TAG = LittlePlayActivity::class.java.simpleName

    /**
     * 小屏/全屏切换
     */
    fun setOrientation(fullScreen: Boolean?) {
        // A null flag leaves the layout and system UI as they are.
        if (fullScreen == null) {
            return
        }
        Log.i(TAG, "[setOrientation] fullScreen:$fullScreen")
        // Windowed mode restores the 16:9 height and shows the page content below the player; full
        // screen gives the player the whole window and hides that content.
        if (!fullScreen) {
            // 如果是固定高度
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, playerHeight)
            mBinding.playViewContainer.layoutParams = lp
            mBinding.playPageContainer.visibility = View.VISIBLE
            full(false)
        } else {
            // 如果是全屏
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            mBinding.playViewContainer.layoutParams = lp
            mBinding.playPageContainer.visibility = View.GONE
            full(true)
        }
        mPlayerViewPanel?.setOrientation(fullScreen)
    }

    /**
     * Height for a 16:9 player at full display width, using integer division; for example, a width
     * of 1080 gives 1080 * 9 / 16 = 607.
     */
    private val playerHeight: Int
        get() = DimensionUtils.getDisplayWidth(this) * 9 / 16

    private fun initData() {
        LittlePlayService().getLittleVideoDetail(mId.toInt(), object : CallBack<RspLittleVideoDetail> {
            override fun response(data: RspLittleVideoDetail) {
                // Only err_code 0 with non-null data goes on; any other code, a null body or
                // onError leaves the page without a title, a fragment or a play URL request.
                if (data.err_code == 0) {
                    data.data?.let {
                        channelVod = parse2ChannelVod(it)
                        renderView(it.topic.id)
                        // Only the first play URL is resolved; when the list is empty, id 0 is
                        // requested.
                        requestPlayUrl(channelVod?.channelUrls?.getOrNull(0)?.urlId ?: 0)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
            }
        })
        mPlayerViewModel?.mPlaySpeed?.observe(this, object : Observer<Float> {
            override fun onChanged(speed: Float?) {
                // Null, zero and negative speeds are filtered out, so the !! below never sees
                // null.
                if ((speed ?: 0f) > 0) {
                    mBinding.player.playerView.setSeep(speed!!)
                }
            }
        })
    }

    private fun initPanel() {
        mPlayerViewPanel = RemotePlayerViewPanel(this)
        mPlayerViewPanel?.initView(this, false)
        mBinding.player?.player?.addView(mPlayerViewPanel)
    }

    private fun initView() {
        initPanel()
        // Gives the player container its 16:9 height before any orientation change.
        resizeView()
        mOrientationUtil = OrientationUtil(this)
    }


    private val mConnectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Only CONNECTIVITY_ACTION is handled; if the ConnectivityManager cannot be obtained,
            // the broadcast is logged and dropped.
            if (action != null && action == ConnectivityManager.CONNECTIVITY_ACTION) {
                val manager: ConnectivityManager = try {
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                } catch (e: Exception) {
                    Log.d(TAG, "get connectivity manager exception")
                    return
                } ?: return
                val activeNetwork = manager.activeNetworkInfo
                // Counts as connected only when an active network exists and reports isConnected.
                val networkIsConnected = activeNetwork != null && activeNetwork.isConnected
            }
        }
    }


    /**
     * Both the video and the show fields take the detail's id and title. Each play URL becomes a
     * ChannelUrl in the same order, and a null or empty list yields an empty list. channelUrl
     * starts blank and is filled later by requestPlayUrl.
     */
    private fun parse2ChannelVod(data: RspLittleVideoDetail.DataBean): ChannelVod {
        val channelVod = ChannelVod()
        channelVod.videoId = data.id
        channelVod.videoName = data.title
        channelVod.showId = data.id
        channelVod.showName = data.title
        channelVod.setImage(data.thumb_x?:"")
        channelVod.playType = 1
        val channelUrls = ArrayList<ChannelUrl>()
        if(!data.play_urls.isNullOrEmpty()){
            data.play_urls.forEach {
                channelUrls.add(parseChannelUrl(it))
            }
        }
        channelVod.setChannelUrls(channelUrls)
        channelVod.channelUrl = ChannelUrl()
        return channelVod
    }

    /**
     * Maps the server's start and end onto titlesTime and trailerTime, and copies the download and
     * watch flags with their gold costs.
     */
    private fun parseChannelUrl(data: RspLittleVideoDetail.DataBean.PlayUrlsBean): ChannelUrl {
        val channelUrl = ChannelUrl()
        channelUrl.level = data.quality
        channelUrl.urlId = data.id
        channelUrl.titlesTime = data.start
        channelUrl.trailerTime = data.end
        channelUrl.downloadable = data.isDownloadable
        channelUrl.downloadGold = data.download_gold
        channelUrl.watchable = data.isWatchable
        channelUrl.watchGold = data.watch_gold
        return channelUrl

    }

    private fun renderView(id: Int) {
        // The comparison to false treats a null ChannelVod or showName like an empty one, so the
        // title is hidden in all three cases.
        if (channelVod?.showName?.isEmpty() != false) {
            mBinding.title.visibility = View.GONE
        } else {
            mBinding.title.text = channelVod?.showName
        }

        EventBus.getDefault().post(EventMessage<Any>(393346, channelVod?.showName))

        val comicDetailInfoFragment = ThreadListFragment()
        val bundle = Bundle()
        bundle.putInt("source", 4)
        comicDetailInfoFragment.arguments = bundle
        // The fragment is keyed by the topic id from the detail, not by the video id in mId.
        comicDetailInfoFragment.mId = id

        // commitAllowingStateLoss avoids the exception a normal commit throws when the network
        // callback lands after the activity state was saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, comicDetailInfoFragment).commitAllowingStateLoss()

    }

    private fun report() {
        val params = HashMap<String, Any>()
        // Reported under the same string id that was used for the detail request.
        params["video_id"] = mId.toString()
        MobclickAgent.onEventObject(TvApplication.application, EventPost.ENTER_LITTLE_VIDEO, params)
    }

    private fun requestPlayUrl(id: Int) {
        PlayUrlService().getPlayUrl(id, object : CallBack<RspPlayUrl> {
            override fun response(data: RspPlayUrl) {
                val result = data.data
                if (result != null) {
                    // Fills the blank channelUrl created in parse2ChannelVod; a null id becomes 0,
                    // and only the first of several URLs is kept.
                    channelVod?.channelUrl?.urlId = result.id ?: 0
                    result.urls?.getOrNull(0)?.let {
                        channelVod?.channelUrl?.url = it
                    }
                    result.p2p_url?.let {
                        channelVod?.channelUrl?.urlP2p = it
                    }

                    // Soft decoding is enabled only when the server explicitly sends true; null
                    // counts as false.
                    channelVod?.channelUrl?.softDec = (result.soft_dec == true)

                }
                // The player is updated on success, on a null result and on error alike, so it
                // always receives the ChannelVod, even when no URL was set.
                mBinding.player?.playerView?.updateChannelInfo(channelVod)
            }

            override fun onError(throwable: Throwable) {
                mBinding.player?.playerView?.updateChannelInfo(channelVod)
            }
        })
    }


    companion object {
        /**
         * Extras key that the router injector reads to fill mId.
         */
        const val EXTRA_ID = "id"
    }


    private fun resizeView() {
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, playerHeight)
        mBinding.playViewContainer.layoutParams = lp
    }

    /**
     * Enabling ORs the hide-navigation, layout-hide-navigation and immersive-sticky bits into the
     * current flags, then adds full-screen and no-limits window flags; disabling masks out the two
     * navigation bits and clears both window flags.
     */
    private fun full(enable: Boolean) {
        val decorView = window.decorView
        val option = window.decorView.systemUiVisibility
        var newOption = option
        if (enable) {
            newOption = option or (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = newOption
        } else {
            newOption = option and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION).inv()
            decorView.systemUiVisibility = newOption
        }
        if (enable) {
            val attrs = window.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attrs
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            val attrs = window.attributes
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attrs
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }
}
