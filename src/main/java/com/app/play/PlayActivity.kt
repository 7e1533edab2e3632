/*
 * Hosts video playback. It reads a channel and a few flags from the launching intent, wires two
 * view models to the player view and the ad overlay through LiveData observers, builds the player
 * panel and the fragment below the player, and asks ChannelManager to start the channel. Playback
 * commands, orientation changes and exits mostly arrive as EventBus messages handled in
 * onEventFromInfo. Broadcast receivers watch connectivity and battery, and an Rx interval reports
 * play duration every five minutes. Application background and foreground callbacks decide whether
 * a splash ad opens on the next onStart. onCreate runs its init steps in a fixed order, and
 * onDestroy undoes each registration it made.
 */
package com.app.play

import android.annotation.SuppressLint
import android.app.Application
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.BaseApplication
import com.app.Config
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.app.MobileDataController
import io.reactivex.Observable
import com.app.R
import com.app.TvApplication
import com.app.ad.AdViewViewModel
import com.app.ad.ChildAdManager
import com.app.ad.placement.exitad.ExitPlayAdPanel
import com.app.ad.placement.pre.GDTPreAd
import com.app.ad.placement.splash.SplashView
import com.app.base.activity.BaseFragmentActivity
import com.app.controller.projection.Projection
import com.app.customevent.EventPost
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.databinding.PlayActivityBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.play.container.VideoContainerFragment
import com.app.play.danmaku.DanmakuManager
import com.app.play.duration.PlayDurationManager
import com.app.play.view.TvPlayerView
import com.app.util.DialogUtils
import com.app.util.DimensionUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.app.util.UploadUtil
import com.app.webview.WebViewActivity
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.evrovex.hmsq.SplashActivity2
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements ApplicationCallbacks so the application can report background and foreground
 * switches. It registers itself in onCreate and unregisters in onDestroy.
 */
class PlayActivity : BaseFragmentActivity(), BaseApplication.ApplicationCallbacks {

    private val TAG = "PlayActivity"
    private lateinit var mBinding: PlayActivityBinding
    private var mChannel: Channel? = null
    /**
     * Read from the "landscapePlay" extra in initData, then handed to both
     * ChannelManager.switchChannel and the orientation util in onCreate.
     */
    private var mForceLandscapePlay = false
    /**
     * Read from KEY_IS_CACHE. When true, the connectivity receiver shows no toast on a lost
     * connection.
     */
    private var mIsCache = false

    private var mIsTopic = false

    /**
     * Time of the last connected-network broadcast, used to throttle the mobile data prompt. It
     * starts at 0, so the first delta is always far above the threshold.
     */
    private  var mLastClick = 0L

    private var videoContainerFragment: VideoContainerFragment? = null
    /**
     * Kept so an open dialog can be dismissed before a new one is shown, and again in onDestroy.
     */
    private var  mNetworkDialog: Dialog? = null

    /**
     * Reacts to connectivity broadcasts. It records whether the device is on mobile data in
     * MobileDataController and, on mobile data, warns the user with a toast or a dialog. A lost
     * connection only produces a toast.
     */
    private val mConnectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null && action == ConnectivityManager.CONNECTIVITY_ACTION) {
                var connectivityManager: ConnectivityManager? = null
                // If looking up the connectivity service throws, the broadcast is ignored
                // entirely.
                connectivityManager = try {
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                } catch (e: Exception) {
                    Log.d(TAG, "get connectivity manager exception")
                    return
                }
                val info = connectivityManager.activeNetworkInfo
                if (info != null && info.isConnected) {
                    val networType = info.type
                    // The delta is taken before mLastClick is overwritten. For example, broadcasts
                    // at 10000 ms and 12000 ms give a delta of 2000 for the second one.
                    val delta: Long = System.currentTimeMillis() - mLastClick
                    mLastClick = System.currentTimeMillis()
                    if (ConnectivityManager.TYPE_MOBILE == networType) {
                        MobileDataController.getInstance().setOnMobileNetwork(true)

                        // When ChannelManager reports a cached item, the mobile network flag is
                        // still set, but no toast or dialog is shown.
                        if (ChannelManager.isCache) {

                        } else {
                            if (ChannelManager.currentChannel !== null) {
                                // Prompts only if more than 3000 ms passed since the previous
                                // connected broadcast. A delta of 2000 shows nothing, while a
                                // delta of 3500 prompts again.
                                if (delta > 3000) {
                                    //是否开启移动网络播放
                                    if (SharedPreferencesUtils.getMobilePlaySwitch()) {
                                        ToastUtils.show(R.string.using_mobile_traffic_play)
                                    } else {
                                        showFlowWarningDialog(this@PlayActivity)
                                    }
                                }
                            }
                        }
                    } else if (1 === networType) {
                        MobileDataController.getInstance().setOnMobileNetwork(false)

                    }
                } else {
                    // No active or connected network: a toast appears unless the content is
                    // cached.
                    if (!mIsCache) {
                        toast(R.string.network_bad)
                    }
                }
            }
        }
    }

    /**
     * Both are epoch milliseconds, set by the application callbacks and compared in
     * onApplicationEnterForeground.
     */
    private var mForegroundTime = 0L
    private var mBackgroundTime = 0L

    /**
     * 是否显示从后台切换到前台的闪屏广告
     */
    private var mIsShowForegroundAd = false

    /**
     * Turns each battery broadcast into a percentage and posts it, together with the charging
     * status, on the default EventBus.
     */
    private val mBatteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                val level = bundle.getInt(BatteryManager.EXTRA_LEVEL)// 获得当前电量
                val extras = intent.extras
                if (extras != null) {
                    // Integer percentage of level over scale. For example, level 150 with scale
                    // 200 gives 15000 / 200 = 75.
                    val percentage = level * 100 / extras.getInt(BatteryManager.EXTRA_SCALE) // 获得总电量
                    val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN) // 获取充电状态
                    // The status is sent as the string tag, the percentage as the object, under
                    // code 393314.
                    EventBus.getDefault().post(EventMessage("$status", 393314, percentage))
                }
            }
        }
    }
    /**
     * Assigned in initPanel. Touching it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPlayerViewPanel: PlayerViewPanel

    companion object {

        /**
         * Intent extra keys. KEY_IS_CACHE and KEY_IS_TOPIC are read in initData.
         */
        const val KEY_IS_CACHE = "iscache"

        const val KEY_IS_TOPIC = "isTopic"

        const val URL = "url"

        var KEY_LANDSPACE = "LANDSPACE"

        var TITLE = "title"

    }


    /**
     * 1000 * 60 * 5 = 300000 ms, that is five minutes between duration reports.
     */
    private val INTERVAL_TIME_REPORT_PLAY_DURATION = 1000 * 60 * 5

    /**
     * Held so onDestroy can stop the periodic duration report.
     */
    private var mReportPlayDurationDisposable: Disposable? = null

    /**
     * Player height for portrait mode, a 16:9 box as wide as the display. A width of 1080 gives
     * 9720 / 16 = 607 after integer division.
     */
    private fun getPlayerHeight(): Int {
        return DimensionUtils.getDisplayWidth(this) * 9 / 16
    }
    private lateinit var mAdViewModel: AdViewViewModel

    /**
     * 初始化广告
     */
    private fun initAdViewModel() {
        // Scoped to this activity through ViewModelProviders.of(this), so the same instance is
        // returned later to initPlayViewModel's caller.
        mAdViewModel = ViewModelProviders.of(this).get(AdViewViewModel::class.java)

        mAdViewModel.setMActivity(this)

        // Shows or hides the container for GDT ad data.
        mAdViewModel.getMVisible().observe(this, androidx.lifecycle.Observer {
          mBinding.player.ad.gdtContainer.visibility = if(it) { View.VISIBLE
          } else { View.GONE }  })

        mAdViewModel.getAdImage().observe(this, androidx.lifecycle.Observer {
            if (it != null) {   mBinding.player.ad.adImage.setImageURI(Uri.parse(it))
            } })

        // The description shows only when the ad is static and the description is non-empty. The
        // description observer repeats this check, so whichever value changes last decides the
        // result.
        mAdViewModel.isStatic().observe(this, androidx.lifecycle.Observer {
            mBinding.player.ad.tvDescribtion.visibility =
                if ((it == true) && mAdViewModel.getMAdDescription().value != null && mAdViewModel.getMAdDescription().value!!.isNotEmpty()) {
                    View.VISIBLE
                } else {    View.GONE  }  })

        // The logo row shows only for logo types 4 and 1.
        mAdViewModel.getMAdLogoType().observe(this, androidx.lifecycle.Observer {
            mBinding.player.ad.layoutLogoView.visibility = if((it == 4 || it == 1)) {  View.VISIBLE
            } else{  View.GONE }  })

        // Binds GDT ad data to the overlay. It starts in image mode, registers click and exposure
        // reporting, and switches to the media view when the ad is a video.
        mAdViewModel.getMGDTAdData().observe(this, androidx.lifecycle.Observer {
            if (it == null) {
                return@Observer     }

            //显示广点通广告
            mBinding.player.ad.adImage.visibility = View.VISIBLE
            // Image mode is the default, and the video branch below reverses both visibilities.
            mBinding.player.ad.gdtMediaView.visibility = View.GONE
            val mNativeContainers: MutableList<View> = ArrayList()
            mNativeContainers.add(mBinding.player.ad.adImage)
            val container  = mBinding.player.ad.gdtContainer

            // The container is bound with adImage as the only view in the list passed alongside
            // it.
            it.bindAdToView(this, container, null, mNativeContainers)

            it.setNativeAdEventListener(object : NativeADEventListener {
                override fun onADClicked() {
                    android.util.Log.d(TAG, "onADClicked:  clickUrl: ")
                    Log.i(TAG, "clickad")
                    // Clicks and exposures are reported through the ad view model, always with the
                    // container as the view.
                    mAdViewModel.onAdClick(container)
                }

                //广告状态变化.
                override fun onADStatusChanged() {
                    android.util.Log.d(TAG, "onADStatusChanged: ")
                }

                //广告暴露.
                override fun onADExposed() {
                    //上报广告暴露埋点
                    mAdViewModel.onAdShow(container)
                    android.util.Log.d(TAG, "onADExposed: ")
                }

                override fun onADError(adError: AdError) {
                    android.util.Log.d(TAG, "onADError error code :" + adError.errorCode + "  error msg: " + adError.errorMsg)
                } })

            // Pattern type 2 takes the video path: the image is hidden and the media view is bound
            // with the shared GDTPreAd video option.
            if (it.adPatternType == 2) {
                mBinding.player.ad.adImage.visibility = View.GONE
                mBinding.player.ad.gdtMediaView.visibility = View.VISIBLE
                //视频类型
                val videoOption = GDTPreAd.getVideoOption()
                it.bindMediaView(mBinding.player.ad.gdtMediaView, videoOption, object : NativeADMediaListener {
                    override fun onVideoInit() {
                        android.util.Log.d(TAG, "onVideoInit: ")
                    }

                    override fun onVideoLoading() {
                        android.util.Log.d(TAG, "onVideoLoading: ")
                    }

                    override fun onVideoReady() {
                        android.util.Log.d(TAG, "onVideoReady: duration:" + it.videoDuration)
                    }

                    override fun onVideoLoaded(i: Int) {
                        android.util.Log.d(TAG, "onVideoLoaded: " + i)
                    }

                    override fun onVideoStart() {
                        //直接播放回调
                        EventBus.getDefault().post(EventMessage("event_ad_prepared", (it.videoDuration / 1000).toInt()))
                        android.util.Log.d(TAG, "onVideoStart: duration:" + it.videoDuration)
                    }

                    override fun onVideoPause() {
                        android.util.Log.d(TAG, "onVideoPause: ")
                    }

                    override fun onVideoResume() {
                        android.util.Log.d(TAG, "onVideoResume: ")
                    }

                    override fun onVideoCompleted() {
                        android.util.Log.d(TAG, "onVideoCompleted: ")
                        // When the video finishes, the pre-roll ad is stopped and the video frame
                        // is cleared.
                        stopPreAd()
                    }

                    override fun onVideoError(adError: AdError) {
                        android.util.Log.d(TAG, "onVideoError: ")
                    }

                    override fun onVideoClicked() {
                        //上报视频点击
                        mAdViewModel.onAdClick(container)
                        android.util.Log.d(TAG, "onVideoClicked")
                    }

                    override fun onVideoStop() {
                        android.util.Log.d(TAG, "onVideoStop")
                    }
                })
            }
        })
        // Binds TT ad data. Image mode 5 also places the ad's video view into flVideoContainer.
        // Every mode registers the content view for show and click reporting.
        mAdViewModel.getMTTAdData().observe(this, androidx.lifecycle.Observer {


            if (it == null) {return@Observer }
            val convertView = mBinding.player.ad.preAdViewContent
            // 5: video image mode
            if (it.imageMode == 5) {
                //显示头条广告
                val videoView: View? = it.adView
                //监听视频播放状态，可选
                it.setVideoAdListener(object : TTFeedAd.VideoAdListener {
                    override fun onVideoLoad(ad: TTFeedAd) {
                        android.util.Log.e(TAG, "===onVideoLoad")
                        // Here the duration is posted as videoDuration converted to Int, with no
                        // division.
                        EventBus.getDefault().post(EventMessage("event_ad_prepared", it.videoDuration.toInt()))

                    }
                    override fun onVideoAdStartPlay(ad: TTFeedAd) {
                        android.util.Log.e(TAG, "===onVideoAdStartPlay hashcode" + ad.hashCode())
                    }
                    override fun onVideoAdPaused(ad: TTFeedAd) {}
                    override fun onVideoAdContinuePlay(ad: TTFeedAd) {
                        android.util.Log.e(TAG, "===onVideoAdContinuePlay hashcode"+ad.hashCode())
                    }
                    override fun onProgressUpdate(current: Long, duration: Long) {
                        android.util.Log.e(TAG, "===onProgressUpdate current:$current duration:$duration")
                    }
                    override fun onVideoError(errorCode: Int, extraCode: Int) {}
                    override fun onVideoAdComplete(ad: TTFeedAd) {
                        stopPreAd()
                        android.util.Log.e(TAG, "===onVideoAdComplete")
                    }
                })
                // A view that already has a parent cannot be added again, so the video view is
                // attached only when its parent is null. Any earlier video is removed first.
                if (videoView != null&&videoView.parent == null) {
                    mBinding.player.ad.flVideoContainer.removeAllViews()
                    mBinding.player.ad.flVideoContainer.addView(videoView)
                    Log.i(
                        "alex",
                        "tt duration = ${it.videoDuration}"
                    )
                }

            }
            // The content view is the only click view, and the creative view list is passed empty.
            val clickViewList: MutableList<View> = ArrayList()
            clickViewList.add(convertView)
            val creativeViewList: MutableList<View> = ArrayList()

            it.registerViewForInteraction(convertView, clickViewList, creativeViewList, object : TTNativeAd.AdInteractionListener {
                override fun onAdShow(ad: TTNativeAd?) {
                    if (ad != null) {
                        //上报数据
                        mAdViewModel.onAdShow(convertView)
                        Log.i(TAG, "广告" + ad.title + "展示")
                    }
                }

                override fun onAdCreativeClick(view: View, ad: TTNativeAd?) {

                    if (ad != null) {
                        //上报数据
                        mAdViewModel.onAdClick(view)
                        Log.i(TAG, "广告" + ad.title + "被创意按钮被点击")
                    }
                }

                override fun onAdClicked(view: View, ad: TTNativeAd?) {
                    if (ad != null) {
                        //上报数据
                        mAdViewModel.onAdClick(view)
                        Log.i(TAG, "广告" + ad.title + "被点击")
                    }
                }
            })
        })
        // Swaps in the latest child ad view, or hides the container when the value is null.
        mAdViewModel.getChildView().observe(this, androidx.lifecycle.Observer {
            val adContainer = mBinding.player.ad.container
            adContainer.removeAllViews()

            if (it != null) {
                //移除父类对象，防止闪退  java.lang.IllegalStateException: The specified child already has a parent. You must call removeView() on the child's parent first.
                if (it.parent != null && it.parent is ViewGroup) {
                    (it.parent as ViewGroup).removeView(it)   }
                // The child fills the container in both dimensions.
                adContainer.addView(it, FrameLayout.LayoutParams(-1, -1))
                adContainer.visibility = View.VISIBLE
            } else {    adContainer.visibility = View.GONE    }   })

        // The skip button ends the pre-roll ad the same way a completed video does.
        mBinding.player.ad.tvSkip2.setOnClickListener({
            stopPreAd()
        })

        // The timer text is hidden when it is null or empty.
        mAdViewModel.getTime().observe(this, androidx.lifecycle.Observer {
            mBinding.player.ad.adTimer.text = it
            mBinding.player.ad.adTimer.visibility = if (it.isNullOrEmpty()) { View.GONE     } else{  View.VISIBLE  }
        })

        // Same visibility rule as the isStatic observer, evaluated with the new description.
        mAdViewModel.getMAdDescription().observe(this, androidx.lifecycle.Observer {
             mBinding.player.ad.tvDescribtion.text = it
            mBinding.player.ad.tvDescribtion.visibility = if ((mAdViewModel.isStatic().value == true) && it != null && it.isNotEmpty()) { View.VISIBLE } else{  View.GONE }   })
    }

    /**
     * Reads the launch extras. It must run before initPanel and initFragment, which both use
     * mChannel.
     */
    private fun initData() {
        mChannel = intent.getSerializableExtra("channel") as Channel
        mForceLandscapePlay = intent.getBooleanExtra("landscapePlay", false)
        mIsCache = intent.getBooleanExtra(KEY_IS_CACHE, false)
        mIsTopic = intent.getBooleanExtra(KEY_IS_TOPIC, false)

    }

    /**
     * Places the fragment into player_page_container. With no channel, no fragment is created and
     * videoContainerFragment stays null, so its later calls are skipped through the safe calls.
     */
    private fun  initFragment() {
        if (mChannel != null) {
            videoContainerFragment = VideoContainerFragment.newInstance(mChannel!!, mIsTopic)
            supportFragmentManager.beginTransaction().replace(R.id.player_page_container, videoContainerFragment!!).commit()
        }
    }


    private lateinit var mExitPlayAdPanel: ExitPlayAdPanel

    /**
     * Creates the exit ad panel and the player panel, then links the panel to the player view, the
     * DLNA container and, when a channel exists, the projection controller.
     */
    private fun initPanel() {
        mExitPlayAdPanel = ExitPlayAdPanel(this)
        mPlayerViewPanel = PlayerViewPanel(this)
        // The panel learns whether the channel is live from its runtime type ChannelLive.
        mPlayerViewPanel.initView(this, mChannel is ChannelLive)
        val tvPlayerView = mBinding.player.playerView
        if (tvPlayerView != null) {
            mPlayerViewPanel.setTvPlayerView(tvPlayerView)
            mPlayerViewPanel.initDLNA(mBinding.dlnaContainer)

            mChannel?.run {
                mPlayerViewPanel.initProjectionController(this)
                // Inserting at childCount - 1 puts the panel just below the current last child,
                // which stays on top.
                mBinding.player.player.addView(mPlayerViewPanel,  mBinding.player.player.childCount - 1)
            }
        }
    }


    /**
     * The first report fires one interval after subscription, then every interval after that. The
     * ticks are delivered on the main thread. Errors are only logged, and they end the stream.
     */
    private fun initPlayDurationReport() {

        mReportPlayDurationDisposable = Observable.interval(INTERVAL_TIME_REPORT_PLAY_DURATION.toLong(), INTERVAL_TIME_REPORT_PLAY_DURATION.toLong(),  TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> { PlayDurationManager.reportDuration() }, Consumer<Throwable> { throwable -> Log.e(TAG, "interval: " + throwable.message) })
    }


    /**
     * Needs mAdViewModel and playerView to be set already, which is why onCreate calls it after
     * initAdViewModel and after assigning playerView.
     */
    private fun initPlayViewModel() {
        mPlayViewModel = ViewModelProviders.of(this).get(PlayerViewModel::class.java)
        mPlayViewModel.mAdViewModel = mAdViewModel
        mPlayViewModel.mCaching.observe(this, androidx.lifecycle.Observer { mBinding.player.loading.visibility = if (it == true) { View.VISIBLE } else { View.GONE   }   })
        mPlayViewModel.mPlayingAd.observe(this, androidx.lifecycle.Observer { playerView.isPlayingAd = it })

        // The aspect ratio toggles on any value except 0, including null.
        mPlayViewModel.mAspectRatioFlag.observe(this, androidx.lifecycle.Observer { if (it != null && it == 0) {} else{ playerView.toggleAspectRatio() }  })

        // Speeds of zero or below are ignored.
        mPlayViewModel.mPlaySpeed.observe(this, androidx.lifecycle.Observer {  if (it > 0) { playerView.setSeep(it) } } )

        // Only non-empty URLs start playback.
        mPlayViewModel.mPlayUrl.observe(this, androidx.lifecycle.Observer { if (it != null && it.isNotEmpty()) { playerView.play(it) } })

        mPlayViewModel.mSeekTime.observe(this, androidx.lifecycle.Observer {
            playerView.seekByTime(it, 2) })

        mPlayViewModel.mChannel.observe(this, androidx.lifecycle.Observer { if (it != null) { playerView.updateChannel(it) } })

        // The cover frame is hidden when the cover URL is null or empty, and shown otherwise.
        mPlayViewModel.mCover.observe(this, androidx.lifecycle.Observer {
            mBinding.cover.setImageURI(Uri.parse(it), null)
            mBinding.flCover.visibility = if (it.isNullOrEmpty()) {  View.GONE }  else {  View.VISIBLE  }   })
    }

    /**
     * In topic mode, tapping the cover hides it and posts code 393299.
     */
    private fun initTopicPlay() {
        mBinding.flCover.setOnClickListener {
            mBinding.flCover.visibility = View.GONE
            EventBus.getDefault().post(EventMessage<Any>(393299))
        } }

    private lateinit var mPlayViewModel: PlayerViewModel



    @SuppressLint("RestrictedApi")
    private fun initView() {
        initFragment()
        initPanel()
        resizeView()
        mOrientationUtil = OrientationUtil(this)
    }

    /**
     * Acts only after a preview has completed. It refreshes the panel, and when the user is now
     * VIP it clears the flag and restarts the player view model.
     */
    private fun refreshVipState() {
        if (mPlayViewModel.isPreviewCompleted) {
            mPlayerViewPanel.refreshVipState()
            if (UserInfoUtil.isVip()) {
                mPlayViewModel.isPreviewCompleted = false
                mPlayViewModel.onStart()
            }
        }
    }


    /**
     * The platform delivers the sticky current battery state to the receiver right after
     * registration, then later changes.
     */
    private fun registerBatteryBroadcastReceiver() {
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(mBatteryReceiver, batteryFilter)
    }

    /**
     * Sends the show id to analytics under a different event for topic entries than for normal
     * entries.
     */
    private fun report() {
        val map = HashMap<String, Any>()
        map["video_id"] = mChannel?.showId.toString()
        if (mIsTopic){
            MobclickAgent.onEventObject(TvApplication.getApplication(), EventPost.ENTER_PLAY_VIDEO_FROM_BLOG, map)

        }else{
            MobclickAgent.onEventObject(TvApplication.getApplication(), EventPost.ENTER_PLAY_VIDEO, map)

        }
    }

    private lateinit var mOrientationUtil: OrientationUtil

    /**
     * Sets the player container to full width and 16:9 height, the same layout
     * setOrientation(false) uses.
     */
    private fun resizeView() {
        var p = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPlayerHeight())
        mBinding.playViewContainer.layoutParams = p
    }


    /**
     * Any open dialog is dismissed first, so at most one stays referenced. One listener only
     * dismisses the dialog; the other finishes the activity.
     */
    private fun showFlowWarningDialog(context: Context) {
        mNetworkDialog?.dismiss()
        mNetworkDialog = DialogUtils.networkDialog(context,  DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() }, DialogInterface.OnClickListener { dialogInterface, i ->  finish() })
    }
    /**
     * Public entry point, also used by the ad video callbacks and the skip button. It stops the ad
     * in the view model and clears any TT video view.
     */
    fun stopPreAd(){
        mAdViewModel.stopAd()
        mBinding.player.ad.flVideoContainer.removeAllViews()
    }
    /**
     * Restarts with the current channel, not cached and not forced to landscape.
     */
    private fun switchChannel() {
        ChannelManager.switchChannel(mChannel, false, false)
    }

    /**
     * Sends analytics before the player is released and stops the player view model. When a
     * preview has completed, the saved position is cleared so the next play does not resume there.
     */
    override fun finish() {
        mBinding.player?.playerView?.analytiscBeforeRelease()
        mPlayViewModel.onStop()

        if (mPlayViewModel.isPreviewCompleted) {
            mBinding.player?.playerView?.run {
                clearPosition()
            }
        }
        super.finish()
    }

    /**
     * Result pair 999/999 binds the device from the "result" extra. Request 100 only asks
     * Projection for the connected device score.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == 999) {
            val sharedGeneratorID = data?.getStringExtra("result")
            Projection.getInstance().bindDevice(sharedGeneratorID, true)
        } else if (requestCode == 100) {
            Projection.getInstance().getConnectedDeviceScore()
        }
    }

    /**
     * Records the time of leaving and passes this activity's hash code to
     * SplashActivity2.setCustomTimeout.
     */
    override fun onApplicationEnterBackground(application: Application) {
        Log.i("ForegroundUtil", "LivePlayActivity onApplicationEnterBackground!")
        SplashActivity2.setCustomTimeout(hashCode())
        mBackgroundTime = System.currentTimeMillis()
    }

    /**
     * 从后台转到前台,需要判断是否显示广告
     */
    override fun onApplicationEnterForeground(application: Application) {
        Log.i("ForegroundUtil", "LivePlayActivity onApplicationEnterForeground!")
        if (!TvApplication.getApplication().isTop(this)) {
            return
        }
        mForegroundTime = System.currentTimeMillis()
        //自定义倒计时
        val customTimeout = SplashActivity2.timeoutSeconds.toLong()
        // Whole seconds away must be strictly greater than the timeout. For example, 95 s away
        // with a timeout of 90 qualifies, while 90.9 s truncates to 90 and does not.
        val isLongerThanCustomTimeout = (mForegroundTime - mBackgroundTime) / 1000 > customTimeout
        //条件满足，开始显示广告
        mIsShowForegroundAd = (SplashActivity2.getFirstActivityHash() == hashCode()
                && isLongerThanCustomTimeout)
    }


    /**
     * Offers the back press first to the player panel, then to the orientation util, then to the
     * exit ad panel. The activity finishes only if none of them consumes it.
     */
    override fun onBackPressed() {
        if (mPlayerViewPanel.onBackPressed()) {
            return
        }
        if (mOrientationUtil.onBackPressed()) {
            return
        }

        if (mExitPlayAdPanel.onBackPressed()){

        }else{
            finish()
        }
    }

    /**
     * Registers for EventBus and application callbacks, inflates the layout, then initializes in
     * dependency order: data, ad view model, player view model, views. After that it starts the
     * channel and registers the receivers and the duration report.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate " + hashCode())
        EventBusUtils.register(this)
        TvApplication.getApplication().registerApplicationCallbacks(this)

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.play_activity, null, false)
        setContentView(mBinding.root)

        // Must be assigned before initPlayViewModel, whose observers call playerView.
        playerView = mBinding.player.playerView
        initData()

        initAdViewModel()

        initPlayViewModel()

        initView()
        // The same hash code is passed to ChannelManager.release in onDestroy.
        ChannelManager.setActivityHashCode(hashCode ())

        ChannelManager.switchChannel(mChannel, mIsCache, mForceLandscapePlay)
        mOrientationUtil.setForceLandscapePlay(mForceLandscapePlay)
        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mConnectivityReceiver, intentFilter)
        registerBatteryBroadcastReceiver()
        //上报播放时长信息
        initPlayDurationReport()
        report()


        if (mIsTopic){
            initTopicPlay()
        }
    }

    private lateinit var playerView: TvPlayerView

    /**
     * Undoes every registration from onCreate, releases the player, view models and panels, and
     * reports play duration once more before PlayDurationManager is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy " + hashCode())
        if (Config.P2P_DEBUG) {
            UploadUtil.uploadP2pLog()}
        TvApplication.getApplication().unregisterApplicationCallbacks(this)

        EventBusUtils.unRegister(this)
        unregisterReceiver(mConnectivityReceiver)
        unregisterReceiver(mBatteryReceiver)
        mNetworkDialog?.dismiss()

        mBinding.player.playerView.release()
        mPlayViewModel.release()

        // Released by the same hash code registered in onCreate.
        ChannelManager.release(hashCode())
        //清空预加载广告对象
        ChildAdManager.get().clear()
        mPlayerViewPanel.release()

        //播放界面退出，保存播放时长
        PlayDurationManager.reportDuration()
        // The final reportDuration call above runs before destroy below, so the last duration is
        // still sent.
        mExitPlayAdPanel.onDestroy()
        PlayDurationManager.destroy()
        if (mReportPlayDurationDisposable != null) {
            if (!mReportPlayDurationDisposable!!.isDisposed) {
                mReportPlayDurationDisposable!!.dispose()
            }
        }

        mReportPlayDurationDisposable = null
    }

    /**
     * Dispatches EventBus messages by code. After the code switch, the tags "message_switch_forum"
     * and "message_switch_main" finish the activity, whatever the code.
     */
    @Subscribe
    fun onEventFromInfo(event: EventMessage<*>) {
        when (event.mCode) {
            // orientation changed
            393281 -> {
                // The object must be a Boolean. A null object reaches setOrientation, which
                // ignores it.
                setOrientation(event.mObj as Boolean)
            }
            // back
            393283 -> onBackPressed()
            // rotation lock changed
            393301 -> {
                mOrientationUtil.lock(event.mObj as Boolean)
            }
            // to portrait
            5242884 -> {
                mOrientationUtil.clickToPortrait()
            }
            // to landscape
            5242885 -> {
                mOrientationUtil.clickToLandscape()
                // Going to landscape also pops the fragment back stack.
                supportFragmentManager.popBackStack()

            }
            // exit playback
            5242881 -> finish()

            // skip-trailer toast
            393316 -> {
                mBinding.player?.playerView?.showSkipTrailerToast()
            }
            // black list toast
            5243001 -> {
                toast(ResourceUtil.getString(R.string.black_list_msg_1))
            }
            // black list toast and exit
            5243008 -> {
                toast(ResourceUtil.getString(R.string.black_list_msg_1))
                finish()
            }

            // open web page
            5242976 -> {
                var url = event.mObj as String
                var intent = Intent(this, WebViewActivity::class.java)
                // NEW_TASK is set on the web view intent, and the URL is passed under the key
                // "WebViewActivity".
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("WebViewActivity", url)
                startActivity(intent)
            }
            // play
            393347 -> {
                playerView.start()
                // The fragment's scrolling changes only when mPlayingAd is exactly false. A null
                // value leaves it as it is.
                if(mPlayViewModel.mPlayingAd.value == false) {
                    videoContainerFragment?.scrollStart()
                    videoContainerFragment?.disableScroll()
                }
            }
            // pause
            393348 -> {
                playerView.pause()

                // A true object keeps scrolling disabled while paused. Any other value re-enables
                // it.
                if (event.mObj == true) {
                    videoContainerFragment?.disableScroll()
                } else {
                    videoContainerFragment?.enableScroll()
                }
            }
            // stop
            393349 -> {
                playerView.stop()
                videoContainerFragment?.enableScroll()
            }
        }


        // Checked for every event, even those that matched a code above.
        if (event.mTag == "message_switch_forum" || event.mTag == "message_switch_main") {
            finish()
        }
    }

    /**
     * setIntent makes later getIntent calls see the new extras. The channel switches only when the
     * new intent carries one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) //必须要调用这句
        Log.i(TAG, "new intent")
        val channel = intent.getSerializableExtra("channel") as Channel?
        if (channel != null) {
            mChannel = channel
            switchChannel()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * On return, a non-portrait orientation is put back into full mode.
     */
    override fun onResume() {
        super.onResume()
        refreshVipState()
        if (!mOrientationUtil.isPortrait) {
            mOrientationUtil.full(true)
        }
    }

    /**
     * Starts the panel, the view model and the player, then shows at most one splash ad per
     * qualifying foreground switch.
     */
    override fun onStart() {
        super.onStart()
        mPlayerViewPanel.onStart()
        mPlayViewModel.onStart()
        mBinding.player.playerView.onActivityStart()
        //显示闪屏广告
        if (mIsShowForegroundAd) {
            // The flag is cleared before shouldShowAd is checked, so a refused ad is not retried
            // on the next onStart.
            mIsShowForegroundAd = false
            if (SplashView.shouldShowAd()) {
                //表示要显示广告
                val intent = Intent()
                intent.setClass(this@PlayActivity, SplashActivity2::class.java)
                startActivity(intent)
                // Passing 0, 0 opens the splash activity with no transition animation.
                overridePendingTransition(0, 0)
            }
        }
        mOrientationUtil.start()

        DanmakuManager.register()
    }

    /**
     * Stops in roughly the reverse of onStart and calls super last.
     */
    override fun onStop() {
        mBinding.player.playerView.onActivityStop()
        mPlayViewModel.onStop()
        mOrientationUtil.stop()
        DanmakuManager.unregister()
        super.onStop()
    }

    /**
     * Null is ignored. False restores the 16:9 player with the page container shown; true fills
     * the screen and hides the page container. Both the panel and the fragment are then told.
     */
    fun setOrientation(orientation: Boolean?) {
        if (null == orientation) {
            return
        }
        android.util.Log.e(TAG, "[setOrientation] orientation:$orientation")

        if (!orientation){
            mBinding.playViewContainer.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPlayerHeight())
            mBinding.playerPageContainer.visibility = View.VISIBLE
        } else{
            mBinding.playViewContainer.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            mBinding.playerPageContainer.visibility = View.GONE
        }

        mPlayerViewPanel.setOrientation(orientation)
        videoContainerFragment?.setOrientation(orientation)
    }
}
