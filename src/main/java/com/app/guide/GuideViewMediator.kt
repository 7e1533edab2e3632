/*
 * Builds the four-page guide ViewPager from fixed fragment instances, listens for page changes and
 * forwards ad request results to the last page. isGuideValid uses a stored version string to
 * decide whether the guide should be shown. Call destroy to detach the page listener.
 * ON_GUIDE_QUIT is the tag GuideLast posts when the user leaves.
 */
package com.app.guide

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.R
import com.app.util.AppUtils

/**
 * 引导页中介者，用于协调每一个tab之间的关系
 */
class GuideViewMediator(ctx: Context, root: View) : ViewPager.OnPageChangeListener {

    //viewpager, 用于滑动翻页
    private lateinit var mViewPager: ViewPager
    private lateinit var mFragmentPagerAdapter: FragmentPagerAdapter
    //tab, ViewPager中用于显示的fragment列表
    private val mTabs = ArrayList<Fragment>()
    private val mActivity = ctx as FragmentActivity
    /**
     * Kept as its own reference so ad results can be forwarded to the last page.
     */
    private lateinit var mGuideLast: GuideLast

    val isGuideValid: Boolean
        get() {
            val lastVersion = getLastVersion()
            // True when no version is stored or compareVersion returns a positive value for
            // "4.0.0" against the stored one.
            return TextUtils.isEmpty(lastVersion) || AppUtils.compareVersion("4.0.0", lastVersion) > 0
        }

    init {
        initViewPager(root)
    }

    private fun getLastVersion(): String {
        // Reads last_version from the private app_version preferences; a missing key yields an
        // empty string.
        return mActivity.getSharedPreferences("app_version", Context.MODE_PRIVATE).getString("last_version", "").toString()
    }

    private fun initViewPager(layout: View) {
        mViewPager = layout.findViewById<View>(R.id.viewpager) as ViewPager
        mTabs.add(GuideFront())
        mTabs.add(GuideMiddle())
        mTabs.add(GuideThird())
        mGuideLast = GuideLast()
        mTabs.add(mGuideLast)

        // getItem returns the stored instances, so the GuideLast created above is the page that
        // receives forwarded results.
        mFragmentPagerAdapter = object : FragmentPagerAdapter(mActivity.supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return mTabs[position]
            }

            override fun getCount(): Int {
                return mTabs.size
            }
        }

        mViewPager.adapter = mFragmentPagerAdapter
        mViewPager.addOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {


    }

    override fun onPageScrollStateChanged(state: Int) {}

    fun destroy() {
        if (!AppUtils.isNull(mViewPager)) {
            mViewPager.removeOnPageChangeListener(this)
        }
    }

    //初始化引导页广告结果
    fun onSuccessResponse(data: Any) {
        if (!AppUtils.isNull(mGuideLast)) {
            mGuideLast.onSuccessResponse(data)
        }
    }

    fun onErrorResponse() {
        if (!AppUtils.isNull(mGuideLast)) {
            mGuideLast.onErrorResponse()
        }

    }

    companion object {
        var TAG = GuideViewMediator::class.java.simpleName
        var ON_GUIDE_QUIT = "on_guide_quit"
    }

}
