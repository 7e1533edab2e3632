/*
 * Shows the user's invitation code and reward amounts, and lets them copy the invitation text or
 * share it through ShareSDK to WeChat or QQ. onCreate binds the layout, builds IntegralShareVM,
 * wires the click handlers, then observes the view model's data and asks it to fetch. Each
 * emission goes through render, which fills the views and sets mInvitationText, the text that the
 * copy and share handlers send.
 */
package com.app.integral.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.Observer
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.databinding.ActivityIntegralShareBinding
import com.app.extended.context
import com.app.extended.toast
import com.app.route.RouterManager
import com.app.service.response.RspInvitationInfo
import com.app.util.ResourceUtil

class IntegralShareActivity : StatusActivity() {
    companion object {
        /**
         * Values passed to share(); any value other than WECHAT_SHARE_TYPE takes the QQ branch.
         */
        const val WECHAT_SHARE_TYPE = 0 //微信分享
        const val QQ_SHARE_TYPE = 1 //QQ分享
    }

    private lateinit var mBinding: ActivityIntegralShareBinding
    private lateinit var mVM: IntegralShareVM
    /**
     * Invitation text built from the server's template; it stays null until render receives data
     * with non-null text.
     */
    private var mInvitationText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityIntegralShareBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mVM = defaultViewModelProviderFactory.create(IntegralShareVM::class.java)
        initView()
        initData()
    }
    /**
     * 初始化视图
     */
    private fun initView() {
        mBinding.layoutTitle.btnBack.setOnClickListener { finish() }
        mBinding.layoutTitle.title.text = ResourceUtil.getString(R.string.share_invitation_code_title)
        mBinding.tvFriends.setOnClickListener {
            RouterManager.handleScheme("hjsq://friends")
        }
        mBinding.tvCopy.setOnClickListener {
            // Taps are ignored until render has set the text, so no empty text is copied or
            // reported as copied.
            if (mInvitationText.isNullOrEmpty()) {
                return@setOnClickListener
            }
            copyInvitationCode()
            toast("复制成功")
        }
        mBinding.shareWechat.setOnClickListener {
            share(WECHAT_SHARE_TYPE)
        }
        mBinding.shareQq.setOnClickListener {
            share(QQ_SHARE_TYPE)
        }
    }

    private fun initData() {
        // The observer is bound to this activity's lifecycle and registered before fetchInfo, so
        // the fetched result reaches render.
        mVM.data.observe(this, Observer {
            render(it)
        })
        mVM.fetchInfo()
    }

    private fun render(data: RspInvitationInfo.DataBean?) {
        mBinding.tvComplete.text = "今日已获得 ${data?.amount}"
        val invitationCode = data?.invitation_code
        if (data != null) {
            val text = data.text
            if (text != null) {
                // text is a format template, and the invitation code fills its placeholder; when
                // data or its text is null, the code, the tips and mInvitationText keep their
                // earlier values.
                mInvitationText = String.format(text, invitationCode)
                mBinding.tvMyInvitationCode.text = invitationCode
                mBinding.tip2.text = String.format(getString(R.string.share_invitation_tip2),data.invite_amount)
                mBinding.tip3.text = String.format(getString(R.string.share_invitation_tip3),data.bind_amount)
            }
        }
    }

    /**
     * 复制邀请码
     */
    private fun copyInvitationCode() {
        // Replaces the clipboard's primary clip with the invitation text as plain text.
        val mClipData: ClipData = ClipData.newPlainText("Label", mInvitationText)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(mClipData)
    }

    /**
     * 微信、QQ分享
     */
    private fun share(share: Int) {
        val sp = Platform.ShareParams()
        val platform: String
        if (share == WECHAT_SHARE_TYPE) {
            //分享文本
            sp.shareType = Platform.SHARE_TEXT
            sp.text = mInvitationText
            platform = Wechat.NAME
        } else {
            // QQ gets the launcher icon as the image, the app name as the title, and the
            // invitation text as both the body and the title URL.
            sp.imageData = BitmapFactory.decodeResource(context().resources, R.mipmap.ic_launcher)
            sp.title = getString(R.string.app_name)
            sp.text = mInvitationText
            sp.titleUrl = mInvitationText
            platform = QQ.NAME
        }
        // Looks up the platform by its registered name and starts sharing with these params.
        val mPlatform = ShareSDK.getPlatform(platform)
        mPlatform.share(sp)
    }
}
