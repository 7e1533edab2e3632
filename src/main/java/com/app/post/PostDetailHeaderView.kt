/*
 * Inflates the post_detail_header layout once, when the object is built, and setData binds a
 * reply's avatar, name, time, text, reply count and like count into it. The like button calls
 * EventService.upPost with the current liked state. Only on err_code 0 does it flip data.uped and
 * adjust data.ups, so the bound object stays the source of the shown state for later taps. The
 * view has no parent; callers take root and attach it.
 */
package com.app.post

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.R
import com.app.databinding.PostDetailHeaderBinding
import com.app.extended.context
import com.app.extended.textEmoji
import com.app.extended.toast
import com.app.integral.IntegralToastUtils
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspPostList
import com.app.topic.EventService
import com.app.util.DateUtils

/**
 * Header of a reply's detail page: the reply itself, above the replies to it.
 */
class PostDetailHeaderView {
    val mBinding: PostDetailHeaderBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context()), R.layout.post_detail_header, null, false)

    val root: View
        get() = mBinding.root

    fun setData(data: RspPostList.Data) {
        mBinding.avatar.setImageURI(data.avatar)
        mBinding.tvNickname.textEmoji(data.nickname)
        // created_at is an RFC time string; it becomes milliseconds and then the display text.
        mBinding.tvTime.text = DateUtils.getCreateTimeStr(DateUtils.getMilsFromRFC(data.created_at))
        mBinding.tvContent.textEmoji(data.content)
        mBinding.tvCommentCount.text = (data.posts?.size ?: 0).toString()
        // A zero or missing count shows an empty label rather than 0.
        mBinding.tvLike.text = if ((data.ups ?: 0) > 0) "${data.ups}" else ""
        mBinding.tvLike.isSelected = data.uped == true
        mBinding.tvLike.setOnClickListener {
            // The state is read at tap time, so a tap after a successful one sends the new state.
            val uped = data.uped == true
            EventService().upPost(data.id ?: 0, uped, object : CallBack<RspEmpty> {
                override fun onError(throwable: Throwable) {
                    toast(throwable.message)
                }

                override fun response(t: RspEmpty) {
                    if (t.err_code == 0) {
                        data.uped = !uped
                        // Example: ups 5 with uped true becomes 4 with uped false; ups 0 not liked
                        // becomes 1.
                        data.ups = (data.ups ?: 0) + if (uped) -1 else 1
                        mBinding.tvLike.isSelected = !uped
                        mBinding.tvLike.text = if ((data.ups ?: 0) > 0) "${data.ups}" else ""
                        // A reward in the reply is shown as a points toast with its description
                        // and amount.
                        t.data?.reward?.let { IntegralToastUtils.toast(it.desc, it.amount) }
                    } else {
                        toast(t.err_msg)
                    }
                }
            })
        }
    }
}
