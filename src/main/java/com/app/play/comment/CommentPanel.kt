/*
 * Builds the comment bar view by inflating a layout once at construction and showing the logged-in
 * user's avatar in its head image; refresh() re-reads the login state from UserInfoUtil whenever
 * it is called again.
 */
package com.app.play.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.app.R
import com.app.libuser.bean.UserInfoUtil
import com.facebook.drawee.view.SimpleDraweeView

class CommentPanel(private val mContext: Context) {

    lateinit var view: View
    var mCommentInput: View? = null
    var mHeadImage: SimpleDraweeView? = null

    init {
        initView()
    }

    fun initView() {
        // Inflated with no parent, so the root's layout params are not applied until the view is
        // added somewhere.
        view = LayoutInflater.from(mContext).inflate(R.layout.comment_layout, null)

        mCommentInput = view.findViewById(R.id.et)
        mHeadImage = view.findViewById<View>(R.id.head_image) as SimpleDraweeView
        refresh()
    }

    fun refresh() {
        if (UserInfoUtil.isLogin()) {
            mHeadImage?.setImageURI(UserInfoUtil.getAvatar())
        } else {
            mHeadImage?.setImageURI("")
        }
    }
}
