/*
 * Builds and runs the overlay that sits above a video player: the playback controller bar, a
 * danmaku layer, a gesture layer, ad views, a loading view and a set of menus that are created on
 * demand. initView must be called first: it stores the activity, subscribes to EventBus and
 * creates the layers in a fixed order. After that, most work is driven by onEvent, which maps
 * integer codes from EventMessage to show/hide calls, controller state changes and danmaku
 * operations. The controller view model is shared by every path and is swapped between its live
 * and VOD variants when the channel changes. release tears the same pieces down and unsubscribes.
 */
package com.app.play

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.app.R
import com.app.TvApplication
import com.app.ad.common.AdViewListener
import com.app.ad.placement.banner.PlayingAdView
import com.app.ad.placement.insert.PlayingInsertAdView
import com.app.customevent.CoolTvMobileEventPost
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.data.entity.DanmakuStyle
import com.app.databinding.PlayerControllerVodBinding
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.login.LoginActivity
import com.app.play.controller.BaseMediaControllerViewModel
import com.app.play.controller.MediaControllerLiveViewModel
import com.app.play.controller.MediaControllerVodViewModel
import com.app.play.danmaku.DanmakuManager
import com.app.play.danmaku.DanmakuPanel
import com.app.play.dlna.DLNAPanel
import com.app.play.lelink.LelinkPanel
import com.app.play.menu.RecordMenu
import com.app.play.menu.SendDanmakuMenu
import com.app.play.menu.UserGuideMenu
import com.app.play.menu.channel.SwitchChannelMenu
import com.app.play.menu.definition.DefinitionMenu
import com.app.play.menu.download.DownloadMenu
import com.app.play.menu.episode.EpisodeMenu
import com.app.play.menu.screenshot.GifMakeMenu
import com.app.play.menu.screenshot.GifShareMenu
import com.app.play.menu.screenshot.ScreenShotMenu
import com.app.play.menu.speed.SpeedMenu
import com.app.play.projection.ProjectionControllerViewModel
import com.app.play.view.BuyVipView
import com.app.play.view.LoadingView
import com.app.play.view.TvPlayerView
import com.app.play.view.VideoGestureDetectorView
import com.app.service.response.RspComments
import com.app.util.DialogUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe

/**
 * 播放器视图
 */
class PlayerViewPanel : RelativeLayout, View.OnTouchListener {
    /**
     * Created at the end of initView; onTouch feeds it every event not consumed by the gesture
     * layer, so a touch before initView would throw UninitializedPropertyAccessException.
     */
    lateinit var gestureDetector: GestureDetector

    /**
     * Set by initView and used to build ads, menus and the projection view model, so none of those
     * may be created before initView runs.
     */
    private lateinit var mActivity: FragmentActivity

    /**
     * 配合GestureDetector实现滑动屏幕调节音量，亮度，进度
     */
    private lateinit var mGestureDetectorView: VideoGestureDetectorView

    /**
     * 播放器浮层容器
     */
    private lateinit var binding: PlayerControllerVodBinding

    /**
     * 弹幕控制层
     */
    private lateinit var mDanmakuPanel: DanmakuPanel

    /**
     * Holds either a MediaControllerLiveViewModel or a MediaControllerVodViewModel;
     * resetController releases and replaces it when the channel kind changes, and rebinds it to
     * the layout.
     */
    private lateinit var mMediaControllerLiveViewModel: BaseMediaControllerViewModel

    /**
     * Must exist before initControlView runs, because that method binds it into the layout's
     * projection controller.
     */
    private lateinit var mProjectionControllerViewModel: ProjectionControllerViewModel// 投屏视图

    /**
     * True after any menu show method has run, false after hideChildView; onBackPressed uses it to
     * decide whether a back press only closes menus.
     */
    private var mIsShown: Boolean = false// 是否有子控件正在显示

    /**
     * mobile_icon 插播广告
     */
    private lateinit var mPlayingAdView: PlayingAdView

    /**
     * mobile_icon 广告
     */
    private lateinit var mPlayingInsertAdView: PlayingInsertAdView

    /**
     * 切换频道菜单
     */
    private var mSwitchChannelMenu: SwitchChannelMenu? = null

    /**
     * 设置清晰度
     */
    private var mSelectUrlView: DefinitionMenu? = null

    /**
     * 倍速选择菜单
     */
    private var mSpeedMenu: SpeedMenu? = null

    /**
     * 发送弹幕
     */
    private var mSendDanmakuMenu: SendDanmakuMenu? = null

    /**
     * DLNA投屏组件
     */
    private var mDLNA: DLNAPanel? = null

    /**
     * 切集，下载
     */
    private var mEpisodeSelectMenu: EpisodeMenu? = null
    /**
     * Unlike the other menus, this one registers a listener on creation, so each time it is
     * dropped it must first call unregister.
     */
    private var mEpisodeDownloadMenu: DownloadMenu? = null

    /**
     * Only assigned in initDLNA; while it is null, isPushing reports false and startDLNA does
     * nothing.
     */
    private var mLelinkPanel: LelinkPanel? = null// 云连投屏视图


    /**
     * Supplied by setTvPlayerView; the screenshot and GIF menus and
     * initProjectionController(channel) read it, so it must be set before they are used.
     */
    private lateinit var mTvPlayerView: TvPlayerView//播放器输出视图

    /**
     * Updated by setOrientation; refreshPlayingAd shows the banner ad only while this is true.
     */
    private var mFullScreen: Boolean = false// 是否是全屏状态

    /**
     * 录屏
     */
    private var mRecordMenu: RecordMenu? = null

    /**
     * Screenshot, GIF share and GIF make menus are created lazily and only hidden by
     * hideChildView, so the same instances are reused.
     */
    private var mScreenShotMenu: ScreenShotMenu? = null//截屏
    private var mGifShareMenu: GifShareMenu? = null//gif分享
    private var mGifMakeMenu: GifMakeMenu? = null//制作gif

    private var mUserGuideMenu: UserGuideMenu? = null//用户指南

    private var mBuyVipView: BuyVipView? = null

    private var mLoadingView: LoadingView? = null

    /**
     * All three constructors only forward to RelativeLayout; no child views exist until initView
     * is called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 隐藏maskView
     */
    private fun hideChildView() {
        // Clearing the flag first means a later back press is passed on to the caller unless
        // another menu is shown again.
        mIsShown = false

        // The switch channel menu is detached but kept, so showSwitchChannelMenu must call addView
        // again before showing it.
        mSwitchChannelMenu?.apply {
            hide()
            removeView(root)
        }

        // The definition menu is detached and set to null, so the next showSwitchDefinitionMenu
        // call builds a fresh one.
        mSelectUrlView?.apply {
            hide()
            removeView(root)
            mSelectUrlView = null
        }

        // The speed, episode select and screenshot/GIF menus stay attached and are only hidden, so
        // they keep their state between opens.
        mSpeedMenu?.hide()

        // The download menu is fully discarded: it is hidden, detached, its listener unregistered,
        // and then it is set to null.
        mEpisodeDownloadMenu?.apply {
            hide()
            removeView(root)
            unregister()
            mEpisodeDownloadMenu = null
        }

        mEpisodeSelectMenu?.hide()

        mGifMakeMenu?.hide()
        mScreenShotMenu?.hide()
        mGifShareMenu?.hide()
    }

    /**
     * Hides the controller bar. Menu-opening event branches call it so the bar does not stay
     * visible over the menu.
     */
    private fun hideControlView() {
        mMediaControllerLiveViewModel.hideController()
    }

    /**
     * Safe to call before the VIP view exists, because of the null-safe call.
     */
    private fun hideVipView(){
        mBuyVipView?.hide()
    }

    /**
     * Inflates the controller layout without attaching it, binds either the live or the VOD view
     * model based on isLive, and then adds the root as the first overlay child. Views added later
     * are drawn above it.
     */
    private fun initControlView(isLive: Boolean) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.player_controller_vod,
            null,
            false
        )

        mMediaControllerLiveViewModel =
            if (isLive) {
                MediaControllerLiveViewModel()
            } else {
                MediaControllerVodViewModel()
            }

        // The same binding is reused later: resetController calls setViewModel on it again after
        // swapping view models.
        binding.setViewModel(mMediaControllerLiveViewModel)

        //投屏view
        binding.projectionController?.setViewModel(mProjectionControllerViewModel)
        addView(binding.root)
    }

    /**
     * 初始化
     */
    private fun initGestureView() {
        // Added after the danmaku panel, so it sits above danmaku in drawing order; it must run
        // after initControlView because it reads the view model's type.
        mGestureDetectorView = VideoGestureDetectorView(context)
        addView(mGestureDetectorView)

        //设置live模式
        mGestureDetectorView.setIsLive(mMediaControllerLiveViewModel is MediaControllerLiveViewModel)
    }

    /**
     * 初始化播放插广，暂停广告
     */
    private fun initPlayingAdView() {
        // One listener object with empty callbacks is shared by both ad views.
        val listener = object : AdViewListener {
            override fun onHide() {

            }

            override fun onShow() {
            }
        }

        // The banner ad is added before the insert ad, so the insert ad is drawn above it.
        mPlayingAdView = PlayingAdView(mActivity)
        mPlayingAdView.setAdViewListener(listener)
        addView(mPlayingAdView)

        // 添加mobile_icon广告
        mPlayingInsertAdView = PlayingInsertAdView(mActivity)
        mPlayingInsertAdView.setAdViewListener(listener)
        addView(mPlayingInsertAdView)
    }


    /*
     * 初始化投屏视图
     * */

    private fun initProjectionController() {
        // Called first from initView, because initControlView passes this view model to the
        // binding.
        mProjectionControllerViewModel = ProjectionControllerViewModel(mActivity)
    }


    /**
     * Runs in this order on a channel change event: clear danmaku, close menus, adapt the
     * controller to the new channel type, show the loading view, set the preview/VIP state, and
     * tell DanmakuManager the new channel. The loading view stays until the play-success event
     * removes it.
     */
    private fun onChannelChanged(currentChannel: Channel) {
        //清弹幕
        removeAllDanmakus()
        //隐藏浮层
        hideChildView()
        //播放器的controler模式和类型
        resetController(currentChannel)
        //显示loading
        showLoadingView()
        // 设置vip状态
        setVipState(currentChannel)
        //设置弹幕channel
        DanmakuManager.setChannel(currentChannel)
    }

    /**
     * Passes the finished file to the share menu only while that menu is showing; otherwise the
     * path is dropped.
     */
    private fun onGifMakeSuccess(videoFile: String) {
        if (mGifShareMenu?.isShow == true) {
            mGifShareMenu?.let {
                it.setImageLocalUrl(videoFile)
            }
        }
    }

    /**
     * Forwards to the GIF make menu when it exists; a null menu makes this a no-op.
     */
    private fun onUserLeaveMakeGifView() {
        mGifMakeMenu?.onUserLeaveMakeGifView()
    }

    /**
     * 刷新插入广告
     */
    private fun refreshPlayingAd() {
        // In windowed mode nothing is shown; setOrientation(true) shows the ad when the player
        // later goes full screen.
        if (mFullScreen) {
            mPlayingAdView.showAd()
        }
    }

    /**
     * 移除loadingView
     */
    private fun removeLoading() {
        // Nulling the field lets the next showLoadingView create and attach a fresh LoadingView.
        if (mLoadingView != null) {
            removeView(mLoadingView)
            mLoadingView = null
        }
    }

    /**
     * 重置controller控制器
     * 根据类型是直播或者点播重置部分功能
     * currentChannel:频道
     */
    private fun resetController(currentChannel: Channel) {
        //根据类型是直播或者点播重置部分功能
        val isLiveChannel = currentChannel is ChannelLive
        // For a live channel, a VOD view model is released and replaced by a live one. If the
        // model is already live, it is kept and only initRecord is called.
        if (isLiveChannel) {
            //直播
            if (mMediaControllerLiveViewModel is MediaControllerVodViewModel) {
                // Releases the old model before the replacement is bound, so the discarded model
                // is not left bound to the layout.
                mMediaControllerLiveViewModel.release()
                mMediaControllerLiveViewModel = MediaControllerLiveViewModel()
                binding.setViewModel(mMediaControllerLiveViewModel)
            } else {
                (mMediaControllerLiveViewModel as MediaControllerLiveViewModel).initRecord()
            }
        } else {
            //点播
            if (currentChannel is ChannelVod) {
                // For a VOD channel, a live view model is swapped for a VOD one. A channel that is
                // neither ChannelLive nor ChannelVod leaves the controller as it is, but the
                // gesture mode below is still set to non-live.
                if (mMediaControllerLiveViewModel is MediaControllerLiveViewModel) {
                    mMediaControllerLiveViewModel.release()
                    mMediaControllerLiveViewModel = MediaControllerVodViewModel()
                    binding.setViewModel(mMediaControllerLiveViewModel)
                }

                (currentChannel as? ChannelVod)?.mEpisodes?.let {
                    // The episode button appears only with two or more episodes. A null episode
                    // list leaves both flags untouched.
                    mMediaControllerLiveViewModel.mShowEpisode.set(it.size > 1)
                    // Example: with 3 episodes, next is shown unless the current episode's videoId
                    // equals episode index 2's videoId; with 0 or 1 episodes it is false.
                    mMediaControllerLiveViewModel.mShowNext.set(
                        if (it.size <= 1) {
                            false
                        } else {
                            currentChannel.mEpisode?.videoId != currentChannel.mEpisodes?.get(it.size - 1)?.videoId
                        }
                    )
                }
            }
        }

        //设置手势手势模式
        mGestureDetectorView.setIsLive(isLiveChannel)
    }

    /**
     * A null channel changes nothing; callers such as onStart may pass a null current channel.
     */
    private fun setVipState(currentChannel: Channel?) {
        if(currentChannel == null){
            return
        }
        // A channel that ChannelManager does not report as free puts the controller into preview
        // mode. A free channel leaves preview mode and also hides the VIP view.
        if (!ChannelManager.checkFreeChannel(currentChannel)){
            mMediaControllerLiveViewModel.setPreview(true)
        }else{
            mMediaControllerLiveViewModel.setPreview(false)
            hideVipView()
        }
    }

    /**
     * Creates and attaches the VIP view only on first use; later calls reuse it and show it again.
     */
    private fun showBuyVipView() {
        if (mBuyVipView == null) {
            mBuyVipView = BuyVipView(context)
            addView(mBuyVipView)
        }
        // Calls showVideoVip before show, so the view has its content set when it appears.
        mBuyVipView?.showVideoVip()
        mBuyVipView?.show()
    }

    /**
     * Shows the download menu for the current VOD programmes and marks the current episode.
     */
    private fun showDownloadMenu() {
        val channel = ChannelManager.currentChannel
        // Returns early only when the URL list exists but is empty; a null list or a null channel
        // goes on.
        if (channel != null && channel.channelUrls != null
            && channel.channelUrls!!.isEmpty()
        ) {
            return
        }

        if (mEpisodeDownloadMenu == null) {
            mEpisodeDownloadMenu = DownloadMenu(context)

            addView(mEpisodeDownloadMenu?.root)
            mEpisodeDownloadMenu?.register()
        }

        // When the episode or its videoId is null, 0 is passed as the selected id. Example:
        // mEpisode null gives setData(vodProgrammes, 0L).
        mEpisodeDownloadMenu?.let {
            it.setData(
                ChannelManager.vodProgrammes,
                ((channel as ChannelVod).mEpisode?.videoId ?: 0).toLong())
        }
        mEpisodeDownloadMenu?.show()
        mIsShown = true
    }

    /**
     * Creates and attaches the episode menu once, then fills it from ChannelManager on every call.
     */
    private fun showEpisodeSelectMenu() {
        if (mEpisodeSelectMenu == null) {
            mEpisodeSelectMenu = EpisodeMenu(context)
            addView(mEpisodeSelectMenu?.root)
        }

        // When vodProgrammes is null, setData is skipped and the menu is shown with whatever data
        // it already had. A missing channel id becomes -1.
        ChannelManager.vodProgrammes?.let {
            mEpisodeSelectMenu?.setData(
                it,
                (ChannelManager.currentChannel?.videoId ?: -1).toLong()
            )
        }

        mEpisodeSelectMenu?.show()
        mIsShown = true
    }

    /**
     * Needs mTvPlayerView to be set, because the menu is built with it on first use.
     */
    private fun showGifMakeMenu() {
        if (mGifMakeMenu == null) {
            mGifMakeMenu = GifMakeMenu(context, mTvPlayerView)
            addView(mGifMakeMenu?.root)
        }

        mGifMakeMenu?.show()
        mIsShown = true
    }

    /**
     * Created with the activity on first use; loadImage runs after show on every call, so a reused
     * menu is given the new path.
     */
    private fun showGifShareMenu(localUrl: String) {
        if (mGifShareMenu == null) {
            mGifShareMenu = GifShareMenu(mActivity)
            addView(mGifShareMenu?.root)
        }

        mGifShareMenu?.show()
        mGifShareMenu?.loadImage(localUrl)
        mIsShown = true
    }

    /**
     * Confirming stops the push through mLelinkPanel and finishes the activity; cancelling only
     * closes the dialog.
     */
    private fun showLelinkTips() {
        val title = String.format(ResourceUtil.getString(R.string.tip_title_lelink_close))
        val confirm = ResourceUtil.getString(R.string.tip_comfirm_lelink_close)
        val cancel = ResourceUtil.getString(R.string.tip_cancel_lelink_close)

        DialogUtils.getCustomDialog(mActivity, true, true,
            title, confirm, cancel,
            DialogInterface.OnClickListener { _, _ ->
                mLelinkPanel?.exitLelink()
                mActivity.finish()
            },
            DialogInterface.OnClickListener { _, _ -> }
        )
    }

    /**
     * Adds a LoadingView only if none is attached, so repeated calls, such as initView followed by
     * a channel change, never stack loading views.
     */
    private fun showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = LoadingView(context)
            addView(mLoadingView)
        }
    }


    /**
     * The record menu is built with the channel current at first creation; later calls reuse it
     * and only show it.
     */
    private fun showRecordView() {
        if (mRecordMenu == null) {
            mRecordMenu = RecordMenu(context, ChannelManager.currentChannel)
            addView(mRecordMenu?.root)
        }

        mRecordMenu?.show()
    }

    /**
     * Built with the activity and mTvPlayerView on first use, so setTvPlayerView must have been
     * called before.
     */
    private fun showScreenShotMenu() {
        if (mScreenShotMenu == null) {
            mScreenShotMenu = ScreenShotMenu(mActivity, mTvPlayerView)
            addView(mScreenShotMenu?.root)
        }

        mScreenShotMenu?.show()
        mIsShown = true
    }

    /**
     * Besides showing the speed menu, each call reports an analytics event through MobclickAgent.
     */
    private fun showSpeedMenu() {
        if (mSpeedMenu == null) {
            mSpeedMenu = SpeedMenu(context)
            addView(mSpeedMenu?.root)
        }

        mSpeedMenu?.show()
        mIsShown = true
        MobclickAgent.onEvent(TvApplication.application, "hanju_tv_click_speed")
    }

    /**
     *切换清晰度
     */
    private fun showSwitchDefinitionMenu() {
        // Does nothing when ChannelManager has no current channel.
        ChannelManager.currentChannel?.let {
            // Returns early only for a non-null but empty URL list, the same rule as
            // showDownloadMenu.
            if (it.channelUrls != null && it.channelUrls!!.isEmpty()) {
                return
            }

            // The menu is set to null by hideChildView, so this usually creates a new instance.
            // Its data is refreshed with the current URL and the URL list each time.
            if (mSelectUrlView == null) {
                mSelectUrlView = DefinitionMenu(context)
                addView(mSelectUrlView?.root)
            }
            mSelectUrlView?.setDatas(it.channelUrl, it.getChannelUrls())
            mSelectUrlView?.show()
            mIsShown = true
        }
    }

    /**
     * The user guide menu is created once and reused; showing it does not set mIsShown.
     */
    private fun showUserGuideMenu() {
        if (mUserGuideMenu == null) {
            mUserGuideMenu = UserGuideMenu(context)
            addView(mUserGuideMenu?.root)
        }
        mUserGuideMenu?.show()
    }

    /**
     * A no-op until initDLNA has created mLelinkPanel.
     */
    private fun startDLNA() {
        mLelinkPanel?.startDLNA()
    }

    //================================= 弹幕 ==============================================

    fun clearDanmakusOnScreen() {
        mDanmakuPanel.clearDanmakusOnScreen()
    }

    fun destroyDanmaku() {
        mDanmakuPanel.onDestroy()
    }

    /**
     * Tells the controller to show its DLNA control, then adds the push panel's root to the given
     * rootView instead of to this overlay.
     */
    fun initDLNA(rootView: RelativeLayout) {
        mMediaControllerLiveViewModel.showDLNA()
        mLelinkPanel = LelinkPanel(mActivity)
        val view: View? = mLelinkPanel?.mBinding?.root
        rootView.addView(view)
    }

    /**
     * Added right after the controller layout, so danmaku are drawn above the controller bar and
     * below the gesture and ad layers.
     */
    fun initDanmakuPanel() {
        mDanmakuPanel = DanmakuPanel(context)
        addView(mDanmakuPanel.view)
        mDanmakuPanel.setVisibility(View.VISIBLE)
    }

    fun initDanmakus(comments: ArrayList<RspComments.DataBean>) {
        mDanmakuPanel.initDanmakus(comments)
    }

    /**
     * Entry point that must run before any other call. It subscribes to EventBus and builds the
     * layers in order: projection model, controller, danmaku, gesture layer, ads, loading view.
     * That order sets the drawing order and meets each step's need for the fields set by the steps
     * before it.
     */
    fun initView(activity: FragmentActivity, isLive: Boolean) {
        this.mActivity = activity
        EventBusUtils.register(this)

        // Must come before initControlView, which binds the view model created here.
        initProjectionController()

        // controller
        initControlView(isLive)

        initDanmakuPanel()

        initGestureView()

        initPlayingAdView()

        //加载中
        showLoadingView()

        //播放器浮层点击触摸事件监听
        setOnTouchListener(this)

        //点击事件
        val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (mMediaControllerLiveViewModel.getLocked()) {
                    return true
                }
                mMediaControllerLiveViewModel.playPause()
                mMediaControllerLiveViewModel.showController()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mMediaControllerLiveViewModel.showOrHide()
                hideChildView()
                return super.onSingleTapConfirmed(e)
            }
        }

        // Double tap toggles play/pause and shows the controller unless the controller is locked.
        // A confirmed single tap toggles the controller and closes any open menu.
        gestureDetector = GestureDetector(this.mActivity, onGestureListener)
    }

    /**
     * Returns false when no push panel exists.
     */
    fun isPushing(): Boolean {
        return mLelinkPanel?.isPushing() ?: false
    }

    /**
     * Returns true when the press was used here, checked in priority order: open menus first, then
     * a showing insert ad, then an active push, which opens a confirm dialog. A false result lets
     * the caller handle back normally.
     */
    fun onBackPressed(): Boolean {
        if (mIsShown) {
            hideChildView()
            return true
        }

        if (mPlayingInsertAdView.isPlayingAdShow) {
            mPlayingInsertAdView.closePreInsertAd()
            return true
        }

        if (isPushing()) {
            showLelinkTips()
            return true
        }
        return false
    }

    /**
     * Receives every EventMessage while subscribed, from initView until release. Payload casts
     * throw ClassCastException if a code arrives with a payload of another type.
     */
    @Subscribe
    fun onEvent(event: EventMessage<*>) {

        when (event.mCode) {
            // Closes all open menus.
            393255 -> hideChildView()

            // Logs a live or VOD success event, based on the projection view model's
            // isLiveChannel, then removes the loading view and shows the banner ad if the player
            // is full screen.
            393266 -> {
                // 埋点
                MobclickAgent.onEvent(
                    mActivity,
                    if (mProjectionControllerViewModel.isLiveChannel)
                        CoolTvMobileEventPost.COOL_TV_MOBILE_PLAY_LIVE_SUCCESS
                    else
                        CoolTvMobileEventPost.COOL_TV_MOBILE_PLAY_VOD_SUCCESS
                )

                //加载中界面隐藏
                removeLoading()
                //显示播放广告
                refreshPlayingAd()
            }

            // Closes menus only when the Boolean payload is false; true leaves them open.
            393281 -> {
                if (!(event.mObj as Boolean)) {
                    hideChildView()
                }
            }

            393288 -> startDanmaku()

            393289 -> stopDanmaku(true)

            // 显示切换清晰度菜单
            393298 -> {
                showSwitchDefinitionMenu()
                hideControlView()
            }

            // The Long payload is a danmaku position in milliseconds, passed to seekTo.
            393303 -> seekToDanmaku(
                event.mObj as Long
            )

            393315 -> {
                hideControlView()
                showUserGuideMenu()
            }

            // Turns on the pre-insert ad; the related code that forces it to show is handled
            // separately below.
            5242883 -> mPlayingInsertAdView.setPreInsertAdEnable(true)

            5242936 -> sendDanmaku(
                event.mObj as DanmakuStyle,
                false
            )

            5242953 -> showBuyVipView()

            //投屏
            5242963 -> startDLNA()

            5243010 -> {
                mPlayingInsertAdView.showPreInsertAdForce()
            }

            // 倍速面板
            5243012 -> {
                showSpeedMenu()
                hideControlView()
            }

            //选集
            5243139 -> {
                showEpisodeSelectMenu()
                hideControlView()
            }

            5243156 -> {
                showDownloadMenu()
                hideControlView()
            }

            // Sending danmaku needs a logged-in user. Otherwise the login activity opens and the
            // controller bar stays as it is.
            5243158 -> {
                if (!UserInfoUtil.isLogin()) {
                    LoginActivity.openLoginActivity(context, 0)
                } else {
                    showSendDanmakuView()
                    hideControlView()
                }
            }

            5243159 -> showDanmakuView(event.mObj as Boolean)

            // 显示录制画面
            5243160 -> {
                showRecordView()
                mMediaControllerLiveViewModel.setRecorderStates(true)
            }

            //取消录制
            5243161, 5243176 -> {
                // Either of these two codes resets the controller's recording state to false.
                mMediaControllerLiveViewModel.setRecorderStates(false)
            }

            //截屏
            5243170 -> {
                // 埋点
                MobclickAgent.onEvent(
                    mActivity,
                    CoolTvMobileEventPost.COOL_TV_MOBILE_CLICK_SCREEN_SHOT
                )

                showScreenShotMenu()
            }

            //制作gif
            5243171 -> {
                // 埋点
                MobclickAgent.onEvent(
                    mActivity,
                    CoolTvMobileEventPost.COOL_TV_MOBILE_CLICK_RECORD_GIF
                )

                showGifMakeMenu()
                mMediaControllerLiveViewModel.setRecorderStates(true)
            }

            // Leaves the recording state, then opens the share menu with the String payload as the
            // local file path.
            5243172 -> {
                mMediaControllerLiveViewModel.setRecorderStates(false)
                showGifShareMenu(event.mObj as String)
            }

            5243173 -> {
                // 埋点
                MobclickAgent.onEvent(
                    mActivity,
                    CoolTvMobileEventPost.COOL_TV_MOBILE_RECORD_GIF_SUCCESS
                )

                onGifMakeSuccess(event.mObj as String)
            }
            5243174 -> onUserLeaveMakeGifView()

            // The Int payload is a progress value, forwarded only while the share menu is showing.
            5243175 -> {
                if (mGifShareMenu?.isShow == true) {
                    mGifShareMenu?.updateGifMakeProgress(event.mObj as Int)
                }
            }
            // Hides the share menu and shows the failure toast, but only if the share menu was
            // ever created.
            5243177 -> {
                if (mGifShareMenu != null) {
                    mGifShareMenu?.hide()
                    ToastUtils.show(R.string.gif_make_failure)
                }
            }

            // The payload is read from mList, not mObj, and cast to an ArrayList of comments.
            5246984 -> {
                initDanmakus(
                    event.mList as ArrayList<RspComments.DataBean>
                )
            }

            5247011 -> mPlayingInsertAdView.showAd()

            5247012 ->{
                mPlayingInsertAdView.closePreInsertAd()
            }

            // The Boolean payload turns danmaku on or off through the panel.
            6291491 -> setDanmakuEnable(event.mObj as Boolean)

            // 频道切换
            6291492 -> onChannelChanged(event.mObj as Channel)
        }
    }

    /**
     * Re-applies the preview/VIP state for the current channel; a null channel changes nothing.
     */
    fun onStart() {
        // 设置vip状态
        val currentChannel:Channel? = ChannelManager.currentChannel
        setVipState(currentChannel)
    }

    /**
     * Always returns true so this panel keeps getting the full touch stream.
     */
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        Log.d(TAG, "[onTouch]:${motionEvent.action}")
        //子view拦截
        if (mGestureDetectorView.isShown) {
            //子view拦截后，设子view的onTouch事件去拦截子事件
            if (!mMediaControllerLiveViewModel.getLocked()) {
                // The gesture layer handles swipes only while it is shown and the controller is
                // unlocked. When setTouch returns true, the event does not reach the tap detector.
                if (mGestureDetectorView.setTouch(motionEvent.action, motionEvent)) {
                    return true
                }
            }
        }

        //act拦截
        gestureDetector.onTouchEvent(motionEvent)
        // The tap detector's result is ignored, because returning true is what keeps later events
        // coming to this panel.
        return true
    }

    /**
     * A VIP user gets menus and the VIP view closed and preview mode cleared; anyone else is shown
     * the buy-VIP view.
     */
    fun refreshVipState(){
        if(UserInfoUtil.isVip()) {
            //关闭vip浮层
            hideChildView()
            hideVipView()
            //设置为正常播放
            mMediaControllerLiveViewModel.setPreview(false)
        }else{
            //显示vip浮层
            showBuyVipView()
        }
    }

    /**
     * 释放播放器视图，释放弹幕并移除监听
     */
    fun release() {
        // Frees the view models, both ads, the danmaku panel, the projection model, the download
        // menu listener and the push panel. Every lateinit field used here must already be set, so
        // release is only valid after initView.
        mDLNA?.onDestroy()

        mMediaControllerLiveViewModel.release()

        mPlayingAdView.release()

        mPlayingInsertAdView.release()

        // After this, no further onEvent calls reach the panel.
        EventBusUtils.unRegister(this)

        destroyDanmaku()

        mProjectionControllerViewModel.release()
        mEpisodeDownloadMenu?.unregister()
        mLelinkPanel?.release()
    }

    fun removeAllDanmakus() {
        mDanmakuPanel.removeAllDanmakus()
    }

    fun seekToDanmaku(msec: Long) {
        mDanmakuPanel.seekTo(msec)
    }

    fun sendDanmaku(danmakuStyle: DanmakuStyle, addToList: Boolean) {
        mDanmakuPanel.sendDanmaku(danmakuStyle, addToList)
    }

    fun setDanmakuEnable(enable: Boolean) {
        mDanmakuPanel.setDanmuEnable(enable)
    }

    /**
     * Entering full screen shows the banner ad at once. The insert ad, the banner's orientation
     * (landscape vs portrait) and the gesture layer are all given the new mode.
     */
    fun setOrientation(fullScreen: Boolean) {

        mFullScreen = fullScreen
        if (mFullScreen) {
            mPlayingAdView.showAd()
        }
        mPlayingInsertAdView.mIsFullScreen = mFullScreen
        mPlayingAdView.setOrientation(if (!fullScreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        mGestureDetectorView.setIsFullScreen(fullScreen)

    }

    /**
     * Must be called before the screenshot or GIF menus, or initProjectionController(channel),
     * first use the player view.
     */
    fun setTvPlayerView(tvPlayerView: TvPlayerView) {
        mTvPlayerView = tvPlayerView
    }

    fun showDanmakuView(enable: Boolean) {
        mDanmakuPanel.showDanmakuView(enable)
    }

    /**
     * The menu is built once with the channel current at that moment. If there is no current
     * channel on the first call, nothing is shown and mIsShown is not set.
     */
    fun showSendDanmakuView() {
        if (mSendDanmakuMenu == null) {
            val currentChannel: Channel? = ChannelManager.currentChannel
            currentChannel ?: return
            mSendDanmakuMenu = SendDanmakuMenu(context, currentChannel)
        }

        mSendDanmakuMenu?.let {
            it.showCommentWindow(this)
        }

        mIsShown = true
    }

    /**
     * Returns at once when there is no current channel.
     */
    fun showSwitchChannelMenu() {
        val currentChannel: Channel? = ChannelManager.currentChannel
        currentChannel ?: return

        // The first call builds the menu with the live stream lists. Later calls re-attach the
        // root that hideChildView removed and pass the new current channel.
        if (mSwitchChannelMenu == null) {
            val allStreams = ChannelManagerLive.allStream
            val hotStreams = ChannelManagerLive.hotStream
            mSwitchChannelMenu = SwitchChannelMenu(mActivity, currentChannel, allStreams, hotStreams)
            addView(mSwitchChannelMenu?.root)
        } else {
            addView(mSwitchChannelMenu?.root)
            mSwitchChannelMenu?.setChannel(currentChannel)
        }

        mSwitchChannelMenu?.refreshData()
        mSwitchChannelMenu?.show()

        mIsShown = true
    }

    fun startDanmaku() {
        mDanmakuPanel.onResume()
    }

    fun stopDanmaku(needRelease: Boolean) {
        mDanmakuPanel.onPause(needRelease)
    }

    /**
     * Requires both setTvPlayerView and initView to have run, since it uses mTvPlayerView and the
     * projection view model.
     */
    fun initProjectionController(channel: Channel) {
        mProjectionControllerViewModel.initProjectionController(mTvPlayerView, channel)
    }

    /**
     * TAG is used only as the log tag in onTouch.
     */
    companion object {
        private var TAG = "PlayerViewPanel"
    }
}
