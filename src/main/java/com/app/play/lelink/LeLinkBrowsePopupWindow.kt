/*
 * Shows a bottom popup that lists cast targets from LeLinkManager's browse results, always with a
 * fixed entry for this phone at the top. show() stores the caller's listener, shows the popup
 * again, dims the window and starts browsing. Each non-empty browse result replaces the list with
 * the phone entry followed by the found devices, and the list is handed to the adapter on the UI
 * thread. Picking a row either marks the phone as selected or asks LeLinkManager to connect, then
 * hides the popup. The selected uid is held in LeLinkManager.mSelectedDeviceUid, and the adapter
 * reads it to mark a row; every dismissal restores the window alpha, stops browsing and calls
 * browseListGone.
 */
package com.app.play.lelink

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import com.app.Config
import com.app.R
import com.app.extended.toast
import com.app.util.DimensionUtils
import com.app.util.ResourceUtil
import com.app.utils.Log
import com.app.webview.WebViewActivity
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

/**
 * Builds one PopupWindow in init and reuses it for every show(); mRootView is the anchor for
 * showAtLocation and also decides whether the screen dims.
 */
class LeLinkBrowsePopupWindow(
    val mActivity: Activity,
    private val mRootView: View
) {
    private val TAG = LeLinkBrowsePopupWindow::class.java.simpleName

    private var mPopupWindowView: View? = null
    private var mPopupWindow: PopupWindow? = null

    private var mDeviceListAdapter: LelinkDeviceListAdapter? = null

    companion object {
        // Uid of the list entry that stands for this phone itself.
        const val MOBILE_UID = "999"
    }

    /**
     * The same instance is put first in every list that startBrowse builds, so its uid always
     * equals MOBILE_UID.
     */
    private var mMobileDevice: LelinkServiceInfo

    /**
     * Replaced on each show() call and may be null; it is told when the phone entry is picked or
     * when a connection succeeds.
     */
    private var mDeviceConnectListener: DeviceConnectListener? = null

    interface DeviceConnectListener {
        fun onDeviceConnected()
    }

    init {
        initPopupWindow()
        // Set after initPopupWindow, which does not read it; startBrowse reads it only once show()
        // runs.
        mMobileDevice = LelinkServiceInfo().also {
            it.name = "当前手机"
            it.uid = MOBILE_UID
        }
    }

    /**
     * Dismisses only while the content view is on screen, so calling it when already hidden does
     * nothing; a dismissal runs the OnDismissListener set below.
     */
    internal fun hide() {
        mPopupWindowView?.let {
            if (it.isShown) {
                mPopupWindow?.dismiss()
            }
        }
    }

    private fun initPopupWindow() {
        val layoutInflater = LayoutInflater.from(mActivity)
        mPopupWindowView = layoutInflater.inflate(R.layout.device_list_popup_window, null, false)
        mPopupWindow =
            PopupWindow(
                mPopupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dip2px(350f.toFloat()),
                true
            )
        // 设置动画。
        mPopupWindow?.animationStyle = R.style.PopupWindowBottomFade
        mPopupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        // A touch that reaches the content view itself hides the popup; returning false leaves the
        // event unconsumed.
        mPopupWindowView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hide()
                return false
            }
        })

        mPopupWindowView?.findViewById<View>(R.id.device_list_help)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.setClass(mActivity, WebViewActivity::class.java)
                intent.putExtra("title", "手机助手")
                intent.putExtra(
                    "WebViewActivity",
                    Config.PHONE_ASSISTANT_SITE
                )
                mActivity.startActivity(intent)
            }
        })

        // Undoes the 0.7 dim from show(), stops discovery and notifies LeLinkManager, so hide(),
        // outside touches and a repeat show() all end the current browse.
        mPopupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val lp = mActivity.window.attributes
                lp.alpha = 1.0f
                mActivity.window.attributes = lp
                stopBrowse()

                LeLinkManager.INSTANCE.browseListGone()
            }
        })

        // A non-null background lets the focusable popup close on outside touches and on the back
        // key.
        mPopupWindow?.setBackgroundDrawable(ColorDrawable(0))

        val deviceList = mPopupWindowView?.findViewById<View>(R.id.device_list) as ListView
        // The resource id is 0 because getView inflates text_item itself instead of using
        // ArrayAdapter's default row.
        mDeviceListAdapter = LelinkDeviceListAdapter(
            mActivity,
            0
        )
        deviceList.adapter = mDeviceListAdapter

        deviceList.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                val selectedDevice: LelinkServiceInfo? = mDeviceListAdapter?.getItem(i)
                try {
                    // Tapping the row that is already selected only shows a toast and leaves the
                    // popup open, because the early return skips hide().
                    if (LeLinkManager.mSelectedDeviceUid == selectedDevice?.uid) {
                        toast(
                            ResourceUtil.getString(R.string.dlna_already_connect)
                        )
                        return@OnItemClickListener
                    }
                } catch (e: Exception) {
                    android.util.Log.e(TAG, "onItemClick: some device info is null")
                }
                // The phone entry needs no connection, so it is marked selected and the listener
                // is told at once.
                if (selectedDevice?.uid == MOBILE_UID) {
                    LeLinkManager.mSelectedDeviceUid = MOBILE_UID
                    mDeviceConnectListener?.onDeviceConnected()
                } else {
                    LeLinkManager.INSTANCE.connect(
                        selectedDevice,
                        object : IConnectListener {
                            override fun onConnect(info: LelinkServiceInfo?, success: Int) {
                                Log.i(TAG, "onConnect: ${info?.name}")
                                // A null info sets the selection to an empty string, which matches
                                // no row.
                                LeLinkManager.mSelectedDeviceUid = info?.uid ?: ""
                                toast("连接设备成功")
                                mDeviceConnectListener?.onDeviceConnected()
                            }

                            override fun onDisconnect(info: LelinkServiceInfo?, what: Int, errorCode: Int) {
                                Log.e(TAG, "onDisconnect: $what")
                                // Any disconnect clears the selection, so no row shows the
                                // connected mark.
                                LeLinkManager.mSelectedDeviceUid = ""
                            }
                        }
                    )
                }
                // Runs straight after connect() is called, so the connect callbacks arrive with
                // the popup already closed.
                hide()
            }
    }


    /**
     * Adapter changes go through runOnUiThread, so the browse callback can call this from any
     * thread.
     */
    private fun refreshDeviceList(deviceList: ArrayList<LelinkServiceInfo>) {
        mActivity.runOnUiThread {
            mDeviceListAdapter?.clear()
            mDeviceListAdapter?.addAll(deviceList)
            mDeviceListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The phone entry appears at once, before any result arrives. For example, a result with
     * devices A and B gives [phone, A, B], while a null or empty result is ignored and the
     * previous list stays.
     */
    private fun startBrowse() {
        val deviceList = ArrayList<LelinkServiceInfo>()
        deviceList.add(mMobileDevice)
        refreshDeviceList(deviceList)

        LeLinkManager.INSTANCE.startBrowse(object : IBrowseListener {
            override fun onBrowse(resultCode: Int, list: MutableList<LelinkServiceInfo>?) {
                Log.i(TAG, "resultCode: $resultCode")
                if (list.isNullOrEmpty()) return
                deviceList.clear()
                deviceList.add(mMobileDevice)
                deviceList.addAll(list)
                refreshDeviceList(deviceList)
            }
        })
    }

    fun show(deviceConnectListener: DeviceConnectListener?) {
        mDeviceConnectListener = deviceConnectListener
        // Dismissing first fires onDismiss, which stops any running browse and resets the alpha,
        // before the popup is shown again and browsing restarts below.
        mPopupWindow?.dismiss()
        mPopupWindow?.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0)
        // The screen dims to 0.7 only when the root view is visible.
        if (mRootView.visibility == View.VISIBLE) {
            val lp = mActivity.window.attributes
            lp.alpha = 0.7f
            mActivity.window.attributes = lp
        }

        startBrowse()
    }

    fun stopBrowse() {
        LeLinkManager.INSTANCE.stopBrowse()
    }
}
