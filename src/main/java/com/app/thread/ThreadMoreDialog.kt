/*
 * Shows a bottom-anchored, full-width dialog of moderation actions for one piece of content and
 * runs the tapped action. The constructor builds the view at once, so show and dismiss work any
 * time after. onClick hands delete to an EventBus subscriber, sends ban and pin requests through
 * EventService with toast feedback, and then always closes the dialog.
 */
package com.app.thread

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.app.R
import com.app.data.entity.ThreadMoreEntity
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.topic.EventService
import com.app.util.ResourceUtil
import org.greenrobot.eventbus.EventBus

class ThreadMoreDialog(
    private val mBaseActivity: Activity,
    private val mThreadMoreEntity: ThreadMoreEntity,
    private val mSupportTop: Boolean
) : View.OnClickListener {
    private lateinit var mMoreDialogView: View
    private lateinit var mDialog: Dialog

    /**
     * Bans the entity's user for the given number of days, and a null or zero user id sends
     * nothing. The request is asynchronous, so the toast normally appears after the dialog has
     * closed. It shows the throwable's message on error, err_msg when err_code is non-zero, and
     * the success string only for err_code 0.
     */
    private fun ban(days: Int) {
        val userId = mThreadMoreEntity.userId?.toInt() ?: return
        if (userId == 0) {
            return
        }

        EventService().banUser(userId, days, object : CallBack<RspEmpty> {
            override fun onError(throwable: Throwable) {
                toast(throwable.message)
            }

            override fun response(t: RspEmpty) {
                if (t.err_code != 0) toast(t.err_msg) else toast(ResourceUtil.getString(R.string.baned))
            }
        })
    }

    private fun initView() {
        mDialog = Dialog(mBaseActivity, R.style.dialog_share)
        val window = mDialog.window!!
        window.setGravity(Gravity.BOTTOM)

        mMoreDialogView = View.inflate(mBaseActivity, R.layout.dialog_thread_more, null)
        //超级管理员布局
        mMoreDialogView.findViewById<View>(R.id.ll_super_admin).visibility =
            if (UserInfoUtil.getModerator()) View.VISIBLE else View.GONE

        mMoreDialogView.findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        mMoreDialogView.findViewById<View>(R.id.tv_close).setOnClickListener(this)
        mMoreDialogView.findViewById<View>(R.id.tv_ban_100).setOnClickListener(this)
        mMoreDialogView.findViewById<View>(R.id.tv_ban_3).setOnClickListener(this)
        mMoreDialogView.findViewById<View>(R.id.tv_ban_1).setOnClickListener(this)

        // The pin row is touched only when mSupportTop is set. Only then does tv_top get a click
        // listener, with its label chosen from the entity's current top flag.
        if (mSupportTop) {
            mMoreDialogView.findViewById<View>(R.id.layout_top).visibility = View.VISIBLE
            val top = mMoreDialogView.findViewById<TextView>(R.id.tv_top)
            if (mThreadMoreEntity.top == true) top.text = "取消置顶"
            else top.text = "置顶"
            top.setOnClickListener(this)
        }

        mDialog.setContentView(mMoreDialogView)

        // Stretches the window to the display's full width, so with bottom gravity the dialog
        // spans the bottom edge.
        val wm = mBaseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width
        val lp = window.attributes
        lp.width = width
        window.attributes = lp
    }

    private fun pinnedPost() {
        // disable is true when the content is currently pinned, so the request unpins it; false
        // pins it. The same flag picks the success toast, and a null contentId is sent as 0.
        val disable = mThreadMoreEntity.top == true
        EventService().pinnedPost(
            mThreadMoreEntity.contentId ?: 0,
            disable,
            object : CallBack<RspEmpty> {
                override fun onError(throwable: Throwable) {
                    toast(throwable.message)
                }

                override fun response(t: RspEmpty) {
                    if (t.err_code != 0) toast(t.err_msg) else if (disable) toast("取消置顶成功") else toast(
                        "置顶成功"
                    )
                }
            })
    }

    init {
        UserInfoUtil.getModerator()
        initView()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_delete -> {
                val bean = ContentDeleteBean(
                    mThreadMoreEntity.contentId?.toLong(),
                    mThreadMoreEntity.contentType
                )
                // Nothing is deleted here: the content id (as a nullable Long) and type are
                // published for whichever EventBus subscriber handles this message code.
                EventBus.getDefault()
                    .post(EventMessage(8388612, bean))
            }
            R.id.tv_ban_100 -> {
                ban(100)
            }

            R.id.tv_ban_3 -> {
                ban(3)
            }

            R.id.tv_ban_1 -> {
                ban(1)
            }

            R.id.tv_top -> {
                pinnedPost()
            }
        }

        // Reached for every click, so tv_close, which has no branch above, just closes the dialog,
        // and ban or pin requests finish after it is gone.
        this.dismiss()
    }

    fun show() {
        mDialog.show()
    }

    companion object
}
