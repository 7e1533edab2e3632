/*
 * Builds the bottom popup on the play screen where the user types or dictates a danmaku and picks
 * its color and position. The init block runs initView, which inflates the binding, wires every
 * button, color swatch and position choice, and connects a SpeechPresenter whose recognized text
 * comes back through showSpeechResult. showCommentWindow opens the popup, focuses the editor and
 * posts a pause event if the channel is playing. Dismissing the popup posts a resume event only in
 * that case. send masks emoji, packs the text, the current color hex string and the position into
 * a DanmakuStyle, posts it on EventBus and hides the menu.
 */
package com.app.play.menu.danmaku

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.app.R
import com.app.TvApplication
import com.app.customevent.EventPost
import com.app.data.entity.Channel
import com.app.data.entity.DanmakuStyle
import com.app.databinding.MenuSendDanmakuBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.play.ChannelManager
import com.app.play.comment.speach.SpeechInterface
import com.app.play.comment.speach.SpeechPresenter
import com.app.play.menu.BaseMenu
import com.app.util.DialogUtils
import com.app.util.EmojiUtil
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * 播放界面的发送弹幕的菜单
 */
class SendDanmakuMenu(context: Context, private val mCh: Channel?) : BaseMenu(context), SpeechInterface {

    private lateinit var mEditTextView: EditText//编辑框
    /**
     * Six-digit lowercase hex color without a leading '#', copied into DanmakuStyle.color at send
     * time; initDanmakuColor and checkDanmakuColor keep it in step with the selected swatch.
     */
    private var mColorFlag: String =   "ffffff"
    /**
     * Written only through setGravity at runtime, so the highlighted position view and this value
     * always match.
     */
    private var mGravity: Int = 1//弹幕显示位置 1-滚动 2-顶部 3-底部
    /**
     * The nine swatch views are all assigned in initView, which is why the rest of the class
     * dereferences them with !!.
     */
    private var mDanmakuColorWhite: View? = null
    private var mDanmakuColorOrange: View? = null
    private var mDanmakuColorGold: View? = null
    private var mDanmakuColorYellow: View? = null
    private var mDanmakuColorGreen: View? = null
    private var mDanmakuColorSky: View? = null
    private var mDanmakuColorBlue: View? = null
    private var mDanmakuColorPink: View? = null
    private var mDanmakuColorPurple: View? = null
    private lateinit var mLayout_Top: View
    private var mSendBt: View? = null
    private lateinit var layoutSelectColor: View
    /**
     * True while the speech panel replaces the keyboard; showCommentWindow reads it to avoid
     * popping the keyboard over the voice panel.
     */
    private var mIsShowVoicePanel = false
    private var showVoiceInputBtn: ImageView? = null
    /**
     * Created once in initPopupWindow during initView; hide() uses !!, so it relies on initView
     * having finished.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Records whether showCommentWindow paused playback, so the dismiss listener resumes only what
     * this menu paused.
     */
    private var pausePlay: Boolean = false
    private lateinit var mVibrator: Vibrator
    private lateinit var mPermissonDialog: Dialog
    private lateinit var speech: TextView
    /**
     * Becomes true only after the record permission is granted in the long-press handler; the
     * touch listener checks it so a finger lift stops the presenter only when a recording was
     * really started.
     */
    private var mIsStartRecording: Boolean = false
    private lateinit var mSpeechPresenter: SpeechPresenter

    /**
     * Event codes for EventBus messages; init gives defaults, the public setters override them,
     * and sendDanmaku posts with mPlayerEventSendComment.
     */
    private var mPlayerEventSendComment: Int
    private var mPlayerEventSendDanmaku: Int
    private lateinit var binding: MenuSendDanmakuBinding

    /**
     * One listener shared by the send button, the voice toggle and all nine swatches, dispatching
     * on the clicked view id.
     */
    private val mListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btn_msgview_send                                                                                                                         ->
                send()
            R.id.voice_input                                                                                                                         -> showOrHideVoice()
            // A swatch tap logs an analytics event, then moves the selection and saves the new
            // color.
            R.id.danmaku_white, R.id.danmaku_red, R.id.danmaku_orange, R.id.danmaku_yellow, R.id.danmaku_green, R.id.danmaku_sky, R.id.danmaku_blue, R.id.danmaku_pink, R.id.danmaku_purple -> {
                MobclickAgent.onEvent(mContext, EventPost.CLICK_DANMAKU_COLOR)
                checkDanmakuColor(v.id)
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so mListener,
     * mColorFlag and mGravity already hold values when initView wires listeners and applies
     * defaults.
     */
    init {
        initView()
        mPlayerEventSendDanmaku = 5242936
        mPlayerEventSendComment = 5242948
    }

    /**
     * Reads the live editor text on every access; send reads it once for the empty check and again
     * for the message.
     */
    val msg: String
        get() = mEditTextView.text.toString()

    /**
     * Closes the keyboard, dismisses the popup (which fires the dismiss listener and may post the
     * resume event), then collapses the color panel so the next show starts with it closed.
     */
    override fun hide() {
        hideSofttInput()
        mPopupWindow!!.dismiss()
        root.visibility = View.GONE
        binding.rlColor.visibility= View.GONE

    }

    /**
     * Everything the class later dereferences with lateinit or !! is assigned here;
     * initDanmakuColor and setGravity run last because they touch the editor, swatches and
     * position views.
     */
    override fun initView() {
        binding = MenuSendDanmakuBinding.inflate(LayoutInflater.from(mContext))
        root = binding.root
        // A tap on the dimmed area around the menu closes it.
        binding.rlRoot.setOnClickListener { hide() }

        // Toggles the color panel: VISIBLE becomes GONE, anything else becomes VISIBLE.
        binding.ivDanmakuColor.setOnClickListener { binding.rlColor.visibility=   if(binding.rlColor.visibility==View.VISIBLE) View.GONE else View.VISIBLE }

        mLayout_Top = binding.layoutTop
        // 拦截点击，避免传到 rlRoot 而隐藏菜单
        mLayout_Top.setOnClickListener {  }
        mSendBt = binding.btnMsgviewSend
        layoutSelectColor = binding.rlColor
        mSendBt!!.setOnClickListener(mListener)
        mEditTextView= binding.chatInput
        mEditTextView.setOnClickListener { mEditTextView.requestFocus() }
        // The IME send key behaves like the send button; returning false leaves the event
        // unconsumed.
        mEditTextView.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send()
                }
                false
            })

        // The presenter receives this menu as its SpeechInterface, so recognized text arrives in
        // showSpeechResult.
        mSpeechPresenter = SpeechPresenter(mContext)
        mSpeechPresenter.init(this)
        speech = binding.speech
        mVibrator=   mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Shown when the record permission is denied; the positive button opens this app's system
        // settings page, and both buttons close the dialog.
        mPermissonDialog =  DialogUtils.getCustomDialog(mContext, false, false,
            "还未获取录音权限," +
                "请在手机的[设置]-[应用管理]中,找到[${ResourceUtil.getString(R.string.app_name)}]程序下的[权限管理],手动选择[录音]为\"\"允许\"\"或者\"\"打开\"\"",
            "确定", "取消", DialogInterface.OnClickListener { dialog, which ->
                getAppDetailSettingIntent()
                mPermissonDialog.dismiss()
            }  ,
            DialogInterface.OnClickListener { dialog, which -> mPermissonDialog.dismiss() })

        // Long press starts dictation: vibrate for 100 ms, request RECORD_AUDIO, then on grant
        // start the presenter and switch to the active icon, or show the permission dialog on
        // denial.
        speech.setOnLongClickListener(
            object : View.OnLongClickListener{@SuppressLint("CheckResult")
                override fun onLongClick(v: View?): Boolean {
                MobclickAgent.onEvent(mContext, EventPost.LONG_CLICK_SPEECH)
                mVibrator.vibrate(100L)
                // Casts mContext to Activity for RxPermissions, so this menu must be built with an
                // Activity context or the long press throws.
                RxPermissions(mContext as Activity).request(*arrayOf( Manifest.permission.RECORD_AUDIO))
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(granted: Boolean) {
                            if (granted) {
                                mIsStartRecording = true
                                mSpeechPresenter.start()
                                val drawable = ResourceUtil.getDrawable(R.drawable.icon_speeh_white)
                                drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                                speech.setCompoundDrawables(null, drawable, null, null)
                            } else {
                                mPermissonDialog.show()
                            }
                        }
                    },
                        Consumer<Throwable> { e -> e.printStackTrace() })


                return false
            }
        })
        speech.setOnClickListener { toast(R.string.longclick_identify_speech) }
        // Only a finger lift that follows a started recording stops the presenter and restores the
        // idle icon; returning false lets click and long-press detection still receive the events.
        speech.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (mIsStartRecording) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        mIsStartRecording = false
                        mSpeechPresenter.stop()
                        val drawable = ResourceUtil.getDrawable(R.drawable.icon_speeh)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        speech.setCompoundDrawables(null, drawable, null, null)
                    }
                }
                return false
            }
        })

        // Any touch on the editor leaves voice mode and reopens the keyboard; returning false
        // keeps normal cursor handling.
        mEditTextView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideVoice()
                return false
            }
        })
        showVoiceInputBtn = binding.voiceInput
        showVoiceInputBtn!!.setOnClickListener(mListener)

        // Each binding swatch is stored in the field named here, and checkDanmakuColor relies on
        // the same id-to-field pairing.
        mDanmakuColorWhite =binding.danmakuWhite
        mDanmakuColorOrange =binding.danmakuRed
        mDanmakuColorGold = binding.danmakuOrange
        mDanmakuColorYellow = binding.danmakuYellow
        mDanmakuColorGreen =binding.danmakuGreen

        mDanmakuColorSky = binding.danmakuSky
        mDanmakuColorBlue =binding.danmakuBlue
        mDanmakuColorPink =binding.danmakuPink
        mDanmakuColorPurple =binding.danmakuPurple
        mDanmakuColorWhite!!.setOnClickListener(mListener)
        mDanmakuColorOrange!!.setOnClickListener(mListener)
        mDanmakuColorGold!!.setOnClickListener(mListener)
        mDanmakuColorYellow!!.setOnClickListener(mListener)
        mDanmakuColorGreen!!.setOnClickListener(mListener)
        mDanmakuColorSky!!.setOnClickListener(mListener)
        mDanmakuColorBlue!!.setOnClickListener(mListener)
        mDanmakuColorPink!!.setOnClickListener(mListener)
        mDanmakuColorPurple!!.setOnClickListener(mListener)
        // Runs after the swatches and editor are assigned, since it selects a swatch and sets the
        // editor text color.
        initDanmakuColor()

        initPopupWindow()



        binding.tvScroll.setOnClickListener{setGravity(1)}
        binding.tvTop.setOnClickListener{setGravity(2)}
        binding.tvBottom.setOnClickListener{setGravity(3)}
        // Applies the default mGravity of 1, so "scroll" starts highlighted.
        setGravity(mGravity)

    }

    /**
     * 设置弹幕位置
     * @param type 1-滚动 2-顶部 3-底部
     */
    private fun setGravity(type: Int) {
         // Clears all three position views and then selects the one for the type; a value outside
         // 1–3 is still stored but leaves none highlighted.
         mGravity=type
         binding.tvScroll.setSelected(false)
         binding.tvTop.setSelected(false)
         binding.tvBottom.setSelected(false)
        when (type) {
               1->    binding.tvScroll.setSelected(true)

                2->    binding.tvTop.setSelected(true)

                3->    binding.tvBottom.setSelected(true)

        }
    }


    /**
     * Moves the cursor to the end of non-empty text, for example "abc" leaves the cursor at 3;
     * null or "" skips setSelection.
     */
    fun setMsg(msg: String?) {
        mEditTextView.setText(msg)
        if (msg != null && msg.length > 0) {
            mEditTextView.setSelection(msg.length)
        }
    }

    /**
     * Overrides the default code set in init.
     */
    fun setPlayerEventSendDanmaku(event: Int) {
        mPlayerEventSendDanmaku = event
    }

    /**
     * Changes the event code that sendDanmaku posts with.
     */
    fun setPlayerEventSendComment(event: Int) {
        mPlayerEventSendComment = event
    }

    /**
     * For non-VIP users this forces white and overwrites the saved preference; for VIP users the
     * saved hex string chooses the swatch and editor text color.
     */
    private fun initDanmakuColor() {
        if (! UserInfoUtil.isVip()) {
            mColorFlag = "ffffff"
            mDanmakuColorWhite!!.setSelected(true)
            mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_white))
            SharedPreferencesUtils.saveDanmakuColor(mContext, "ffffff")
            return
        }
        val color = SharedPreferencesUtils.getDanmakuColor(mContext)
        when (color) {
            "ffffff"                                                                                                                         -> {
                mDanmakuColorWhite!!.setSelected(true)
                mColorFlag = "ffffff"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_white))
            }
            "a449fb"                                                                                                                         -> {
                mDanmakuColorPurple!!.setSelected(true)
                mColorFlag = "a449fb"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_purple))
            }
            "f0e754"                                                                                                                         -> {
                mDanmakuColorYellow!!.setSelected(true)
                mColorFlag = "f0e754"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_yellow))
            }
            "fd5d5c"                                                                                                                         -> {
                mDanmakuColorOrange!!.setSelected(true)
                mColorFlag = "fd5d5c"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_orange))
            }
            "fba726"                                                                                                                         -> {
                mDanmakuColorGold!!.setSelected(true)
                mColorFlag = "fba726"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_gold))
            }
            "2da6f6"                                                                                                                         -> {
                mDanmakuColorBlue!!.setSelected(true)
                mColorFlag = "2da6f6"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_blue))
            }
            "f26fee"                                                                                                                         -> {
                mDanmakuColorPink!!.setSelected(true)
                mColorFlag = "f26fee"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_pink))
            }
            "60edef"                                                                                                                         -> {
                mDanmakuColorSky!!.setSelected(true)
                mColorFlag = "60edef"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_sky))
            }
            "5bef64"                                                                                                                         -> {
                mDanmakuColorGreen!!.setSelected(true)
                mColorFlag = "5bef64"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_green))
            }
            else                                                                                                                         -> {
                mDanmakuColorWhite!!.setSelected(true)
                mColorFlag = "ffffff"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.black))
            }
        }
    }

    /**
     * Clears every swatch first, selects the one matching the id and saves mColorFlag. An
     * unmatched id leaves the previous flag and saves it again.
     */
    private fun checkDanmakuColor(id: Int) {
        resetColor()
        when (id) {
            R.id.danmaku_white                                                                                                                         -> {
                mDanmakuColorWhite!!.setSelected(true)
                mColorFlag = "ffffff"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.black))
            }
            R.id.danmaku_red                                                                                                                         -> {
                mDanmakuColorOrange!!.setSelected(true)
                mColorFlag = "fd5d5c"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_orange))
            }
            R.id.danmaku_purple                                                                                                                         -> {
                mDanmakuColorPurple!!.setSelected(true)
                mColorFlag = "a449fb"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_purple))
            }
            R.id.danmaku_yellow                                                                                                                         -> {
                mDanmakuColorYellow!!.setSelected(true)
                mColorFlag = "f0e754"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_yellow))
            }
            R.id.danmaku_orange                                                                                                                         -> {
                mDanmakuColorGold!!.setSelected(true)
                mColorFlag = "fba726"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_gold))
            }
            R.id.danmaku_pink                                                                                                                         -> {
                mDanmakuColorPink!!.setSelected(true)
                mColorFlag = "f26fee"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_pink))
            }
            R.id.danmaku_sky                                                                                                                         -> {
                mDanmakuColorSky!!.setSelected(true)
                mColorFlag = "60edef"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_sky))
            }
            R.id.danmaku_blue                                                                                                                         -> {
                mDanmakuColorBlue!!.setSelected(true)
                mColorFlag = "2da6f6"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_blue))
            }
            R.id.danmaku_green                                                                                                                         -> {
                mDanmakuColorGreen!!.setSelected(true)
                mColorFlag = "5bef64"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_green))
            }
        }
        SharedPreferencesUtils.saveDanmakuColor(mContext, mColorFlag)
    }

    /**
     * Deselecting all nine keeps exactly one swatch highlighted after checkDanmakuColor selects
     * the new one.
     */
    private fun resetColor() {
        mDanmakuColorWhite!!.isSelected = false
        mDanmakuColorOrange!!.isSelected = false
        mDanmakuColorGold!!.isSelected = false
        mDanmakuColorYellow!!.setSelected(false)
        mDanmakuColorGreen!!.isSelected = false
        mDanmakuColorSky!!.isSelected = false
        mDanmakuColorBlue!!.isSelected = false
        mDanmakuColorPink!!.isSelected = false
        mDanmakuColorPurple!!.isSelected = false
    }

    /**
     * The popup wraps the whole root view at full width and is focusable so the editor can receive
     * keyboard input; SOFT_INPUT_ADJUST_RESIZE lets the window resize when the keyboard opens.
     */
    private fun initPopupWindow() {
        mPopupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow!!.setAnimationStyle(R.style.PopupWindowBottomFade)
        mPopupWindow!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                if (pausePlay) {
                    // 恢复播放
                    EventBus.getDefault().post(EventMessage<Any>(393299))
                }
            }
        })
    }

    /**
     * Shows the popup at the bottom of the given view's window. Focus and the keyboard are delayed
     * 100 ms to run after the popup is attached, and the keyboard is skipped while the voice panel
     * is open.
     */
    fun showCommentWindow(view: View) {
        mEditTextView.visibility = View.VISIBLE
        mEditTextView.postDelayed(object : Runnable {
            override fun run() {
                mEditTextView.isFocusable = true
                mEditTextView.isFocusableInTouchMode = true
                mEditTextView.requestFocus()
                mEditTextView.requestFocusFromTouch()
                if (! mIsShowVoicePanel) {
                    openSoftKeyBroad()
                }
            }
        }, 100)
        root!!.visibility = View.VISIBLE
        mPopupWindow!!.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        // Reset on every show: if playing, pausePlay becomes true and a later dismiss resumes
        // playback; if already paused, neither show nor dismiss posts anything.
        pausePlay = false
        if (ChannelManager.isPlaying) {
            pausePlay = true
            // 暂停播放
            EventBus.getDefault().post(EventMessage<Any>(5242961))
        }
    }

    /**
     * Empty text only shows a toast. hide() runs either way, so the menu always closes after a
     * send attempt.
     */
    private fun send() {
        MobclickAgent.onEvent(TvApplication.getApplication(), EventPost.CLICK_WRITE_COMMENT)
        if (!TextUtils.isEmpty(msg)) {
            sendDanmaku(EmojiUtil.maskEmoji(msg), mGravity)
        } else {
            toast("输入内容不能为空哦")
        }
        hide()
    }

    /**
     * 发送弹幕
     */
    private fun sendDanmaku(msg: String, gravity: Int) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        setMsg("")
        val danmakuStyle = DanmakuStyle()
        danmakuStyle.content = msg
        danmakuStyle.color = mColorFlag
        danmakuStyle.gravity = gravity
        EventBus.getDefault().post(EventMessage(mPlayerEventSendComment, danmakuStyle))
    }

    /**
     * Uses the editor's window token, so it works while the editor belongs to the shown popup.
     */
    private fun hideSofttInput() {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditTextView!!.windowToken, 0)
    }

    /**
     * The panel and button visibility swap is delayed 100 ms, while the flag and keyboard hiding
     * happen at once; the color panel is hidden as part of the swap.
     */
    private fun showVoice() {
        layoutSelectColor!!.postDelayed(object : Runnable {
            override fun run() {
                speech!!.visibility = View.VISIBLE
                layoutSelectColor!!.visibility = View.GONE
                showVoiceInputBtn!!.visibility = View.GONE
            }
        }, 100)

        mIsShowVoicePanel = true
        hideSofttInput()
    }

    /**
     * Reverses showVoice at once, resets the voice button icon and reopens the keyboard on the
     * editor.
     */
    private fun hideVoice() {
        speech!!.visibility = View.GONE
        showVoiceInputBtn!!.visibility = View.VISIBLE
        showVoiceInputBtn!!.setImageResource(R.drawable.icn_voice2)
        mIsShowVoicePanel = false
        mEditTextView!!.requestFocus()
        openSoftKeyBroad()
    }

    /**
     * Requests the keyboard for the editor with no flags; it needs the editor to already hold
     * focus, which both callers arrange.
     */
    private fun openSoftKeyBroad() {
        val imm = mEditTextView!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditTextView, 0)
    }

    /**
     * Voice button toggle keyed on mIsShowVoicePanel.
     */
    private fun showOrHideVoice() {
        if (mIsShowVoicePanel) {
            hideVoice()
        } else {
            showVoice()
        }
    }

    /**
     * Inserts the dictated text at the cursor after dropping one trailing "。", for example "ok。"
     * becomes "ok". An index of -1 or an index at the end appends instead.
     */
    override fun showSpeechResult(str: String) {
        if (!TextUtils.isEmpty(str)) {
            MobclickAgent.onEvent(mContext, EventPost.VOICE_CONVERSION_SUCCESS)
            var index = mEditTextView!!.selectionStart
            val content = mEditTextView!!.editableText
            var temp = str
            // 去掉尾部的。号
            if (temp.endsWith("。")) {
                temp = temp.substring(0, temp.length - 1)
            }
            if (index >= 0 && index < content.length) {
                content.insert(index, temp)
            } else {
                content.append(temp)
            }
        }
    }

    /**
     * Opens the system app-details page for this package; FLAG_ACTIVITY_NEW_TASK allows starting
     * it from a non-Activity context, and any failure is only logged.
     */
    private fun getAppDetailSettingIntent() {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", mContext.packageName, null)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // e.message can be null, in which case an empty string is logged.
            Log.e("SendDanmakuMenu", e.message?:"")
        }
    }

}
