/*
 * Holds the state and rules of the nickname editor: the observable input and progress flag are
 * bound to the layout, modifyName validates the input, and a valid changed name is sent through
 * UserService. A successful reply stores the name locally, refreshes the user and finishes the
 * activity, while a failed or rejected one hides the progress flag and shows a toast.
 */
package com.app.mine.editname

import android.app.Activity
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.analytics.v3.AnalyticsTracker
import com.app.libuser.bean.UserInfoUtil
import com.app.login.UserService
import com.app.service.ParamsBuilder
import com.app.service.ResponseListener
import com.app.service.response.RspUser
import com.app.toolbar.ViewTitleViewModel
import com.app.util.EmojiUtil
import com.app.util.ToastUtils
import java.util.regex.Pattern

class EditNicknameViewModel(private val mName: String, private val mActivity: Activity) {
    //昵称输入内容
    var mNickname: ObservableField<String> = ObservableField()
    //是否显示加载框
    var mIsShowProgressbar = ObservableBoolean(false)
    val titleViewModel: ViewTitleViewModel = ViewTitleViewModel(mActivity)
    private var model: UserService = UserService()

    private fun check(name: String): Boolean {
        // The class joins lowercase letters and digits with every character except uppercase
        // letters, underscore, newline and tab. Because matches() needs the whole name to fit, one
        // excluded character fails it, and an empty string matches.
        val pattern = Pattern.compile("[a-z0-9[^A-Za-z0-9_\n\t]]*")
        val matcher = pattern.matcher(name)
        return matcher.matches()
    }

    init {
        mNickname.set(EmojiUtil.UnicodeStrToEmoji(mName))
        init()
    }

    private fun init() {
        initTitle()
    }

    private fun initTitle() {
        titleViewModel.title.set("修改昵称")
    }

    private fun refreshUser() {
        model.getUser()
    }

    private fun showResult(result: String) {
        ToastUtils.show(result)
    }

    //清空昵称
    fun clearName() {
        mNickname.set("")
        AnalyticsTracker.sendEvent(mActivity, "EditNikeNameActivity.clear", null)
    }

    //确定链接服务器修改本机的昵称进接口里面,昵称有字数限制
    fun modifyName() {
        val name = mNickname.get() ?: return
        // Regex("\\s*") strips all whitespace, so a name like "   " passes isNotEmpty, is left
        // with nothing, and gets the format message before the empty check runs.
        if (name.isNotEmpty() && TextUtils.isEmpty(Regex("\\s*").replace(name, "")))
            showResult("昵称只能由小写英文字母、中文、数字组成")
        else if (TextUtils.isEmpty(name))
            showResult("昵称为空哦！")
        else if (name == mName)//新写的昵称和旧昵称一致
            mActivity.finish()
        else if (name.length > 16)
            showResult("昵称不可超过16个字符")
        else if (check(name)) {
            mIsShowProgressbar.set(true)
            updateNickName(name)
        } else
            showResult("昵称只能由小写英文字母、中文、数字组成")
        // Sent after every branch, valid or not, unless the field held null and the method
        // returned early.
        AnalyticsTracker.sendEvent(mActivity, "EditNikeNameActivity.sure", null)
    }

    //向服务器发送请求修改用户昵称
    private fun updateNickName(name: String) {
        val builder: ParamsBuilder = ParamsBuilder()
        // Emoji are masked only in the request; on success the field's unmasked text is what gets
        // stored locally.
        builder.add("nickname", EmojiUtil.maskEmoji(name))
        model.updateUser(builder, object : ResponseListener<RspUser> {

            override fun onFail(e: Throwable) {
                mIsShowProgressbar.set(false)
                showResult("修改失败")
            }

            override fun onSuccess(item: RspUser) {
                updateNameSuccess(item)
            }

        })
    }

    //更新昵称成功之后刷新用户的信息
    fun updateNameSuccess(user: RspUser?) {
        user?.let {
            val errCode = it.err_code
            // A null or non-zero err_code shows a failure message, keeps the screen open and leaves the
            // stored name unchanged.
            if (errCode != null && errCode == 0) {
                showResult("修改成功")
                //对UserInfoUtil存入的昵称进行修改同步一致
                UserInfoUtil.setUserName(mNickname.get() ?: "")
                refreshUser()
                mIsShowProgressbar.set(false)
                mActivity.finish()
            } else {
                mIsShowProgressbar.set(false)
                showResult("修改失败")
            }
        }
    }
}
