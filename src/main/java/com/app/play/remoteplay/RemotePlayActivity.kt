/*
 * Hosts full-screen remote playback of a stream whose address arrives in the launching intent's
 * play_url extra. onCreate builds a ChannelVod from that extra and attaches a new
 * RemotePlayerViewModel to the bound player. It then adds a RemotePlayerViewPanel and starts
 * listening on EventBus and for connectivity broadcasts. Playback is driven indirectly: lifecycle
 * callbacks call the view model, which posts events, and incoming EventBus codes make this
 * activity finish, go back or show an error. onDestroy undoes the registrations from onCreate and
 * releases the view model, panel, player view and the RemotePlayManager instance.
 */
package com.app.play.remoteplay

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.R
import com.app.base.activity.BaseFragmentActivity
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.databinding.ActivityRemotePlayBinding
import com.app.event.EventMessage
import com.app.types.ChannelUrl
import com.app.util.DialogUtils
import com.app.util.DimensionUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RemotePlayActivity : BaseFragmentActivity() {
    companion object {
        val TAG: String = "RemotePlayActivity"
    }

    private lateinit var mBinding: ActivityRemotePlayBinding
    private var mPlayerViewPanel: RemotePlayerViewPanel? = null
    private var mChannel: Channel? = null

    private var mNetworkDialog: Dialog? = null
    private var mPlayerViewModel: RemotePlayerViewModel? = null
    /**
     * Time in milliseconds of the last connectivity broadcast acted on; it starts at 0, so the
     * first broadcast always passes the 3000 ms throttle.
     */
    private var mLastClick: Long = 0

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only reacts while the activity
     * exists.
     */
    private val mConnectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                val cm: ConnectivityManager
                try {
                    cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                } catch (e: Exception) {
                    Log.d(TAG, "get connectivity manager exception")
                    return
                }

                val info = cm?.activeNetworkInfo
                // A missing or disconnected network is ignored; only a live connection can lead to
                // the mobile data warning.
                if (info == null || !info.isConnected)
                    return

                val networkType = info.type
                // Throttle: a broadcast within 3000 ms of the last handled one is dropped. For
                // example, if one is handled at 10000, one at 12000 is ignored and one at 13500 is
                // handled and becomes the new mark.
                if (System.currentTimeMillis() - mLastClick <= 3000)
                    return
                this@RemotePlayActivity.mLastClick = System.currentTimeMillis()
                // Only mobile data gets a reaction: a toast when playing over mobile data is
                // allowed, otherwise the warning dialog that can close the player.
                when (networkType) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        if (SharedPreferencesUtils.getMobilePlaySwitch()) {
                            ToastUtils.show(R.string.using_mobile_traffic_play)
                        } else {
                            this@RemotePlayActivity.showFlowWarningDialog(this@RemotePlayActivity)
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        mBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_remote_play,
                null,
                false
        )
        setContentView(mBinding.root)
        // initData must run before initView, because initPanel reads mChannel to decide whether
        // the panel is set up for live content.
        initData()
        mPlayerViewModel = RemotePlayerViewModel()
        mBinding.player?.setViewModel(mPlayerViewModel!!)
        initView()

        // When the intent produced a channel, the player view shows its info and an event with
        // code 393346 carries its show name, which is the host of the play URL.
        mChannel?.let {
            mBinding.player?.playerView?.updateChannelInfo(it)
            EventBus.getDefault().post(
                    EventMessage(
                            393346,
                            it.showName
                    )
            )
        }

        // Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // register event bus
        EventBusUtils.register(this)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mConnectivityReceiver, filter)
        Log.d(TAG, "on create")

        // Starts with orientation true, which gives the container full width and height.
        setOrientation(true)
        mPlayerViewModel?.mPlaySpeed?.observe(
                this,
                Observer {
                    // Only positive speeds reach the player view; the model starts at 1.0f and
                    // 393264 events change it.
                    if (it > 0) {
                        mBinding.player.playerView.setSeep(it)
                    }
                }
        )
    }

    /**
     * Wraps the play_url extra in a ChannelVod whose show name is the URL's host; a null intent
     * yields null.
     */
    private fun createChannel(intent: Intent?): Channel? {
        var channel: Channel? = null
        intent?.let {
            val playUrl = intent?.getStringExtra("play_url")
            val vod = ChannelVod()
            val channelUrl = ChannelUrl()
            channelUrl.url = playUrl
            vod.channelUrl = channelUrl
            vod.showName = getPlayUrlHost(playUrl!!)
            channel = vod
        }
        return channel
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "on new intent ")
        val channel = createChannel(intent)
        channel?.let {
            // The channel is posted with code 393329, which RemotePlayerViewModel handles by
            // pausing and storing it.
            mChannel = channel
            EventBus.getDefault().post(
                    EventMessage(
                            393329,
                            channel
                    )
            )
        }
    }

    private fun filterPlayUrl(url: String): String {
        var playUrl = url
        if (playUrl.startsWith(RemotePlayConstants.HTTPS) && playUrl.length > RemotePlayConstants.HTTPS.length) {
            playUrl = RemotePlayConstants.HTTP + playUrl.substring(RemotePlayConstants.HTTPS.length)
        }
        return playUrl
    }

    /**
     * Uri.parse does not validate, so a string without a host part gives an empty name rather than
     * an exception.
     */
    private fun getPlayUrlHost(playUrl: String): String {
        val usablePlayUrl = Uri.parse(playUrl)
        return usablePlayUrl?.host ?: ""
    }

    private fun initData() {
        val channel = createChannel(intent)
        channel?.let {
            mChannel = channel
        }
    }

    private fun initPanel() {
        mPlayerViewPanel = RemotePlayerViewPanel(this).apply {
            val isLive = mChannel is ChannelLive
            initView(this@RemotePlayActivity, isLive)
        }
        mBinding.player?.player?.addView(mPlayerViewPanel)
    }

    private fun initView() {
        initPanel()
        resizeView()
    }

    private fun resizeView() {

        var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.playViewContainer.layoutParams = params
    }

    /**
     * The dialog already on screen is dismissed first, so warnings never stack; the first callback
     * only closes the dialog, the second finishes the activity.
     */
    private fun showFlowWarningDialog(context: Context) {
        mNetworkDialog?.dismiss()
        mNetworkDialog = DialogUtils.networkDialog(
                context, { dialog, _ -> dialog?.dismiss() },
                { _, _ -> finish() })
    }

    /**
     * Stops playback through the view model before finishing, whether the finish comes from back,
     * an event or the warning dialog.
     */
    override fun finish() {
        mPlayerViewModel?.onStop()
        super.finish()
    }

    override fun onBackPressed() {
        // The panel gets the first chance at back; when it consumes the press, the activity stays
        // open.
        if (mPlayerViewPanel?.onBackPressed() == true) {
            return
        }

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the EventBus and receiver registrations made in onCreate, then releases each
        // player component, including the shared RemotePlayManager instance.
        EventBusUtils.unRegister(this)
        unregisterReceiver(mConnectivityReceiver)
        mNetworkDialog?.dismiss()
        mNetworkDialog = null
        mPlayerViewModel?.release()
        mPlayerViewPanel?.release()
        mBinding.player?.playerView?.release()
        RemotePlayManager.Companion().getInstance().release()
    }

    @Subscribe
    fun onEvent(event: EventMessage<Any>) {
        when (event.mCode) {
            393321 -> {
                finish()
                return
            }
            393333 -> {
                finish()
                return
            }
            393345 -> {
                // Routed through onBackPressed so the panel can still consume it.
                onBackPressed()
                return
            }
            393320 -> {
                ToastUtils.show(R.string.play_error)
                return
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "on start")
        // Playback follows visibility: onStart and onStop forward to the view model, which sets
        // its state and posts the matching event.
        mPlayerViewModel?.onStart()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "on stop")
        mPlayerViewModel?.onStop()
    }

    private fun getPlayerHeight(): Int {
        // A 16:9 height for the current display width, using integer division: a width of 1080
        // gives 1080 * 9 / 16 = 607.
        return DimensionUtils.getDisplayWidth(this) * 9 / 16
    }

    fun setOrientation(orientation: Boolean?) {
        // A null orientation changes nothing; false gives the container the 16:9 height, true
        // fills the screen, and the panel is told either way.
        orientation?.let {
            android.util.Log.e(TAG, "[setOrientation] orientation:${orientation}")
            if (!orientation) {
                var params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getPlayerHeight()
                )
                mBinding.playViewContainer.layoutParams = params
            } else {
                var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                mBinding.playViewContainer.layoutParams = params
            }
            mPlayerViewPanel?.setOrientation(orientation)
        }
    }
}
