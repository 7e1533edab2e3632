/*
 * Backs the mine screen with observable fields that a bound layout reads: avatar, name, gold, VIP
 * expiry, user ID and recent history. init(fragment) must run first to capture the activity and
 * build the title, check-in and share child models; init() then registers on EventBus and sets the
 * title. refresh() (also run from onResume) builds a User from UserInfoUtil and hands it to
 * refreshMine, which fills or resets the fields; EventBus refresh messages can supply a User
 * directly. Click handlers start activities, some only after a login check, and unRegisterEvent
 * must balance registerEvent.
 */
package com.app.mine.viewmodel

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.BaseFragment
import com.app.controller.client.device.DeviceManager
import com.app.controller.projection.Projection
import com.app.customevent.CoolTvMobileEventPost
import com.app.data.entity.Channel
import com.app.data.source.MineRepository
import com.app.event.EventMessage
import com.app.libuser.bean.User
import com.app.libuser.bean.UserInfoUtil
import com.app.login.LoginActivity
import com.app.main.MainActivity
import com.app.mine.MineFragment
import com.app.mine.UserProfileActivity
import com.app.mine.checkin.CheckInInfo
import com.app.mine.checkin.CheckInViewModel
import com.app.mine.credit.CreditTaskCenterActivity
import com.app.mine.credit.InviteFriendActivity
import com.app.mine.download.DownloadListActivity
import com.app.mine.mydevice.MyDeviceActivity
import com.app.mine.record.RecordActivity
import com.app.mine.setting.SettingActivity
import com.app.mine.vip.VipActivity
import com.app.route.RouterManager
import com.app.toolbar.ViewTitleViewModel
import com.app.util.AppUtils
import com.app.util.EmojiUtil
import com.app.util.EventBusUtils
import com.app.util.FeedbackUtil
import com.app.util.MarketUtil
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineViewModel {
    lateinit var titleViewModel: ViewTitleViewModel
    lateinit var mActivity: Activity
    lateinit var mFragment: BaseFragment
    private var mMineRepository: MineRepository? = null
    /**
     * Replaced as a whole by onEventGetPlayHistory; nothing else here writes it.
     */
    var mHistoryVideos = ObservableArrayList<Channel>()
    var mAvatar = ObservableField<String>()//头像url
    var mUsername = ObservableField<String>()//名字
    var mGold = ObservableField<String>()//金币
    /**
     * Set by refreshMine before refreshVipExpiredTime reads it, so the expiry text depends on that
     * order.
     */
    var mShowVip = ObservableBoolean()//是否显示VIP到期
    var mShowGold = ObservableBoolean()//是否显示签到模块
    var mVipExpiredTime = ObservableField<String>()//vip到期时间
    /**
     * Filled only when showUserId is called.
     */
    var mUserId = ObservableField<String>()//用户ID
    private val mQQGroupKey = "YOUR_QQ_GROUP_KEY"//加入官方QQ群

    lateinit var checkInViewModel :CheckInViewModel
    private  lateinit var mShareAppPopupWindowViewModel : ShareAppPopupWindowViewModel

    /**
     * If the fragment has no activity, these lateinit fields stay unset and any later handler
     * throws UninitializedPropertyAccessException, so call this while the fragment is attached.
     */
    fun init(rxFragment: BaseFragment) {
        mFragment = rxFragment
        val activity = rxFragment.activity
        if (activity != null) {
            mActivity = activity
            titleViewModel = ViewTitleViewModel(mActivity)
            checkInViewModel = CheckInViewModel(mFragment,mActivity)
            mShareAppPopupWindowViewModel =  ShareAppPopupWindowViewModel(mActivity)
        }
    }

    /**
     * Must follow init(fragment), because initView reads titleViewModel.
     */
    fun init() {
        registerEvent()
        initView()
        mMineRepository = MineRepository()
    }

    private fun initView() {
        titleViewModel!!.title.set(ResourceUtil.getString(R.string.mine_title))
        titleViewModel!!.leftVisible.set(false)
    }

    fun login(){
        val userInfoUtil =  UserInfoUtil
        if (userInfoUtil.isLogin) {
            val intent = Intent(mActivity, UserProfileActivity::class.java)
            // Started from the fragment with REFRESHPERSONAL so the fragment gets the result after
            // the profile screen closes.
            mFragment.startActivityForResult(intent, MainActivity.REFRESHPERSONAL)
        } else {
            goLogin()
        }
        // Sent in both branches, whether the profile or login screen was opened.
        AnalyticsTracker.sendEvent(mActivity, "con_login", null)
    }


    /**
     * 打开登录页面
     */
    private fun goLogin() {
        LoginActivity.openLoginActivity(mActivity, 0)
    }

    fun joinOfficialQQGroup() {
        val intent = Intent()
        // The group key is appended to the encoded query before parsing.
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$mQQGroupKey")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // Throws when no installed app handles the scheme; the catch turns that into a toast
            // instead of a crash.
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show("无法加入官方QQ群，您还没有安装QQ客户端")
        }

    }

    fun shareApp(){
        mShareAppPopupWindowViewModel.showSharePopupWindow()
    }

    /**
     * 我的设备
     */
    fun myDevice() {
        val userInfoUtil =  UserInfoUtil
        // Login is demanded only when the user is logged out and no device is connected; either
        // one alone opens the device screen.
        if (!(userInfoUtil.isLogin || DeviceManager.getInstance().hasConnectedDevice())) {
            goLogin()
            return
        }
        val intent = Intent()
        intent.setClass(mActivity, MyDeviceActivity::class.java)
        mActivity.startActivity(intent)

    }

    /**
     * 我的下载
     */
    fun myDownload() {
        val intent = Intent()
        intent.setClass(mActivity, DownloadListActivity::class.java)
        mFragment.startActivity(intent)
        AnalyticsTracker.sendEvent(mActivity, "con_mydownloads", null)
    }

    /**
     * 历史记录
     */
    fun historyVideo() {
        val intent = Intent()
        intent.setClass(mActivity, RecordActivity::class.java)
        mFragment.startActivity(intent)
        AnalyticsTracker.sendEvent(mActivity, "fun_lastview", null)
        MobclickAgent.onEvent(mActivity, "click_last_play")
    }

    /**
     * 邀请好友
     */
    fun goInviteFriend() {
        MobclickAgent.onEvent(mActivity, CoolTvMobileEventPost.COOL_TV_MOBILE_INVITE)
        val userInfoUtil =  UserInfoUtil
        if (!userInfoUtil.isLogin) {
            goLogin()
        } else {
            val intent = Intent()
            intent.setClass(mActivity, InviteFriendActivity::class.java)
            // Unlike login and buyVip, the result goes to the activity, not the fragment.
            mActivity.startActivityForResult(intent, MainActivity.REFRESHPERSONAL)
        }
    }

    /**
     * 我的帖子
     */
    fun goMineThread() {
        val scheme = "hjsq://thread_mine"
        // Where the scheme leads is decided by RouterManager's scheme handling.
        RouterManager.handleScheme(scheme)
    }

    /**
     * 我的评论
     */
    fun goMyComment() {
        val scheme = "hjsq://post_mine"
        RouterManager.handleScheme(scheme)
    }

    fun goFeedBack() {
        FeedbackUtil.goToFeedBack(mActivity)
    }

    /**
     * 任务中心
     */
    fun goCreditTask() {
        MobclickAgent.onEvent(mActivity, CoolTvMobileEventPost.COOL_TV_MOBILE_CREDIT_TASK)
        val userInfoUtil =  UserInfoUtil
        if (!userInfoUtil.isLogin) {
            goLogin()
        } else {
            val intent = Intent()
            intent.setClass(mActivity, CreditTaskCenterActivity::class.java)
            mActivity.startActivity(intent)
        }

    }

    /**
     * 设置
     */
    fun setting() {
        val intent = Intent()
        intent.setClass(mActivity, SettingActivity::class.java)
        mFragment.startActivity(intent)
        AnalyticsTracker.sendEvent(mActivity, "con_setting", null)
    }

    /**
     * 确认vip状态,vip到期时间
     * 只有当mShowVip为true，且vip到期时间不为空并至少10个字符时才
     * 执行处理逻辑
     *
     * @param vipExpiredTime
     */
    private fun refreshVipExpiredTime(vipExpiredTime: String?) {
        // A null value counts as length 0, so it fails the length check below.
        val length = vipExpiredTime?.length ?: 0
        // Example: a 19-character expiry with VIP shown keeps its first 10 characters after the
        // prefix; a 9-character value, or VIP hidden, clears the field.
        if (mShowVip!!.get() && !TextUtils.isEmpty(vipExpiredTime) && length >= 10) {
            mVipExpiredTime?.set("VIP有效期：" + vipExpiredTime?.substring(0, 10))
        } else {
            mVipExpiredTime?.set(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCheckIn(message: EventMessage<*>) {
        if (TextUtils.equals(message.mTag, CheckInViewModel.CHECK_IN_LOGIN)) {
            goLogin()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDeviceScore(message: EventMessage<*>) {
        if (TextUtils.equals(message.mTag, Projection.DEVICE_SCORE_QUERY_SUCCESS)) {
            // A successful device score query reloads the stored user fields.
            this.refresh()
        }
    }

    /**
     * Priority orders delivery only among subscribers on the same thread mode; this one runs after
     * priority 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 4)
    fun onEventGetPlayHistory(message: EventMessage<Channel>) {
        if (!AppUtils.isNull(message) && "get_play_history_six" == message.mTag) {
            val list = message.mList;
            // Clearing before adding replaces the list, so repeated events never pile up
            // duplicates.
            mHistoryVideos.clear()
            mHistoryVideos.addAll(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 6)
    fun onEventRefresh(message: EventMessage<User>) {
        if (!AppUtils.isNull(message) && MineFragment.REFRESH == message.mTag) {
            // A message carrying a User is shown as given; without one the user is rebuilt from
            // UserInfoUtil.
            if (null != message.mObj) {
                this.refreshMine(message.mObj)
            }else{
                this.refresh()
            }
        }
    }

    fun goToMarket(){
        MarketUtil.goToMarket(mActivity, null)
    }



    /**
     * Always returns true after writing the ID text.
     */
    fun showUserId(): Boolean {
        mUserId.set("ID:" +  SharedPreferencesUtils.getInstallationId())
        return true
    }

    /**
     * 购买vip
     */
    fun buyVip() {
        val map = HashMap<String, String>()
        // The position value is passed through to the analytics event.
        map["position"] = "8"
        AnalyticsTracker.sendEvent(mActivity, "fun_tovip", map)
        val intent = Intent()
        intent.setClass(mActivity, VipActivity::class.java)
        mFragment.startActivityForResult(intent, MainActivity.REFRESHPERSONAL)
    }

    fun onResume() {
        refresh()
    }

    /**
     * When logged in, the check-in fields and id are overwritten from UserInfoUtil whatever the
     * incoming User held, so both refresh paths show the same check-in state.
     */
    private fun refreshMine(user: User) {
        val userInfoUtil =  UserInfoUtil
        if (userInfoUtil.isLogin) {
            user.checkin_days = (userInfoUtil.getCheckInDays())
            user.last_checkin = (userInfoUtil.lastCheckIn)
            user.today_gold = (userInfoUtil.todayGold)
            user.tomorrow_gold = (userInfoUtil.tomorrowGold)
            user.id = (userInfoUtil.userId)
            mAvatar?.set(user.avatar)
            mUsername?.set(EmojiUtil.UnicodeStrToEmoji(user.username))
            // Gold is shown as its plain decimal string.
            mGold?.set(user.gold.toString() + "")
            mShowGold?.set(true)
            // Must be set before refreshVipExpiredTime, which only writes the expiry while this is
            // true.
            mShowVip?.set(user.vip_status == VipActivity.VIP_STATUS_ALREADY)
            val checkInInfo = CheckInInfo()
            checkInInfo.checkInDays = user.checkin_days
            checkInInfo.lastCheckIn = user.last_checkin
            checkInInfo.todayGold = user.today_gold
            checkInInfo.tomorrowGold = user.tomorrow_gold
            // Passes the copied check-in values to the check-in model.
            checkInViewModel.setCheckInInfo(checkInInfo)
            refreshVipExpiredTime(userInfoUtil.getVipExpired())
        } else {
            // Logged out, the fields reset to a login prompt with gold and VIP hidden.
            mShowGold?.set(false)
            mUsername?.set("点击登录")
            mAvatar?.set("")
            mShowVip?.set(false)
        }
        // Any reminder text is toasted whether or not the user is logged in.
        if (!TextUtils.isEmpty(user.reminder)) {
            ToastUtils.show(user.reminder)
        }
    }

    fun refresh() {
        // Only name, avatar, gold and VIP status come from here; refreshMine adds the check-in
        // fields and id.
        val user = User()
        user.username = (UserInfoUtil.getUserName())
        user.avatar = (UserInfoUtil.getAvatar())
        user.gold = (UserInfoUtil.getGold())
        user.vip_status = (UserInfoUtil.getVip())
        refreshMine(user)
    }

    fun unRegisterEvent() {
        // Without this call the EventBus keeps this model registered and keeps delivering events
        // to it.
        EventBusUtils.unRegister(this)
    }

    private fun registerEvent() {
        EventBusUtils.register(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(MineFragment.USER_INFO_REFRESH_BROADCAST)
    }
}
