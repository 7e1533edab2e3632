/*
 * Runs the nickname editing screen: it reads the current name from the launching intent, binds the
 * layout to an EditNicknameViewModel built from that name and this activity, and hides the soft
 * keyboard whenever the screen finishes.
 */
package com.app.mine.editname

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.databinding.ActivityEditNickNameBinding

class EditNickNameActivity : StatusActivity() {
    private var mNametext: String? = null
    private lateinit var mBinding: ActivityEditNickNameBinding
    private var mViewModel: EditNicknameViewModel? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNametext = intent.getStringExtra("nike_name")
        initBinding()
    }

    private fun initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nick_name)
        // A missing "nike_name" extra becomes an empty string, so the view model always starts
        // with a non-null name.
        mViewModel = EditNicknameViewModel(mNametext ?: "", this)
        mBinding.viewModel = mViewModel
    }

    private fun hideInputMethod() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.etName.windowToken, 0)
    }

    /**
     * The keyboard is hidden on every finish, including the ones the view model triggers after a
     * successful save or an unchanged name.
     */
    override fun finish() {
        super.finish()
        hideInputMethod()
    }
}
