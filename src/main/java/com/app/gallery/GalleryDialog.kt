/*
 * Builds a bottom-anchored dialog with close, save, share and share-to-moment buttons. Each of the
 * last three posts an EventMessage carrying one of the companion strings on the default EventBus
 * and then dismisses, so subscribers elsewhere do the actual work. The dialog is fully built in
 * init, so show and dismiss work right after construction.
 */
package com.app.gallery

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.app.R
import com.app.event.EventMessage
import org.greenrobot.eventbus.EventBus

class GalleryDialog(mBaseActivity: Activity) {
    private lateinit var mDialog: Dialog
    private lateinit var mShareDialogView: View
    internal var mBaseActivity: Activity = mBaseActivity

    init {
        initView()
    }

    //初始化View
    private fun initView() {
        mDialog = Dialog(mBaseActivity, R.style.dialog_share)
        val window = mDialog.window
        // The dialog sits at the bottom edge of the screen.
        window!!.setGravity(Gravity.BOTTOM)
        mShareDialogView =
            View.inflate(mBaseActivity, R.layout.dialog_gallery, null)
        mShareDialogView.findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
        mShareDialogView.findViewById<View>(R.id.tv_save).setOnClickListener { //保存图片
            // The event is posted before dismissing, so subscribers get it even though the dialog
            // then closes.
            EventBus.getDefault().post(EventMessage(GalleryDialog.SAVE_IMAGE))
            dismiss()
        }
        mShareDialogView.findViewById<View>(R.id.tv_share)
            .setOnClickListener { //分享图片
                EventBus.getDefault().post(EventMessage(GalleryDialog.SHARE_IMAGE))
                dismiss()
            }
        mShareDialogView.findViewById<View>(R.id.tv_share_moment)
            .setOnClickListener { //分享图片到朋友圈
                EventBus.getDefault().post(EventMessage(GalleryDialog.SHARE_IMAGE_MOMENT))
                dismiss()
            }
        mDialog.setContentView(mShareDialogView)
        // Stretches the dialog window to the full display width, for example 1080 px on a
        // 1080-wide screen.
        val windowManager = mBaseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = display.width
        window.attributes = lp
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun show() {
        mDialog.show()
    }

    companion object {
        /**
         * Keys the buttons post; subscribers tell the three actions apart by these values.
         */
        var SAVE_IMAGE = "SAVE_IMAGE"
        var SHARE_IMAGE = "SHARE_IMAGE"
        var SHARE_IMAGE_MOMENT = "SHARE_IMAGE_MOMENT"
    }
}
