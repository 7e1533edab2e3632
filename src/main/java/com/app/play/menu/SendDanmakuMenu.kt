/*
 * Builds a bottom popup for writing and sending danmaku. It holds a text field with a send button,
 * a colour palette panel and a hold-to-talk speech panel, all inflated from one layout by initView
 * during construction. showCommentWindow shows the popup, focuses the field after 100 ms and, when
 * ChannelManager reports playback, posts a pause event and sets pausePlay so the dismiss listener
 * can post a follow-up event. The chosen colour lives in mColorFlag as a hex string, is persisted
 * through SharedPreferencesUtils, and is attached to the DanmakuStyle posted on EventBus by
 * sendDanmaku. Speech text arrives through the SpeechInterface callback showSpeechResult and is
 * inserted at the cursor.
 */
package com.app.play.menu

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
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
import com.app.analytics.v3.AnalyticsTracker
import io.reactivex.functions.Consumer
import com.tbruyelle.rxpermissions2.RxPermissions
import com.app.customevent.EventPost
import com.app.data.entity.Channel
import com.app.data.entity.DanmakuStyle
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.play.ChannelManager
import com.app.play.comment.speach.SpeechInterface
import com.app.play.comment.speach.SpeechPresenter
import com.app.util.DialogUtils
import com.app.util.EmojiUtil
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * Takes the Channel only for the analytics fields that send reports, and registers itself with
 * SpeechPresenter as the receiver of recognised text.
 */
class SendDanmakuMenu(context: Context, private val mCh: Channel) : BaseMenu(context), SpeechInterface {


    private lateinit var mVibrator: Vibrator
    private lateinit var speech: TextView

    private lateinit var mLayout_Top: View
    private lateinit var mSendBt: View
    private lateinit var showVoiceInputBtn: ImageView
    private lateinit var mPermissonDialog: Dialog

    private lateinit var mSpeechPresenter: SpeechPresenter
    private lateinit var mPopupWindow: PopupWindow

    private lateinit var mColorContainer: View
    private lateinit var mColorSelector: ImageView
    private lateinit var layoutBottom: View
    private lateinit var mEditTextView: EditText
    /**
     * Set to true only after RECORD_AUDIO is granted in the long-press handler, and cleared by the
     * touch listener on ACTION_UP, so stop is only called for a recording that was started.
     */
    private var mIsStartRecording: Boolean = false
    /**
     * Reset on every showCommentWindow and set to true only when that call paused playback, so the
     * dismiss listener posts its event only in that case.
     */
    private var pausePlay: Boolean = false
    /**
     * This flag and mIsShowColorPanel record which bottom panel is open, and the click listener
     * picks its branch from them; showVoice clears the colour flag so both are never true
     * together.
     */
    private var mIsShowVoicePanel: Boolean = false
    private var mIsShowColorPanel: Boolean = false
    /**
     * Six-digit hex colour without a leading '#', copied into DanmakuStyle.color on send and saved
     * as the preferred colour.
     */
    private var mColorFlag = "ffffff"

    private lateinit var mDanmakuColorWhite: View
    private lateinit var mDanmakuColorOrange: View
    private lateinit var mDanmakuColorGold: View
    private lateinit var mDanmakuColorYellow: View
    private lateinit var mDanmakuColorGreen: View
    private lateinit var mDanmakuColorSky: View
    private lateinit var mDanmakuColorBlue: View
    private lateinit var mDanmakuColorPink: View
    private lateinit var mDanmakuColorPurple: View

    /**
     * Returns the same text as editTextString, read fresh from the field on each call.
     */
    fun getMsg(): String = mEditTextView.text.toString()

    val editTextString: String
        get() = mEditTextView.text.toString()


    /**
     * Runs once from initView, after the swatches and the edit text are bound. A non-VIP user is
     * forced to white and the stored preference is overwritten with it. A VIP user gets the stored
     * value back; for example, a stored "2da6f6" selects the blue swatch, sets mColorFlag to
     * "2da6f6" and tints the text blue. An unrecognised stored value selects white with black text
     * and leaves the stored value as it is.
     */
    private fun initDanmakuColor() {
        if (!UserInfoUtil.isVip()) {
            mColorFlag = "ffffff"
            mDanmakuColorWhite.isSelected = true
            mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_white))
            SharedPreferencesUtils.saveDanmakuColor(mContext, "ffffff")
        } else {

            when (SharedPreferencesUtils.getDanmakuColor(mContext)) {
                "ffffff" -> {
                    mDanmakuColorWhite.isSelected = true
                    mColorFlag = "ffffff"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_white))
                    return
                }
                "fba726" -> {
                    mDanmakuColorGold.isSelected = true
                    mColorFlag = "fba726"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_gold))
                    return
                }
                "f0e754" -> {
                    mDanmakuColorYellow.isSelected = true
                    mColorFlag = "f0e754"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_yellow))
                    return
                }
                "5bef64" -> {
                    mDanmakuColorGreen.isSelected = true
                    mColorFlag = "5bef64"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_green))
                    return
                }
                "60edef" -> {
                    mDanmakuColorSky.isSelected = true
                    mColorFlag = "60edef"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_sky))
                    return
                }
                "2da6f6" -> {
                    mDanmakuColorBlue.isSelected = true
                    mColorFlag = "2da6f6"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_blue))

                    return
                }
                "f26fee" -> {
                    mDanmakuColorPink.isSelected = true
                    mColorFlag = "f26fee"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_pink))
                    return
                }
                "a449fb" -> {
                    mDanmakuColorPurple.isSelected = true
                    mColorFlag = "a449fb"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_purple))
                    return
                }
                "fd5d5c" -> {
                    mDanmakuColorOrange.isSelected = true
                    mColorFlag = "fd5d5c"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_orange))
                    return
                }
                else -> {
                    mDanmakuColorWhite.isSelected = true
                    mColorFlag = "ffffff"
                    mEditTextView.setTextColor(ResourceUtil.getColor(R.color.black))
                }
            }
        }
    }
    /**
     * One click handler shared by the send, voice, palette and nine swatch views. It must stay
     * declared above the init block: property initialisers and init blocks run in textual order,
     * so initView would otherwise register a not-yet-assigned listener and those clicks would do
     * nothing.
     */
    private val mListener = View.OnClickListener { view ->
        when (view.id) {
            // Three-way toggle. If the palette is open, the keyboard returns and the palette
            // closes. If the voice panel is open, hideVoice runs, which brings back the keyboard
            // rather than the palette. Otherwise the keyboard is hidden and the palette is shown.
            R.id.color_selector -> {
                if (mIsShowColorPanel) {
                    mEditTextView!!.requestFocus()
                    openSoftKeyBroad()
                    hideColorPanel(mColorContainer)
                } else if (mIsShowVoicePanel) {
                    hideVoice()
                } else {
                    hideSofttInput()
                    showColorPanel(mColorContainer)
                }

            }
            R.id.btn_msgview_send -> send()
            R.id.voice_input -> showOrHideVoice()

            // Every swatch logs the same analytics event and then goes through checkDanmakuColor,
            // which keeps the selection and the saved preference in step.
            R.id.danmaku_white, R.id.danmaku_red, R.id.danmaku_orange, R.id.danmaku_yellow, R.id.danmaku_green,
            R.id.danmaku_sky, R.id.danmaku_blue, R.id.danmaku_pink, R.id.danmaku_purple -> {
                MobclickAgent.onEvent(mContext, EventPost.CLICK_DANMAKU_COLOR)
                checkDanmakuColor(view.id)
            }
        }
    }

    /**
     * Everything the menu needs, including the popup, is built here, so the menu is usable as soon
     * as it is constructed.
     */
    init {
        initView()
    }


    /**
     * Hides the keyboard before dismissing, because once the popup is gone its window token no
     * longer reaches the input method. Dismissing also fires the listener set in initPopupWindow.
     */
    override fun hide() {
        hideSofttInput()
        mPopupWindow.dismiss()
        root.visibility = View.GONE
    }


    /**
     * Clears all swatches first so that only one stays selected, then maps the clicked layout id
     * to its field, flag and text colour. The ids and field names do not line up one to one:
     * danmaku_red selects mDanmakuColorOrange with "fd5d5c". The flag is saved on every call, so
     * an unmatched id just saves the current flag again.
     */
    private fun checkDanmakuColor(viewId: Int) {
        resetColor()
        when (viewId) {
            R.id.danmaku_white -> {
                mDanmakuColorWhite.isSelected = true
                mColorFlag = "ffffff"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.black))
            }
            R.id.danmaku_red -> {
                mDanmakuColorOrange.isSelected = true
                mColorFlag = "fd5d5c"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_orange))
            }
            R.id.danmaku_orange -> {
                mDanmakuColorGold.isSelected = true
                mColorFlag = "fba726"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_gold))
            }
            R.id.danmaku_yellow -> {
                mDanmakuColorYellow.isSelected = true
                mColorFlag = "f0e754"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_yellow))
            }
            R.id.danmaku_green -> {
                mDanmakuColorGreen.isSelected = true
                mColorFlag = "5bef64"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_green))
            }
            R.id.danmaku_sky -> {
                mDanmakuColorSky.isSelected = true
                mColorFlag = "60edef"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_sky))
            }
            R.id.danmaku_blue -> {
                mDanmakuColorBlue.isSelected = true
                mColorFlag = "2da6f6"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_blue))

            }
            R.id.danmaku_pink -> {
                mDanmakuColorPink.isSelected = true
                mColorFlag = "f26fee"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_pink))
            }
            R.id.danmaku_purple -> {
                mDanmakuColorPurple.isSelected = true
                mColorFlag = "a449fb"
                mEditTextView.setTextColor(ResourceUtil.getColor(R.color.danmaku_purple))
            }
        }
        SharedPreferencesUtils.saveDanmakuColor(mContext, mColorFlag)
    }

    /**
     * Deselects all nine swatch views; only checkDanmakuColor calls it, right before it selects
     * one.
     */
    private fun resetColor() {
        mDanmakuColorWhite.isSelected = false
        mDanmakuColorOrange.isSelected = false
        mDanmakuColorGold.isSelected = false
        mDanmakuColorYellow.isSelected = false
        mDanmakuColorGreen.isSelected = false
        mDanmakuColorSky.isSelected = false
        mDanmakuColorBlue.isSelected = false
        mDanmakuColorPink.isSelected = false
        mDanmakuColorPurple.isSelected = false
    }

    /**
     * 隐藏底部颜色选择面板
     */
    private fun hideColorPanel(colorSelectorlayout: View) {
        // layoutBottom also hosts the speech panel, so closing the palette hides the whole bottom
        // area. The selector icon goes back to the palette image.
        mColorSelector.setImageResource(R.drawable.icon_dm_color)
        colorSelectorlayout.visibility = View.GONE
        layoutBottom.visibility = View.GONE
        mIsShowColorPanel = false
    }

    /**
     * Uses the edit text's window token, so it only has an effect while the popup holding the
     * field is attached.
     */
    private fun hideSofttInput() {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditTextView!!.windowToken, 0)
    }

    /**
     * Restores the voice button and the palette icon, focuses the field and reopens the keyboard.
     * It also runs on every touch of the edit text, so typing always takes over from the voice
     * panel.
     */
    private fun hideVoice() {
        speech.visibility = View.GONE
        layoutBottom.visibility = View.GONE
        showVoiceInputBtn!!.visibility = View.VISIBLE
        showVoiceInputBtn!!.setImageResource(R.drawable.icn_voice2)
        mIsShowVoicePanel = false
        mEditTextView!!.requestFocus()
        mColorSelector.visibility = View.VISIBLE
        mColorSelector.setImageResource(R.drawable.icon_dm_color)
        openSoftKeyBroad()
    }

    /**
     * Order matters: the edit text is bound before the swatch views and both come before
     * initDanmakuColor, and the popup is created last because it wraps the finished root view.
     */
    override fun initView() {

        root = View.inflate(mContext, R.layout.menu_send_danmaku, null)

        // Taps on the outer root area close the menu.
        root.findViewById<View>(R.id.rl_root).setOnClickListener { hide() }
        mLayout_Top = root.findViewById(R.id.layout_top)
        // The empty listener makes the top layout clickable, so taps inside it are consumed there
        // instead of reaching rl_root and hiding the menu.
        mLayout_Top.setOnClickListener { }
        mSendBt = root.findViewById(R.id.btn_msgview_send)
        layoutBottom = root.findViewById(R.id.layout_bottom)
        mSendBt.setOnClickListener(mListener)
        mEditTextView = root.findViewById(R.id.chat_input)
        mEditTextView.setOnClickListener {
            mEditTextView!!.requestFocus()
            hideColorPanel(mColorContainer)
        }
        // The keyboard's send action sends the text; returning false lets the default editor
        // handling continue.
        mEditTextView.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
            }
            false
        }
        mSpeechPresenter = SpeechPresenter(mContext)
        mSpeechPresenter!!.init(this)
        speech = root.findViewById(R.id.speech)
        mVibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Shown when the recording permission is refused. The positive button opens this app's
        // settings page, and both buttons dismiss the dialog.
        mPermissonDialog = DialogUtils.getCustomDialog(mContext, false, false,
            "还未获取录音权限,请在手机的[设置]-[应用管理]中,找到[" + ResourceUtil.getString(R.string.app_name) + "]程序下的[权限管理],手动选择[录音]为\"\"允许\"\"或者\"\"打开\"\"",
            "确定", "取消", DialogInterface.OnClickListener { _, _ ->
                getAppDetailSettingIntent()
                mPermissonDialog!!.dismiss()
            }, DialogInterface.OnClickListener { _, _ -> mPermissonDialog!!.dismiss() })

        // Recording starts only after RECORD_AUDIO is granted; a 100 ms vibration acknowledges the
        // press. Returning false leaves the long click unconsumed.
        speech!!.setOnLongClickListener {
            MobclickAgent.onEvent(mContext, EventPost.LONG_CLICK_SPEECH)
            mVibrator!!.vibrate(100L)

            // Requires the menu to be constructed with an Activity context; any other Context
            // fails this cast.
            val rxPermissions = RxPermissions(mContext as Activity)
            rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(Consumer<Boolean> { granted ->
                    if (granted) {
                        mIsStartRecording = true
                        mSpeechPresenter!!.start()
                        val drawable = ResourceUtil.getDrawable(R.drawable.icon_speeh_white)
                        if (drawable != null) {
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // must be set here; without them the icon would be drawn with empty
                            // bounds. The same applies to the stop icon below.
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        }
                        speech!!.setCompoundDrawables(null, drawable, null, null)
                    } else {
                        mPermissonDialog!!.show()
                    }
                }, Consumer<Throwable> { it.printStackTrace() })

            false
        }

        speech!!.setOnClickListener { toast(R.string.longclick_identify_speech) }
        // Only ACTION_UP while recording stops the presenter and restores the idle icon. Returning
        // false keeps the long-press and click detection working.
        speech!!.setOnTouchListener { _, event ->
            if (mIsStartRecording) {

                if (event.action == MotionEvent.ACTION_UP) {

                    mIsStartRecording = false
                    mSpeechPresenter!!.stop()
                    val drawable = ResourceUtil.getDrawable(R.drawable.icon_speeh)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    }
                    speech!!.setCompoundDrawables(null, drawable, null, null)
                }
            }

            false
        }

        // Returning false lets the edit text still take focus and place the cursor after the voice
        // panel is closed.
        mEditTextView!!.setOnTouchListener { _, _ ->
            hideVoice()
            false
        }


        showVoiceInputBtn = root.findViewById(R.id.voice_input)


        showVoiceInputBtn.setOnClickListener(mListener)

        mColorContainer = root.findViewById(R.id.color_container)
        mColorSelector = root.findViewById(R.id.color_selector)


        mDanmakuColorWhite = root.findViewById(R.id.danmaku_white)
        mDanmakuColorOrange = root.findViewById(R.id.danmaku_red)
        mDanmakuColorGold = root.findViewById(R.id.danmaku_orange)
        mDanmakuColorYellow = root.findViewById(R.id.danmaku_yellow)
        mDanmakuColorGreen = root.findViewById(R.id.danmaku_green)
        mDanmakuColorSky = root.findViewById(R.id.danmaku_sky)
        mDanmakuColorBlue = root.findViewById(R.id.danmaku_blue)
        mDanmakuColorPink = root.findViewById(R.id.danmaku_pink)
        mDanmakuColorPurple = root.findViewById(R.id.danmaku_purple)

        mColorSelector.setOnClickListener(mListener)
        mDanmakuColorWhite.setOnClickListener(mListener)
        mDanmakuColorOrange.setOnClickListener(mListener)
        mDanmakuColorGold.setOnClickListener(mListener)
        mDanmakuColorYellow.setOnClickListener(mListener)
        mDanmakuColorGreen.setOnClickListener(mListener)
        mDanmakuColorSky.setOnClickListener(mListener)
        mDanmakuColorBlue.setOnClickListener(mListener)
        mDanmakuColorPink.setOnClickListener(mListener)
        mDanmakuColorPurple.setOnClickListener(mListener)

        initDanmakuColor()

        initPopupWindow()
    }

    private fun initPopupWindow() {
        // The popup is focusable so the field can take keyboard input, and ADJUST_RESIZE keeps it
        // above the keyboard. A non-null transparent background is what lets back and outside
        // touches dismiss a PopupWindow on older platform versions.
        mPopupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.animationStyle = R.style.PopupWindowBottomFade
        mPopupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mPopupWindow.setBackgroundDrawable(ColorDrawable(0))

        // Posts event 393299 only when this menu posted the pause event in showCommentWindow.
        mPopupWindow.setOnDismissListener {
            if (pausePlay) {
                EventBus.getDefault().post(EventMessage<Any>(393299))
            }
        }
    }

    /**
     * Opens the system app-details screen for this package. NEW_TASK allows starting it from a
     * non-Activity context, and any failure is only logged.
     */
    private fun getAppDetailSettingIntent() {
        try {
            val localIntent = Intent()
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.data = Uri.fromParts("package", mContext.packageName, null)
            mContext.startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("SendDanmakuMenu", e.message ?: "")
        }

    }

    /**
     * showSoftInput only works on a focused view, so every caller requests focus on the field
     * first.
     */
    private fun openSoftKeyBroad() {
        val editText = mEditTextView
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Analytics are sent on every tap, even when the field is empty. The popup then hides whether
     * the text was sent or the empty-input toast was shown.
     */
    private fun send() {
        val map = HashMap<String, String>()
        map["videotype"] = mCh.playType.toString()
        map["videoid"] = mCh!!.videoId.toString()
        map["videoname"] = mCh!!.videoName
        map[EventPost.ORIENTATION] = EventPost.LANDSCAPE
        AnalyticsTracker.sendEvent(mContext, EventPost.CLICK_WRITE_COMMENT, map)
        MobclickAgent.onEvent(TvApplication.application, EventPost.CLICK_WRITE_COMMENT)
        if (!TextUtils.isEmpty(getMsg())) {
            // maskEmoji may shorten the text; if the result is empty, sendDanmaku returns without
            // clearing the field.
            sendDanmaku(EmojiUtil.maskEmoji(getMsg()))
        } else
            toast("输入内容不能为空哦")
        hide()
    }

    fun setEditTextHint(hint: String) {
        mEditTextView!!.hint = hint
    }

    /**
     * Clears the field, then posts the same DanmakuStyle object under two event codes, 5242936 and
     * 5242948, both carrying the current mColorFlag.
     */
    private fun sendDanmaku(msg: String) {
        if (TextUtils.isEmpty(msg)) return
        setMsg("")
        val data = DanmakuStyle()
        data.content = msg
        data.color = mColorFlag
        EventBus.getDefault().post(EventMessage(5242936, data))
        EventBus.getDefault().post(EventMessage(5242948, data))
    }

    /**
     * With "hi", the cursor lands at index 2, after the text; a null or empty message clears the
     * field and leaves the cursor alone.
     */
    fun setMsg(msg: String?) {
        mEditTextView.setText(msg)
        if (msg != null && msg.isNotEmpty()) {
            mEditTextView.setSelection(msg.length)
        }
    }

    /**
     * Focus and keyboard are requested 100 ms later, after the popup has been placed at the bottom
     * of the parent. The keyboard stays hidden if the voice panel was left open. pausePlay is
     * recomputed on each call, and the pause event is posted only when ChannelManager.isPlaying is
     * true.
     */
    fun showCommentWindow(parent: View) {
        mEditTextView.visibility = View.VISIBLE
        mEditTextView.postDelayed({
            mEditTextView.isFocusable = true
            mEditTextView.isFocusableInTouchMode = true
            mEditTextView.requestFocus()
            mEditTextView.requestFocusFromTouch()
            if (!mIsShowVoicePanel) {
                openSoftKeyBroad()
                hideColorPanel(mColorContainer)
            }
        }, 100L)
        root.visibility = View.VISIBLE
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        pausePlay = false
        if (ChannelManager.isPlaying) {
            pausePlay = true
            EventBus.getDefault().post(EventMessage<Any>(5242961))
        }
    }


    /**
     * The selector switches to the keyboard icon so the same button leads back to typing. The
     * panel becomes visible 100 ms later, but the flag is set at once, so a second tap within that
     * delay already takes the hide branch.
     */
    private fun showColorPanel(colorSelectorlayout: View) {
        mColorSelector.setImageResource(R.drawable.icon_dm_keyboard)
        MobclickAgent.onEvent(mContext, EventPost.SHOW_DANMAKU_COLOR)
        colorSelectorlayout.postDelayed({
            colorSelectorlayout.visibility = View.VISIBLE
            layoutBottom.visibility = View.VISIBLE
        }, 100L)
        mIsShowColorPanel = true
    }

    private fun showOrHideVoice() {
        if (mIsShowVoicePanel)
            hideVoice()
        else
            showVoice()
    }

    /**
     * The visibility changes run after 100 ms while the keyboard is hidden at once. The palette is
     * hidden inside the delayed block and its flag is cleared here.
     */
    private fun showVoice() {
        layoutBottom.postDelayed({
            speech.visibility = View.VISIBLE
            layoutBottom.visibility = View.VISIBLE
            mColorContainer.visibility = View.GONE
            showVoiceInputBtn.visibility = View.GONE
        }, 100L)
        mColorSelector.setImageResource(R.drawable.icon_dm_keyboard)
        mIsShowVoicePanel = true
        mIsShowColorPanel = false
        hideSofttInput()
    }

    /**
     * Drops one trailing Chinese full stop, then inserts at the cursor. For example, with text
     * "abc", the cursor at 1 and the result "好。", the field becomes "a好bc". A cursor at the end
     * (index 3 here) or a negative index appends instead. Empty results are ignored and not
     * counted as a success.
     */
    override fun showSpeechResult(s: String) {
        var string = s
        if (!TextUtils.isEmpty(string)) {
            MobclickAgent.onEvent(mContext, EventPost.VOICE_CONVERSION_SUCCESS)
            val index = mEditTextView!!.selectionStart
            val editable = mEditTextView!!.editableText;
            if (string.endsWith("。")) {
                string = string.substring(0, string.length - 1)
            }
            if (index>=0&&index<editable.length) {
                editable.insert(index, string)
            } else {
                editable.append(string)
            }
        }
    }



}
