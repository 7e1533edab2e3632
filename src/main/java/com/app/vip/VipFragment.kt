/*
 * Shows a VIP screen made of a login/profile header and a tab pager whose pages come from the
 * `Page` passed in the fragment's arguments. `onCreateView` binds every view in `initView`.
 * `showTitles` then hands the sub-pages to `MenuPagerAdapter`, and `refresh` paints the header
 * from `UserInfoUtil`. The header is repainted on `onResume`, on a `REFRESHPERSONAL` activity
 * result and on a `MineFragment.REFRESH` event. Tab-switch events select a pager page by its name.
 * `initView` must run before `showTitles` and `refresh`, because both read the lateinit views it
 * sets.
 */
package com.app.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.customevent.CoolTvMobileEventPost
import com.app.customview.PagerSlidingTabStrip
import com.app.data.entity.Page
import com.app.event.EventMessage
import com.app.home.MenuPagerAdapter
import com.app.libuser.bean.User
import com.app.libuser.bean.UserInfoUtil
import com.app.login.LoginActivity
import com.app.main.BottomTabManager
import com.app.main.MainActivity
import com.app.main.MainView
import com.app.mine.MineFragment
import com.app.mine.credit.InviteFriendActivity
import com.app.mine.vip.VipActivity
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.utils.Utils
import com.facebook.drawee.view.SimpleDraweeView
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipFragment : Fragment() {

    private val TAG: String = "VipFragment"
    lateinit var psts_vip: PagerSlidingTabStrip
    lateinit var vp_vip: ViewPager
    lateinit var mMyPagerAdapter: MenuPagerAdapter
    lateinit var mProgressBar: ProgressBar
    lateinit var vip_title: View

    lateinit var mNoDataView: View

    lateinit var rootView: View


    lateinit var rl_vip_login: RelativeLayout
    lateinit var iv_avatar: SimpleDraweeView
    lateinit var vip_icon: ImageView
    lateinit var tv_vip_login: TextView
    lateinit var btn_buy_vip: Button
    lateinit var mBtnInviteFriend: View
    lateinit var pst_vip_line: View

    /**
     * One listener is shared by the header row, the buy button and the invite button, and it
     * branches on the view id. Each branch returns early when `activity` is null, which happens
     * once the fragment is detached.
     */
    val mOnClickListener: View.OnClickListener = object : View.OnClickListener {

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_buy_vip -> {
                    val activity: FragmentActivity = activity ?: return
                    val eventMap: HashMap<String, String> = HashMap()
                    eventMap.put("position", "4")
                    AnalyticsTracker.sendEvent(activity, "fun_tovip", eventMap)
                    var intent: Intent = Intent()
                    intent.setClass(activity, VipActivity::class.java)
                    // The activity is started for a result so that `onActivityResult` can repaint
                    // the header when the request code `REFRESHPERSONAL` comes back.
                    startActivityForResult(intent, MainActivity.REFRESHPERSONAL)
                }
                R.id.rl_vip_login -> {
                    // A tap on the header only opens login while logged out; when logged in it
                    // does nothing.
                    if (!UserInfoUtil.isLogin()) {
                        val activity: FragmentActivity = activity ?: return
                        MobclickAgent.onEvent(activity, CoolTvMobileEventPost.COOL_TV_MOBILE_VIP_CLICK_LOGIN)
                        LoginActivity.openLoginActivity(activity, 0)
                    }
                }
                R.id.btn_invite_vip -> {
                    val activity: FragmentActivity = activity ?: return
                    MobclickAgent.onEvent(activity, CoolTvMobileEventPost.COOL_TV_MOBILE_VIP_JUMP_INVITE)
                    val intent: Intent? = Intent()
                    intent!!.setClass(activity, InviteFriendActivity::class.java)
                    startActivity(intent)
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "[onAttach]")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i(TAG, "[onCreateView]")
        // The layout is inflated with a null parent, so layout params on the root of
        // `fragment_vip` are not resolved against `container`.
        rootView = inflater.inflate(R.layout.fragment_vip, null)
        // Order matters: `showTitles` and `refresh` read lateinit fields set here, and calling
        // them first would throw `UninitializedPropertyAccessException`.
        initView(rootView)
        showTitles()
        refresh()
        return rootView
    }

    private fun initView(rootView: View) {
        initVipTitleView(rootView)
        vp_vip = rootView.findViewById<View>(R.id.vp_vip) as ViewPager
        mMyPagerAdapter = MenuPagerAdapter(childFragmentManager)
        // The adapter's `mPages` stays unset until `showTitles` assigns it; the switch-tab
        // handlers return early while it is null.
        mMyPagerAdapter.setMoudleName(MainView.VIP_TAG)
        vp_vip.adapter = mMyPagerAdapter
        vp_vip.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        psts_vip = rootView.findViewById<View>(R.id.psts_vip) as PagerSlidingTabStrip


        psts_vip.setIndicatorColor(resources.getColor(R.color.theme_color));//底部滑块下的颜色
        psts_vip.setIndicatorHeight(5);//底部滑块下的高度
        psts_vip.setAllCaps(false)//如果为true标签自动大写
        psts_vip.setDividerColor(Color.TRANSPARENT)//tab分割线的颜色
        psts_vip.setTypeface(null, Typeface.NORMAL, Typeface.BOLD)
        psts_vip.setTextColor(resources.getColor(R.color.home_top_tab_text_color))
        // The text size is passed in pixels, converted from 14dp by `dip2px`.
        psts_vip.setTextSize(Utils.dip2px(activity, 14f))
        psts_vip.setSelectedTextColor(resources.getColor(R.color.theme_color))//被选中的tab的颜色
        psts_vip.setUnderlineColor(Color.TRANSPARENT);//tab底部线颜色
        psts_vip.setShouldExpand(true)

        psts_vip.setTabPaddingLeftRight(0)

        mProgressBar = rootView.findViewById<View>(R.id.progressBar_vip) as ProgressBar
        mNoDataView = rootView.findViewById<View>(R.id.layout_no_data)!!
        // The empty-state view works as a retry: it hides itself, shows the spinner and reruns
        // `showTitles`, which hides the spinner again on both of its paths.
        mNoDataView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mNoDataView.visibility = View.GONE
                setLoadingIndicator(true)
                showTitles()
            }
        })

        rl_vip_login = rootView.findViewById<View>(R.id.rl_vip_login) as RelativeLayout
        iv_avatar = rootView.findViewById<View>(R.id.iv_avatar) as SimpleDraweeView
        vip_icon = rootView.findViewById<View>(R.id.vip_icon) as ImageView
        tv_vip_login = rootView.findViewById<View>(R.id.tv_vip_login) as TextView
        btn_buy_vip = rootView.findViewById<View>(R.id.btn_buy_vip) as Button
        mBtnInviteFriend = rootView.findViewById<View>(R.id.btn_invite_vip)!!

        rl_vip_login.setOnClickListener(mOnClickListener)
        btn_buy_vip.setOnClickListener(mOnClickListener)
        mBtnInviteFriend.setOnClickListener(mOnClickListener)

        pst_vip_line = rootView.findViewById<View>(R.id.psts_vip_line)!!
    }

    private fun initVipTitleView(rootView: View) {
        vip_title = rootView.findViewById<View>(R.id.vip_title)!!
        vip_title.visibility = View.GONE
        val titleTV: TextView = rootView.findViewById<View>(R.id.title) as TextView
        titleTV.setText(getString(R.string.vip_fragment_title))
        val backBtn: RelativeLayout = rootView.findViewById<View>(R.id.btn_back) as RelativeLayout
        backBtn.visibility = View.GONE
    }

    /**
     * Hides the spinner and shows the empty-state view; the tab strip and title are left as they
     * are.
     */
    private fun onNoChildTab() {
        Log.i(TAG, "[onNoLiveChannel]")
        setLoadingIndicator(false)
        mNoDataView.visibility = View.VISIBLE
    }

    /**
     * A fresh `User` is built from `UserInfoUtil` on every call, so the header reflects the stored
     * values at the moment of the call.
     */
    private fun refresh() {
        val mUser: User = User();
        mUser.username = UserInfoUtil.getUserName()
        mUser.avatar = UserInfoUtil.getAvatar()
        mUser.gold = UserInfoUtil.getGold()
        mUser.vip_status = UserInfoUtil.getVip()
        refreshMine(mUser)
    }

    private fun refreshMine(user: User) {

        // The login state is read from `UserInfoUtil` directly, not from the `user` argument.
        if (UserInfoUtil.isLogin()) {

            // An empty avatar keeps whatever image the view already shows.
            if (!TextUtils.isEmpty(user.avatar)) {
                iv_avatar.setImageURI(user.avatar)
            }

            mBtnInviteFriend.visibility = View.VISIBLE
            tv_vip_login.setText(user.username)
            vip_icon.visibility = View.GONE

            // The icon is visible only when `vip_status` equals `VIP_STATUS_ALREADY`; otherwise it
            // is hidden, even though its background is set to `vip_icon_no`.
            if (user.vip_status == VipActivity.VIP_STATUS_ALREADY) {
                vip_icon.visibility = View.VISIBLE
                vip_icon.setBackgroundResource(R.drawable.vip_icon_yes)
            } else {
                vip_icon.visibility = View.GONE
                vip_icon.setBackgroundResource(R.drawable.vip_icon_no)
            }
        } else {

            tv_vip_login.setText(R.string.click_to_login)
            iv_avatar.setImageResource(R.drawable.default_avatar)
            iv_avatar.setBackgroundResource(R.drawable.default_avatar)
            vip_icon.visibility = View.GONE
            mBtnInviteFriend.visibility = View.GONE
            vip_icon.visibility = View.GONE
        }

    }

    /**
     * With exactly one page, the plain title replaces the tab strip and its line; any other count
     * shows the strip. For example, size 1 shows the title, while size 0 or 3 shows the strip.
     */
    private fun refreshVipTitleAndPstsVisible(size: Int) {
        if (size == 1) {
            vip_title.visibility = View.VISIBLE
            psts_vip.visibility = View.GONE
            pst_vip_line.visibility = View.GONE
        } else {
            vip_title.visibility = View.GONE
            psts_vip.visibility = View.VISIBLE
            pst_vip_line.visibility = View.VISIBLE
        }
    }

    private fun setLoadingIndicator(active: Boolean) {
        mProgressBar.visibility = if (active) View.VISIBLE else View.GONE
    }

    private fun showTitles() {
        // Missing arguments go straight to the empty state without changing title or strip
        // visibility.
        val arguments = arguments ?: return onNoChildTab()
        val page: Page? = arguments.getSerializable(BottomTabManager.PAGE) as Page?
        val pages : ArrayList<Page>? = page?.pages
        // `isNullOrEmpty` covers a missing `Page`, a null `pages` list and an empty one, so every
        // path past this check has at least one page.
        if (pages.isNullOrEmpty()) {
            onNoChildTab()
            refreshVipTitleAndPstsVisible(0)
            return
        }
        Log.i(TAG, "[showLiveChannel]")
        // `page` is non-null here, so the size is at least 1 and the `?: 0` fallback is not
        // reached.
        refreshVipTitleAndPstsVisible(page?.pages?.size?:0)
        setLoadingIndicator(false)
        mMyPagerAdapter.mPages = pages
        mMyPagerAdapter.notifyDataSetChanged()
        // The strip is bound to the pager only after the adapter has received the new pages and
        // been notified.
        if(!AppUtils.isNull(psts_vip)){
            psts_vip.setViewPager(vp_vip)
        }
    }

    /**
     * The header is repainted for `REFRESHPERSONAL` whatever the `resultCode`, including when the
     * user cancels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MainActivity.REFRESHPERSONAL) {
            refresh()
        }
    }

    /**
     * A spinner left visible is cleared, and the header is repainted every time the fragment
     * resumes, picking up a login or purchase made elsewhere.
     */
    override fun onResume() {
        if (mProgressBar.visibility == View.VISIBLE) {
            mProgressBar.visibility = View.GONE
        }
        super.onResume()
        Log.i(TAG, "[onResume]")
        refresh()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with `unRegister` in `onStop`, so the `@Subscribe` handlers below
        // receive events only between `onStart` and `onStop`.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unRegister(this)
    }

    /**
     * Both this handler and the `EventMessage` overload of `onEventSwitchTab` take `EventMessage`,
     * so every such event reaches both and each filters on `mTag`. The higher priority, 4 against
     * 1, delivers it here first.
     */
    @Subscribe(priority = 4, threadMode = ThreadMode.MAIN)
    fun onEventrefresh(message: EventMessage<String>) {
        Log.d(TAG, "refresh")
        if (!AppUtils.isNull(message)) {
            if (TextUtils.equals(MineFragment.REFRESH, message.mTag)) {
                refresh()
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventSwitchTab(eventMS: EventMessage<String>) {
        // Selects the first page whose name equals `mObj`. An empty name, an unset page list or an
        // unknown name leaves the pager unchanged. For example, with pages [A, B, C] and name "B",
        // the pager moves to item 1.
        if ("switch_tab" == eventMS.mTag) {
            var tabName: String? = eventMS.mObj
            Log.e(TAG, "[onSwitchTab] $tabName")
            if (TextUtils.isEmpty(tabName)) return
            val mPages: List<Page> = mMyPagerAdapter.mPages ?: return
            val size: Int = mPages.size
            for (i in 0 until size) {
                if (tabName == mPages.get(i).name) {
                    vp_vip.setCurrentItem(i)
                    return
                }
            }
        }
    }

    /**
     * Receives every plain `String` posted on the bus and does the same name lookup, with no tag
     * or empty check. A string that matches no page name does nothing.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventSwitchTab(tabName: String) {
        val mPages: List<Page> = mMyPagerAdapter.mPages ?: return
        val size: Int = mPages.size
        for (i in 0 until size) {
            if (tabName == mPages.get(i).name) {
                vp_vip.setCurrentItem(i)
                return
            }
        }
    }
}
