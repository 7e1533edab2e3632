/*
 * Shows a full-width share sheet at the bottom of the activity and sends each option tap to the
 * matching ShareAppViewModel method, then closes the sheet. The PopupWindow is built on the first
 * show and reused after that. Each show rebinds the option click listeners and dims the activity
 * window to alpha 0.7. The dismiss listener set at build time brings the alpha back to 1.0.
 */
package com.app.mine.viewmodel

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import com.app.R

class ShareAppPopupWindowViewModel(private var mActivity: Activity) {
    private var mShareAppViewModel: ShareAppViewModel? = ShareAppViewModel(mActivity)
    private var mShareAppPopupWindow: PopupWindow? = null

    /**
     * Called only from showSharePopupWindow, and only while no popup exists yet. The popup is
     * focusable (last constructor argument true).
     */
    private fun initSharePopupWindow() {
        val popupView = LayoutInflater.from(mActivity).inflate(R.layout.popup_window_share_app, null, false)
        mShareAppPopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mShareAppPopupWindow?.animationStyle = R.style.PopupWindowBottomFade
        mShareAppPopupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mShareAppPopupWindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Any dismissal (option tap, cancel, or a dismiss before re-showing) runs this listener,
        // so the dimming applied in showSharePopupWindow is undone each time.
        mShareAppPopupWindow?.setOnDismissListener {
            val lp = mActivity?.window?.attributes
            lp?.alpha = 1.0f
            mActivity?.window?.attributes = lp
        }
    }

    fun showSharePopupWindow() {
        //show popupWindow
        if (mShareAppPopupWindow == null) initSharePopupWindow()
        // If the sheet is already up, it is dismissed first, which resets alpha to 1.0 through the
        // dismiss listener; alpha is set to 0.7 again after showAtLocation below.
        if ((mShareAppPopupWindow?.isShowing == true)) mShareAppPopupWindow?.dismiss()
        // Listeners are set again on every show. Each option runs its share action and then
        // dismisses, and that dismissal restores the window alpha.
        mShareAppPopupWindow?.contentView?.findViewById<View?>(R.id.qq)?.setOnClickListener {
            mShareAppViewModel?.shareToQQ()
            mShareAppPopupWindow?.dismiss()
        }
        mShareAppPopupWindow?.contentView?.findViewById<View?>(R.id.weixin_friend)?.setOnClickListener {
            mShareAppViewModel?.shareToWxFriends()
            mShareAppPopupWindow?.dismiss()
        }

        mShareAppPopupWindow?.contentView?.findViewById<View?>(R.id.weixin)?.setOnClickListener {
            mShareAppViewModel?.shareToWx()
            mShareAppPopupWindow?.dismiss()
        }

        mShareAppPopupWindow?.contentView?.findViewById<View?>(R.id.sina)?.setOnClickListener {
            mShareAppViewModel?.shareToSina()
            mShareAppPopupWindow?.dismiss()
        }
        mShareAppPopupWindow?.contentView?.findViewById<View?>(R.id.cancel_share_app)?.setOnClickListener {
            mShareAppPopupWindow?.dismiss()
        }

        //设置背景半透明
        mShareAppPopupWindow?.showAtLocation(mActivity.window.decorView, Gravity.BOTTOM, 0, 0)
        // The attributes object is assigned back to the window so the alpha change is applied.
        val lp = mActivity?.window?.attributes
        lp?.alpha = 0.7f
        mActivity?.window?.attributes = lp
    }
}
