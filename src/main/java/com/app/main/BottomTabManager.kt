/*
 * Turns the page list of a server config into bottom navigation tabs and swaps the matching
 * fragments into the content container as tabs are picked. initBottomTab fills mBottomPages,
 * inserts a control entry in the middle, hands the list to the bar and opens tab 0. After that,
 * bar taps, toTab(clazz) and onBack all work on mBottomPages and mLastTab. A tap on index size / 2
 * starts the remote control screen instead of switching pages, so that index must keep matching
 * the insertion point in copyConfigPages.
 */
package com.app.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.controller.view.RemoteControlActivity
import com.app.customview.bottomtab.BottomNavigationBar
import com.app.customview.bottomtab.BottomTab
import com.app.data.bean.BottomPageBean
import com.app.data.entity.Page
import com.app.event.EventMessage
import com.app.flexNav.FlexNavFragment
import com.app.home.HomePageFragment
import com.app.libuser.bean.UserInfoUtil
import com.app.mine.vip.VipActivity
import com.app.service.response.RspConfig
import com.app.util.AppUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class BottomTabManager(val mActivity: Activity, val mFragmentManager: FragmentManager, root: View) {

    private val mBottomNavigationBar: BottomNavigationBar = root.findViewById<View>(R.id.bottom_navigation_bar) as BottomNavigationBar
    private val mTabChangeListener: BottomNavigationBar.OnTabChangeListener
    private val mBottomPages: ArrayList<BottomPageBean> = arrayListOf()
    /**
     * The fragment shown now. It is detached on the next switch and asked first by onBack, and
     * stays null until the first switch to a page with a fragment class.
     */
    private var mLastTab: Fragment? = null

    init {

        mTabChangeListener = object : BottomNavigationBar.OnTabChangeListener {
            override fun onTabSelect(index: Int) {
                // The middle tab opens the remote control instead of switching pages
                if (index == mBottomPages.size / 2) {
                    val intent = Intent(mActivity, RemoteControlActivity::class.java)
                    // Request code 100 comes back through the activity's onActivityResult, and the
                    // current page stays attached because toTab is skipped.
                    mActivity.startActivityForResult(intent, 100)
                    return
                }
                toTab(index)
            }
        }

        mBottomNavigationBar.setOnTabChangeListener(mTabChangeListener)
    }

    private fun bottomNavigationBarLoadData() {
        if (mBottomPages.size > 0) {
            var tabs: ArrayList<BottomTab> = ArrayList()
            for (i in 0 until mBottomPages.size) {
                val pageBean = mBottomPages[i]
                tabs.add(BottomTab(R.color.text_bottom_bar, R.color.theme_color, pageBean))
            }
            mBottomNavigationBar.setBottomTabData(tabs)
        }
    }

    /**
     * Drops pages whose Page yields no fragment class, so every entry taken from the config can be
     * shown as a fragment.
     */
    private fun copyConfigPages(list: List<RspConfig.DataBean.PagesBean>, centerPos: Boolean) {
        for (bean in list) {
            // Pages of type 3 with alias "ad" are skipped while the user already has VIP status.
            if (UserInfoUtil.getVip() == VipActivity.VIP_STATUS_ALREADY
                    && bean.type == 3 && TextUtils.equals(bean.alias, "ad")) {
                continue
            }
            val pageBean = BottomPageBean(Page(bean))
            if (null != pageBean.fragmentCls) {
                mBottomPages.add(pageBean)
            }
        }
        if (centerPos) {
            // (size + 1) / 2 puts the control entry where size / 2 lands after the insert. For
            // example, 4 pages give index 2 of 5 and 3 pages give index 2 of 4, which matches the
            // listener and updateControllerTabVisibility.
            val centerIndex = (mBottomPages.size + 1) / 2
            mBottomPages.add(centerIndex, createControlBottomPageBean())
        }
    }

    /**
     * Builds an entry with no Page behind it, a fixed control icon, no label and the tab hidden.
     */
    private fun createControlBottomPageBean(): BottomPageBean {
        val pageBean = BottomPageBean(null)
        pageBean.isUseFixIcon = true
        pageBean.setIcon(R.drawable.icn_control)
        pageBean.setShowTabName(false)
        pageBean.setShowTab(false)
        return pageBean
    }

    fun initBottomTab(config: RspConfig?) {
        val pages = config?.data?.pages
        // A null config or an empty page list leaves the bar empty and no tab selected.
        if (pages != null && pages.isNotEmpty()) {
            copyConfigPages(pages, true)
            bottomNavigationBarLoadData()
            toTab(0)
        }
    }

    /**
     * Returns true only when the current fragment handled back itself, and false for other
     * fragments or before any tab is shown, so the caller can run its own back handling.
     */
    fun onBack(): Boolean {
        val fragment = mLastTab
        return if (fragment is FlexNavFragment) {
            fragment.goBack()
        } else if (fragment is HomePageFragment) {
            fragment.onBack()
        } else {
            false
        }

    }

    fun toTab(clazz: Class<*>) {
        // Switches to each index whose fragment class equals clazz and moves the bar's highlight
        // to match. With no match, nothing changes.
        mBottomPages.forEachIndexed { index, bottomPageBean ->
            if (bottomPageBean.fragmentCls == clazz) {
                toTab(index)
                mBottomNavigationBar.setCurrentTab(index)
            }
        }
    }

    fun updateControllerTabVisibility(visibility: Boolean) {
        // Before initBottomTab loads data the bar has no tabs, so indexing the middle one would
        // fail.
        if (mBottomNavigationBar.bottomTabs.size == 0) return
        val pos = mBottomPages.size / 2

        val bottomTab = mBottomNavigationBar.bottomTabs[pos]
        // The bar is redrawn only when the requested state differs from the current one.
        if (bottomTab.isShow != visibility) {
            mBottomNavigationBar.bottomTabs[pos].isShow = visibility
            mBottomNavigationBar.updateTabState(pos)
        }
    }

    private fun toTab(position: Int) {
        if (AppUtils.isCollectionEmpty(mBottomPages)) {
            return
        }

        // The TAB_CHANGE message carries the position in mObj and is posted before the swap for
        // any position.
        val msg = EventMessage(TAB_CHANGE)
        msg.mObj = position
        EventBus.getDefault().post(msg)

        val bottomTabBean = mBottomPages[position]
        var toTab = mFragmentManager.findFragmentByTag(bottomTabBean.tag)
        val ft = mFragmentManager.beginTransaction()
        if (mLastTab != null) {
            // Detach removes the view but keeps the fragment in the manager, which lets
            // findFragmentByTag return it later for reattaching instead of rebuilding.
            ft.detach(mLastTab!!)
            MobclickAgent.onPageEnd(mLastTab?.javaClass?.simpleName)
        }
        if (bottomTabBean.fragmentCls != null) {
            if (toTab == null) {
                var bundle: Bundle? = null
                if (bottomTabBean.mPage != null) {
                    bundle = Bundle()
                    bundle.putSerializable(PAGE, bottomTabBean.mPage)
                }
                // New fragments get their Page under the PAGE key, or no arguments when the entry
                // has no Page.
                toTab = Fragment.instantiate(mActivity, bottomTabBean.fragmentCls?.name ?: "", bundle)
                ft.add(R.id.content_container, toTab, bottomTabBean.tag)
            } else {
                ft.attach(toTab)
            }
            // Allows the commit even after the activity saved its state, at the cost of losing
            // this change if the activity is restored.
            ft.commitAllowingStateLoss()
            mLastTab = toTab

            AnalyticsTracker.sendEvent(mActivity, "con_boom", HashMap<String, String>().apply {
                put("position", bottomTabBean.tag ?: "")
            })

            MobclickAgent.onPageStart(mLastTab?.javaClass?.simpleName)
        }

    }

    companion object {
        /**
         * PAGE names the fragment argument holding the Page, and TAB_CHANGE names the EventBus
         * message carrying the selected position.
         */
        var PAGE = "PAGE"
        var TAB_CHANGE = "tab_change"
    }
}
