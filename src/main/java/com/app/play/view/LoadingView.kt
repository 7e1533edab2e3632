/*
 * A loading overlay shows a progress spinner, an exit button and a background image. Pressing exit
 * posts a bus event whose code can be replaced through setPlayerExitEvent. setSourceImg shows or
 * hides a source area depending only on whether the string it receives is empty.
 */
package com.app.play.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.app.R
import com.app.event.EventMessage
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.io.InputStream

class LoadingView : RelativeLayout {
    companion object {
        val PORTRAIT = 0

        var LANDSCAPE = 1
    }

    private lateinit var mContext: Context

    /**
     * Both constructors call initView, so the layout is inflated however the view is created.
     */
    constructor(ctx: Context) : super(ctx) {
        initView(ctx)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    private lateinit var mRootView: View

    @SuppressLint("NewApi")
    private fun initView(context: Context) {
        mContext = context

        mRootView = View.inflate(context, R.layout.view_loading, this)
        val loadbar = mRootView.findViewById<View>(R.id.loading_anim) as ProgressBar
        (mRootView.findViewById<View>(R.id.btn_player_exit) as ImageButton).setOnClickListener {
            // mPlayerExitEvent is read when the click happens, so a later setPlayerExitEvent still
            // changes the posted code.
            EventBus.getDefault().post(EventMessage(mPlayerExitEvent, false))
        }
        val bg = mRootView.findViewById<View>(R.id.loading_bg) as SimpleDraweeView
        bg.setImageURI("res://media.example/2131231325")
        // The empty listener makes the background clickable, so taps on it are taken here instead
        // of reaching views underneath.
        bg.setOnClickListener { }
    }

    private var mPlayerExitEvent = 5242881

    fun setPlayerExitEvent(mPlayerExitEvent: Int) {
        this.mPlayerExitEvent = mPlayerExitEvent
    }

    /**
     * A null or empty string hides source_ly and any other string shows it. The string itself is
     * not applied to any view.
     */
    fun setSourceImg(imgUlr: String) {
        if (!TextUtils.isEmpty(imgUlr)) {
            mRootView.findViewById<View>(R.id.source_ly).visibility = View.VISIBLE
        } else {
            mRootView.findViewById<View>(R.id.source_ly).visibility = View.GONE
        }
    }

    /**
     * Decoding as RGB_565 uses 2 bytes per pixel instead of 4. A 100×100 image therefore takes
     * 20,000 bytes. The stream is closed after decoding, and a failed close is only logged. The
     * result is null if the data cannot be decoded.
     */
    private fun getBitmap(id: Int): Bitmap? {
        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = Bitmap.Config.RGB_565
        opt.inPurgeable = true
        opt.inInputShareable = true
        val `is`: InputStream? = mContext.resources.openRawResource(id)
        val b = BitmapFactory.decodeStream(`is`, null, opt)
        if (`is` != null) {
            try {
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return b
    }


}
