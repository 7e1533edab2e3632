/*
 * Lists the user's devices from DeviceManager in a RecyclerView and runs bind, connect, switch,
 * disconnect, unbind and rename requests through Projection. Each request shows a progress bar
 * through the view model, and its outcome is handled later when a tagged EventMessage arrives on
 * the main thread. Success tags reload the list, failure tags only toast, and both hide the
 * progress bar, mostly through onOperateFinish. Scan results arrive through onActivityResult and
 * start a bind, and a bind success then either connects or switches. The delete confirmation is a
 * reused PopupWindow that dims the window while shown, and event delivery is active from the end
 * of onCreate until onDestroy.
 */
package com.app.mine.mydevice

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.controller.client.bean.Device
import com.app.controller.client.device.DeviceManager
import com.app.controller.projection.Projection
import com.app.databinding.ActivityMyDeviceBinding
import com.app.event.EventMessage
import com.app.mine.mydevice.adapter.MyDeviceAdapter
import com.app.mine.mydevice.viewmodel.ItemMyDeviceViewModel
import com.app.mine.mydevice.viewmodel.MyDeviceViewModel
import com.app.util.DialogUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyDeviceActivity : StatusActivity() {

    private lateinit var mViewModel: MyDeviceViewModel
    private lateinit var mBinding: ActivityMyDeviceBinding
    /**
     * Set in initView, so it is non-null afterwards; initData still guards it with safe calls.
     */
    private var mAdapter: MyDeviceAdapter? = null
    /**
     * Both popup fields are created together on the first showPopupWindow call and are reused
     * after that.
     */
    private var vPopWindow: View? = null
    private var mPopupWindow: PopupWindow? = null
    companion object {
        var TAG = "MyDeviceActivity"
        /**
         * Tag compared in onEventFromDevice to start a rename of the device carried by the
         * message.
         */
        const val UPDATE_DEVICE_NAME = "update_device_name"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 扫码返回的绑定码
        if (requestCode == 999 && resultCode == 999) {
            bindDevice(data?.getStringExtra("result"))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding is inflated without a parent and gets its view model before becoming the
        // content view, so the layout's bindings see the model from the start.
        mBinding = DataBindingUtil.inflate<ActivityMyDeviceBinding>(layoutInflater, R.layout.activity_my_device, null, false)
        mViewModel = MyDeviceViewModel(this)
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)
        // initView must run before initData, because initData writes the device list into the
        // adapter that initView creates.
        initView()
        initData()
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    private fun initView(){
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyDeviceAdapter(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initData() {
        // Replaces the adapter data with the manager's current list on each call, so any reload
        // shows the latest devices.
        mAdapter?.datas = DeviceManager.getInstance().myDeviceList
        // True when the adapter is missing or has items; for example, an empty list gives false.
        mViewModel.setIsRelatedDevice(null == mAdapter || mAdapter!!.itemCount != 0)
    }

    /**
     * 绑定设备
     * @param bindCode 绑定码
     */
    private fun bindDevice(bindCode: String?) {
        mViewModel.setProgressBarVisible(true)
        mViewModel.setProgressBarTip(ResourceUtil.getString(R.string.connecting_device))
        // Only starts the request, and the progress bar stays up until a bind tag such as
        // "bind_device_failure" or "bind_device_success" is handled.
        Projection.getInstance().bindDevice(bindCode, false)
    }

    /**
     * EventBus matches subscribers by event class, and generic arguments are erased, so both
     * subscriber methods receive every EventMessage and each filters by tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromDeviceOperate(event: EventMessage<*>) {
        if (TextUtils.isEmpty(event.mTag)) {
            return
        }
        // Unknown tags fall through with no effect, because this when has no else branch.
        when (event.mTag) {
            "bind_device_failure" -> {
                onOperateFinish(R.string.connect_device_failure, false)
            }
            "unbind_device_success" -> {
                onOperateFinish(R.string.delete_device_success, true)
            }
            "unbind_device_failure" -> {
                onOperateFinish(R.string.delete_device_failure, false)
            }
            "connect_device_success", "switch_connect_device_success" -> {
                onOperateFinish(R.string.connect_device_success, true)
            }
            "refresh_device_list" -> {
                // The null literal selects the String? overload, so the list reloads and the
                // progress bar hides without a toast.
                onOperateFinish(null, true)
            }
            "connect_device_failure", "switch_connect_device_failure" -> {
                onOperateFinish(R.string.connect_device_failure, false)
            }
            "update_device_name_failure" -> {
                onOperateFinish(R.string.update_device_name_failure, false)
            }
            "disconnect_device_success" -> {
                onOperateFinish(R.string.disconnect_device_success, true)
            }
            "disconnect_device_failure" -> {
                onOperateFinish(R.string.disconnect_device_failure, false)
            }
            "local_auto_connect_device_success" ->{
                // Local auto events only reload the list and leave the progress bar as it is.
                initData()
            }
            "local_auto_bind_device_success" ->{
                initData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromDevice(message: EventMessage<Device>) {
        if (TextUtils.isEmpty(message.mTag)) {
            return
        }
        if (message.mTag == ItemMyDeviceViewModel.MY_TV_UNBIND_DEVICE) {
            // The device may be null here; unbinding would then send -1 as the id.
            showPopupWindow(message.mObj)
        } else if (message.mTag == UPDATE_DEVICE_NAME) {
            // Defaults to -1 when the message carries no device.
            var deviceId: Long = -1
            if (message.mObj != null) {
                deviceId = (message.mObj as Device).id
            }
            var customName: String? = null
            if (message.mObj != null) {
                customName = (message.mObj as Device).custom_name
            }
            updateDeviceName(deviceId, customName)
        } else if (message.mTag == ItemMyDeviceViewModel.MY_TV_DISCONNECT_DEVICE) {
            var deviceId: Long = -1
            if (message.mObj != null) {
                deviceId = (message.mObj as Device).id
            }
            disconnectDevice(deviceId)
        } else if (message.mTag == ItemMyDeviceViewModel.MY_TV_SHOW_EDIT_DEVICE_DIALOG) {
            showEditDeviceDialog(message.mObj)
        } else if (message.mTag == "update_device_name_success") {
            // The manager is updated with the returned device before the reload, so the list shows
            // the new name.
            DeviceManager.getInstance().updateDeviceName(message.mObj)
            initData()
            mViewModel.setProgressBarVisible(false)
        } else if (message.mTag == "bind_device_success") {
            // Reloads first so the new device is listed, then decides whether to connect or
            // switch.
            initData()
            onBindSuccess(message.mObj)
        } else if (message.mTag == ItemMyDeviceViewModel.MY_TV_CONNECT_DEVICE) {
            // Records an analytics click event before starting the connection.
            MobclickAgent.onEvent(this, "cool_tv_mobile_my_tv_click_connect")
            connectDevice(message.mObj)
        }else if (message.mTag == "device_has_bound"){
            onBindSuccess(message.mObj)
        }else if (message.mTag == ItemMyDeviceViewModel.MY_TV_LOCAL_DISCONNECT_DEVICE){
            Log.d(TAG, "local disconnect device")
            // Both local actions close the locally connected device and differ only in the
            // progress tip.
            closeLocalDevice(R.string.disconnecting_device)
        }else if (message.mTag == ItemMyDeviceViewModel.MY_TV_LOCAL_UNBIND_DEVICE){
            Log.d(TAG, "local unbind device")
            closeLocalDevice(R.string.deleting_device)
        }
    }

    /**
     * 关闭本地连接的设备
     * @param resId 提示信息
     */
    private fun closeLocalDevice(resId: Int){
        mViewModel.setProgressBarVisible(true)
        mViewModel.setProgressBarTip(ResourceUtil.getString(resId))
        DeviceManager.getInstance().closeLocalConnectedDevice()
    }

    /**
     * 断开设备连接
     * @param deviceId 设备id
     */
    private fun disconnectDevice(deviceId: Long) {
        mViewModel.setProgressBarTip(ResourceUtil.getString(R.string.disconnecting_device))
        mViewModel.setProgressBarVisible(true)
        Projection.getInstance().disconnectDevice(deviceId)
    }

    /**
     * 连接设备
     * @param device 设备
     */
    private fun connectDevice(device: Device?) {
        mViewModel.setProgressBarTip(ResourceUtil.getString(R.string.connecting_device))
        mViewModel.setProgressBarVisible(true)
        // A null device is sent as id -1.
        Projection.getInstance().connectDevice(device?.id ?: -1, false)
    }

    /**
     * 切换连接设备
     * @param device 设备
     */
    private fun switchConnectDevice(device: Device?) {
        // Sets no progress state itself; the switch result is handled through the
        // "switch_connect_device_success" and "switch_connect_device_failure" tags.
        Projection.getInstance().switchConnectDevice(device?.id ?: -1)
    }

    private fun onOperateFinish(messageId: Int, hasUpdateData: Boolean) {
        // Resolves the resource id to text and delegates to the String overload.
        onOperateFinish(ResourceUtil.getString(messageId), hasUpdateData)
    }

    private fun onOperateFinish(message: String?, hasUpdateData: Boolean) {
        // A null or empty message skips the toast, but the progress bar is still hidden below.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message)
        }
        if (hasUpdateData) {
            initData()
        }
        mViewModel.setProgressBarVisible(false)
    }

    /**
     * 更新设备名称
     * @param deviceId 设备id
     * @param deviceName 设备名称
     */
    private fun updateDeviceName(deviceId: Long, deviceName: String?) {
        mViewModel.setProgressBarTip(ResourceUtil.getString(R.string.updating_device_name))
        mViewModel.setProgressBarVisible(true)
        Projection.getInstance().updateDeviceName(deviceId, deviceName)
    }

    /**
     * 绑定成功
     * @param device 设备
     */
    private fun onBindSuccess(device: Device?) {
        val connectedDeviceId = DeviceManager.getInstance().connectedDeviceId
        // Zero counts as no connected device. With connected id 5: device 5 toasts "already
        // connected" without a reload, device 7 switches, and with id 0 any device is connected
        // directly.
        if (connectedDeviceId != 0L) {
            if (device != null && device.id == connectedDeviceId) {
                onOperateFinish(R.string.scan_device_has_connected, false)
            } else {
                switchConnectDevice(device)
            }
        } else {
            connectDevice(device)
        }
    }

    @SuppressLint("InflateParams")
    private fun showPopupWindow(device: Device?) {
        // Built only once; later calls reuse the same window and content view.
        if (null == mPopupWindow) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vPopWindow = inflater.inflate(R.layout.layout_popup_mytv, null, false)
            // Wraps its content, is focusable, and is dismissed by touches outside it; the
            // transparent drawable gives it no visible background.
            mPopupWindow = PopupWindow(vPopWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopupWindow?.isFocusable = true
            mPopupWindow?.isOutsideTouchable = true
            mPopupWindow?.update()
            mPopupWindow?.setBackgroundDrawable(ColorDrawable(0))
            // Every dismissal, by button or by an outside touch, animates the window alpha back
            // from 0.5 to 1.
            mPopupWindow?.setOnDismissListener {
                dismissAnimator().start()
            }
        }
        // The listeners are reassigned on every show so that confirm unbinds the device of this
        // call, not of an earlier one.
        vPopWindow?.findViewById<View>(R.id.confirm_delete)?.setOnClickListener {
            unbindTV(device)
            mPopupWindow?.dismiss()
        }
        vPopWindow?.findViewById<View>(R.id.cancel_delete)?.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        // Centered over the root view, with the dimming animation started at the same time.
        mPopupWindow?.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
        showAnimator().start()
    }

    /**
     * 解绑设备
     * @param device 设备
     */
    private fun unbindTV(device: Device?) {
        mViewModel.setProgressBarVisible(true)
        mViewModel.setProgressBarTip(ResourceUtil.getString(R.string.deleting_device))
        // A null device sends id -1; the result arrives as an unbind tag.
        Projection.getInstance().unbindDevice(device?.id ?: -1)
    }

    /**
     * 显示编辑设备名称对话框
     * @param device 设备
     */
    private fun showEditDeviceDialog(device: Device?) {
        // A null device opens no dialog.
        if (device != null) {
            DialogUtils.getEditDeviceDialog(this, true, true, device)
        }
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        // Changes the alpha of the whole activity window, which is how the popup animations dim
        // the screen.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    private fun showAnimator(): ValueAnimator {
        // Goes from 1 to 0.5 over 300 ms; it is returned unstarted and the caller starts it.
        val animator = ValueAnimator.ofFloat(1f, 0.5f)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            backgroundAlpha(value)
        }
        animator.duration = 300

        return animator

    }

    private fun dismissAnimator(): ValueAnimator {
        // The reverse of showAnimator, restoring full opacity over 300 ms.
        val animator = ValueAnimator.ofFloat(0.5f, 1f)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            backgroundAlpha(value)
        }
        animator.duration = 300

        return animator

    }
}
