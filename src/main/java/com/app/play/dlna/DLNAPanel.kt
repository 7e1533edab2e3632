/*
 * Drives an on-screen panel that casts the current channel's stream to a UPnP/DLNA renderer, and
 * it also acts as a MediaController.MediaPlayerControl for that remote playback. Construction
 * inflates the views and binds two services, which publish themselves into the SystemManager
 * singleton. showDeviceList opens a popup, and an AsyncTask fills it by repeatedly searching for
 * devices. Choosing a device, or calling startDLNA with one already selected, asks
 * DLNAPanelViewModel for a URL. That URL is wrapped as a DIDL-Lite VideoItem and sent through
 * DlnaController. A main-looper Handler then polls position info every 2 s and switches the
 * portrait or landscape views between the playing and failed states. The service retry, the
 * position polling and DlnaController replies all share mHandler, so clearing its callbacks
 * affects all three.
 */
package com.app.play.dlna

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.MediaController
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.Config
import org.fourthline.cling.support.model.DIDLContent as DidlLite
import org.fourthline.cling.support.contentdirectory.DIDLParser as DidlSerializer
import com.app.DlnaController
import org.fourthline.cling.model.meta.Device as DlnaDevice
import org.fourthline.cling.support.model.item.Item as MediaItem
import org.fourthline.cling.support.model.Res as MediaResource
import org.fourthline.cling.support.model.PositionInfo
import com.app.R
import com.app.SystemManager
import com.app.TvApplication
import org.fourthline.cling.support.model.item.VideoItem
import com.app.customevent.EventPost
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.play.ChannelManager
import com.app.play.ChannelManagerLive
import com.app.play.PlayerEvent
import com.app.util.AppUtils
import com.app.util.DimensionUtils
import com.app.util.ResourceUtil
import com.app.util.TimeUtils
import com.app.webview.WebViewActivity
import com.seltara.dlna.service.BeyondUpnpService
import com.seltara.dlna.service.SystemService
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus

/**
 * The single Activity is used for inflating, binding, starting services and launching screens. The
 * init block sits after every property, and Kotlin runs initializers in textual order. So mHandler
 * and both service connections already exist when init calls initService; moving init higher would
 * leave them null at that point.
 */
class DLNAPanel(private val mActivity: Activity) : MediaController.MediaPlayerControl, View.OnClickListener {
    /**
     * Set from the bindService return value, so onDestroy unbinds only a connection that was
     * actually bound.
     */
    private var mIsUpnpServiceBound = false
    private var mIsSystemServiceBound = false

    /**
     * Assigned by initView during construction, so it is ready before any public method runs. It
     * stays GONE until show.
     */
    lateinit var root: View
    private var mPopupWindow: PopupWindow? = null
    private var mPopupWindowView: View? = null
    private var mDeviceListAdapter: DeviceListAdapter? = null

    /**
     * Reported by isPlaying. start and playItem(uri) set it to true, and pause sets it to false.
     */
    private var mIsPlaying = false

    private lateinit var mProjectDevice: TextView
    private lateinit var mProjectPortraitExit: TextView
    private lateinit var mProjectEpgName: TextView
    private lateinit var mProjectTips: View
    private lateinit var mProjectPortraitBtnContainer: LinearLayout
    private lateinit var mProjectPortraitRetry: TextView
    private lateinit var mProjectPortraitAssistant: TextView
    private lateinit var mProjectBack: ImageButton
    private val mTitle = "video"
    private lateinit var mProjectPortraitState: View
    private lateinit var mProjectPortraitStateImg: ImageView
    private lateinit var mProjectPortraitStateTip: TextView
    private lateinit var mProjectPortrait: View
    private lateinit var mProjectPortraitControlContainer: View
    private lateinit var mProjectPortraitControlTip: TextView
    private lateinit var mProjectPortraitNextChannel: View
    private lateinit var mProjectPortraitPrevChannel: View
    /**
     * The last state given to setProjectState. It is cleared before a show or a channel switch, so
     * an orientation change in between redraws the failed state until success is shown again.
     */
    private var mPlaySuccess = false
    private lateinit var mProjectLandscapeChannelList: View
    private lateinit var mProjectLandscapeState: View
    private lateinit var mProjectLandscapeAssistant: View
    private lateinit var mProjectLandscapeExit: View
    private lateinit var mProjectLandscapeRetry: View
    private lateinit var mProjectLandscape: View
    private lateinit var mProjectLandscapeStateTip: TextView
    private lateinit var mProjectLandscapeStateImg: ImageView
    private lateinit var mProjectLandscapeRv: RecyclerView
    private lateinit var mProjectLandscapeStateSwitchChannelTip: TextView
    /**
     * True from a successful show until hide. A show that returns early for a missing channel or
     * URL leaves it unchanged.
     */
    var isWorking: Boolean = false
        private set
    internal var mCheckAvailableDeviceListener: CheckAvailableDeviceListener? = null
    /**
     * Counts MSG_POSITION_FAILED replies. Only a position reply with a nonzero elapsed time resets
     * it.
     */
    private var mErrorCount = 0
    private var mPosition: Long = 0
    private var mDuration: Long = 0
    internal var mOnVisibleStateChangeListener: OnVisibleStateChangeListener? = null
    private var mGetDlnaTitleInterface: GetDlnaTitleInterface? = null
    /**
     * Created during construction with a reference to this panel. It supplies the switch-channel
     * adapter, the channel state and the play URL, and it returns the URL through the
     * GetUrlListener registered in init.
     */
    private var mDLNAPanelViewModel: DLNAPanelViewModel = DLNAPanelViewModel(mActivity, this)

    /**
     * show calls it with true and hide calls it with false.
     */
    interface OnVisibleStateChangeListener {
        fun onStateChange(showing: Boolean)
    }

    /**
     * Its title goes into the notification service intent; when no implementation is set, that
     * extra is null.
     */
    interface GetDlnaTitleInterface {
        fun getTitle(): String
    }

    /**
     * The shown code calls it only with true, from the UPnP service connection.
     */
    interface CheckAvailableDeviceListener {
        fun onResult(isAvailable: Boolean)
    }

    /**
     * Inflates the panel with no parent. setOrientation and show later give root MATCH_PARENT
     * RelativeLayout params.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        root = LayoutInflater.from(mActivity).inflate(R.layout.dlna_panel, null)
        // Consuming every touch keeps taps on the panel from reaching the views beneath it.
        root.setOnTouchListener { _, _ -> true }

        mProjectPortraitExit = root.findViewById(R.id.project_portrait_exit)
        mProjectPortraitExit.setOnClickListener(this)
        mProjectDevice = root.findViewById(R.id.project_device)
        mProjectDevice.setOnClickListener {
            MobclickAgent.onEvent(mActivity, EventPost.CLICK_CHANGE_DEVICE)
            showDeviceList()
        }
        mProjectTips = root.findViewById(R.id.tips)
        mProjectEpgName = root.findViewById(R.id.project_epg_name)

        mProjectPortraitBtnContainer = root.findViewById(R.id.project_portrait_btn_container)

        mProjectPortraitRetry = root.findViewById(R.id.project_portrait_retry)
        mProjectPortraitRetry.setOnClickListener(this)
        mProjectPortraitAssistant = root.findViewById(R.id.project_portrait_assistant)
        mProjectPortraitAssistant.setOnClickListener(this)
        mProjectBack = root.findViewById(R.id.project_back)
        mProjectBack.setOnClickListener(this)

        mProjectPortraitState = root.findViewById(R.id.project_portrait_state)
        mProjectPortraitStateImg = root.findViewById(R.id.project_portrait_state_img)
        mProjectPortraitStateTip = root.findViewById(R.id.project_portrait_state_tip)

        mProjectPortrait = root.findViewById(R.id.project_portrait)
        mProjectPortraitControlContainer = root.findViewById(R.id.project_portrait_control_container)
        mProjectPortraitControlTip = root.findViewById(R.id.project_portrait_control_tip)
        mProjectPortraitNextChannel = root.findViewById(R.id.project_portrait_next_channel)
        mProjectPortraitPrevChannel = root.findViewById(R.id.project_portrait_prev_channel)
        mProjectPortraitNextChannel.setOnClickListener(this)
        mProjectPortraitPrevChannel.setOnClickListener(this)

        mProjectLandscapeChannelList = root.findViewById(R.id.project_landscape_channel_list)
        mProjectLandscape = root.findViewById(R.id.project_landscape)
        mProjectLandscapeAssistant = root.findViewById(R.id.project_landscape_assistant)
        mProjectLandscapeAssistant.setOnClickListener(this)
        mProjectLandscapeExit = root.findViewById(R.id.project_landscape_exit)
        mProjectLandscapeExit.setOnClickListener(this)
        mProjectLandscapeRetry = root.findViewById(R.id.project_landscape_retry)
        mProjectLandscapeRetry.setOnClickListener(this)

        mProjectLandscapeStateTip = root.findViewById(R.id.project_landscape_state_tip)
        mProjectLandscapeState = root.findViewById(R.id.project_landscape_state)
        mProjectLandscapeStateImg = root.findViewById(R.id.project_landscape_state_img)

        mProjectLandscapeRv = root.findViewById(R.id.project_landscape_rv)
        // A RecyclerView lays out nothing until it has a layout manager. The adapter itself comes
        // from the view model.
        mProjectLandscapeRv.setLayoutManager(LinearLayoutManager(mActivity))
        mProjectLandscapeRv.setAdapter(mDLNAPanelViewModel.getSwitchChannelAdapter())
        mProjectLandscapeStateSwitchChannelTip = root.findViewById(R.id.project_landscape_state_switch_channel_tip)
        // Hidden until show makes the panel visible.
        root.visibility = View.GONE
    }

    /**
     * Handles the exit, retry, assistant, back and channel-step buttons that initView wired to
     * this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.project_portrait_exit, R.id.project_landscape_exit -> {
                MobclickAgent.onEvent(mActivity, EventPost.CLICK_PROJECT_EXIT)
                // Hides the panel first; exit then stops the renderer, tears down the view model
                // and posts EVENT_DLNA_END.
                hide()
                exit()
            }
            R.id.project_portrait_retry, R.id.project_landscape_retry -> {
                // A retry asks the view model for the URL again. The answer comes back through the
                // GetUrlListener in init.
                toast("正在重试")
                playItem()
                MobclickAgent.onEvent(mActivity, EventPost.CLICK_PROJECT_RETRY)
            }
            R.id.project_portrait_assistant -> {
                MobclickAgent.onEvent(mActivity, EventPost.CLICK_PROJECT_ASSISTANT)
                // Opens WebViewActivity with a title extra and the assistant site passed under the
                // key "WebViewActivity", as the popup's help button also does.
                val intent = Intent()
                intent.setClass(mActivity, WebViewActivity::class.java)
                intent.putExtra("title", "手机助手")
                intent.putExtra("WebViewActivity", Config.PHONE_ASSISTANT_SITE)
                mActivity.startActivity(intent)
            }
            R.id.project_back -> EventBus.getDefault().post(EventMessage(PlayerEvent.EVENT_ZOOM_OUT))
            R.id.project_portrait_next_channel -> {
                // Clears the success flag and stops the renderer before switching. This way the
                // panel cannot show the old channel as playing while the new one loads.
                mPlaySuccess = false
                preSwitchChannel()
                mDLNAPanelViewModel.switchLiveNextChannel()
            }
            R.id.project_portrait_prev_channel -> {
                mPlaySuccess = false
                preSwitchChannel()
                mDLNAPanelViewModel.switchLivePrevChannel()
            }
        }
    }

    /**
     * The current search task, or null when none exists. An AsyncTask can be executed only once,
     * so stopSearchDevice drops it and startSearchDevice builds a new one.
     */
    private var mUpdateDeviceTask: UpdateDeviceListTask? = null

    /**
     * Off Wi-Fi this returns without scheduling a retry, so the services stay unbound until
     * initService runs again.
     */
    private fun initService() {
        if (!AppUtils.isNetWorkWifi(TvApplication.getApplication())) {
            Log.w(TAG, "initService, not wifi, return.")
            return
        }

        var systemManager = SystemManager.getInstance()
        // Binds whichever service is not registered yet. Otherwise nothing is bound and this
        // check runs again 3 s later, until onDestroy removes mInitRunnable. startSyncPosition and
        // stopSyncPosition clear all pending mHandler callbacks, and that includes this retry.
        if (systemManager.getUpnpService() == null || systemManager.systemService == null) {
            if (systemManager.getUpnpService() == null) {
                val upnpIntent = Intent(mActivity, BeyondUpnpService::class.java)
                // BIND_AUTO_CREATE creates the service if it is not running. Storing the result
                // lets onDestroy unbind only when the bind succeeded.
                mIsUpnpServiceBound = mActivity.bindService(upnpIntent, mUpnpServiceConnection, Context.BIND_AUTO_CREATE)
            }

            if (systemManager.systemService == null) {
                val systemIntent = Intent(mActivity, SystemService::class.java)
                mIsSystemServiceBound = mActivity.bindService(systemIntent, mSystemServiceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            mHandler.postDelayed(mInitRunnable, 3000)
        }
    }

    /**
     * Kept as a field so onDestroy can remove this exact runnable from mHandler.
     */
    internal var mInitRunnable: Runnable = object : Runnable {
        override fun run() {
            initService()
        }
    }

    /**
     * Publishes the UPnP service into SystemManager. startSearchDevice does nothing while that
     * slot is null.
     */
    private val mUpnpServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.i(TAG, "onServiceConnected UpnpService")
            // This cast works only when the service returns its LocalBinder, which means it runs
            // in the same process.
            val binder = service as BeyondUpnpService.LocalBinder
            val beyondUpnpService = binder.getService()
            val systemManager = SystemManager.getInstance()
            systemManager.setUpnpService(beyondUpnpService)

            // The availability listener is told true when the UPnP service connects, whether or
            // not the panel is showing.
            if (mCheckAvailableDeviceListener != null) {
                mCheckAvailableDeviceListener!!.onResult(true)
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Log.i(TAG, "onServiceDisconnected UpnpService")
            val systemManager = SystemManager.getInstance()
            // Clearing the slot makes startSearchDevice return early until the service connects
            // again.
            systemManager.setUpnpService(null)
        }
    }

    /**
     * Publishes the system service into SystemManager, and clears it when the service disconnects.
     */
    private val mSystemServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.i(TAG, "onServiceConnected SystemService")
            val binder = service as SystemService.LocalBinder
            val systemService = binder.getService()
            val systemManager = SystemManager.getInstance()
            systemManager.setSystemService(systemService)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Log.i(TAG, "onServiceDisconnected SystemService")
            val systemManager = SystemManager.getInstance()
            systemManager.setSystemService(null)
        }

    }

    /**
     * The selection lives in the SystemManager singleton rather than in the panel, so it survives
     * hide, exit and a new panel.
     */
    private fun hasSelectedDevice(): Boolean {
        val systemManager = SystemManager.getInstance()
        return systemManager.getSelectedDevice() != null
    }

    /**
     * Reads the orientation the Activity requested, not the current configuration. For example,
     * SCREEN_ORIENTATION_SENSOR or UNSPECIFIED counts as portrait even when the device is held
     * sideways.
     */
    private fun isLandscape(): Boolean {
        val orientation = mActivity.requestedOrientation
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    /**
     * Built lazily by the first showDeviceList. The popup is full width, 350 dp high and
     * focusable, which is the last constructor argument.
     */
    fun initPopupWindow() {
        val contentView = LayoutInflater.from(mActivity).inflate(R.layout.device_list_popup_window, null, false)

        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dip2px(350f), true)
        mPopupWindow!!.animationStyle = R.style.PopupWindowBottomFade
        mPopupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // Touches that reach the content view itself dismiss the popup. Returning false leaves the
        // event unconsumed.
        contentView.setOnTouchListener { _, _ ->
            hideDeviceList()
            false
        }
        contentView.findViewById<View>(R.id.device_list_help).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MobclickAgent.onEvent(mActivity, EventPost.CLICK_PROJECT_ASSISTANT)
                val intent = Intent()
                intent.setClass(mActivity, WebViewActivity::class.java)
                intent.putExtra("title", "手机助手")
                intent.putExtra("WebViewActivity", Config.PHONE_ASSISTANT_SITE)
                mActivity.startActivity(intent)
            }

        })
        // Restores the full window alpha that showDeviceList may have lowered to 0.7.
        mPopupWindow!!.setOnDismissListener {
            val mainWindow = mActivity.window
            val layoutParams = mainWindow.attributes
            layoutParams.alpha = 1.0f
            mainWindow.attributes = layoutParams
        }

        // A non-null background lets the popup close on outside touches and on back on older
        // platform versions.
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val listView = contentView.findViewById<View>(R.id.device_list) as ListView
        val adapter = DeviceListAdapter(mActivity, 0)
        listView.adapter = adapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                MobclickAgent.onEvent(mActivity, EventPost.CLICK_SELECT_DEVICE)
                // May be null. The null-safe calls below then yield null, and a null device is
                // stored as the selection.
                val device = adapter.getItem(position)

                // Any exception while reading the device info is only logged, and the selection
                // below still goes ahead.
                try {
                    val name = device?.getIdentity()?.getUdn()?.getIdentifierString()
                    // Re-tapping the device whose UDN matches the stored name shows a toast and
                    // returns. The search keeps running and the popup stays open.
                    if (TextUtils.equals(name, adapter.selectedName)) {
                        toast(ResourceUtil.getString(R.string.dlna_already_connect))
                        return
                    } else {
                        mProjectDevice.text = device?.getDetails()?.getFriendlyName()
                        // When the UDN chain is null, toString() stores the text "null".
                        adapter.selectedName = device?.getIdentity()?.getUdn()?.getIdentifierString().toString()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onItemClick: some device info is null")
                }

                var systemManager = SystemManager.getInstance()
                // The polling stops once a choice is made. Only with a non-null device does the
                // panel show, stop whatever the renderer is playing and request the URL.
                systemManager.setSelectedDevice(device)
                stopSearchDevice()
                if (hasSelectedDevice()) {
                    show()
                    DlnaController.stop()
                    playItem()
                }
                hideDeviceList()
            }
        }

        // Kept so hideDeviceList can check whether the popup is on screen, and so
        // updateDeviceListTitle can find its views.
        mPopupWindowView = contentView
        mDeviceListAdapter = adapter
    }

    /**
     * Only dismisses the popup. A running search continues until it runs out of rounds or is
     * cancelled.
     */
    fun onActivityStop() {
        hideDeviceList()
    }

    private fun hideDeviceList() {
        if (mPopupWindowView != null && mPopupWindowView!!.isShown && mPopupWindow != null) {
            mPopupWindow!!.dismiss()
        }
    }

    /**
     * Dismissing before showing re-anchors a popup that is already open at the bottom of root. The
     * window is dimmed only while the panel is hidden.
     */
    fun showDeviceList() {
        if (mPopupWindow == null) {
            initPopupWindow()
        }
        mPopupWindow!!.dismiss()
        mPopupWindow!!.showAtLocation(root, Gravity.BOTTOM, 0, 0)

        if (root.visibility != View.VISIBLE) {
            val mainWindow = mActivity.window
            val layoutParams = mainWindow.attributes
            layoutParams.alpha = 0.7f
            mainWindow.attributes = layoutParams
        }
        startSearchDevice()
    }

    /**
     * Does nothing unless the popup is showing. While refreshing, it shows the spinner and the
     * searching text; afterwards it shows the no-device text only if the adapter is empty.
     */
    private fun updateDeviceListTitle(refreshing: Boolean) {
        if (mPopupWindow == null || !mPopupWindow!!.isShowing || mPopupWindowView == null) {
            return
        }

        val title = mPopupWindowView!!.findViewById<View>(R.id.device_list_state) as TextView
        val progressBar = mPopupWindowView!!.findViewById<View>(R.id.progressBar)
        if (refreshing) {
            progressBar.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            title.setText(R.string.dlna_searching)
        } else {
            progressBar.visibility = View.GONE
            if (mDeviceListAdapter != null && mDeviceListAdapter!!.isEmpty) {
                title.visibility = View.VISIBLE
                title.setText(R.string.dlna_no_device)
            } else {
                title.visibility = View.GONE
            }
        }
    }

    /**
     * onPreExecute, onProgressUpdate and onCancelled run on the main thread, and doInBackground
     * runs on a worker thread.
     */
    inner class UpdateDeviceListTask : AsyncTask<Void, Collection<DlnaDevice<out Any, out Any, out Any>>, Void>() {
        /**
         * After cancel, AsyncTask calls this instead of onPostExecute, which is where the spinner
         * and title get reset.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.i(TAG, "onCancelled")
            updateDeviceListTitle(false)
        }

        override fun onPreExecute() {
            Log.i(TAG, "onPreExecute")
            updateDeviceListTitle(true)
        }

        override fun doInBackground(vararg params: Void): Void? {
            val systemManager = SystemManager.getInstance()

            // The post-increment check lets counts 0 through 9 pass. With MAX_SEARCH_TIME at 10,
            // that gives 10 searches logged 1 to 10, roughly 30 s with the 3 s sleeps.
            mSearchCount = 0
            while (mSearchCount++ < MAX_SEARCH_TIME) {
                Log.i(TAG, "Search devices " + mSearchCount)
                systemManager.searchDevices()

                val devices = systemManager.getDevices()
                // Hands the current device collection to the main thread. It is published before
                // the cancel check, so the last result still reaches the list.
                publishProgress(devices)
                if (isCancelled) {
                    break
                }

                try {
                    // cancel(true) interrupts this sleep. The catch restores the interrupt flag
                    // and leaves the loop.
                    Thread.sleep(3000)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    Log.e(TAG, "Interrupt update thread!")
                    break
                }
            }

            // Cancels and clears the task if it is still the current one, so onCancelled resets
            // the title. The next startSearchDevice builds a new task, because an AsyncTask runs
            // only once.
            if (mUpdateDeviceTask === this) {
                stopSearchDevice()
            }

            return null
        }

        /**
         * Replaces the adapter contents entirely with the latest collection, using an unchecked
         * cast to the adapter's element type.
         */
        override fun onProgressUpdate(vararg values: Collection<DlnaDevice<out Any, out Any, out Any>>) {
            val devices = values[0]

            mDeviceListAdapter?.clear()
            mDeviceListAdapter?.addAll(devices as MutableCollection<out DlnaDevice<Any, Any, Any>>)
            Log.i(TAG, "Device list update.")

        }
    }

    /**
     * Requires a connected UPnP service; without one it returns silently.
     */
    fun startSearchDevice() {
        val systemManager = SystemManager.getInstance()
        if (systemManager.getUpnpService() == null) {
            return
        }

        if (mUpdateDeviceTask == null) {
            mUpdateDeviceTask = UpdateDeviceListTask()
        }

        try {
            // If the task is already running, execute() throws and the empty catch swallows it.
            // The running search then continues rather than restarting, with its count reset to 0.
            mSearchCount = 0
            mUpdateDeviceTask!!.execute()
        } catch (e: Exception) {
        }

    }

    /**
     * The round counter for the background loop. It is reset both here and at the start of
     * doInBackground.
     */
    private var mSearchCount = 0

    /**
     * cancel(true) interrupts the worker thread. Dropping the reference makes the next start build
     * a fresh task.
     */
    fun stopSearchDevice() {
        Log.i(TAG, "stopSearchDevice")
        if (mUpdateDeviceTask != null) {
            mUpdateDeviceTask!!.cancel(true)
            mUpdateDeviceTask = null
        }
    }

    /**
     * Takes a Configuration.ORIENTATION_* value, whereas view selection elsewhere uses
     * isLandscape. In portrait the EPG name is hidden and the buttons sit 40 dp down; otherwise
     * the name shows and the margin is 30 dp.
     */
    fun setOrientation(orientation: Int) {
        this.mOrientation = orientation

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.layoutParams = params
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mProjectEpgName.visibility = View.GONE
            mProjectBack.visibility = View.GONE
            val buttonParams = mProjectPortraitBtnContainer.layoutParams as LinearLayout.LayoutParams
            buttonParams.setMargins(0, DimensionUtils.dip2px(40f), 0, 0)
            mProjectPortraitBtnContainer.layoutParams = buttonParams
        } else {
            mProjectEpgName.visibility = View.VISIBLE
            mProjectBack.visibility = View.GONE
            val buttonParams = mProjectPortraitBtnContainer.layoutParams as LinearLayout.LayoutParams
            buttonParams.setMargins(0, DimensionUtils.dip2px(30f), 0, 0)
            mProjectPortraitBtnContainer.layoutParams = buttonParams
        }
    }

    /**
     * Picks the layout from the requested orientation and resets it to a neutral state, showing
     * neither success nor failure.
     */
    private fun initViewsVisibility() {
        if (isLandscape()) {
            showLandscape()
        } else {
            showPortrait()
        }
    }

    /**
     * Shows only the exit button and tips, with no state, retry, assistant or channel controls.
     */
    private fun showPortrait() {
        mProjectPortrait.visibility = View.VISIBLE
        mProjectLandscape.visibility = View.GONE

        mProjectPortraitControlContainer.visibility = View.GONE

        mProjectPortraitState.visibility = View.GONE
        mProjectPortraitRetry.visibility = View.GONE
        mProjectPortraitExit.visibility = View.VISIBLE

        mProjectPortraitAssistant.visibility = View.GONE
        mProjectTips.visibility = View.VISIBLE
    }

    /**
     * Landscape counterpart: only exit is visible, and the tips view is hidden.
     */
    private fun showLandscape() {
        mProjectPortrait.visibility = View.GONE
        mProjectLandscape.visibility = View.VISIBLE

        mProjectLandscapeChannelList.visibility = View.GONE
        mProjectLandscapeState.visibility = View.GONE
        mProjectLandscapeAssistant.visibility = View.GONE
        mProjectLandscapeRetry.visibility = View.GONE
        mProjectLandscapeExit.visibility = View.VISIBLE
        mProjectTips.visibility = View.GONE
    }


    /**
     * The view model's onCreate runs first. If there is no current channel or playing URL, the
     * method returns before the panel becomes visible, so the listener, isWorking and the
     * notification stay untouched.
     */
    fun show() {
        mPlaySuccess = false
        mDLNAPanelViewModel.onCreate()
        val currChannel = ChannelManager.currentChannel ?: return
        mDLNAPanelViewModel.setCurrentChannel(currChannel)
        val liveUrl = ChannelManager.playingUrl ?: return
        mDLNAPanelViewModel.setPlayingUrl(liveUrl)
        // The index is -1 when the current channel is not in the live list, and then no scroll
        // happens.
        if (mDLNAPanelViewModel.getCurrentChannelLiveIndex() != -1) {

            mProjectLandscapeRv.scrollToPosition(mDLNAPanelViewModel.getCurrentChannelLiveIndex())
        }

        // Full-size params are set before the panel becomes visible.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.layoutParams = params
        root.visibility = View.VISIBLE
        if (mOnVisibleStateChangeListener != null) {
            mOnVisibleStateChangeListener!!.onStateChange(true)
        }
        isWorking = true
        showNotification()
        initViewsVisibility()
    }

    fun showNotification() {
        // Each call sends a new start intent carrying the title under "content".
        val notificationIntent = Intent(mActivity, DLNAService::class.java)
        notificationIntent.putExtra("content", mGetDlnaTitleInterface?.getTitle())
        mActivity.startService(notificationIntent)
    }

    fun clearNotification() {
        val notificationIntent = Intent(mActivity, DLNAService::class.java)
        mActivity.stopService(notificationIntent)
    }

    /**
     * Unbinds only the connections that bound, and clears SystemManager so nothing uses a service
     * after unbinding. It then stops polling, the search, the init retry and the notification.
     */
    fun onDestroy() {
        if (mIsUpnpServiceBound) {
            mActivity.unbindService(mUpnpServiceConnection)
            mIsUpnpServiceBound = false
            var systemManager = SystemManager.getInstance()
            systemManager.setUpnpService(null)
        }

        if (mIsSystemServiceBound) {
            mActivity.unbindService(mSystemServiceConnection)
            mIsSystemServiceBound = false
            var systemManager = SystemManager.getInstance()
            systemManager.setSystemService(null)
        }

        stopSyncPosition()
        stopSearchDevice()
        mHandler.removeCallbacks(mInitRunnable)
        clearNotification()

        mDLNAPanelViewModel.onDestroy()
    }

    /**
     * Removes only the position runnable and stops the renderer. It leaves the selected device and
     * the panel's visibility alone, so the caller hides the panel separately.
     */
    fun exit() {
        mHandler.removeCallbacks(mGetPositionRunnable)
        DlnaController.stop()
        mDLNAPanelViewModel.onDestroy()
        EventBus.getDefault().post(EventMessage(PlayerEvent.EVENT_DLNA_END))
    }

    /**
     * Clears the success flag and stops the renderer before another channel loads. It only shows
     * the switching tip; the new URL is requested elsewhere.
     */
    fun onLandscapeSwitchChannel() {
        mPlaySuccess = false
        if (hasSelectedDevice()) {
            DlnaController.stop()
        }

        mProjectLandscapeStateTip.text = ResourceUtil.getString(R.string.dlna_landscape_switch_channel)
    }

    /**
     * Rebuilds whichever layout isLandscape selects, then reapplies the last play state on top of
     * it.
     */
    fun orientationChangeToPortrait() {
        initViewsVisibility()

        setProjectState(mPlaySuccess)
    }

    /**
     * Also tells the view model that any channel switch is over. Landscape success shows the
     * channel list only for a live channel; failure shows retry and assistant. Portrait success on
     * a live channel shows the step controls, with next and previous shown only when streams
     * exist.
     */
    fun setProjectState(success: Boolean) {
        mPlaySuccess = success
        mDLNAPanelViewModel.setSwitchChannelState(false)
        if (isLandscape()) {
            mProjectLandscapeState.visibility = View.VISIBLE
            mProjectLandscapeExit.visibility = View.VISIBLE
            if (mPlaySuccess) {
                if (mDLNAPanelViewModel.isLiveCurrentChannel()) {
                    mProjectLandscapeChannelList.visibility = View.VISIBLE
                    mProjectLandscapeStateSwitchChannelTip.visibility = View.VISIBLE
                } else {
                    mProjectLandscapeChannelList.visibility = View.GONE
                    mProjectLandscapeStateSwitchChannelTip.visibility = View.GONE
                }
                mProjectLandscapeStateTip.text = ResourceUtil.getString(R.string.dlna_playing)
                mProjectLandscapeStateImg.setBackgroundResource(R.drawable.icn_dlna_success)
                mProjectLandscapeRetry.visibility = View.GONE
                mProjectLandscapeAssistant.visibility = View.GONE
            } else {
                mProjectLandscapeChannelList.visibility = View.GONE
                mProjectLandscapeRetry.visibility = View.VISIBLE
                mProjectLandscapeAssistant.visibility = View.VISIBLE
                mProjectLandscapeStateTip.text = ResourceUtil.getString(R.string.dlna_project_fail)
                mProjectLandscapeStateImg.setBackgroundResource(R.drawable.icn_dlna_fail)
                mProjectLandscapeStateSwitchChannelTip.visibility = View.GONE
            }
        } else {
            mProjectPortraitExit.visibility = View.VISIBLE
            if (mPlaySuccess) {
                if (mDLNAPanelViewModel.isLiveCurrentChannel()) {
                    mProjectPortraitControlContainer.visibility = View.VISIBLE
                    mProjectPortraitState.visibility = View.GONE
                    if (!isEmptyOfStreams) {
                        mProjectPortraitNextChannel.visibility = View.VISIBLE
                        mProjectPortraitPrevChannel.visibility = View.VISIBLE
                    } else {
                        mProjectPortraitNextChannel.visibility = View.GONE
                        mProjectPortraitPrevChannel.visibility =
                            View.GONE
                    }

                    mProjectPortraitControlTip.text = ResourceUtil.getString(R.string.dlna_portrait_playing)
                } else {
                    mProjectPortraitControlContainer.visibility = View.GONE
                    mProjectPortraitState.visibility = View.VISIBLE
                    mProjectPortraitStateImg.setBackgroundResource(R.drawable.icn_dlna_success)
                    mProjectPortraitStateTip.text =
                        ResourceUtil.getString(R.string.dlna_playing)
                }
                mProjectPortraitRetry.visibility = View.GONE
                mProjectPortraitAssistant.visibility = View.GONE
            } else {
                mProjectPortraitState.visibility = View.VISIBLE
                mProjectPortraitRetry.visibility = View.VISIBLE
                mProjectPortraitAssistant.visibility = View.VISIBLE
                mProjectPortraitControlContainer.visibility = View.GONE
                mProjectPortraitStateImg.setBackgroundResource(R.drawable.icn_dlna_fail)
                mProjectPortraitStateTip.text =
                    ResourceUtil.getString(R.string.dlna_project_fail)
            }
        }
    }

    /**
     * True when ChannelManagerLive has no stream object, or when its data collection is empty.
     */
    private val isEmptyOfStreams: Boolean
        get() = (if (ChannelManagerLive.allStream == null) true else AppUtils.isCollectionEmpty(
            ChannelManagerLive.allStream?.getData()
        ))

    private var mOrientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * Only hides the panel and clears the notification. The renderer and position polling keep
     * running until exit, pause or onDestroy.
     */
    fun hide() {
        root.visibility = View.GONE
        if (mOnVisibleStateChangeListener != null) {
            mOnVisibleStateChangeListener!!.onStateChange(false)
        }
        isWorking = false
        clearNotification()
    }

    /**
     * The last values parsed from position info. getCurrentPosition and getDuration read them.
     */
    private var elapsedSeconds = 0
    private var durationSeconds = 0
    /**
     * Counts consecutive position replies with zero elapsed time, meaning the renderer has not
     * started moving.
     */
    private var mWaitCount = 0

    /**
     * Sends a position request with mHandler as the reply target, then reposts itself every 2 s
     * until the handler callbacks are cleared.
     */
    internal var mGetPositionRunnable: Runnable = object : Runnable {
        override fun run() {
            Log.i(TAG, "mGetPositionRunnable run")
            DlnaController.getPositionInfo(mHandler)
            mHandler.postDelayed(this, 2000)
        }
    }

    /**
     * Clearing everything first guarantees a single polling loop. It also drops a pending
     * mInitRunnable and any undelivered replies.
     */
    private fun startSyncPosition() {
        mWaitCount = 0
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(mGetPositionRunnable)
    }

    private fun stopSyncPosition() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the selected device's friendly name, or a fixed prompt when no device is selected.
     */
    private fun renderView() {
        val systemManager = SystemManager.getInstance()
        val device = systemManager.getSelectedDevice()
        if (device != null) {
            val details = device!!.getDetails()
            mProjectDevice.setText(details!!.getFriendlyName())
        } else {
            mProjectDevice.setText("请选择设备")
        }
    }

    fun setGetDlnaTitleInterface(dlnaTitle: GetDlnaTitleInterface) {
        this.mGetDlnaTitleInterface = dlnaTitle
    }

    fun setOnVisibleStateChangeListener(listener: OnVisibleStateChangeListener) {
        mOnVisibleStateChangeListener = listener
    }

    fun setCheckAvailableDeviceListener(listener: CheckAvailableDeviceListener) {
        mCheckAvailableDeviceListener = listener
    }

    /**
     * Reflects root visibility only. isWorking is tracked separately.
     */
    fun isVisible(): Boolean {
        return root.visibility == View.VISIBLE
    }

    fun setInfo(mPosition: Long, mDuration: Long) {
        this.mPosition = mPosition
        this.mDuration = mDuration
    }

    /**
     * Bound to the main looper, so replies from DlnaController are handled on the UI thread and
     * can update views.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // position info received from the device
                DlnaController.MSG_POSITION_INFO -> {
                    val info = msg.obj as PositionInfo
                    if (info != null) {
                        val relTime = info.relTime
                        val trackDuration = info.trackDuration
                        try {
                            // When the conversion throws, the catch keeps the previous
                            // elapsedSeconds value.
                            elapsedSeconds = info.trackElapsedSeconds.toInt()
                        } catch (e: IllegalArgumentException) {
                            Log.e(TAG, "getTrackElapsedSeconds() e = " + e.message)
                        }

                        try {
                            durationSeconds = info.trackDurationSeconds.toInt()
                        } catch (e: IllegalArgumentException) {
                            Log.e(TAG, "getTrackDurationSeconds() e = " + e.message)
                        }

                        Log.d(TAG, "elapsedSeconds:" + elapsedSeconds + " relTime " + relTime)
                        Log.d(TAG, "durationSeconds:" + durationSeconds + " trackDuration " + trackDuration)


                        // With 2 s polling, the 16th consecutive zero reading, about 32 s after
                        // polling starts, calls onError. Every further zero reading calls it
                        // again.
                        if (elapsedSeconds == 0) {
                            mWaitCount++
                            if (mWaitCount > 15) {
                                onError()
                            }
                        } else {
                            // Any nonzero reading resets both counters and redraws the success
                            // state on every such poll.
                            mWaitCount = 0
                            mErrorCount = 0
                            onSuccess()
                        }
                    }

                }
                // position request failed
                DlnaController.MSG_POSITION_FAILED -> {
                    // The third failed request calls onError, and so does each failure after it.
                    // Zero-elapsed replies do not reset this count.
                    mErrorCount++
                    if (mErrorCount > 2) {
                        onError()
                    }
                }
            }
        }
    }

    /**
     * Redraws the success state and sends an analytics event.
     */
    private fun onSuccess() {
        Log.i(TAG, "onError")
        setProjectState(true)
        MobclickAgent.onEvent(TvApplication.getApplication(), "hanju_tv_dlna_success")

    }

    /**
     * Stops the renderer only when a device is selected, then shows the portrait switching tip.
     */
    private fun preSwitchChannel() {
        if (hasSelectedDevice()) {
            DlnaController.stop()
        }
        mProjectPortraitControlTip.text = ResourceUtil.getString(R.string.dlna_portrait_switch_channel)
    }

    /**
     * Redraws the failed state and sends an analytics event.
     */
    private fun onError() {
        Log.i(TAG, "onError")
        setProjectState(false)
        MobclickAgent.onEvent(TvApplication.getApplication(), "hanju_tv_dlna_error")

    }

    /**
     * Resumes the renderer and restarts polling, which also resets mWaitCount.
     */
    override fun start() {
        Log.i(TAG, "start()")
        mIsPlaying = true
        DlnaController.play()
        startSyncPosition()

    }

    /**
     * Pauses the renderer and clears every mHandler callback, so no position updates arrive while
     * paused.
     */
    override fun pause() {
        Log.i(TAG, "stop()")

        mIsPlaying = false
        DlnaController.pause()
        stopSyncPosition()
    }

    /**
     * Converts whole seconds to milliseconds; for example, 95 s gives 95000.
     */
    override fun getDuration(): Int {
        return durationSeconds * 1000
    }

    override fun getCurrentPosition(): Int {
        return elapsedSeconds * 1000
    }

    override fun canPause(): Boolean {
        return true
    }

    override fun isPlaying(): Boolean {
        return mIsPlaying
    }

    override fun getBufferPercentage(): Int {
        return 0
    }

    /**
     * Truncates to whole seconds before formatting; for example, 90500 ms becomes 90 s. mHandler
     * handles only the two position message types.
     */
    override fun seekTo(pos: Int) {
        DlnaController.seek(TimeUtils.formatBySecondHHMMSS(pos / 1000), mHandler)
    }

    /**
     * Both seek-capability methods report false, so a MediaController disables its fast-forward
     * and rewind buttons.
     */
    override fun canSeekForward(): Boolean {
        return false
    }

    override fun canSeekBackward(): Boolean {
        return false
    }

    override fun getAudioSessionId(): Int {
        return 0
    }

    fun setProjectEpgName(programme: String) {
        mProjectEpgName.text = programme
    }

    /**
     * The entry point. With a device selected it shows the panel, labels the device and requests
     * the URL; otherwise it opens the picker, whose item click does the same.
     */
    fun startDLNA() {
        if (hasSelectedDevice()) {
            show()
            renderView()
            playItem()
        } else {
            showDeviceList()
        }
    }

    /**
     * Asynchronous: the URL arrives later through the GetUrlListener registered in init.
     */
    private fun playItem() {
        mDLNAPanelViewModel.getPlayUrl()
    }

    /**
     * Posts EVENT_DLNA_START and sends the URI together with DIDL-Lite metadata. If serialization
     * throws, the URI is still sent with null metadata.
     */
    private fun playItem(uri: String?) {
        EventBus.getDefault().post(EventMessage(PlayerEvent.EVENT_DLNA_START))
        val item = getPlayItem(uri)

        // getPlayItem always builds an item, and its first resource value is the given URI.
        val resource = item!!.getFirstResource()
        val resourceUri = resource.getValue()

        var items = DidlLite()
        items.addItem(item)

        val serializer = DidlSerializer()
        var data: String? = null
        try {
            data = serializer.generate(items)
        } catch (e: Exception) {
            Log.e(TAG, "exception e " + e.message)
        }

        DlnaController.setAvTransportUri(resourceUri, data)
        mIsPlaying = true
        startSyncPosition()

        // Success is shown before the renderer confirms it. Polling later switches to failed after
        // three request failures or 16 zero readings.
        setProjectState(true)
    }

    /**
     * The current channel's video name, or an empty string when the channel or name is null or
     * reading it throws.
     */
    val title: String
        get() {
            var title = ""
            try {
                val channel = ChannelManager.currentChannel
                if (channel != null) {
                    val videoName = channel.videoName
                    if (videoName != null) {
                        title = videoName
                    }
                }
            } catch (e: Exception) {
            }

            return title
        }

    /**
     * The id, parent id and creator are fixed. The resource declares video/mp4 with a fixed size
     * and a zero duration, whatever the URI points to, and the URI may be null.
     */
    private fun getPlayItem(uri: String?): MediaItem? {
        val id = 1234.toLong().toString()
        val parentId = "4567"
        val title = title
        val creator = "creator"
        val resource = MediaResource("video/mp4", 5481761, "0:0:0", null, uri)
        return VideoItem(id, parentId, title, creator, resource)
    }

    init {
        // A null or empty URL shows the failed state and a toast; any other URL starts casting.
        mDLNAPanelViewModel.setListener(object : DLNAPanelViewModel.GetUrlListener {
            override fun onGetUrl(url: String?) {
                if (TextUtils.isEmpty(url)) {
                    setProjectState(false)
                    toast("播放地址错误")
                } else {
                    playItem(url)
                }
            }
        })

        initView()
        initService()
    }

    companion object {
        @JvmField
        var TAG = "DLNAPanel"

        @JvmField
        var MAX_SEARCH_TIME = 10
    }
}
