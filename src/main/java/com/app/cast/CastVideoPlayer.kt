/*
 * Extends JzvdStd with a playback-speed menu, duration and play-count labels, and logging on the
 * player's state and touch callbacks. init looks up the extra views, hides the fullscreen button,
 * collapses the bottom progress bar to zero height and registers the instance on the event bus.
 * release() is the matching teardown, unregistering it and releasing playback. Speed choices
 * arrive as event-bus messages carrying a fixed code: onEvent applies the value to whichever media
 * backend is active and then closes the menu. setUp always selects JZMediaExo, so that backend is
 * used for every data source set on this player.
 */
package com.app.cast

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
import com.app.R
import com.app.TvApplication
import com.app.event.EventMessage
import com.app.play.menu.speed.SpeedMenu
import com.app.slide.JZMediaExo
import com.app.slide.JZMediaIjk
import com.app.util.EventBusUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe

class CastVideoPlayer : JzvdStd {
    companion object {
        var TAG : String = "CastVideoPlayer"
    }
    /**
     * mDuration and mTimes are shown only while they hold text and the video is not playing:
     * startVideo hides them and changeUiToNormal brings them back.
     */
    var mDuration: TextView? = null

    var mTimes: TextView? = null

    var mSpeed:TextView? = null
    /**
     * Built on the first showSpeedMenu call and added as a child view once, then reused.
     */
    private var mSpeedMenu:SpeedMenu? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_std
    }

    override fun init(context: Context) {
        super.init(context)
        mDuration = findViewById(R.id.duration)
        mTimes = findViewById(R.id.times)

        mSpeed = findViewById(R.id.speed)
        // The speed label appears only on API 23 and above, the same level setSpeed needs to read
        // PlaybackParams from the system MediaPlayer.
        mSpeed?.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) VISIBLE else GONE
        //支持倍速播放的真机版本要求
        mSpeed?.setOnClickListener{
            showSpeedMenu()
        }

        //隐藏全屏按钮
        fullscreenButton.visibility = View.GONE

        //移除自带底部播放进度条
        val bottomLayoutParams : ViewGroup.LayoutParams = bottomProgressBar.layoutParams
        bottomLayoutParams.height = 0
        bottomProgressBar.layoutParams = bottomLayoutParams
        //注册EventBus
        EventBusUtils.register(this)
    }


    override fun setUp(jzDataSource: JZDataSource, screen: Int) {
        // Whatever backend the caller would otherwise get, this overload forces JZMediaExo.
        setUp(jzDataSource, screen, JZMediaExo::class.java)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        when (id) {
            R.id.fullscreen -> {
                Log.i(TAG, "onClick: fullscreen button")
            }
            R.id.start -> {
                Log.i(TAG, "onClick: start button")
            }
        }
    }

    /***
     * 播放视频
     */
    fun play() {
        // Off Wi-Fi, and while the shared tip flag is still unset, the Wi-Fi dialog is shown and
        // this call returns without starting the video.
        if (!JZUtils.isWifiConnected(context) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
            showWifiDialog()
            return
        }
        startVideo()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        Log.i(TAG, "onStatePreparing")
    }

    override fun changeUiToPreparing() {
        super.changeUiToPreparing()
    }

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        Log.i(TAG, "onStatePlaying")
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
    }

    override fun onStatePause() {
        super.onStatePause()
        Log.i(TAG, "onStatePause")
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
    }

    override fun onStateError() {
        super.onStateError()
        Log.i(TAG, "onStateError")
    }

    override fun changeUiToError() {
        super.changeUiToError()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        Log.i(TAG, "Auto complete")
    }

    override fun changeUiToComplete() {
        super.changeUiToComplete()
    }

    override fun onStateNormal() {
        super.onStateNormal()
        Log.i(TAG, "onStateNormal")
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // A label that holds no text stays as it is, so only labels that were given values
        // reappear.
        if (!TextUtils.isEmpty(mDuration?.text)) {
            mDuration?.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(mTimes?.text)) {
            mTimes?.visibility = View.VISIBLE
        }
    }

    override fun startVideo() {
        super.startVideo()
        mDuration?.visibility = View.GONE
        mTimes?.visibility = View.GONE
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        // Tapping the blank area also closes the speed menu, in addition to toggling the controls.
        hideSpeedMenu()
        Log.i(TAG, "click blank")
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
        Log.i(TAG, "Seek position ")
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    override fun gotoScreenNormal() {
        super.gotoScreenNormal()
        Log.i(TAG, "quit Fullscreen")
    }

    override fun gotoScreenFullscreen() {
        super.gotoScreenFullscreen()
        Log.i(TAG, "goto Fullscreen")
    }

    override fun autoFullscreen(x: Float) {
        super.autoFullscreen(x)
        Log.i(TAG, "auto Fullscreen")
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        super.onTouch(v, event)
        val id = v.id
        // mChangePosition and mChangeVolume are read on ACTION_UP after super has handled the
        // event, and here they only drive logging.
        if (id == R.id.surface_container) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (mChangePosition) {
                        Log.i(TAG, "Touch screen seek position")
                    }
                    if (mChangeVolume) {
                        Log.i(TAG, "Touch screen change volume")
                    }
                }
            }
        }
        return false
    }

    /***
     * 调用此方法释放当前视频资源
     */
    fun release() {
        Log.d(TAG, "resetAllVideos")
        //调用jzvd释放方法
        EventBusUtils.unRegister(this)
        // The global release runs only when the current Jzvd is some CastVideoPlayer, so a player
        // of another type that is current is left running.
        if (Jzvd.CURRENT_JZVD is CastVideoPlayer) {
            Jzvd.releaseAllVideos()
        }
    }

    /**
     * 设置时长
     *
     * @param times
     */
    fun setDuration(times: String?) {
        mDuration?.text = times
        // A null or empty value clears the text but does not hide the label; this method only ever
        // makes it visible.
        if (!TextUtils.isEmpty(times)) {
            mDuration?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置当前的播放次数
     *
     * @param times
     */
    fun setTimes(times: String?) {
        mTimes?.text = times
        if (!TextUtils.isEmpty(times)) {
            mTimes?.visibility = View.VISIBLE
        }
    }

    /**
     * 显示播放倍速菜单
     */
    private fun showSpeedMenu() {
        if (mSpeedMenu == null) {
            mSpeedMenu = SpeedMenu(getContext())
            addView(mSpeedMenu!!.root)
        }
        mSpeedMenu?.show()

        // Every opening of the menu records an analytics event.
        MobclickAgent.onEvent(
            TvApplication.application,
            "hanju_tv_click_speed"
        )
    }

    fun hideSpeedMenu() {
        if (mSpeedMenu != null) {
            if (mSpeedMenu != null) {
                mSpeedMenu?.hide()
            }
        }
    }

    /**
     * 设置播放倍速
     *
     * @param speed 播放倍速
     */
    @TargetApi(23)
    private fun setSpeed(speed: Float) {
        // Each backend check is a separate if. On the system MediaPlayer, the speed is applied
        // only on API 23 and above, only once a player exists, and only when it differs from the
        // current speed. The Ijk and Exo backends get the value every time.
        if (mediaInterface is JZMediaSystem) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val mediaInterface = mediaInterface as JZMediaSystem?
                mediaInterface!!.mediaPlayer?.let { //判断是否已经setDataSource
                    val playbackParams = mediaInterface.mediaPlayer!!.playbackParams
                    if (playbackParams.speed != speed) { //避免无效设置

                        mediaInterface.setSpeed(speed)
                    }
                }
            }
        }
        if (mediaInterface is JZMediaIjk) {
            val mediaInterface = mediaInterface as JZMediaIjk?
            mediaInterface!!.setSpeed(speed)
        }
        if(mediaInterface is JZMediaExo){
            val mediaInterface = mediaInterface as JZMediaExo?
            mediaInterface!!.setSpeed(speed)
        }
    }
    @Subscribe
    fun onEvent(eventMessage: EventMessage<Any?>) {
        // Only messages with this code are handled, and their mObj must be a Float or the cast
        // throws a ClassCastException.
        if (eventMessage.mCode == 393264) {
            val speed = eventMessage.mObj as Float
            setSpeed(speed)
            // The menu closes once a speed has been applied.
            hideSpeedMenu()
        }
    }
}
