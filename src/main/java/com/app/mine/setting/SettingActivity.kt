/*
 * Builds the settings screen, where each row opens a dialog, a page or a network check, and its
 * one hand-off between threads is the background cache-size computation that writes the shared
 * cacheSize field. onCreate inflates the binding and sets mCtx before initViews, because the row
 * listeners and the first cache-size computation read mCtx. The clear-cache dialog shows whatever
 * cacheSize held when it was opened, and recomputes the value after clearing. A native ad can be
 * loaded into the testad container; the ad it keeps in mAdNative is resumed in onResume and
 * destroyed in finish.
 */
package com.app.mine.setting

import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import com.androidyuan.aesjni.AESEncrypt
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.Config
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.app.R
import com.app.TvApplication
import com.app.ad.placement.pre.GDTPreAd
import com.app.analytics.v3.AnalyticsTracker
import com.app.base.activity.StatusActivity
import com.app.customevent.CoolTvMobileEventPost
import com.app.customevent.EventPost
import com.app.data.source.AppConfigManager
import com.app.databinding.ActivitySettingBinding
import com.app.downloadcenter.DownloadHelper
import com.app.extended.context
import com.app.extended.toast
import com.app.route.RouterManager
import com.app.service.ResponseListener
import com.app.service.response.RspConfig
import com.app.util.DialogUtils
import com.app.util.MarketUtil
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.UpdateManager
import com.app.util.UploadUtil
import com.app.utils.FileUtils
import com.app.ad.utils.PhoNetInfo
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent
import java.math.BigDecimal
import java.util.ArrayList

class SettingActivity : StatusActivity()  {
    lateinit var mBinding : ActivitySettingBinding
    lateinit var mRootView: View
    /**
     * Holds the formatted size shown in the clear-cache dialog; it stays "0M" until the first
     * background computation delivers a value.
     */
    private var cacheSize = "0M"
    /**
     * Set to this activity in onCreate before initViews runs; being lateinit, reading it earlier
     * throws.
     */
    private lateinit var mCtx : Context
    /**
     * Created on first use by showNotificationDialog and reused after that, so the same dialog is
     * shown again rather than rebuilt.
     */
    private var mNotificationDialog: Dialog? = null

    val TAG = "testad"

    companion object {
        var TEST = 1
    }

    /**
     * Posts a high-priority notification with id 0, so a new post replaces the previous one;
     * tapping it reopens this activity through the PendingIntent.
     */
    private fun buildNotification()
    {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(applicationContext, SettingActivity::class.java)
        val pendingIntept = PendingIntent.getActivity(applicationContext, 0, intent, 0)
        // From API 26 a notification needs a channel, so this branch uses the package name as the
        // channel id and registers a channel with that id before notifying. The second setWhen in
        // the older branch repeats the first one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setProgress(100, 50, false) draws a determinate bar half full. The content text is
            // the activity's title property.
            val builder = Notification.Builder(applicationContext)
                    .setContentTitle("您有一条新消息")
                    .setProgress(100, 50, false)
                    .setContentText(title)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntept)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setChannelId(applicationContext.packageName)
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)

            notificationManager.createNotificationChannel(NotificationChannel(applicationContext.packageName,
                    "会话消息(示例应用)",
                    NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.notify(0, builder.build())
        } else {
            notificationManager.notify(0, Notification.Builder(context())
                    .setContentTitle("您有一条新消息")
                    .setContentText(title)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntept)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)
                    .build())
        }
    }

    /**
     * Shows a warning toast first, then the storage dialog built from the SD card list that
     * TvApplication holds.
     */
    private fun getDownloadDialog() {
        toast("缓存过程中切换SD卡可能导致缓存失败")
        DialogUtils.getDownloadSettingDialog(mCtx,true, TvApplication.application.getmDownloadSdCards())
    }

    /**
     * Called once from onCreate after mBinding, mRootView and mCtx are set; it binds every row's
     * listener and starts the first cache-size computation.
     */
    private fun initViews() {
        // While the app is flagged as in review, the mobile-play row is hidden entirely.
        if (SharedPreferencesUtils.getInReview()) {
            mBinding.layoutMobilePlay.visibility = View.GONE
        }
        val progressBar = mRootView.findViewById<View>(R.id.progressBar) as ProgressBar
        // The checkbox starts from the stored switch, and every later toggle writes the new state
        // straight back, so the stored value and the checkbox stay in step.
        mBinding.cbxMobilePlay.setChecked(SharedPreferencesUtils.getMobilePlaySwitch())

        mBinding.cbxMobilePlay.setOnCheckedChangeListener { compoundButton, z -> SharedPreferencesUtils.saveMobilePlaySwitch(z) }

        mBinding.layoutUpdata.setOnClickListener {
            MobclickAgent.onEvent(this@SettingActivity, CoolTvMobileEventPost.COOL_TV_MOBILE_CLICK_CHECK_UPDATE)
            // A successful fetch hands the upgrade block, possibly null, to UpdateManager. A
            // failure shows a short message so the user can try again.
            AppConfigManager.getInstance().getConfigFromNet(this@SettingActivity, false, object :
                    ResponseListener<RspConfig> {
                override fun onSuccess(response: RspConfig) {
                    UpdateManager.instance
                            .getAppVersionSuccess(this@SettingActivity, true, response.data?.upgrade)
                }

                override fun onFail(error: Throwable) {
                    "检查更新失败，请稍后重试".toast()
                }
            })
            // This event is sent as soon as the row is tapped, next to the config request, so it
            // is not tied to whether the check succeeds.
            AnalyticsTracker.sendEvent(mCtx, "con_update", null)
        }

        mBinding.accuse.setOnClickListener {
            RouterManager.handleScheme(Config.ACCUSE_URL)
        }

        mBinding.comment.setOnClickListener {
            MarketUtil.goToMarket(this@SettingActivity, null)
        }

        mBinding.errorFeedback.setOnClickListener {
            UploadUtil.uploadSystemLog()
            UploadUtil.uploadP2pLog()
        }
        mRootView.findViewById<View>(R.id.layout_storage).setOnClickListener { getDownloadDialog() }
        mRootView.findViewById<View>(R.id.layout_clear_cache).setOnClickListener { showClearCacheDialog() }
        showCacheFilesSize()
        // The label gets a pink "(New)" suffix only when the config already in memory carries an
        // upgrade target_version; a null anywhere along the chain leaves the plain label.
        // Html.fromHtml is what turns the font tag into coloured text.
        val updateDot = ("检查更新"
                + if (AppConfigManager.getInstance().configInfo?.data?.upgrade?.target_version != null)
            "<font color='#FF7AA0'>(New)</font>" else "")
        mBinding.tvUpdate.text = Html.fromHtml(updateDot)
        mBinding.layoutAbout.setOnClickListener{
            goToAbout()
        }

        // The rating row and its divider are hidden only when the market id equals "huawei".
        val isHuawei = "huawei" == PhoNetInfo.getMarketId(this)
        mBinding.comment.visibility = if (isHuawei) View.GONE else View.VISIBLE
        mBinding.commentDivider.visibility = if (isHuawei) View.GONE else View.VISIBLE
    }


    // Sums both cache directories in MB, rounded to two decimals
    private fun showCacheFilesSize() {
        // The sizes are read on an io thread, and the emission is observed on the main thread, so
        // cacheSize is only ever written there.
        Observable.create<String> {
            val standardFileSize = (FileUtils.getFileSizeFormat(FileUtils.getCacheDir(mCtx))
                    + FileUtils.getFileSizeFormat(TvApplication.application.cacheDir))

            // Rounds half-up to two places before appending "M"; for example, 3.456 becomes 3.46
            // and the result is "3.46M".
            it.onNext(BigDecimal(standardFileSize.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat().toString()
                    + "M")
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    cacheSize = it
                })
    }

    /**
     * Opens a confirm dialog that shows the current cacheSize. The positive button clears the file
     * cache, the downloaded ad files and the WebView cache, then recomputes the size so the next
     * dialog shows the new figure. The negative button only dismisses.
     */
    private fun showClearCacheDialog() {
        DialogUtils.getDeleteCacheDialog(mCtx, cacheSize, DialogInterface.OnClickListener { dialog, _ ->
            dialog?.dismiss()
            FileUtils.clearCache(mCtx)
            DownloadHelper.deleteForAd()
            // The WebView cache belongs to the app, not to one view, so a throwaway WebView is
            // created to clear it and destroyed right after.
            WebView(mCtx).run{
                clearCache(true)
                destroy()
            }
            // Runs again so cacheSize reflects the cleared directories; until the new value
            // arrives, cacheSize keeps the old figure.
            showCacheFilesSize()
            // The clear is reported to both trackers, AnalyticsTracker and MobclickAgent.
            AnalyticsTracker.sendEvent(mCtx,"con_clearCache",null)
            MobclickAgent.onEvent(mCtx, EventPost.CON_CLEAR_CACHE)
        }, DialogInterface.OnClickListener { dialog, _ ->
            dialog?.dismiss()
        })
    }

    private fun showNotificationDialog() {
        if (mNotificationDialog == null) mNotificationDialog = DialogUtils.notificationDialog(this)
        mNotificationDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates with a null parent, then makes the binding root both mRootView and the content
        // view, so findViewById calls on mRootView reach the same views that mBinding exposes.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_setting,null,false)
        mRootView = mBinding.getRoot()
        setContentView(mBinding.getRoot())
        mBinding.titleTop.title.text = ResourceUtil.getString(R.string.settings)
        mBinding.titleTop.btnBack.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Has to be set before initViews, whose cache-size computation and dialogs read mCtx.
        mCtx = this
        initViews();
        AESEncrypt.checkSignature(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Holds the first ad that test loaded; finish and onResume use it through safe calls, so they
     * do nothing while it is null.
     */
    var mAdNative : NativeUnifiedADData? = null

    /**
     * Inflates the test layout and adds it to the testad container at once; the ad is bound into
     * it only later, when onADLoaded runs.
     */
    private fun test(){
        val rootView = View.inflate(this, R.layout.activity_test, null)

        val nativeAD = NativeUnifiedAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_PLACEMENT_ID", object: NativeADUnifiedListener{
            // Only the first returned ad is kept and bound; an empty list leaves the container
            // without an ad.
            override fun onADLoaded(controllers: MutableList<out NativeUnifiedADData>) {
                Log.i(TAG, "initGDTNativeData, onADLoaded! size = ${controllers.size} threadId ${Thread.currentThread().id}")
                if (controllers.size > 0) {
                    mAdNative = controllers.get(0)
                    val controller = mAdNative
                    if (controller != null) {
                        // The list stays empty, so bindAdToView receives no views to register as
                        // clickable.
                        val clickableViews = ArrayList<View>()
                        // The non-null assertion throws if the test layout lacks
                        // native_ad_container.
                        val container = rootView.findViewById<NativeAdContainer>(R.id.native_ad_container)!!
                        controller.bindAdToView(container.context,container,null,clickableViews)
                        controller.setNativeAdEventListener(object : NativeADEventListener{
                            override fun onADClicked() {
                                Log.i(TAG, "initGDTNativeData, onADLoaded! onADClicked().")
                            }

                            override fun onADError(adError: AdError) {
                                Log.e(TAG, "initGDTNativeData, onADLoaded! onADError(). msg: ${adError.errorMsg}, code: ${adError.errorCode}")
                            }

                            override fun onADExposed() {
                                Log.i(TAG, "initGDTNativeData, onADLoaded! onADExposed().")
                            }

                            override fun onADStatusChanged() {
                                Log.i(TAG, "initGDTNativeData, onADLoaded! onADStatusChanged().")
                            }

                        })
                        Log.i(TAG, "initGDTNativeData.${controller.adPatternType}")
                        // 2 is the video ad pattern
                        if (controller.adPatternType == 2) {
                            // For video ads the media view is made visible and bound with the
                            // shared video options from GDTPreAd; any other pattern leaves the
                            // media view's visibility unchanged.
                            val option: VideoOption = GDTPreAd.getVideoOption()
                            rootView.findViewById<MediaView>(R.id.gdt_media_view)!!.visibility = View.VISIBLE
                            controller.bindMediaView(rootView.findViewById(R.id.gdt_media_view), option, object: NativeADMediaListener{
                                override fun onVideoClicked() {
                                    Log.d(TAG, "onVideoClicked")
                                }

                                override fun onVideoCompleted() {
                                    Log.d(TAG, "onVideoCompleted: ")
                                }

                                override fun onVideoError(error: AdError) {
                                    Log.d(TAG, "onVideoError: ")
                                }

                                override fun onVideoInit() {
                                    Log.d(TAG, "onVideoInit: ")
                                }

                                override fun onVideoLoaded(videoDuration: Int) {
                                    Log.d(TAG, "onVideoLoaded: $videoDuration")
                                }

                                override fun onVideoLoading() {
                                    Log.d(TAG, "onVideoLoading: ")
                                }

                                override fun onVideoPause() {
                                    Log.d(TAG, "onVideoPause: ")
                                }

                                override fun onVideoReady() {
                                    Log.d(TAG, "onVideoReady: duration:${controller.videoDuration}")
                                }

                                override fun onVideoResume() {
                                    Log.d(TAG, "onVideoResume: ")
                                }

                                override fun onVideoStart() {
                                    Log.d(TAG, "onVideoStart: duration:${controller.videoDuration}")
                                }

                                override fun onVideoStop() {
                                    Log.d(TAG, "onVideoStop")
                                }

                            })
                        }
                    }
                }
            }

            override fun onNoAD(adError: AdError) {
                Log.e(TAG, "initGDTNativeData, onNoAD! msg: ${adError.errorMsg}, code: ${adError.errorCode}")
            }
        })

        // Asks for a single ad, which matches reading only index 0 in onADLoaded.
        nativeAD.loadData(1)

        mBinding.testad.addView(rootView)
    }

    /**
     * The ad is destroyed only on this path, after super.finish, so leaving by back or by the
     * title back button releases it.
     */
    override fun finish() {
        super.finish()
        mAdNative?.destroy()
    }

    /**
     * Opens AboutActivity and reports a con_about event.
     */
    fun goToAbout() {
        val intent = Intent(this, AboutActivity::class.java)
        startActivity(intent)
        AnalyticsTracker.sendEvent(this,"con_about",null)
    }

    override fun onResume() {
        super.onResume()
        // Resumes the loaded ad, if there is one, whenever the screen returns to the foreground.
        mAdNative?.resume()
    }
}
