/*
 * Shows replies to a thread as list rows, each with up to four nested replies. Each row's text is
 * built as HTML from the reply fields and rendered with Html.fromHtml. Taps go through
 * RouterManager schemes: a row tap opens the reply (only after checkLogin), a long press opens a
 * report, and a tap on the nested block opens the reply detail unless mIsDetail is set. A like tap
 * calls EventService and, on success, changes uped and ups on the bound item itself, so later
 * rebinds show the new state. The more button opens ThreadMoreDialog, which needs the adapter's
 * context to be an Activity.
 */
package com.app.thread.threaddetail

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.base.BaseHeaderAdapter
import com.app.data.entity.ThreadMoreEntity
import com.app.databinding.ItemPostBinding
import com.app.extended.textEmoji
import com.app.extended.toast
import com.app.integral.IntegralToastUtils
import com.app.libuser.bean.UserInfoUtil
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspPostList
import com.app.thread.ThreadMoreDialog
import com.app.topic.EventService
import com.app.util.DateUtils
import com.app.util.EmojiUtil

class PostAdapter(mContext: Context) : BaseHeaderAdapter<RspPostList.Data>(mContext) {

    //是否从detail页面进入
    var mIsDetail = false

    /**
     * Escapes markup characters so a nickname shows as text inside the HTML built below. A null
     * name becomes the text "null", because toString is called on the nullable value.
     */
    private fun encodeName(text: String?): String = TextUtils.htmlEncode(text.toString())

    override fun initViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostItemViewHolder(binding)
    }

    /**
     * A null item binds nothing, so the holder keeps whatever it showed before. The cast relies on
     * every holder coming from initViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as PostItemViewHolder).bindChannel(it)
        }
    }

    inner class PostItemViewHolder(var binding: ItemPostBinding) :
        RecyclerView.ViewHolder(binding.item) {

        fun bindChannel(item: RspPostList.Data) {
            var content = item.content
            //回复别人的回复
            if (!item.to_nickname.isNullOrEmpty()) {
                // Only the nickname is escaped; the reply content goes into the HTML as it is.
                content = "@<font color='#5b6a8e'>${encodeName(item.to_nickname)}</font>:${content}"
            }

            // Emoji codes are converted before the HTML is parsed.
            binding.tvContent.text =
                Html.fromHtml(EmojiUtil.UnicodeStrToEmoji(content))
            var timeStr = DateUtils.getCreateTimeStr(DateUtils.getMilsFromRFC(item.created_at))
            binding.tvTime.text = timeStr
            // A zero or missing count shows blank text rather than "0".
            binding.tvLike.text = if ((item.ups ?: 0) > 0) "${item.ups}" else ""
            binding.tvLike.isSelected = (item.uped == true)

            //点赞
            binding.tvLike.setOnClickListener {
                //判断当前是否已点赞
                val isUped = if (item.uped == true) true else false
                // isUped is captured at click time, and the response flips from that value. A
                // missing id is sent as 0.
                EventService().upPost(item.id ?: 0, isUped,
                    object : CallBack<RspEmpty> {
                        override fun onError(throwable: Throwable) {
                            toast(throwable.message)
                        }

                        override fun response(t: RspEmpty) {
                            if (t.err_code == 0) {
                                // For example, with ups 3 and isUped false, the item becomes liked
                                // with ups 4. Undoing a like when ups is 1 gives 0, which shows as
                                // blank text.
                                item.uped = !isUped
                                binding.tvLike.isSelected = (item.uped == true)
                                item.ups = (item.ups ?: 0) + if (isUped) -1 else 1
                                binding.tvLike.text =
                                    if ((item.ups ?: 0) > 0) "${item.ups}" else ""
                                // A points toast appears only when the response carries a reward.
                                t.data?.reward?.let { reward ->
                                    IntegralToastUtils.toast(
                                        reward.desc,
                                        reward.amount
                                    )
                                }
                            } else {
                                toast(t.err_msg)
                            }
                        }

                    })
            }

            //回复人的头像和昵称
            binding.avatar.setImageURI(item.avatar)
            binding.tvNickname.textEmoji(item.nickname)


            binding.item.setOnClickListener {
                // When the check fails, the row tap does nothing here.
                var loginSuccess = UserInfoUtil.checkLogin()
                if (loginSuccess) {
                    RouterManager.handleScheme(
                        "hjsq://post",
                        RouterManager.Params()
                            .add("threadId", "${item.thread_id}")
                            .add("postId", "${item.id}")
                            .add("postNickname", item.nickname)
                    )
                }
            }

            binding.item.setOnLongClickListener {
                RouterManager.handleScheme(
                    "hjsq://report",
                    RouterManager.Params()
                        .add("contentType", 9.toString())
                        .add("contentId", "${item.id}")
                        .add("title", item.content)
                )
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                true
            }

            var postCount = item.posts?.size ?: 0

            //回复的回复
            var html = ""
            if (postCount > 0 && postCount - 1 >= 0) {
                // With 6 nested replies, indices 0 to 3 are added. At index 4 a coloured "共6条回复>"
                // line is added and the loop stops. With 4 or fewer, all are shown and no count
                // line appears.
                for (index in 0..postCount - 1) {
                    if (index == 4) {
                        html += "<br><font color='#5b6a8e'>共" + postCount + "条回复>" + "</font>"
                        break
                    }

                    // Each nested nickname is escaped, but its content is inserted as raw HTML.
                    item?.posts?.get(index)?.let {
                        // A line break is added only between entries, never before the first.
                        if (html.isNotEmpty()) {
                            html = html + "<br>"
                        }
                        if (it.to_nickname.isNullOrEmpty()) {
                            html = html + "<font color='#5b6a8e'>" + encodeName(it.nickname) + "</font>" + ":" + it.content
                        } else {
                            html =
                                html + "<font color='#5b6a8e'>" + encodeName(it.nickname) + "</font>" + "@<font color='#5b6a8e'>" + encodeName(it.to_nickname) + "</font>" + ":" + it.content
                        }
                    }
                }
            }
            binding.tvPostPost.text = Html.fromHtml(EmojiUtil.UnicodeStrToEmoji(html))
            // The block is hidden when there are no nested replies.
            binding.tvPostPost.visibility = if (html.isEmpty()) View.GONE else View.VISIBLE

            binding.tvPostPost.setOnClickListener {
                // On the detail page the nested block is already expanded, so the tap is ignored.
                if(mIsDetail){
                    return@setOnClickListener
                }
                RouterManager.handleScheme(
                    "hjsq://post_detail",
                    RouterManager.Params()
                        .id(item.id)
                        .add("threadId", "${item.thread_id}")
                        .add("postNickname", item.nickname)
                )
            }
            //作者
            if(UserInfoUtil.getModerator() || (item.user_id != null && item.user_id == UserInfoUtil.getUserId())){
                // Visible to moderators and to the reply's author. A null user_id never counts as
                // the author.
                binding.ivMore.visibility = View.VISIBLE
            }else{
                binding.ivMore.visibility = View.GONE
            }

            binding.ivMore.setOnClickListener {
                val threadMore= ThreadMoreEntity(item.id,9,item?.user_id,false)
                // The cast throws if the adapter was built from a context that is not an Activity.
                ThreadMoreDialog(mContext as Activity,threadMore,false).show()
            }
        }
    }

}
