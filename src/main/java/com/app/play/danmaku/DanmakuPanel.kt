/*
 * Wraps a DanmakuView as a panel. The constructor inflates the layout, configures a DanmakuContext
 * and prepares the view with a parser that yields an empty list. Every danmaku therefore arrives
 * later, either as a batch from initDanmakus placed at play positions, or as single items from
 * sendDanmaku timed from the view's current time. Both paths use the context's factory, cut long
 * text, map color codes through getDanmakuColor and add the item to the view. The lifecycle
 * methods mostly act only once the view reports it is prepared, and a shared keyword list drops
 * matching danmaku from others.
 */
package com.app.play.danmaku

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.util.DanmakuUtils
import master.flame.danmaku.danmaku.model.IDanmakus as Danmakus
import master.flame.danmaku.danmaku.model.android.Danmakus as DanmakusImpl
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer as DefaultRetainer
import master.flame.danmaku.controller.DrawHandler
import com.app.R
import com.app.TvApplication
import com.app.data.entity.DanmakuStyle
import com.app.service.response.RspComments
import com.app.util.EmojiUtil
import com.app.util.ResourceUtil
import master.flame.danmaku.ui.widget.DanmakuView
import java.util.ArrayList
import java.util.HashMap

/**
 * 弹幕View
 */
class DanmakuPanel(context: Context) {

    private lateinit var mDanmakuView: DanmakuView
    private lateinit var mContext: DanmakuContext
    private lateinit var mParser: BaseDanmakuParser

    private var mIsPrepared = false
    /**
     * Guards onStart so start() reaches the view at most once per panel; it is set only after a
     * start made while the view was prepared.
     */
    private var mIsStared = false

    companion object {
        const val TAG = "DanmakuPanel"

        /**
         * 弹幕时间偏移更新时间间隔(毫秒,影响弹幕与播放进度条的同步)
         */
        var DANMAKU_UPDATE_INTERVAL = 1000 * 10
            private set

        /**
         * 弹幕偏差值超过改值则更新弹幕
         */
        var DANMAKU_UPDATE_INACCURACY = 1000 * 60 * 3
            private set

        /**
         * 字符长度
         */
        var DANMAKU_LENGTH = 50
            /**
             * Content longer than this is cut and given "...", so a 60-character comment shows its
             * first 50 characters plus three dots.
             */
            private set

        /**
         * 屏蔽词：含有其中任一词的他人弹幕不显示
         */
        val keyWordList: ArrayList<String> = ArrayList()

        /**
         * Skips words already present, so the shared list holds no duplicates.
         */
        fun addKeyWord(word: String) {
            if (!keyWordList.contains(word)) keyWordList.add(word)
        }

        fun removeKeyWord(word: String) {
            keyWordList.remove(word)
        }
    }

    /**
     * Passed with the cache stuffer in init(), so prepareDrawing is called for items before they
     * are drawn.
     */
    private val mCacheStufferAdapter = object : BaseCacheStuffer.Proxy() {
        override fun prepareDrawing(
            danmaku: BaseDanmaku,
            fromWorkerThread: Boolean
        ) {
            // Matches only items with paintWidth not -1 that carry the border color sendDanmaku
            // gives to others' danmaku. Resetting borderColor to 0 keeps this branch from running
            // again for the same item, and the view is then asked to invalidate that item.
            if (danmaku.paintWidth.toInt() != -1 && danmaku.borderColor ==
                -0xff0100
            ) {
                danmaku.borderColor = 0
                val text: String = danmaku.text.toString()
                danmaku.text = text.substring(0, text.length)
                mDanmakuView.invalidateDanmaku(danmaku, false)
            }
        }
        override fun releaseResource(danmaku: BaseDanmaku) {}
    }

    /**
     * Inflated with no parent, so the caller must attach view to its own layout. It must stay
     * above the init block, because Kotlin runs initializers in order and init() reads view.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.danmaku_layout, null, false)

    init {
        init()
    }

    /**
     * The context and parser must be fully set up before prepare() at the end, which receives
     * both.
     */
    private fun init() {
        // 设置最大显示行数
        val maxLinesPair: HashMap<Int, Int> = HashMap()
        // Key 1 is the type passed to createDanmaku in this class, so items made here are capped
        // at 4 lines.
        maxLinesPair[1] = 4
        // 设置是否禁止重叠
        val overlappingEnablePair: HashMap<Int, Boolean> = HashMap()
        overlappingEnablePair[1] = true
        overlappingEnablePair[5] = true
        mDanmakuView = view.findViewById<View>(R.id.danmaku_view) as DanmakuView
        mContext = DanmakuContext.create()
        mContext.setDanmakuStyle(2, 3f)
        // 禁止弹幕重复
        mContext.setDuplicateMergingEnabled(false)
        // 设置弹幕滚动速度系数,只对滚动弹幕有效
        mContext.setScrollSpeedFactor(1.8f)
        // 设置文字缩放
        mContext.setScaleTextSize(1.2f)
        // DefaultRetainer renders the text, and mCacheStufferAdapter receives the per-item
        // prepareDrawing callback.
        mContext.setCacheStuffer(DefaultRetainer(), mCacheStufferAdapter)
        //设置不同类型弹幕最大显示行数
        mContext.setMaximumLines(maxLinesPair)
        //设置弹幕是否重叠
        mContext.preventOverlapping(overlappingEnablePair)
        // All callbacks are empty, so drawing starts only through onStart, never from the prepared
        // event.
        mDanmakuView.setCallback(object : DrawHandler.Callback {
                override fun prepared() {}
                override fun updateTimer(timer: DanmakuTimer) {}
                override fun danmakuShown(danmaku: BaseDanmaku) {}
                override fun drawingFinished() {}
            })
        // 是否显示fps
        mDanmakuView.showFPS(false)
        mDanmakuView.enableDanmakuDrawingCache(true)
        mDanmakuView.setOnTouchListener(object : View.OnTouchListener {
            // Returning false leaves touches unconsumed, so they pass on to other handlers.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }

        })
        // 新建一个没有弹幕的解析器,通过自己添加弹幕数据
        mParser = object : BaseDanmakuParser() {
            override fun parse(): Danmakus {
                return DanmakusImpl()
            }
        }
        // The methods below check isPrepared() and do nothing until the view reports it is
        // prepared.
        mDanmakuView.prepare(mParser, mContext)
    }

    /**
     * 清除屏幕弹幕
     */
    fun clearDanmakusOnScreen() {
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.clearDanmakusOnScreen()
        }
    }

    /**
     * 弹幕颜色
     */
    fun getDanmakuColor(color: String?): Int {
        TvApplication.getApplication()
        when (color) {
            "a449fb" -> return ResourceUtil.getColor(R.color.danmaku_purple)
            "ffffff" -> return ResourceUtil.getColor(R.color.danmaku_white)
            "2da6f6" -> return ResourceUtil.getColor(R.color.danmaku_blue)
            "f0e754" -> return ResourceUtil.getColor(R.color.danmaku_yellow)
            "f26fee" -> return ResourceUtil.getColor(R.color.danmaku_pink)
            "60edef" -> return ResourceUtil.getColor(R.color.danmaku_sky)
            "fba726" -> return ResourceUtil.getColor(R.color.danmaku_gold)
            "5bef64" -> return ResourceUtil.getColor(R.color.danmaku_green)
            "fd5d5c" -> return ResourceUtil.getColor(R.color.danmaku_orange)
        }
        return ResourceUtil.getColor(R.color.danmaku_white)
    }

    /**
     * 初始化弹幕数据
     */
    fun initDanmakus(datas: ArrayList<RspComments.DataBean>) {
        var danmaku: BaseDanmaku
        val length = datas.size
        for (i in 0 until length) {
            // Scales the position by 1000 onto the view's millisecond timeline; a null position
            // places the item at 0 ms.
            val time = (datas.get(i).play_position ?: 0) * 1000L
            // 弹幕创建
            danmaku = mContext.mDanmakuFactory.createDanmaku(1,
                mContext
            )?:continue
            danmaku.setTime(time)
            // Size follows display density minus 0.6, so a density of 2.0 gives 18 × 1.4 = 25.2.
            danmaku.textSize = 18*(mParser.displayer.getDensity()-0.6f)
            danmaku.textColor = getDanmakuColor(datas.get(i).color)
            danmaku.textShadowColor = Color.BLACK
            var content = EmojiUtil.UnicodeStrToEmoji(datas.get(i).content)
            if(!TextUtils.isEmpty(content) && content.length > DANMAKU_LENGTH){
                content = content.substring(0, DANMAKU_LENGTH) + "..."
            }
            DanmakuUtils.fillText(danmaku, content)
            // Records the item's position in the source list.
            danmaku.index = i
            // 弹幕绘制
            mDanmakuView.addDanmaku(danmaku)
        }
    }

    /**
     * 播放Activity生命周期——destroy
     */
    fun onDestroy() {
        // Releases the view; the panel's other methods are not meant to run afterwards.
        mDanmakuView.release()
    }

    /**
     * 播放Activity生命周期——pause
     */
    fun onPause(keepDanmakus: Boolean) {
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.pause()
            // Passing false also wipes what is on screen, so resuming shows only danmaku still to
            // come.
            if (!keepDanmakus) {
                mDanmakuView.clearDanmakusOnScreen()
            }
        }
    }

    /**
     * 播放Activity生命周期——resume
     */
    fun onResume() {
        if (mDanmakuView.isPrepared()) {
            // Resumes only a paused view, so calling this on a running view is a no-op.
            if (mDanmakuView.isPaused()) {
                mDanmakuView.resume()
            }
        }
    }

    /**
     * 播放Activity生命周期——start（相当于Activity.onResume）
     */
    fun onStart() {
        // Calls after the first successful start return here, so restarting needs a new panel.
        if (mIsStared)
            return
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.start()
            mIsStared = true
        }
    }

    /**
     * 移除所有已经显示的弹幕
     */
    fun removeAllDanmakus() {
        if (mDanmakuView.isPrepared()) {
            // Removes every item and then pauses, so onResume is needed before new danmaku play.
            mDanmakuView.removeAllDanmakus(true)
            mDanmakuView.pause()
        }
    }

    /**
     * 跳转到设定的目标进度，可以来控制快进快退
     * @param milliSeconds 目标进度
     */
    fun seekTo(milliSeconds: Long) {
        if (mDanmakuView.isPrepared()) {
            mDanmakuView.seekTo(milliSeconds)
        }
    }
    /**
     * 自己发送一条弹幕
     */
    fun sendDanmaku(danmakuStyle: DanmakuStyle?, isSelf: Boolean) {
        // Unlike initDanmakus, no context is passed to the factory here.
        val danmaku = mContext.mDanmakuFactory.createDanmaku(1)
        // A null style is replaced by a default DanmakuStyle, so content and color come from its
        // defaults.
        val style = danmakuStyle ?: DanmakuStyle()
        var content = EmojiUtil.UnicodeStrToEmoji(style.content)
        // A null from the factory returns before anything is added.
        if (danmaku == null) {
            return
        }

        if(!TextUtils.isEmpty(content) && content.length > DANMAKU_LENGTH){
            content = content.substring(0, DANMAKU_LENGTH) + "..."
        }

        danmaku.padding = 5
        if (isSelf) {
            danmaku.priority = 0
            // Own danmaku get priority 0 and appear extraTime ms after the current view time.
            danmaku.setTime(mDanmakuView.currentTime + style.extraTime.toLong())
            DanmakuUtils.fillText(danmaku, content)
        }else{
            // Others' danmaku containing any listed keyword are dropped; an empty keyword list
            // lets every one through.
            if (keyWordList.any { content.contains(it) }) return
            danmaku.priority = 1
            danmaku.setTime(mDanmakuView.currentTime + 1000L)
            // The marker color that prepareDrawing looks for, which it then resets to 0.
            danmaku.borderColor = -0xff0100
            DanmakuUtils.fillText(danmaku, content)
        }

        danmaku.isLive = false
        danmaku.textSize = 18*(mParser.displayer.getDensity()-0.6f)
        danmaku.textColor = getDanmakuColor(style.color)
        danmaku.textShadowColor = Color.BLACK
        mDanmakuView.addDanmaku(danmaku)
    }

    /**
     * 设置弹幕是否开启
     * @param isEnable true可见
     */
    fun setDanmuEnable(isEnable: Boolean) {
        // Hides the whole inflated layout with GONE, while showDanmakuView only shows or hides the
        // DanmakuView inside it.
        if (isEnable) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    fun setVisibility(visibility : Int) {
        view.visibility = visibility
    }

    /**
     * 显示或是隐藏弹幕
     * @param isShow  true显示false隐藏
     */
    fun showDanmakuView(isShow: Boolean) {
        if (isShow) {
            mDanmakuView.show()
        } else {
            mDanmakuView.hide()
        }
    }
}
