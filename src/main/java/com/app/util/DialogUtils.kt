/*
 * Builds the app's modal dialogs: confirmation prompts made with AlertDialog.Builder, Dialogs with
 * their own inflated layouts, and a user-agreement dialog with clickable links. Most factories
 * take a Context plus flags that decide whether the dialog is cancelable and whether it is shown
 * at once, and they return the Dialog so the caller can show or dismiss it later. A user's choice
 * leaves a dialog through the caller's listeners, EventBus messages, TvApplication storage
 * updates, MobSDK, or RouterManager for tapped links. The custom-layout dialogs share one sizing
 * step: read the window's layout params, change width (and sometimes gravity), then assign them
 * back.
 */
package com.app.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.Config
import com.app.R
import com.app.TvApplication
import com.app.base.BaseSimpleAdapter
import com.app.controller.adapter.DeviceAdapter
import com.app.controller.client.bean.Device
import com.app.controller.client.device.DeviceManager
import com.app.data.entity.OutWebSourceItem
import com.app.downloadcenter.DownloadSdCard
import com.app.downloadcenter.DownloadStorageList
import com.app.mine.mydevice.adapter.DeviceNameAdapter
import com.app.play.outweb.OutWebSourceAdapter
import com.app.route.RouterManager
import com.app.event.EventMessage
import com.mob.MobSDK
import com.mob.OperationCallback

import org.greenrobot.eventbus.EventBus

/**
 * Holds no fields, so every call builds a new, independent dialog; nothing is cached between
 * calls.
 */
object DialogUtils {

    /**
     * Always shown before it returns. setCancelable is never called, so the back key still cancels
     * it while a touch outside does not; a back-key cancel does not run cancelListener, which
     * fires only from the negative button.
     */
    fun networkDialog(
        mCtx: Context,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener
    ): Dialog {
        val builder = AlertDialog.Builder(mCtx)
        builder.setMessage(R.string.nettype_4g_hint)
        builder.setNegativeButton("取消", cancelListener)
        builder.setPositiveButton(R.string.cont_play, okListener)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /**
     * With show false the dialog is returned unshown and the caller must show it, for example
     * through setShow. canCancel false also blocks the back key, leaving only the two buttons to
     * close it.
     */
    fun getNormalDialog(
        mCtx: Context,
        show: Boolean,
        canCancel: Boolean,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener
    ): Dialog {

        val builder = AlertDialog.Builder(mCtx)
        builder.setMessage(R.string.suremobiledownload)
        builder.setNegativeButton("开什么玩笑", cancelListener)
        builder.setPositiveButton("当然", okListener)
        val dialog = builder.create()
        dialog.setCancelable(canCancel)
        dialog.setCanceledOnTouchOutside(false)
        if (show) dialog.show()

        return dialog
    }

    /**
     * Same flow as getNormalDialog, but the message comes from the caller and the buttons use the
     * cancel and download-all string resources.
     */
    fun getDownloadDialog(
        mCtx: Context,
        msg: String,
        show: Boolean,
        canCancel: Boolean,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener
    ): Dialog {
        val builder = AlertDialog.Builder(mCtx)
        builder.setMessage(msg)
        builder.setNegativeButton(R.string.cancel, cancelListener)
        builder.setPositiveButton(R.string.download_all, okListener)
        val dialog = builder.create()
        dialog.setCancelable(canCancel)
        dialog.setCanceledOnTouchOutside(false)
        if (show) dialog.show()
        return dialog
    }

    /**
     * canClose only decides whether the dialog is shown at once; whether it can be closed with
     * back is set by canCancel. For example, notificationDialog passes canClose=false and
     * canCancel=true, so it gets back an unshown dialog that back can cancel.
     */
    fun getCustomDialog(
        mCtx: Context,
        canClose: Boolean,
        canCancel: Boolean,
        content: String,
        okMsg: String,
        cancleMsg: String,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener
    ): Dialog {
        val builder = AlertDialog.Builder(mCtx)
        builder.setMessage(content)
        builder.setNegativeButton(cancleMsg, cancelListener)
        builder.setPositiveButton(okMsg, okListener)
        val dialog = builder.create()
        dialog.setCancelable(canCancel)
        dialog.setCanceledOnTouchOutside(false)
        if (canClose) dialog.show()
        return dialog
    }

    fun getDownloadSettingDialog(
        mCtx: Context, show: Boolean, downloadSdCards: List<DownloadSdCard>
    ) {
        // An empty list shows a toast and returns without building any dialog.
        if (downloadSdCards.size == 0) {
            ToastUtils.show("没有检测到存储卡")
            return
        }

        // The first label uses the usable space of list entry 0, so the code treats index 0 as the
        // phone-storage option.
        var cacheLocation = "手机存储（" + downloadSdCards[0]
            .getmSdCardUseablePace() + "可用）"
        var location = arrayOf<CharSequence>(
            cacheLocation
        )
        // A second option appears only when more than one card is present; three cards still give
        // exactly two options.
        if(downloadSdCards.size > 1){
            location = arrayOf<CharSequence>(
                cacheLocation, "SD卡"
            )
        }
        // Preselects index 0 when entry 0 is the default location, and index 1 otherwise.
        val checkedItem = if (downloadSdCards[0].ismDefaultCheck()) 0 else 1

        val builder = AlertDialog.Builder(mCtx)
        builder.setTitle("缓存位置")
        // A choice is applied the moment it is tapped, not on confirm, and the list dialog stays
        // open after the tap.
        builder.setSingleChoiceItems(
            location, checkedItem
        ) { dialog, which ->
            when (which) {
                // Both branches pass true along with the chosen storage constant to
                // TvApplication.updateDownloadSdCards.
                0 ->
                    TvApplication.getApplication()
                        .updateDownloadSdCards(DownloadStorageList.DEFAULT_PHONE_MEMORY, true)
                1 ->
                    TvApplication.getApplication()
                        .updateDownloadSdCards(DownloadStorageList.DEFAULT_SD_MEMORY, true)
            }
        }
        // The positive button only dismisses, since the choice has already been applied.
        builder.setPositiveButton("确定") { dialog, which -> dialog.dismiss() }
        // builder.show() creates and shows the dialog in one step; the dialog is not returned to
        // the caller.
        builder.show()
    }

    /**
     * 下载帮助
     */
    fun getDownloadHelpDialog(
        mCtx: Context
    ): Dialog {
        // Always shown before it returns; a tap outside does not close it, but back does.
        val builder = AlertDialog.Builder(mCtx)
        builder.setTitle("说明")
        builder.setMessage(R.string.download_help)
            .setPositiveButton("知道了") { dialog, which -> dialog?.dismiss() }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /**
     * 扫描对话框
     */
    fun getScanningDialog(
        mCtx: Context
    ): Dialog {
        val view: View = LayoutInflater.from(mCtx).inflate(
            R.layout.dialog_scanning, null
        )
        val progressbar = view.findViewById<View>(R.id.progressbar) as ProgressBar
        // Replaces the progress bar's indeterminate drawable with R.drawable.progress before the
        // dialog appears.
        progressbar.indeterminateDrawable = ResourceUtil.getDrawable(
            R.drawable.progress
        )

        val dlg = Dialog(
            mCtx,
            R.style.ScanningDialogStyle
        )

        dlg.setContentView(view)
        // Non-cancelable, so back cannot close it; the caller must keep the returned Dialog and
        // dismiss it when the scan ends.
        dlg.setCancelable(false)
        dlg.show()
        return dlg
    }

    /**
     * vip对话框
     */
    fun getVipDialog(
        mCtx: Context
    ): Dialog {
        // Same structure as getScanningDialog, with the same style and the same non-cancelable
        // rule; only the inflated layout differs.
        val view: View = LayoutInflater.from(mCtx).inflate(
            R.layout.dialog_vip, null
        )
        val progressbar = view.findViewById<View>(R.id.progressbar) as ProgressBar
        progressbar.indeterminateDrawable = ResourceUtil.getDrawable(
            R.drawable.progress
        )

        val dlg = Dialog(
            mCtx,
            R.style.ScanningDialogStyle
        )

        dlg.setContentView(view)
        dlg.setCancelable(false)
        dlg.show()
        return dlg
    }

    /**
     * 通知权限对话框
     */
    fun notificationDialog(
        activity: Activity
    ): Dialog {

        // Passing canClose=false means the dialog comes back unshown, so the caller has to show
        // it.
        return getCustomDialog(activity,
            false,
            true,
            "开启通知可以在第一时间收到节目更新信息",
            "去设置",
            "取消",
            {
                    // Opens the notification settings for this activity; AlertDialog closes itself
                    // after either button's listener runs.
                    dialog, which ->
                AppUtils.gotoNotificationSetting(activity)
            },
            {
                dialog, which -> dialog.dismiss()
            }
        )
    }

    /**
     * 投屏弹窗
     */
    fun getDeviceListDialog(
        context: Context, show: Boolean, canClose: Boolean
    ): Dialog {
        // Custom dialog listing devices; canClose controls whether back can dismiss it.
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.dialog_devices, null)
        val dialog: Dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(v)
        dialog.setCancelable(canClose)
        val rv = v.findViewById<View>(R.id.devices) as RecyclerView
        rv.layoutManager = LinearLayoutManager(context)
        val adapter: BaseSimpleAdapter<Device> = DeviceAdapter(context)
        // The device list is read from DeviceManager once, when the dialog is created; nothing in
        // this method refreshes it later.
        adapter.setDatas(DeviceManager.getInstance().devices)
        rv.adapter=adapter
        // This view only dismisses the dialog; it sends no event.
        val exit: View = v.findViewById(R.id.no_connect_device)
        exit.setOnClickListener {
            dialog.dismiss()
        }
        // Width is the AppUtils.getWinWidth value minus 200 px, so a value of 1080 gives 880.
        // Assigning the params back through window.attributes is what notifies the window of the
        // change.
        val w: Window? = dialog.getWindow()
        var lp: WindowManager.LayoutParams? = null
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            lp.width = AppUtils.getWinWidth(context) - 200
        }
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.attributes = lp
        }
        if (show) dialog.show()
        return dialog
    }

    /**
     * 修改设备名称
     */
    fun getEditDeviceDialog(
        context: Context, show: Boolean, canClose: Boolean, device: Device
    ): Dialog {
        // Dialog for renaming a device: the model is shown read-only, and the new name is typed or
        // picked from a two-column grid.
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.dialog_edit_device, null)
        val dialog: Dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(v)
        dialog.setCancelable(canClose)
        val editDeviceName = v.findViewById<View>(R.id.edit_device_name) as EditText
        val device_model = v.findViewById<View>(R.id.device_model) as TextView
        device_model.text = device.getModel()
        val rv = v.findViewById<View>(R.id.rv) as RecyclerView
        rv.layoutManager = GridLayoutManager(context, 2)
        // The adapter receives the EditText that the confirm handler reads from.
        val adapter: DeviceNameAdapter = DeviceNameAdapter(
            context, editDeviceName
        )
        rv.adapter=adapter

        val cancel: View = v.findViewById<View>(R.id.cancel_edit_device_name)
        cancel.setOnClickListener { dialog.dismiss() }

        val confirm: View = v.findViewById<View>(R.id.confirm_edit_device_name)
        confirm.setOnClickListener {
            val name: String = editDeviceName.getText().toString()

            // An empty name shows a toast and leaves the dialog open. Whitespace-only text is not
            // treated as empty by TextUtils.isEmpty, so it passes.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("电视设备名称不能为空")
                return@setOnClickListener
            }
            dialog.dismiss()

            // Subscribers get a new Device carrying only the original id and the new custom name,
            // not the passed-in object; it is posted after the dialog is dismissed.
            val newDevice: Device = Device()
            newDevice.setId(device.getId())
            newDevice.setCustom_name(name)
            EventBus.getDefault().post(EventMessage("update_device_name", newDevice))
        }

        // unregister runs on every way the dialog can close: cancel, confirm, or back when
        // canClose is true.
        dialog.setOnDismissListener {
            adapter.unregister()
        }
        val w: Window? = dialog.getWindow()
        var lp: WindowManager.LayoutParams? = null
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            // Width is getWinWidth minus 100 px, so 1080 gives 980.
            lp.width = AppUtils.getWinWidth(context) - 100
        }
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.attributes = lp
        }
        if (show) dialog.show()
        return dialog
    }

    fun getDeleteAllDialog(
        mCtx: Context,
        show: Boolean,
        canCancel: Boolean,
        okListener: View.OnClickListener,
        cancelListener: View.OnClickListener
    ): Dialog {
        // These are plain Buttons rather than AlertDialog buttons, so a click does not close the
        // dialog; the caller's listeners must dismiss it through the returned Dialog.
        val v: View = LayoutInflater.from(mCtx).inflate(
            R.layout.dialog_clear, null
        )
        val dlg = Dialog(
            mCtx,
            R.style.dialog
        )
        dlg.setContentView(v)
        dlg.setCancelable(canCancel)

        val message = v.findViewById<View>(R.id.message) as TextView
        val ok_btn = v.findViewById<View>(R.id.ok) as Button
        val cancel_btn = v.findViewById<View>(R.id.cancel) as Button

        // All three texts come from string resources, so the ok and cancel listeners are bound to
        // fixed labels.
        ok_btn.text = mCtx.getString(R.string.clear_all)
        cancel_btn.text = mCtx.getString(R.string.cancel)
        message.text = mCtx.getString(R.string.areyousureclear)

        ok_btn.setOnClickListener(okListener)
        cancel_btn.setOnClickListener(cancelListener)

        if (show) dlg.show()
        return dlg
    }

    /**
     * 删除搜索记录
     */
    fun getSearchDialog(
        mCtx: Context,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener
    ): Dialog {
        // Always shown before it returns; a tap outside does not close it.
        val builder = AlertDialog.Builder(mCtx)
        builder.setMessage("确定删除这条搜索记录？")
        builder.setNegativeButton("取消", cancelListener)
        builder.setPositiveButton("删除", okListener)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /**
     * 清除缓存
     */
    fun getDeleteCacheDialog(
        mCtx: Context,
        cacheSize: String,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener
    ): Dialog {
        // cacheSize is inserted as-is into the message text. Unlike most prompts here, this one
        // never calls setCanceledOnTouchOutside, so the theme's default touch-outside behavior
        // applies.
        val builder = AlertDialog.Builder(mCtx)
        builder.setTitle("清除缓存")
        builder.setMessage("是否清除" + cacheSize + "缓存（不包括离线缓存的视频）")
        builder.setNegativeButton("取消", cancelListener)
        builder.setPositiveButton("确定", okListener)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    /**
     * 显示对话框
     */
    fun setShow(dialog: Dialog?) {
        // A null dialog is a no-op, so callers can pass a handle that may never have been created.
        if (dialog == null) {
            return
        }
        dialog.show()
    }

    /**
     * 显示跳转外部网页提示
     */
    fun showJumpOutWebDialog(context: Context, canClose: Boolean, data: List<OutWebSourceItem>) {
        // Returns nothing and always shows the dialog, so the caller cannot dismiss it from
        // outside.
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.dialog_jump_out_web, null)
        val dialog: Dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(v)
        dialog.setCancelable(canClose)
        // The confirm view only dismisses the dialog.
        v.findViewById<View>(R.id.jump_confirm).setOnClickListener {
            dialog.dismiss()
        }
        val jumpOutWeb: View = v.findViewById<View>(R.id.jump_out_web)
        jumpOutWeb.setOnClickListener {
            // This dialog is closed before the source picker opens, and the picker is always
            // cancelable, whatever canClose was here.
            dialog.dismiss()
            showJumpOutWebSource(context, true, data)
        }
        val w: Window? = dialog.getWindow()
        var lp: WindowManager.LayoutParams? = null
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            // Width is getWinWidth minus 200 px, the same sizing used by the device list dialog.
            lp.width = AppUtils.getWinWidth(context) - 200
        }
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.attributes = lp
        }
        dialog.show()
    }

    /**
     * 选择外部网址
     */
    private fun showJumpOutWebSource(context: Context, canClose: Boolean, data: List<OutWebSourceItem>) {
        // A full-width list pinned to the bottom of the screen, letting the user pick one of the
        // given out-web sources.
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.dialog_choose_out_web_sources, null)
        val dialog: Dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(v)
        dialog.setCancelable(canClose)
        v.findViewById<View>(R.id.out_web_source_cancel).setOnClickListener {
            dialog.dismiss()
        }
        val rv = v.findViewById<View>(R.id.out_web_source_rv) as RecyclerView
        rv.layoutManager = LinearLayoutManager(context)
        val adapter: OutWebSourceAdapter =
            OutWebSourceAdapter(context)
        adapter.setDatas(data)
        rv.adapter=adapter
        // The adapter gets the dialog itself and is also registered as its OnDismissListener, so
        // it must implement DialogInterface.OnDismissListener.
        adapter.setDialog(dialog)
        dialog.setOnDismissListener(adapter)
        val w: Window? = dialog.getWindow()
        var lp: WindowManager.LayoutParams? = null
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            // Width is set to the full getWinWidth value, and gravity BOTTOM anchors the window to
            // the lower screen edge.
            lp.width = AppUtils.getWinWidth(context)
        }
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM
        }
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.attributes = lp
        }
        dialog.show()
    }

    /**
     *  显示用户协议
     */
    fun showUserProtocolDialog(context: Context, privacyProtocolUrl: String?) {
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.layout_user_protocol, null)
        val tips: TextView = v.findViewById(R.id.tips)
        // The span ranges are fixed character offsets into the user_use_tip string, so editing
        // that resource means updating them too. setSpan throws IndexOutOfBoundsException if an
        // end offset goes past the text length. The third span is added only when
        // privacyProtocolUrl is non-null.
        val text = SpannableString(ResourceUtil.getString(R.string.user_use_tip))
        text.setSpan(ProtocolClickableSpan(Config.AGREEMENT_URL), 9, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ProtocolClickableSpan(Config.POLICY_URL), 22, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (privacyProtocolUrl != null) {
            text.setSpan(ProtocolClickableSpan(privacyProtocolUrl), 33, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tips.movementMethod = LinkMovementMethod.getInstance()
        tips.text = text
        val dialog: Dialog = Dialog(context)
        dialog.setContentView(v)
        dialog.setCancelable(true)
        // The dialog is shown before its listeners and size are set; these still take effect,
        // because the views stay live and the attributes are assigned afterwards.
        dialog.show()

        val negative: TextView = v.findViewById(R.id.negative)
        val positive: TextView = v.findViewById(R.id.positive)
        // Declining records false, dismisses the dialog and finishes the host. This requires
        // context to be an Activity; any other Context throws ClassCastException on this tap.
        negative.setOnClickListener {
            submitPrivacyGrantResult(false)
            SharedPreferencesUtils.setUserAgreement(false)
            dialog.dismiss()
            (context as Activity).finish()
        }
        // Accepting records true and just dismisses; the host stays open.
        positive.setOnClickListener {
            submitPrivacyGrantResult(true)
            SharedPreferencesUtils.setUserAgreement(true)
            dialog.dismiss()
        }
        val w: Window? = dialog.getWindow()
        var lp: WindowManager.LayoutParams? = null
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            // Uses 90% of getWinWidth, truncated by toInt(): 1080 gives 972.
            lp.width = (AppUtils.getWinWidth(context) * 0.9).toInt()
        }
        val protocol: ScrollView = v.findViewById(R.id.protocol)
        // The protocol ScrollView's height is a quarter of getWinHeight, using integer division:
        // 1920 gives 480.
        protocol.layoutParams.height = AppUtils.getWinHeight(context) / 4
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.attributes = lp
        }
    }

    /**
     * Sends the user's choice to MobSDK without waiting for it; both callbacks only log, and a
     * failure is neither retried nor shown to the user.
     */
    private fun submitPrivacyGrantResult(b: Boolean) {
        MobSDK.submitPolicyGrantResult(b, object : OperationCallback<Void>() {
            override fun onComplete(completeObj: Void?) {
                Log.i("MobSDKPrivacyGrantResult", "onComplete")
            }

            override fun onFailure(t: Throwable?) {
                Log.e("MobSDKPrivacyGrantResult", "onFailure")
            }
        })
    }

    /**
     * 显示单个存储位置的路径、剩余空间和选中状态
     */
    private fun showData(
        list: List<DownloadSdCard>,
        pathView: TextView,
        spaceView: TextView,
        checkBox: CheckBox
    ) {
        // Reads only entry 0, so the list must be non-empty; an empty list throws
        // IndexOutOfBoundsException here.
        pathView.text = list[0].getmSdCardPath()
        spaceView.text = "剩余:" + list[0].getmSdCardUseablePace()
        checkBox.isChecked = list[0].ismDefaultCheck()
    }

    /**
     * 分别显示手机存储和其他存储卡的路径、剩余空间和选中状态
     */
    private fun showData(
        list: List<DownloadSdCard>,
        phonePathView: TextView,
        sdPathView: TextView,
        phoneSpaceView: TextView,
        sdSpaceView: TextView,
        phoneCheckBox: CheckBox,
        sdCheckBox: CheckBox
    ) {
        // Entries whose name equals DEFAULT_PHONE_MEMORY, ignoring case, fill the phone views;
        // every other entry fills the SD views, so the last one wins. For [phone, cardA, cardB],
        // the SD views show cardB.
        val size = list.size
        for (i in 0 until size) {
            if (DownloadStorageList.DEFAULT_PHONE_MEMORY.equals(list[i].getmSdCardName(), true)) {
                phonePathView.text = list[i].getmSdCardPath()
                phoneSpaceView.text = "剩余:" + list[i].getmSdCardUseablePace()
                phoneCheckBox.isChecked = list[i].ismDefaultCheck()
            } else {
                sdPathView.text = list[i].getmSdCardPath()
                sdSpaceView.text = "剩余:" + list[i].getmSdCardUseablePace()
                sdCheckBox.isChecked = list[i].ismDefaultCheck()
            }
        }
    }

    /**
     * 根据存储卡数量设置选项的可用状态，返回是否只剩一个可选项
     */
    private fun showOptions(
        list: List<DownloadSdCard>,
        firstLayout: RelativeLayout,
        secondLayout: RelativeLayout,
        checkBox: CheckBox,
        enable: Boolean
    ): Boolean {
        // The returned Boolean is true when at most one choice is left to the user. With enable
        // and exactly one card, the first row is disabled and the second hidden. With enable and
        // any other size, including zero, both rows are enabled and visible and false is returned.
        // With enable false, the first row is hidden and the second disabled.
        if (enable) {
            if (1 == list.size) {
                firstLayout.isEnabled = false
                checkBox.isEnabled = false
                secondLayout.visibility = View.GONE
                return true
            }
            checkBox.isEnabled = true
            firstLayout.isEnabled = true
            secondLayout.visibility = View.VISIBLE
            return false
        }
        firstLayout.visibility = View.GONE
        secondLayout.isEnabled = false
        checkBox.isEnabled = false
        return true
    }

    /**
     * Link span used in the user-agreement text; a tap hands its url to
     * RouterManager.handleScheme.
     */
    class ProtocolClickableSpan(val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            RouterManager.handleScheme(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the paint's default link color and underline first; the next lines
            // then switch to the theme color and remove the underline.
            super.updateDrawState(ds)
            ds.color = ResourceUtil.getColor(R.color.theme_color)
            ds.isUnderlineText = false
        }
    }

    /**
     * 投屏积分消费弹窗
     */
    fun getProjectionConsumeScoreDialog(context: Context, show: Boolean, canClose: Boolean): Dialog {
        // The cancel view only dismisses. Confirm dismisses and then posts projection_confirm, so
        // only confirming reaches EventBus subscribers.
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.dialog_projection_consume_score, null)
        val dialog: Dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(v)
        dialog.setCancelable(canClose)

        val cancel: View = v.findViewById<View>(R.id.no_projection)
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        val confirm: View = v.findViewById<View>(R.id.confirm_projection)
        confirm.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().post(EventMessage("projection_confirm"))
        }
        val w: Window? = dialog.getWindow()
        var lp: WindowManager.LayoutParams? = null
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            // Width is getWinWidth minus 100 px, so 1080 gives 980.
            lp.width = AppUtils.getWinWidth(context) - 100
        }
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.attributes = lp
        }
        if (show) dialog.show()
        return dialog
    }

    /**
     * 投屏积分耗尽弹窗
     */
    fun getProjectionScoreRunOutDialog(context: Context, show: Boolean, canClose: Boolean): Dialog {
        // An informational dialog whose single ok view only dismisses; it posts no event.
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.dialog_projection_score_run_out, null)
        val dialog: Dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(v)
        dialog.setCancelable(canClose)

        val confirm: View = v.findViewById<View>(R.id.ok)
        confirm.setOnClickListener {
            dialog.dismiss()
        }
        val w: Window? = dialog.getWindow()
        var lp: WindowManager.LayoutParams? = null
        if (w != null) {
            lp = w.attributes
        }
        if (lp != null) {
            // Uses the same minus-100-px width as the consume-score dialog, so the two look the
            // same size.
            lp.width = AppUtils.getWinWidth(context) - 100
        }
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.attributes = lp
        }
        if (show) dialog.show()
        return dialog
    }

}
