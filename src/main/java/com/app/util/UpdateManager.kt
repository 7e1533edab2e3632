/*
 * Decides from a config response whether to offer an app upgrade, shows a dialog for it, and
 * downloads the new APK when the user accepts. getAppVersionSuccess stores the settings-screen
 * flag and then runs the check; that flag later controls the no-update toast, whether the dialog
 * can be cancelled, and whether a download needs Wi-Fi. A declined optional upgrade saves its
 * target version, so automatic checks stop offering it unless it is forced. One shared instance is
 * created lazily, and release drops it.
 */
package com.app.util

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.app.R
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.downloadcenter.DownloadHelper
import com.app.service.response.RspConfig
import com.app.ad.utils.PhoNetInfo
import com.umeng.analytics.MobclickAgent

class UpdateManager {

    companion object {
        /**
         * Set back to null by release, so the next read of instance builds a new manager.
         */
        private var sInstance: UpdateManager? = null
        val instance: UpdateManager
            get() = sInstance ?: UpdateManager().also {
                sInstance = it
            }
        /**
         * The cache directory key: downloadApk downloads into it and cleanApk empties it, so both
         * must use the same value.
         */
        const val UPDATE_APKS = "update_apks"
    }

    /**
     * Holds the last value passed to getAppVersionSuccess and stays on the shared instance until
     * the next call.
     */
    private var mIsSetting: Boolean = false

    private fun isShowUpdateDialog(bean: RspConfig.DataBean.UpgradeBean?, activity: Activity) {
        // A null bean means there is no upgrade info: a manual check shows a toast, and an
        // automatic one stays silent.
        if (bean == null) {
            if (mIsSetting) {
                ToastUtils.show(R.string.noNewVersion)
            }
        } else
            showUpdateDialog(bean, activity)
    }

    private fun showUpdateDialog(bean: RspConfig.DataBean.UpgradeBean?, activity: Activity) {
        if (bean == null) return
        // The settings path shows a cancelable dialog whenever target_version is set; it checks
        // neither upgrade_url, show_upgrade nor the saved skipped version.
        if (mIsSetting) {
            val mDialog: Dialog
            if (bean.target_version == null) {
                ToastUtils.show(R.string.noNewVersion)
            } else {
                mDialog = getDialog(bean, activity, true)
                mDialog.show()
            }
        } else {
            val mDialog: Dialog
            val upgradeUrl = bean.upgrade_url
            if (upgradeUrl != null && upgradeUrl.length > 0) {
                // Example: saved version "2.1", target "2.1", not forced: no dialog. The same bean
                // with force_upgrade true is still shown.
                if (bean.show_upgrade && (bean.force_upgrade || !TextUtils.equals(SharedPreferencesUtils.getUpgrateVersion(), bean.target_version))) {
                    mDialog = getDialog(bean, activity, false)
                    mDialog.show()
                }
            }
        }
    }

    private fun getDialog(appBean: RspConfig.DataBean.UpgradeBean, activity: Activity, cancelable: Boolean): Dialog {
        val mUpdateDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_zy_update, null)
        val mDialog = Dialog(activity, R.style.dialog)
        mDialog.setContentView(mUpdateDialog)
        // Only the settings path passes true; automatic upgrade dialogs cannot be cancelled.
        mDialog.setCancelable(cancelable)
        val tvTitle = mUpdateDialog.findViewById<View>(R.id.title) as TextView
        val tvEvaluate = mUpdateDialog.findViewById<View>(R.id.message) as TextView
        val tvGoToScore = mUpdateDialog.findViewById<View>(R.id.ok) as Button
        val tvNoGoToScore = mUpdateDialog.findViewById<View>(R.id.cancel) as Button
        tvTitle.text = "软件更新提示"
        tvGoToScore.text = activity.getString(R.string.updateAtOnce)
        tvNoGoToScore.text = activity.getString(if (appBean.force_upgrade) R.string.exit else R.string.updateLater)
        tvEvaluate.text = appBean.upgrade_tip
        tvGoToScore.setOnClickListener({
            // A forced upgrade keeps the dialog open during the download, so the user cannot go on
            // in the app.
            if (!appBean.force_upgrade) {
                mDialog.dismiss()
            }
            downloadApk(appBean.upgrade_url ?: "", appBean.upgrade_url)
            MobclickAgent.onEvent(TvApplication.application, "cool_tv_mobile_install_update_apk")
        })
        tvNoGoToScore.setOnClickListener({
            mDialog.dismiss()
            // Cancelling a forced upgrade closes the activity. Otherwise the target version is
            // saved, which makes the check at the automatic path skip this version.
            if (appBean.force_upgrade) {
                activity.finish()
            } else {
                SharedPreferencesUtils.saveUpgradeVersion(appBean.target_version)
                AnalyticsTracker.sendEvent(TvApplication.application, "cancelupdateapp", null)
            }
        })
        return mDialog
    }

    // Downloads only over Wi-Fi, unless the check was started from the settings screen
    private fun downloadApk(s: String, upgradeUrl: String?) {
        if (PhoNetInfo.getWiFiState(TvApplication.application) || mIsSetting) {
            // The old cache is emptied before each new download, so earlier APKs do not pile up.
            cleanApk()
            DownloadUtils.get().downloadApp(s, null, UPDATE_APKS)
            AnalyticsTracker.sendEvent(TvApplication.application, "updateapp", null)
        }
    }

    private fun cleanApk() {
        // When getCacheDir returns null, nothing is cleaned.
        DownloadUtils.get().getCacheDir(UPDATE_APKS)?.let { DownloadHelper.cleanDirectory(it) }
    }


    fun getAppVersionSuccess(activity: Activity, mIsSetting: Boolean, bean: RspConfig.DataBean.UpgradeBean?) {
        // Must be set before the check, because every later step reads this field.
        this.mIsSetting = mIsSetting;
        isShowUpdateDialog(bean, activity)
    }


    fun release() {
        sInstance?.also {
            sInstance = null
        }
    }
}
