/*
 * Builds the About screen's state: the title, a styled app name and version string, and a server
 * menu unlocked by tapping the icon repeatedly. renderView sets the title and text, and calls
 * showServer when the build is debug or the saved show-server flag is set. showServer adds a
 * right-hand title action that opens the activity's popup menu, then rebuilds the text. clickIcon
 * counts taps in mNum and, past six, saves the flag and calls showServer. loadAd keeps one
 * InterstitialAd in interAd and shows it when ready.
 */
package com.app.mine.setting.viewmodel

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.Config
import com.app.R
import com.app.mine.setting.AboutActivity
import com.app.toolbar.ViewTitleViewModel
import com.app.util.AppUtils
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.app.ad.utils.PhoNetInfo
import com.app.ad.utils.ShareUtils
import com.app.utils.Utils
import com.baidu.mobads.InterstitialAd
import com.baidu.mobads.InterstitialAdListener

class AboutViewModel(private val mActivity: Activity) {
    var textAppName: ObservableField<SpannableString> = ObservableField()
    var isDebug: ObservableBoolean = ObservableBoolean()
    val titleViewModel: ViewTitleViewModel = ViewTitleViewModel(mActivity)
    private var mNum: Int = 0

    // 获取版本号
    private val appVersionName: String
        get() {
            // Stays "1.0" when getAppVersion returns null.
            var versionName: String = "1.0"
            if (PhoNetInfo.getAppVersion(mActivity) != null) {
                versionName = PhoNetInfo.getAppVersion(mActivity)
            }
            val debug = AppUtils.isDebug(mActivity.applicationContext)
            // For debug builds or once the flag is saved, the build type, current server, market
            // id and installation id are appended on separate lines.
            if (debug || SharedPreferencesUtils.getShowServer()) {
                versionName += if (debug) "-debug\n" else "-release\n"
                versionName += Config.currentServer + "\n"
                versionName += PhoNetInfo.getMarketId(mActivity) + "\n"
                versionName += SharedPreferencesUtils.getInstallationId()
            }
            return versionName
        }

    private val spannableString: SpannableString
        get() {
            val strAppName = mActivity.resources.getString(R.string.appname)
            // A single space separates name and version, so the version spans start at
            // strAppName.length + 1; a 4-character name puts them at index 5.
            val text = strAppName + " " + appVersionName
            val styleSpanName = SpannableString(text)
            // A text size of 0 leaves the size to the AbsoluteSizeSpan set below.
            val nameAppearance = TextAppearanceSpan("monospace", Typeface.BOLD_ITALIC, 0, null, null)
            styleSpanName.setSpan(nameAppearance, 0, strAppName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val versionAppearance = TextAppearanceSpan("monospace", Typeface.ITALIC, 0, null, null)
            styleSpanName.setSpan(versionAppearance, strAppName.length + 1, strAppName.length + 1 + appVersionName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The name is 18 dp and the version 15 dp, converted to pixels by dip2px.
            val sizeAppName = Utils.dip2px(mActivity, 18f)
            val nameSizeSpan = AbsoluteSizeSpan(sizeAppName)
            styleSpanName.setSpan(nameSizeSpan, 0, strAppName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val sizeVersion = Utils.dip2px(mActivity, 15f)
            val versionSizeSpan = AbsoluteSizeSpan(sizeVersion)
            styleSpanName.setSpan(versionSizeSpan, strAppName.length + 1, strAppName.length + 1 + appVersionName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return styleSpanName
        }

    //广告
    internal var interAd: InterstitialAd? = null

    fun clickIcon() {
        // mNum is never reset, so the seventh tap and every later tap save the flag, rerun
        // showServer and show the toast again.
        mNum++
        if (mNum > 6) {
            // Saving the flag makes renderView show the server menu on later visits too.
            SharedPreferencesUtils.saveShowServer(true)
            ShareUtils.setParam(mActivity, "Boolean", "show_wh_toast", true)
            showServer()
            ToastUtils.show("显示服务器菜单")
        }
    }

    fun renderView() {
        titleViewModel.title.set(ResourceUtil.getString(R.string.aboutUs))
        textAppName.set(spannableString)

        if (AppUtils.isDebug(mActivity.applicationContext) || SharedPreferencesUtils.getShowServer()) {
            showServer()
        }

    }

    private fun showServer() {
        titleViewModel.rightVisible.set(true)
        titleViewModel.rightText.set("服务器")
        titleViewModel.rightTextColor.set(R.color.gray)
        titleViewModel.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (mActivity as AboutActivity).showPopupMenu()
            }
        })
        // The text is rebuilt because appVersionName only adds the build details once the flag is
        // set.
        textAppName.set(spannableString)
    }

    /**
     * 请求广告
     */
    private fun loadAd() {
        // The ad and its listener are created once; later calls reuse them.
        if (interAd == null) {
            interAd = InterstitialAd(mActivity, "6394106")
            interAd!!.setListener(object : InterstitialAdListener {
                override fun onAdReady() {
                    interAd!!.showAd(mActivity)
                    Log.i("InterstitialAd", "onAdReady")
                }

                override fun onAdPresent() {
                    Log.i("InterstitialAd", "onAdPresent")
                }

                override fun onAdClick(ad: InterstitialAd) {
                    Log.i("InterstitialAd", "onAdClick")
                }

                override fun onAdDismissed() {
                    Log.i("InterstitialAd", "onAdDismissed")
                    // After a dismissal, loading the next ad means onAdReady will show it again as
                    // soon as it arrives.
                    interAd!!.loadAd()
                }

                override fun onAdFailed(reason: String) {
                    Log.i("InterstitialAd", "onAdFailed")
                }
            })
        }
        // Shows an ad that is already loaded; otherwise it starts a load, and onAdReady shows the
        // ad.
        if (interAd!!.isAdReady) {
            interAd!!.showAd(mActivity)
        } else {
            interAd!!.loadAd()
        }
    }
}
