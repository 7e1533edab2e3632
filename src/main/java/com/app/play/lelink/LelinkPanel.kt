/*
 * Drives a casting control panel that sends the channel currently playing to a device found
 * through the casting SDK, and mirrors the remote playback back into the panel. startDLNA is the
 * entry point. It either reuses an already connected device and pushes media at once, or opens a
 * popup list whose browse results fill an adapter. Picking a row connects, and a successful
 * connect calls pushMedia, whose player listener updates shared fields for remote position,
 * duration and play state that the seek bar, progress text and play/pause button read. EventBus
 * messages tell the host when the panel shows and when casting ends, and an incoming message hides
 * the panel; release must be called to unregister.
 */
package com.app.play.lelink

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.app.Config
import com.app.R
import com.app.TvApplication
import com.app.customevent.EventPost
import com.app.databinding.PanelLeLinkBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.play.ChannelManager
import com.app.util.DimensionUtils
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import com.app.util.TimeUtils
import com.app.utils.Log
import com.app.webview.WebViewActivity
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class LelinkPanel(private val mActivity: Activity) {

    private val TAG = "LelinkPanel"

    lateinit var mBinding: PanelLeLinkBinding
    /**
     * Remote duration and position as last reported by onPositionUpdate; both are treated as
     * seconds, since refreshProgressText and disconnectLelink multiply them by 1000 to get
     * milliseconds.
     */
    private var mTvDuration: Long = 0
    private var mTvPosition: Long = 0
    /**
     * While true the user is dragging the seek bar, so onPositionUpdate leaves the bar and text
     * alone; mUserSeekingProgress holds the dragged target, or -1 when no drag target is pending.
     */
    private var mUserSeeking = false
    private var mUserSeekingProgress = -1L
    /**
     * Set after the first user seek, which turns off the one-time sync of the phone's position
     * onto the TV in onPositionUpdate; pushMedia resets it.
     */
    private var mUserHadSeek = false
    /**
     * Remote play state as reported by the player listener; the play/pause button uses it to
     * choose between pause and resume.
     */
    private var mTVPlaying = false
    /**
     * True from pushMedia until playback completes or the link is dropped; exposed through
     * isPushing.
     */
    private var mIsPushing = false
    private var mDeviceListAdapter: LelinkDeviceListAdapter? = null
    private var mPopupWindow: PopupWindow? = null
    private var mPopupWindowView: View? = null

    /**
     * Registers for EventBus before inflating; the subscription stays active until release is
     * called.
     */
    init {
        EventBusUtils.register(this)
        initView()
    }

    /**
     * Derived from the orientation the activity requested, not from the current display, so a
     * sensor or unspecified request counts as portrait even when the screen is turned.
     */
    private val isLandscape: Boolean
        get() {
            val ori = mActivity.requestedOrientation
            return ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || ori == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || ori == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    || ori == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }

    private fun initView() {
        // Inflated without a parent and starting hidden; the host attaches mBinding.root, and
        // showLinkPanel later sets its layout params and reveals it.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mActivity),
            R.layout.panel_le_link,
            null,
            false
        )
        mBinding.root.visibility = View.GONE
        mBinding.exitLelink.setOnClickListener { exitLelink() }
        mBinding.browseLelink.setOnClickListener { showDeviceList() }
        mBinding.tvHelp.setOnClickListener { openHelp() }
        // Only sends pause or resume; the icon and mTVPlaying change later, when the player
        // listener reports onPause or onStart.
        mBinding.playStatusLelink.setOnClickListener {
            if (mTVPlaying) {
                LeLinkManager.INSTANCE.pause()
                MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_pause_mobile")
            } else {
                LeLinkManager.INSTANCE.resume()
                MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_resume_mobile")
            }
        }
        mBinding.btnExitLelink.setOnClickListener { exitLelink() }
        mBinding.seekbarLelink.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mUserSeeking = true
                    // Treats progress as a percentage of the remote duration, e.g. progress 25
                    // with a duration of 3600 gives a target of 900, shown as progress text while
                    // dragging.
                    mUserSeekingProgress = (progress / 100f * mTvDuration).toLong()
                    refreshProgressText(mUserSeekingProgress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.i(TAG, "onStopTrackingTouch, mUserSeekingProgress:$mUserSeekingProgress")
                mUserSeeking = false
                mUserHadSeek = true
                // A touch that never moved the thumb leaves the target at -1, so no seek is sent;
                // the target is reset afterward either way.
                if (mUserSeekingProgress >= 0) {
                    LeLinkManager.INSTANCE.seekTo(mUserSeekingProgress.toInt())
                }
                mUserSeekingProgress = -1L
            }
        })
    }


    /**
     * Opens the help page in the in-app web view, passing a title and the site address from Config
     * as extras.
     */
    private fun openHelp() {
        MobclickAgent.onEvent(mActivity, EventPost.CLICK_PROJECT_ASSISTANT)
        val intent = Intent()
        intent.setClass(mActivity, WebViewActivity::class.java)
        intent.putExtra("title", "投屏说明")
        intent.putExtra("WebViewActivity", Config.PHONE_ASSISTANT_SITE)
        mActivity.startActivity(intent)
    }

    /**
     * Built lazily by startDLNA the first time and reused afterward; a focusable sheet, full width
     * and 350dp tall, shown at the bottom.
     */
    private fun initPopupWindow() {
        val inflater = LayoutInflater.from(mActivity)
        mPopupWindowView = inflater.inflate(R.layout.device_list_popup_window, null, false)
        val windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val windowHeight = DimensionUtils.dip2px(350f)
        mPopupWindow = PopupWindow(mPopupWindowView, windowWidth, windowHeight, true)
        mPopupWindow!!.animationStyle = R.style.PopupWindowBottomFade
        mPopupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        // Any touch on the popup content closes the list; returning false lets the touch still
        // reach the child views.
        mPopupWindowView!!.setOnTouchListener { _, _ ->
            hideDeviceList()
            false
        }
        mPopupWindowView!!.findViewById<View>(R.id.device_list_help)?.setOnClickListener { openHelp() }
        // Dismissing by any route restores the full window opacity that showDeviceList may have
        // dimmed, stops browsing and notifies the manager.
        mPopupWindow!!.setOnDismissListener(
            object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    val lp = mActivity.window.attributes
                    lp.alpha = 1f
                    mActivity.window.attributes = lp
                    stopBrowse()
                    LeLinkManager.INSTANCE.browseListGone()
                }

            }
        )
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listView = mPopupWindowView!!.findViewById<ListView>(R.id.device_list)
        mDeviceListAdapter = LelinkDeviceListAdapter(mActivity, 0)
        listView.adapter = mDeviceListAdapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Compares the tapped device with the stored uid, so tapping the device already
                // connected only shows a toast instead of reconnecting.
                val info = mDeviceListAdapter?.getItem(position)
                try {
                    if (LeLinkManager.mSelectedDeviceUid == info?.uid) {
                        toast(ResourceUtil.getString(R.string.dlna_already_connect))
                        return
                    }
                } catch (e: Exception) {
                    android.util.Log.e(TAG, "onItemClick: some device info is null")
                }
                // The connect is asynchronous: the list closes and the panel shows right away,
                // while pushMedia runs only once onConnect arrives; onDisconnect clears the stored
                // uid and shows the disconnected status.
                LeLinkManager.INSTANCE.connect(info, object : IConnectListener {
                    override fun onConnect(serviceInfo: LelinkServiceInfo?, extra: Int) {
                        LeLinkManager.mSelectedDeviceUid = serviceInfo?.uid ?: ""
                        MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_connected")
                        Log.i(TAG, "onConnect: " + serviceInfo?.name)
                        pushMedia()
                    }

                    override fun onDisconnect(serviceInfo: LelinkServiceInfo?, what: Int, extra: Int) {
                        Log.e(TAG, "onDisconnect: $what")
                        LeLinkManager.mSelectedDeviceUid = ""
                        refreshLeLinkStatus(LelinkPanel.STATUS_PUSH_DISCONNECTED)
                        MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_disconnected")
                    }
                })
                MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_connect")
                hideDeviceList()
                showLinkPanel()
            }
        }
    }


    /**
     * Height of a 16:9 player at full display width, e.g. 1080 px wide gives 1080 * 9 / 16 = 607
     * with integer division.
     */
    private fun getPlayerHeight(): Int {
        val width = DimensionUtils.getDisplayWidth(mActivity)
        return width * 9 / 16
    }


    /**
     * With a connected device the panel shows and media is pushed straight away without the list;
     * otherwise the list opens and browsing starts.
     */
    fun startDLNA() {
        MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_click")
        if (mPopupWindow == null) {
            Log.i(TAG, "mPopupWindow = null")
            initPopupWindow()
        }
        if (LeLinkManager.INSTANCE.getConnectedDevice() != null) {
            showLinkPanel()
            pushMedia()
            val deviceInfo = LeLinkManager.INSTANCE.getConnectedDevice()
            LeLinkManager.mSelectedDeviceUid = deviceInfo?.uid ?: ""
        } else {
            showDeviceList()
        }
        LeLinkManager.INSTANCE.pushButtonClick()
    }

    private fun startBrowse() {
        LeLinkManager.INSTANCE.startBrowse(object : IBrowseListener {
            // Results may arrive off the main thread, so the adapter is replaced on the UI thread.
            // A success with an empty list returns early and keeps the previous rows; any result
            // code other than 1 is only reported as an analytics failure.
            override fun onBrowse(resultCode: Int, services: List<LelinkServiceInfo>?) {
                Log.i(TAG, "resultCode: $resultCode")
                if (resultCode == 1) {
                    Log.i(TAG, "list devices size = " + services?.size)
                    if (services.isNullOrEmpty()) {
                        return
                    }
                    mActivity.runOnUiThread {
                        mDeviceListAdapter?.clear()
                        mDeviceListAdapter?.addAll(services)
                        mDeviceListAdapter?.notifyDataSetChanged()
                    }
                    MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_searched")
                } else {
                    val map = HashMap<String, Any>()
                    map["resultCode"] = resultCode.toString()
                    MobclickAgent.onEventObject(TvApplication.application, "on_le_dlna_search_fail", map)
                }
            }
        })
        // Runs right after the browse request, so the title switches to searching while the popup
        // is on screen.
        updateDeviceListTitle(true)
        MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_search_tv")
    }

    fun stopBrowse() {
        LeLinkManager.INSTANCE.stopBrowse()
        updateDeviceListTitle(false)
    }

    /**
     * Does nothing unless the popup is showing. When searching stops, an empty adapter shows the
     * no-device text; otherwise the title is hidden.
     */
    private fun updateDeviceListTitle(searching: Boolean) {
        if (mPopupWindow != null && mPopupWindow!!.isShowing && null != mPopupWindowView) {
            val title = mPopupWindowView!!.findViewById<TextView>(R.id.device_list_state)
            val progress = mPopupWindowView!!.findViewById<View>(R.id.progressBar)
            if (searching) {
                progress.visibility = View.VISIBLE
                title.setText(R.string.dlna_searching)
            } else {
                progress.visibility = View.GONE
                if (mDeviceListAdapter != null && mDeviceListAdapter!!.isEmpty) {
                    title.setText(R.string.dlna_no_device)
                } else {
                    title.visibility = View.GONE
                }
            }
        }
    }

    /**
     * If the popup is already open, dismissing it first fires the dismiss listener, which stops
     * browsing before it is shown again at the bottom of the panel root and startBrowse begins
     * anew. The window is dimmed only while the panel itself is not visible.
     */
    private fun showDeviceList() {
        if (mPopupWindow != null) {
            mPopupWindow!!.dismiss()
        }
        if (mPopupWindow != null) {
            mPopupWindow!!.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
        }
        if (mBinding.root.visibility != View.VISIBLE) {
            val lp = mActivity.window.attributes
            lp.alpha = 0.7f
            mActivity.window.attributes = lp
        }
        startBrowse()
    }

    /**
     * Checks that the popup content is actually on screen so that an already closed popup is not
     * dismissed again.
     */
    private fun hideDeviceList() {
        if (null != mPopupWindowView && mPopupWindowView!!.isShown && null != mPopupWindow) {
            mPopupWindow!!.dismiss()
        }
    }

    /**
     * Posts an event only when the activity requested a landscape orientation.
     */
    private fun initOrientation() {
        if (isLandscape) {
            EventBus.getDefault().post(EventMessage<Any>(5242884))
        }
    }

    /**
     * Announces the panel on EventBus, then sizes it to the 16:9 player height before making it
     * visible.
     */
    fun showLinkPanel() {
        EventBus.getDefault().post(EventMessage<Any>(5242965))
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getPlayerHeight()
        )
        mBinding.root.layoutParams = params
        mBinding.root.visibility = View.VISIBLE
        initOrientation()
    }

    private fun hideLinkPanel() {
        mBinding.root.visibility = View.GONE
        mBinding.tvStatusLelink.text = ""
    }

    /**
     * Resets the position and the seek flag so that the first position update syncs the phone's
     * position onto the TV. Listener callbacks may come off the main thread, so view changes go
     * through runOnUiThread.
     */
    fun pushMedia() {
        mIsPushing = true
        mTvPosition = 0
        mUserHadSeek = false
        LeLinkManager.INSTANCE.pushMedia(ChannelManager.playingUrl, object : ILelinkPlayerListener {
            override fun onStart() {
                refreshLeLinkStatus(LelinkPanel.STATUS_PUSHING)
                mTVPlaying = true
                mActivity.runOnUiThread {
                    mBinding.playStatusLelink.setImageResource(R.drawable.player_pause)
                }
                MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_start")
            }

            override fun onPause() {
                Log.i(TAG, "playerListener, onPause")
                mTVPlaying = false
                mActivity.runOnUiThread {
                    mBinding.playStatusLelink.setImageResource(R.drawable.player_play)
                }
            }

            // A remote stop ends the session locally through disconnectLelink, which hides the
            // panel and hands back the position.
            override fun onStop() {
                Log.i(TAG, "playerListener, onStop")
                mTVPlaying = false
                disconnectLelink()
            }

            override fun onError(what: Int, extra: Int) {
                Log.e(TAG, "onError: $what")
                mTVPlaying = false
                refreshLeLinkStatus(LelinkPanel.STATUS_PUSH_ERROR)
                val map = HashMap<String, Any>()
                map["what"] = what.toString()
                MobclickAgent.onEventObject(TvApplication.application, "on_le_dlna_error", map)
            }

            override fun onLoading() {
                Log.i(TAG, "playerListener, onLoading")

            }

            // Completion only clears mIsPushing; the panel stays visible, and an event is posted
            // on the main thread.
            override fun onCompletion() {
                Log.i(TAG, "playerListener, onCompletion")
                mIsPushing = false
                mActivity.runOnUiThread {
                    EventBus.getDefault().post(EventMessage<Any>(393268))
                }
            }

            override fun onPositionUpdate(duration: Long, position: Long) {
                Log.i(TAG, "playerListener, onPositionUpdate position:$position | duration:$duration")
                mTvPosition = position
                mTvDuration = duration
                //等于0或1时说明刚开始镜像，并且还未操作过进度条，这时把手机端播放进度同步到电视上
                if (!mUserHadSeek && (mTvPosition == 0L || mTvPosition == 1L)) {
                    val mobilePosition = (ChannelManager.currentPosition / 1000).toInt()
                    Log.i(TAG, "playerListener, mobilePosition: $mobilePosition")
                    if (mobilePosition > 1) {
                        LeLinkManager.INSTANCE.seekTo(mobilePosition)
                    }
                }
                // During a drag the fields still update, but the bar and text are left to follow
                // the user's thumb.
                if (mUserSeeking) {
                    return
                }
                refreshProgressText(position)
                mActivity.runOnUiThread {
                    // Guarded against a zero duration; e.g. position 900 of 3600 sets progress 25.
                    if (duration != 0L) mBinding.seekbarLelink.progress = (position * 100 / duration).toInt()
                }
            }

            override fun onSeekComplete(position: Int) {
                Log.i(TAG, "playerListener, onSeekComplete: $position")
            }

            override fun onVolumeChanged(volume: Float) {
                Log.i(TAG, "playerListener, onVolumeChanged: $volume")
            }

            override fun onInfo(what: Int, extra: Int) {
            }

        })
        Log.i(TAG, "playingUrl: " + ChannelManager.playingUrl)
    }

    /**
     * Any status code other than the three companion constants clears the status text.
     */
    private fun refreshLeLinkStatus(status: Int) {
        var text = ""
        when (status) {
            LelinkPanel.STATUS_PUSHING -> text = "投屏中"
            LelinkPanel.STATUS_PUSH_DISCONNECTED -> text = "投屏连接断开"
            LelinkPanel.STATUS_PUSH_ERROR -> text = "投屏播放错误"
        }
        mActivity.runOnUiThread {
            mBinding.tvStatusLelink.text = text
        }
    }

    /**
     * Converts the last remote position from seconds to milliseconds and posts it with the event
     * so the host can resume locally, e.g. 900 becomes 900000.
     */
    private fun disconnectLelink() {
        mIsPushing = false
        mActivity.runOnUiThread {
            hideLinkPanel()
            val mobilePosition = mTvPosition * 1000
            EventBus.getDefault().post(EventMessage<Any>(5242964, mobilePosition))

        }
        MobclickAgent.onEvent(TvApplication.application, "on_le_dlna_exit_mobile")
    }

    fun isPushing(): Boolean {
        return mIsPushing
    }


    /**
     * Only asks the manager to stop; the local cleanup follows when the player listener reports
     * onStop.
     */
    fun exitLelink() {
        LeLinkManager.INSTANCE.stop()
    }

    fun release() {
        EventBusUtils.unRegister(this)
    }

    /**
     * mTvDuration is read when the block runs on the UI thread, so the duration shown is whatever
     * was last reported by then.
     */
    private fun refreshProgressText(position: Long) {
        mActivity.runOnUiThread {
            val current = position * 1000
            val duration = mTvDuration * 1000
            val pos = TimeUtils.formatByMillisHHMMSS(current)
            val dur = TimeUtils.formatByMillisHHMMSS(duration)
            mBinding.progressLelink.text = "$pos/$dur"
        }
    }

    /**
     * Runs on the main thread; only this event code is handled, hiding the panel without stopping
     * remote playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        if (event.mCode == 5243013) {
            hideLinkPanel()
        }
    }

    /**
     * Status codes passed to refreshLeLinkStatus to pick the status text.
     */
    companion object {

        const val STATUS_PUSHING = 1

        const val STATUS_PUSH_DISCONNECTED = 2

        const val STATUS_PUSH_ERROR = 3
    }
}
