/*
 * Drives an address-editing screen. It splits the incoming "province-city" text into two
 * observable fields and asks the repository for province data. Province and city lists come back
 * through EventBus on the main thread. A province entry that matches the current province triggers
 * a city request, and the returned city list then settles the selected city. Submitting joins the
 * trimmed fields with "-" and sends them through the user service, and the reply clears the
 * progress flag, shows a toast and closes the activity.
 */
package com.app.mine.editaddress

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.analytics.v3.AnalyticsTracker
import com.app.data.entity.CityBean
import com.app.data.source.EditAddressRepository
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.login.UserService
import com.app.service.ParamsBuilder
import com.app.service.ResponseListener
import com.app.service.response.RspUser
import com.app.toolbar.ViewTitleViewModel
import com.app.util.EventBusUtils
import com.app.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditAddressViewModel(val mActivity: Activity, val mAddressText: String) {

    /**
     * 标题栏
     */
    val titleViewModel = ViewTitleViewModel(mActivity)

    var mIsShowProgressbar: ObservableBoolean = ObservableBoolean(false)

    var mIsShowProvincePopwindow = ObservableBoolean(false)
    var mIsShowCityPopwindow = ObservableBoolean(false)

    var mProvince: ObservableField<String> = ObservableField()

    var mCity: ObservableField<String> = ObservableField()

    var mStreet: ObservableField<String> = ObservableField()

    /**
     * Assigned only in init, so calling submit or getCityData before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: UserService

    lateinit var mEditAddressRepository: EditAddressRepository
    /**
     * 省集合
     */
    var mProvinceList = ObservableArrayList<CityBean?>()

    /**
     * 市集合
     */
    var mCityList = ObservableArrayList<CityBean?>()

    /**
     * 初始化方法
     */
    fun init() {
        // refresh runs before the province request so that mProvince is already set when the
        // province list arrives and initSpinner1 can match it. Registration also comes first, so
        // the subscriber is in place before data is asked for.
        initTitle()
        refresh()
        registerEvent()
        this.model = UserService()
        mEditAddressRepository = EditAddressRepository()
        mEditAddressRepository.getProvinceData(mActivity)
    }

    /**
     * 获取城市
     */
    fun getCityData(pcode: String) {
        mEditAddressRepository.getCityData(mActivity, pcode)
    }

    /**
     * 提交更新
     */
    fun submitUpdate() {
        // If either field is null, submit ends here with no toast and no analytics event, while
        // blank-but-present fields reach the toast branch and are still tracked.
        val province = mProvince.get() ?: return
        val city = mCity.get() ?: return
        // For example, " A " and "B " are sent as "A-B".
        if (!TextUtils.isEmpty(province.trim()) && !TextUtils.isEmpty(city.trim())) {
            updateAddress(province.trim() + "-" + city.trim())
        } else {
            showResult("不填写地址小D怎么把惊喜送给你呢")
        }
        AnalyticsTracker.sendEvent(mActivity, "EditAdressActivity.sure", null)
    }

    /**
     * 显示省选择弹框
     */
    fun showProvincePopwindow() {
        // Popups stay closed until the matching list has arrived through onEventeditAddress.
        if (mProvinceList.isEmpty()) return
        mIsShowProvincePopwindow.set(true)
    }

    /**
     * 显示城市选择弹框
     */
    fun showCityPopwindow() {
        if (mCityList.isEmpty()) return
        mIsShowCityPopwindow.set(true)
    }


    /**
     * 注册事件
     */
    private fun registerEvent() {
        EventBusUtils.register(this)
    }

    /**
     * 解注册
     */
    fun unRegisterEvent() {
        EventBusUtils.unRegister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventeditAddress(message: EventMessage<CityBean>) {
        // The tag picks which list this is, and messages with any other tag are ignored.
        if (message.mTag == EditAddressRepository.ON_EDITADDRESS_PROVINCE) {
            initSpinner1(message.mList)
        } else if (message.mTag == EditAddressRepository.ON_EDITADDRESS_CITY) {
            initSpinner2(message.mList)
        }
    }


    /**
     * 初始化spinner1
     */
    private fun initSpinner1(mList: MutableList<CityBean>) {
        // Only the first entry whose trimmed name equals the stored province triggers a city
        // request, and with no match no cities are loaded.
        if (!TextUtils.isEmpty(mProvince.get())) {
            for (i in mList.indices) {
                val bean = mList[i]
                if (bean.name.trim() == mProvince.get()) {
                    getCityData(bean.pcode)
                    break
                }
            }
        }
        mProvinceList.clear()
        mProvinceList.addAll(mList)
    }


    /**
     * 初始化spinner2
     */
    private fun initSpinner2(mList: MutableList<CityBean>) {
        // With no city chosen, or with a chosen city absent from the new list, the first entry is
        // selected. For example, city "X" with list [Y, Z] becomes "Y". An empty list leaves mCity
        // unchanged.
        if (TextUtils.isEmpty(mCity.get())) {
            mList.firstOrNull()?.let { mCity.set(it.name.trim()) }
        } else {
            if (!(mList.isNotEmpty() && mList.any { t -> mCity.get() == t.name.trim() })) {
                mList.firstOrNull()?.let { mCity.set(it.name.trim()) }
            }
        }
        mCityList.clear()
        mCityList.addAll(mList)
    }


    /**
     * 从“省-市”格式的地址文本中取出省和市
     */
    private fun refresh() {
        if (!TextUtils.isEmpty(mAddressText) && mAddressText.contains("-")) {
            // Empty trailing pieces are dropped, so "A-B" gives A and B, "A-" gives A and a null
            // city, and "A-B-C" keeps only A and B.
            mProvince.set(mAddressText.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrNull(0))
            mCity.set(mAddressText.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrNull(1))
        }
    }

    private fun initTitle() {
        titleViewModel.getTitle().set("修改地址")
    }

    /**
     * 需要刷新的地方将本地用户刷起来
     */
    private fun refreshUser() {
        model.getUser()
    }


    /**
     * 返回选中的地址并关闭页面
     */
    private fun setActivityResult(address: String) {
        val intent = Intent()
        intent.putExtra("address", address)
        mActivity.setResult(12, intent)
        mActivity.finish()
    }


    /**
     * 请求结果
     */
    private fun showResult(msg: String?) {
        ToastUtils.show(msg)
    }


    /**
     * 更新地址
     */
    private fun updateAddress(city: String) {
        mIsShowProgressbar.set(true)
        val builder = ParamsBuilder()
        builder.add("city", city)
        // Both callbacks clear the progress flag through updateAddressSuccess or
        // updateAddressError.
        model.updateUser(builder, object : ResponseListener<RspUser> {
            override fun onSuccess(item: RspUser) {
                updateAddressSuccess(item)
            }

            override fun onFail(t: Throwable) {
                updateAddressError()
            }
        })
    }

    /**
     * 修改地址失败
     */
    fun updateAddressError() {
        mIsShowProgressbar.set(false)
        showResult("修改失败")
    }

    /**
     * 修改地址成功
     */
    fun updateAddressSuccess(user: RspUser?) {
        mIsShowProgressbar.set(false)
        // Success needs a non-null response whose err_code is present and equal to 0. A null
        // response or any other code shows the failure toast, and both branches close the
        // activity.
        if (user?.err_code != null && user.err_code == 0) {
            showResult("修改成功")
            // The local user record gets the same "province-city" form that was sent to the
            // server.
            UserInfoUtil.setCity("${mProvince.get()?.trim()}-${mCity.get()?.trim()}")
            refreshUser()
            mActivity.finish()
        } else {
            showResult("修改失败")
            mActivity.finish()
        }
    }

}
