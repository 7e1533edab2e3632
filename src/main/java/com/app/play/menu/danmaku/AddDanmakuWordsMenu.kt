/*
 * Collects a short word in a bottom popup and passes it to DanmakuPanel.addKeyWord, with toasts
 * for empty or too-long input. showCommentWindow shows the popup and focuses the input after 100
 * ms. If ChannelManager reports playback, it records pausePlay and posts a pause event. The
 * popup's dismiss listener posts another event only when that flag is set, so playback resumes
 * only if this window paused it. hide() hides the keyboard, dismisses the popup and hides root.
 * init runs initView before anything else, which sets every lateinit field.
 */
package com.app.play.menu.danmaku

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import com.app.R
import com.app.data.entity.Channel
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.play.ChannelManager
import com.app.play.danmaku.DanmakuPanel
import com.app.play.menu.BaseMenu
import com.app.util.Log
import org.greenrobot.eventbus.EventBus

class AddDanmakuWordsMenu(context: Context, private val mCh: Channel?) :
    BaseMenu(context) {
    private lateinit var mEditTextView: EditText
    /**
     * This stays false within this class, so the delayed focus step in showCommentWindow also
     * opens the keyboard.
     */
    private var mIsShowVoicePanel = false
    private var mIsShowColorPanel = false
    private lateinit var mLayout_Top: View
    private lateinit var mSendBt: View

    /**
     * This is true only when the current showing found playback running and paused it. The dismiss
     * listener reads it to decide whether to post the resume event.
     */
    private var pausePlay = false
    private var mPlayerEventSendDanmaku = 0
    private var mPlayerEventSendComment = 0
    private lateinit var mPopupWindow: PopupWindow


    private fun getAppDetailSettingIntent() {
        try {
            val localIntent = Intent()
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            localIntent.data = Uri.fromParts("package", mContext.packageName, null)
            mContext.startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("SendDanmakuMenu", e.message ?: "")
        }
    }


    /**
     * The keyboard is hidden before dismiss, while the input's window token still belongs to the
     * showing popup.
     */
    override fun hide() {
        hideSofttInput()
        mPopupWindow.dismiss()
        root.visibility = View.GONE
    }

    init {
        initView()
        // player event codes for sending a danmaku / a comment
        mPlayerEventSendDanmaku = 5242936
        mPlayerEventSendComment = 5242948
    }

    override fun initView() {
        root = View.inflate(mContext, R.layout.menu_add_danmaku_words, null)
        // Tapping the outer area closes the menu.
        root.findViewById<View>(R.id.rl_root).setOnClickListener { hide() }

        mLayout_Top = root.findViewById(R.id.layout_top)
        // The empty listener makes the top panel consume taps, so they stop here and do not fall
        // through to the view behind it.
        mLayout_Top.setOnClickListener {  }

        mSendBt = root.findViewById(R.id.tv_add)
       mSendBt.setOnClickListener { send() }
        mEditTextView = root.findViewById(R.id.chat_input)
        mEditTextView.setOnClickListener {
            mEditTextView.requestFocus()
        }

        // Only IME_ACTION_SEND triggers send. Returning false leaves the input method's default
        // handling in place.
        mEditTextView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
            }
            false
        }
        mEditTextView.setOnTouchListener { v, event ->
            false
        }
        initPopupWindow()
    }

    fun setEditTextHint(strings: String) {
        mEditTextView.hint = strings
    }

    fun setPlayerEventSendComment(mPlayerEventSendComment: Int) {
        this.mPlayerEventSendComment = mPlayerEventSendComment
    }

    fun setPlayerEventSendDanmaku(mPlayerEventSendDanmaku: Int) {
        this.mPlayerEventSendDanmaku = mPlayerEventSendDanmaku
    }


    private fun initPopupWindow() {
        // A focusable popup lets the EditText receive input-method focus. The transparent
        // background set below lets outside taps and back dismiss it.
        mPopupWindow = PopupWindow(
            root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        mPopupWindow.run {
            animationStyle = R.style.PopupWindowBottomFade
            // The popup resizes to sit above the keyboard instead of being covered.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            setBackgroundDrawable(ColorDrawable(0))
            setOnDismissListener {
                if (pausePlay) {
                    // resume playback that was paused when the window opened
                    EventBus.getDefault()
                        .post(EventMessage<Any>(393299))
                }
            }
        }

    }


    fun showCommentWindow(view: View) {
        mEditTextView.visibility = View.VISIBLE
        // The 100 ms delay lets showAtLocation below attach the popup first, so focus and the
        // keyboard request apply to an attached view.
        mEditTextView.postDelayed({
            mEditTextView.isFocusable = true
            mEditTextView.isFocusableInTouchMode = true
            mEditTextView.requestFocus()
            mEditTextView.requestFocusFromTouch()
            if (!mIsShowVoicePanel) {
                openSoftKeyBroad()
            }
        }, 100)
        root.visibility = View.VISIBLE
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        // Resetting the flag here stops a state left over from an earlier showing from triggering
        // a resume when this one closes.
        pausePlay = false
        if (ChannelManager.isPlaying) {
            pausePlay = true
            // pause playback while the input window is shown
            EventBus.getDefault()
                .post(EventMessage<Any>(5242961))
        }
    }

    private fun openSoftKeyBroad() {
        val manager =
            mEditTextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(mEditTextView, 0)
    }

    private fun hideSofttInput() {
        val imm =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditTextView.windowToken, 0)
    }

    private fun send() {

        // An empty input shows the empty-input toast. The length check counts UTF-16 chars: 10
        // characters are accepted and 11 are rejected with a toast.
        if (!TextUtils.isEmpty(getMsg())) {
            if (getMsg().length > 10) {
                toast("屏蔽词应小于10个字符")
                return
            }
            // After a word is added, the input is cleared and the keyboard is hidden, but the
            // popup stays open for further entries.
            DanmakuPanel.addKeyWord(getMsg())
            setMsg("")
            hideSofttInput()
        } else {
            toast("输入内容不能为空哦")
        }

    }

    /**
     * This reads the same text as getMsg.
     */
    val editTextString: String
        get() = mEditTextView.text.toString()

    fun setMsg(msg: String?) {
        mEditTextView.setText(msg)
        // On non-empty text, the cursor moves to the end, so "abc" puts it at index 3. Null or
        // empty text skips this step.
        if (msg != null && msg.isNotEmpty()) {
            mEditTextView.setSelection(msg.length)
        }
    }

    fun getMsg(): String {
        return mEditTextView.text.toString()
    }


}
