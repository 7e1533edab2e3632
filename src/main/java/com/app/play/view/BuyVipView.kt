/*
 * A full-size overlay asks the viewer to buy a membership, and its buttons post bus events or open
 * the login, invitation and membership screens. Construction inflates the layout and attaches one
 * shared click listener to the buttons. Callers then pick a mode with showUrlVip or showVideoVip,
 * which set which buttons and message appear. The login state is read only when a mode method
 * runs, so the mode method has to be called again after the user signs in. show and hide toggle
 * the whole overlay without touching its contents.
 */
package com.app.play.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.R
import com.app.customevent.CoolTvMobileEventPost
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.login.LoginActivity
import com.app.mine.credit.InviteFriendActivity
import com.app.mine.vip.VipActivity
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class BuyVipView @JvmOverloads constructor(
    var mCtx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RelativeLayout(mCtx, attrs, defStyleAttr) {

    private lateinit var mRootView: View
    private lateinit var mLogin: TextView
    private lateinit var mTextView: TextView
    private lateinit var mInviteFriend: TextView

    /**
     * One listener serves every wired button and chooses the action by view id. An id with no case
     * does nothing.
     */
    private val mOnClickListener = View.OnClickListener { v ->
        when (v!!.id) {
            R.id.iv_back -> {
                // This posts on the default EventBus with the flag false, and whatever subscribes
                // reacts to it. The overlay does not hide itself here.
                EventBus.getDefault().post(EventMessage(5242881, false))
            }
            R.id.tv_login -> {
                LoginActivity.openLoginActivity(mCtx, 0)
            }
            R.id.tv_invite_friend -> {
                MobclickAgent.onEvent(
                    mCtx,
                    CoolTvMobileEventPost.COOL_TV_MOBILE_PLAY_JUMP_INVITE
                )
                val intent = Intent(mCtx, InviteFriendActivity::class.java)
                mCtx.startActivity(intent)
            }
            // Both buy buttons open the same membership screen, so either mode leads to one
            // destination.
            R.id.tv_buy_memberships, R.id.tv_hd_buy_memberships -> {
                mCtx.startActivity(Intent(mCtx, VipActivity::class.java))
            }
            R.id.tv_switch_to_standard_definition -> {
                EventBus.getDefault().post(EventMessage(5243009))
            }
            else -> {
            }
        }
    }

    /**
     * All lateinit views are assigned here during construction, so every public method can rely on
     * them.
     */
    init {
        initView(mCtx)
    }

    private fun initView(mCtx: Context) {
        mRootView = View.inflate(mCtx, R.layout.view_prompt_to_buy_memberships, this)
        // Consume all touches on the overlay
        mRootView.setOnTouchListener { _, _ -> true }
        mRootView.findViewById<View>(R.id.iv_back).setOnClickListener(mOnClickListener)
        mRootView.findViewById<View>(R.id.tv_buy_memberships).setOnClickListener(mOnClickListener)
        mRootView.findViewById<View>(R.id.tv_switch_to_standard_definition)
            .setOnClickListener(mOnClickListener)
        mRootView.findViewById<View>(R.id.tv_hd_buy_memberships).setOnClickListener(mOnClickListener)
        // The cast throws at construction if the layout's tv_login is not a TextView.
        mLogin = mRootView.findViewById<View>(R.id.tv_login) as TextView
        mLogin.setOnClickListener(mOnClickListener)
        // Both mode methods overwrite this message line.
        mTextView = mRootView.findViewById<View>(R.id.tv_vip_free) as TextView
        mInviteFriend = mRootView.findViewById<View>(R.id.tv_invite_friend) as TextView
        mInviteFriend.setOnClickListener(mOnClickListener)
    }

    private fun initLoginDialog() {

    }

    /**
     * Only visibility changes, so the mode and text set earlier stay in place for the next show.
     */
    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * URL mode shows the login button only to signed-out users, hides the standard buy button,
     * shows the HD group and sets the HD message. The invite button's visibility is not touched
     * here, so it keeps its last state.
     */
    fun showUrlVip() {
        if (!UserInfoUtil.isLogin()) {
            mLogin.visibility = View.VISIBLE

        } else {
            mLogin.visibility = View.GONE
        }
        mRootView.findViewById<View>(R.id.tv_buy_memberships).visibility = View.GONE
        mRootView.findViewById<View>(R.id.ll_hd_to_buy_memberships).visibility = View.VISIBLE
        mTextView.text = mCtx.resources.getText(R.string.HD_vip_free)
    }

    /**
     * Video mode makes login and invite mutually exclusive: signed-out users see login, signed-in
     * users see invite.
     */
    fun showVideoVip() {
        if (!UserInfoUtil.isLogin()) {
            mLogin.visibility = View.VISIBLE
            mInviteFriend.visibility = View.GONE
        } else {
            mLogin.visibility = View.GONE
            mInviteFriend.visibility = View.VISIBLE
        }
        // Both buy entries are hidden in this mode.
        mRootView.findViewById<View>(R.id.tv_buy_memberships).visibility = View.GONE
        mRootView.findViewById<View>(R.id.ll_hd_to_buy_memberships).visibility = View.GONE
        mTextView.text = mCtx.resources.getText(R.string.vip_free)
    }

}
