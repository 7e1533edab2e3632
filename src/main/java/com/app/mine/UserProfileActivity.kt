/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, and linked QQ,
 * Weibo, WeChat and phone accounts. The activity is a thin view layer: clicks go to
 * UserProfileViewModel, and the activity observes that model's LiveData (user, upload panel,
 * progress bar, keyboard flag) to update the data-binding views. onCreate must build the binding
 * and view model before wiring observers and listeners, then initialise the view model; onResume
 * asks for fresh data on every return. Results from the album, camera, crop, edit screens, picture
 * selector and QQ SDK arrive in onActivityResult and are routed to view model calls by request
 * code.
 */
package com.app.mine

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.luck.picture.lib.PictureSelector
import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.base.activity.StatusActivity
import com.app.data.entity.Provider
import com.app.databinding.ActivityUserCenterBinding
import com.app.libuser.bean.User
import com.app.mine.viewmodel.UserProfileViewModel
import com.app.util.AppUtils
import com.app.util.EmojiUtil
import com.app.util.ResourceUtil
import com.app.util.TimeUtils
import com.tencent.tauth.Tencent
import java.util.Calendar
import java.util.Locale

class UserProfileActivity : StatusActivity() {
    /**
     * Request codes matched in onActivityResult; each must stay distinct from the others and from
     * the literal codes checked there, or a result would reach the wrong branch.
     */
    companion object {
        var REQ_CHOOSE_CROP_PHOTO = 6
        var REQ_CAPTURE_CROP_PHOTO = 7
        var REQ_CHOOSE_PHOTO = 8
        var REQ_IMAGE_CAPTURE = 9
        var REQ_UPDATE_NIKENAME = 10
        var REQ_UPDATE_ADRESS = 12
        var REQ_UPDATE_PHONE = 13
    }

    /**
     * Both lateinit fields are assigned in initBinding; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityUserCenterBinding
    private lateinit var mViewModel: UserProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads mBinding and mViewModel, so initBinding has to run first.
        initBinding()
        initView()
        mViewModel.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so a profile changed elsewhere is reloaded and
        // pushed through the mUser observer.
        mViewModel.refresh()
    }

    private fun initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_center)
        mViewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)

    }

    private fun hideInputMethod() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view attached to this window supplies the token; 0 requests no special hide flags.
        imm.hideSoftInputFromWindow(mBinding.nikenameText.windowToken, 0)
    }

    private fun initView() {
        mViewModel.mIsHideSoftKeyboard.observe(this, Observer {
            if (it == true) {
                // Reset to false before hiding so the request acts once; the resulting false
                // emission passes through this observer and does nothing.
                mViewModel.mIsHideSoftKeyboard.value = false
                hideInputMethod()
            }
        })

        mViewModel.mIsShowUploadView.observe(this, Observer {
            if (it == true) {
                mBinding.rlUpload.visibility = View.VISIBLE
            } else {
                mBinding.rlUpload.visibility = View.GONE
            }
        })

        mViewModel.mIsShowProgressbar.observe(this, Observer {
            if (it == true) {
                mBinding.progressbar.root.visibility = View.VISIBLE
            } else {
                mBinding.progressbar.root.visibility = View.GONE
            }
        })

        mViewModel.mUser.observe(this, Observer {
            if (it != null) {
                mBinding.nikenameText.text = EmojiUtil.UnicodeStrToEmoji(it.username)
                // A null birthday becomes an empty string; whatever text ends up here is parsed
                // again by updateBrithdayS.
                mBinding.birthday.text = TimeUtils.getYYMMDD(it.birthday ?: "")
                // Cache the server gender in the view model alongside updating the label.
                mViewModel.mGanel = it.gender
                updateGender(it.gender)
                mBinding.avatar.setImageURI(Uri.parse(it.avatar), null)
                refreshBind(it)
            }
        })
        mBinding.titleLayout.title.text = "修改个人信息"
        mBinding.titleLayout.btnBack.setOnClickListener { finish() }
        mBinding.titleLayout.btnRight.visibility = View.VISIBLE
        mBinding.titleLayout.textRight.background = ResourceUtil.getDrawable(R.drawable.icon_more)
        mBinding.titleLayout.btnRight.setOnClickListener {
            showPopupMenu2(it)
        }

        mBinding.btCancelUpload.setOnClickListener { mViewModel.cancelUpload() }
        mBinding.lyPz.setOnClickListener { mViewModel.takePhoto() }
        mBinding.lyPhoto.setOnClickListener { mViewModel.getFromAlbum() }
        // A no-op listener still makes the view clickable, so taps on it are consumed here instead
        // of falling through to views beneath.
        mBinding.uploadContainer.setOnClickListener {}
        mBinding.rlAvatar.setOnClickListener { mViewModel.chooseAvater() }
        mBinding.rlNickname.setOnClickListener { mViewModel.editNickname() }
        mBinding.userinfoSex.setOnClickListener { showPopupMenu(mBinding.tvSex) }
        mBinding.userinfoBirthday.setOnClickListener { chooseDate() }
        mBinding.bindQq.setOnClickListener { mViewModel.bindQQ() }   //qq绑定
        mBinding.bindPhone.setOnClickListener { mViewModel.bindPhone() }  //手机绑定
        mBinding.bindWeixin.setOnClickListener { mViewModel.bindWeixin() }   //微信绑定
        mBinding.bindSina.setOnClickListener { mViewModel.bindSina() }  //微博绑定
        mBinding.btnQuitLogin.setOnClickListener { mViewModel.quitLogin() }
        mBinding.rlUpload.setOnClickListener { mViewModel.hideUploadView() }
    }

    private fun refreshBind(user: User) {
        // Clear all four flags first so a provider missing from the current auths list shows as
        // unbound instead of keeping a stale true.
        mViewModel.mIsBindPhone = false
        mViewModel.mIsBindWeibo = false
        mViewModel.mIsBindWeixin = false
        mViewModel.mIsBindQQ = false
        if (!AppUtils.isCollectionEmpty(user.auths)) {
            // The null fallback only satisfies the type checker; the emptiness check above already
            // skipped null or empty lists.
            for (auth in (user.auths ?: listOf())) {
                if (auth.provider == Provider.QQ) {
                    mViewModel.mIsBindQQ = true
                } else if (auth.provider == Provider.WEIBO) {
                    mViewModel.mIsBindWeibo = true
                } else if (auth.provider == Provider.WEIXIN) {
                    mViewModel.mIsBindWeixin = true
                } else if (auth.provider == Provider.PHONE) {
                    mViewModel.mIsBindPhone = true
                }
            }
        }

        val phone = user.phone
        // The masked number is shown only when a PHONE auth exists and the stored number has
        // exactly 11 characters; any other length shows the unbound text.
        if (mViewModel.mIsBindPhone && phone != null && phone.length == 11) {
            mBinding.tvPhone.text = mViewModel.hidPhone(phone)
        } else {
            mBinding.tvPhone.text = "未绑定"
        }

        if (mViewModel.mIsBindWeibo) {
            mBinding.tvWeibo.text = "已绑定"
        } else {
            mBinding.tvWeibo.text = "添加绑定"
        }

        if (mViewModel.mIsBindWeixin) {
            mBinding.tvWeixin.text = "已绑定"
        } else {
            mBinding.tvWeixin.text = "添加绑定"
        }

        if (mViewModel.mIsBindQQ) {
            mBinding.tvQq.text = "已绑定"
        } else {
            mBinding.tvQq.text = "添加绑定"
        }
    }

    private fun selectGender(gender: Int) {
        // Update the label at once, then let the view model persist the change.
        updateGender(gender)
        mViewModel.onSexChanged(gender)
    }

    private fun showPopupMenu(v: View) {
        val popupMenu = PopupMenu(this, v)
        val menu = popupMenu.menu
        menu.add(0, 1, 1, "男")
        menu.add(0, 2, 2, "女")
        // The item order (1 for 男, 2 for 女) is used as the gender code, matching the values
        // updateGender recognises.
        popupMenu.setOnMenuItemClickListener { item ->
            selectGender(item.order)
            false
        }
        popupMenu.setOnDismissListener { }
        popupMenu.show()
    }

    private fun showPopupMenu2(v: View) {
        val popupMenu = PopupMenu(this, v)
        popupMenu.menu.add(0, 1, 1, "注销")
        popupMenu.setOnMenuItemClickListener {
            mViewModel.unRegister()
            false
        }
        popupMenu.setOnDismissListener { }
        popupMenu.show()
    }

    private fun updateBrithdayS() {
        val calendar = Calendar.getInstance(Locale.CHINA)
        // The picker's month is zero-based; year 1990, month 2, day 5 yields "1990-03-05". The
        // check month < 9 pads because the printed value is month + 1.
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val s = StringBuilder().append(year).append("-")
                    .append(if (month < 9) "0" + (month + 1) else month + 1).append("-")
                    .append(if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth)
                    .toString()
            mViewModel.modifyBirthday(s)
        }
        val text = mBinding.birthday.text
        // Existing text is read as year-month-day, and one is subtracted from the month for the
        // picker; this needs at least three dash-separated numeric parts. Empty text opens on
        // today's date instead.
        val c = if (text?.isNotEmpty() == true) {
            val ss = text.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            DatePickerDialog(this, listener, ss[0].toInt(), ss[1].toInt() - 1, ss[2].toInt())
        } else {
            DatePickerDialog(this, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        c.show()
    }

    /**
     * Codes other than 1 and 2 leave the label as it was.
     */
    private fun updateGender(gender: Int) {
        if (gender == 1) {
            mBinding.tvSex.text = "男"
        } else if (gender == 2) {
            mBinding.tvSex.text = "女"
        }
    }

    fun chooseDate() {
        updateBrithdayS()
        // Logged each time the picker is opened, whether or not a date is then set.
        AnalyticsTracker.sendEvent(this, "UserCenterActivtiy.birthday", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ login / API results
        if (requestCode == 11101 || requestCode == 10102) {
            // Hands the QQ SDK result to the view model's login listener; this check is separate
            // from the chain below, so it runs for every result.
            Tencent.onActivityResultData(requestCode, resultCode, data, mViewModel.loginListener)
        }

        if (requestCode == REQ_CHOOSE_PHOTO) {   // 选取之后裁减
            if (resultCode == Activity.RESULT_OK) {
                data?.data?.let {
                    // Only a successful album pick with a content Uri goes on to cropping; a
                    // cancel or missing Uri is ignored.
                    mViewModel.startPhotoZoom(it, 220)
                }
            }
        } else if (requestCode == REQ_CHOOSE_CROP_PHOTO) { // 选取裁减之后的处理
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.onChooseCropPhoto()
            }
        } else if (requestCode == REQ_CAPTURE_CROP_PHOTO) { // 拍照裁减之后的处理
            // The crop result needs the returned Intent, so a null one is dropped even on success.
            if (resultCode == Activity.RESULT_OK && data != null) {
                mViewModel.onCaptureCropPhoto(data)
            }
        } else if (requestCode == REQ_IMAGE_CAPTURE) {  // 拍照之后裁减
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.onImageCapture()
            }
        } else if (requestCode == REQ_UPDATE_NIKENAME) {    // 修改昵称
            // The result code isn't checked here; the view model receives the Intent as-is,
            // possibly null.
            mViewModel.onUpdateNickname(data)
        } else if (requestCode == REQ_UPDATE_PHONE) {
            mViewModel.onUpdatePhone(data)
        } else if (requestCode == 188) {
            // picture selector result
            val list = PictureSelector.obtainMultipleResult(data) ?: return
            // An empty selection does nothing; otherwise only the first selected item is uploaded
            // as the avatar.
            if (list.isEmpty())
                return
            mViewModel.uploadHead(list[0])
        }
    }
}
