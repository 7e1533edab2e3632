/*
 * Shows the invite-friends-for-credits page: onCreate inflates the bound layout, attaches a view
 * model built on this activity and asks it for share data, then creates the user service whose
 * getUser runs on every resume.
 */
package com.app.mine.credit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.databinding.ActivityInviteFriendBinding
import com.app.login.UserService
import com.app.mine.credit.viewmodel.InviteFriendActivityViewModel

/**
 * 邀请好友得积分详情页面
 */
class InviteFriendActivity : StatusActivity() {

    lateinit var mBinding: ActivityInviteFriendBinding
    lateinit var mUserService : UserService

    private fun initData() {
        mBinding.viewModel?.getShareData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_invite_friend, null, false)
        setContentView(mBinding.root)
        mBinding.viewModel = InviteFriendActivityViewModel(this)
        initData()

        // Assigned in onCreate, which runs before onResume, so the lateinit field is set when
        // onResume reads it.
        mUserService = UserService()
    }

    override fun onResume() {
        super.onResume()
        mUserService.getUser()
    }
}
