/*
 * Shows the last guide page: a background image, a start button and a list of ad-bound apps the
 * user can tick before leaving the guide. The list is filled from the "app"/"install" ad config
 * when the view is created. It is filled again on a "get_config_from_net" event until that config
 * has units, or from results pushed in through onSuccessResponse. Both fill paths keep only the
 * first app whose package is not installed, report its exposure, and preselect it when its install
 * field is "1". Leaving posts ON_GUIDE_QUIT with the chosen app, or null, on the default EventBus.
 */
package com.app.guide

import android.annotation.TargetApi
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.app.R
import com.app.ad.common.AdManager
import com.app.analytics.v3.AnalyticsTracker
import com.app.data.entity.BindingApp
import com.app.event.EventMessage
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 引导页-最后一页
 */
class GuideLast : Fragment() {

    private lateinit var mLayout: View
    private lateinit var mImg: ImageView
    private lateinit var mStartBtn: Button
    private var mIsSingle = false
    private lateinit var mBindingAppsAdapter: BindingAppsAdapter
    private lateinit var mBindingAppListView: ListView

    // 广告请求是否已返回结果
    private var mAdResponsed = false
    /**
     * Set once initBindAd finds ad units, so later config events do not rebuild the list.
     */
    private var mInitBindAd = false
    /**
     * When set, onSuccessResponse drops its data and onErrorResponse skips handleNoBindingApp.
     */
    private var mAdTimeout = false

    /**
     * 判断app是否安装
     *
     * @return 安装则返回true, 否则返回false
     */
    private fun checkInstall(name: String): Boolean {
        // Without an attached activity no lookup runs and the method falls through to true, so the
        // app counts as installed.
        activity?.let {
            val packageManager = it.packageManager
            if (packageManager != null) {
                // 获取成功,则是已安装
                var packageInfo: PackageInfo? = null
                try {
                    // An unknown package throws NameNotFoundException; the catch leaves
                    // packageInfo null, which is read as not installed.
                    packageInfo = packageManager.getPackageInfo(name, 0)
                } catch (ignore: PackageManager.NameNotFoundException) {
                }

                if (packageInfo == null) {
                    return false
                }
            }
        }

        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so config events reach
        // onEventFromConfig only while the view exists.
        EventBusUtils.register(this)
        val view = LayoutInflater.from(activity).inflate(R.layout.guide_last_page, null)
        return view
    }

    /**
     * 初始化
     */
    private fun init(view: View) {
        mImg = view.findViewById<View>(R.id.guide_thi_img) as ImageView
        mLayout = view.findViewById(R.id.start_layout)
        mStartBtn = view.findViewById<View>(R.id.btn_start_experience) as Button
        mImg.setBackgroundResource(R.drawable.guide4)
        mLayout.setBackgroundColor(ResourceUtil.getColor(R.color.transparent))

        // The button is wired before the activity check below, so it is set up even when the list
        // is not.
        mStartBtn.setOnClickListener {
            onQuit()
        }

        // fragment已脱离activity时不初始化列表
        val activity = activity ?: return
        mBindingAppsAdapter = BindingAppsAdapter(activity)
        mBindingAppListView = view.findViewById<View>(R.id.lv_app) as ListView
        mBindingAppListView.setSelector(android.R.color.transparent)
        mBindingAppListView.cacheColorHint = 0
        mBindingAppListView.divider = null
        mBindingAppListView.isVerticalScrollBarEnabled = false
        mBindingAppListView.adapter = mBindingAppsAdapter

        mBindingAppListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val selectedStatus = mBindingAppsAdapter.selectedStatus
            // Toggles the tapped row's flag; onQuit reads these flags to pick the app it passes
            // on.
            selectedStatus[position] = !selectedStatus[position]
            mBindingAppsAdapter.notifyDataSetChanged()
        }

    }

    /**
     * 初始化绑定广告应用列表
     */
    private fun initBindAd() {
        val adBean = AdManager.get().getAdBean("app", "install")
        val unitsBean = adBean?.units
        // No ad bean or no units leaves mInitBindAd false, so a later config event tries again.
        if (unitsBean.isNullOrEmpty()) return
        mInitBindAd = true
        // Each unit becomes a BindingApp tagged with the ad id, and units with an empty appName
        // are dropped.
        val bindingApps = (0 until unitsBean.size)
                .map {
                    val unitBean = unitsBean[it]
                    BindingApp(unitBean, adBean.id)
                }
                .filter { !TextUtils.isEmpty(it.appName) }
        if (AppUtils.isCollectionEmpty(bindingApps)) {
            return
        }

        val status = ArrayList<Boolean>()
        var processBindingApps: ArrayList<BindingApp> = ArrayList()
        for (i in bindingApps.indices) {
            val bindingApp = bindingApps[i]
            // Stops at the first app that is not installed, so the list holds at most one entry;
            // with A installed and B, C not, only B is shown and reported.
            if (!checkInstall(bindingApp.pkg_name)) {
                processBindingApps.add(bindingApp)
                val eventInfo = HashMap<String, String>()
                eventInfo["position"] = "binding_ad"
                AnalyticsTracker.sendEvent(activity, "adexposure",
                        eventInfo, bindingApp.statsUrl)
                break
            }
        }

        val size = processBindingApps.size
        for (i in 0 until size) {
            // An app is preselected when its install field is the string "1"; status stays
            // parallel to processBindingApps by index.
            if (processBindingApps[i].install == 1.toString()) {
                status.add(true)
            } else {
                status.add(false)
            }
        }

        if (processBindingApps.size == 0) {
            return
        }
        mBindingAppsAdapter.setData(processBindingApps)
        mBindingAppsAdapter.notifyDataSetChanged()
        // The list only becomes visible here, once it has an entry and a matching selection flag.
        if (status.isNotEmpty()) {
            mBindingAppListView.visibility = View.VISIBLE
            mBindingAppsAdapter.selectedStatus = status
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must come first because initBindAd uses the adapter and list view it creates.
        init(view)
        initBindAd()
    }

    @TargetApi(16)
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unRegister(this)
        if (!AppUtils.isNull(mImg)) {
            mImg.setImageDrawable(null)
        }
    }

    private fun onQuit() {
        var app: BindingApp? = null
        val selectedStatus = mBindingAppsAdapter.selectedStatus
        if (selectedStatus.size > 0) {
            // Walks every selected row, so when several are ticked the last one wins; with none
            // selected, app stays null.
            for (position in selectedStatus.indices.filter { selectedStatus.get(it) }) {
                app = mBindingAppsAdapter.getItem(position)
            }
        }
        // Listeners for ON_GUIDE_QUIT end the guide and receive the chosen app, or null.
        EventBus.getDefault().post(EventMessage(GuideViewMediator.ON_GUIDE_QUIT, app))
    }

    fun isSingleImg(isSingle: Boolean) {
        mIsSingle = isSingle
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromConfig(eventMessage: EventMessage<*>) {
        if ("get_config_from_net" == eventMessage.mTag) {
            //异步加载广告配置，可能存在未加载出来的情况吧
            if (mInitBindAd) return
            initBindAd()
        }
    }

    /**
     * 广告获取失败
     */
    fun onErrorResponse() {
        mAdResponsed = true
        Log.i(TAG, "[onErrorResponse] mAdTimeout:$mAdTimeout")
        if (!mAdTimeout) {
            handleNoBindingApp()
        }
    }

    /**
     * 广告获取成功
     */
    fun onSuccessResponse(data: Any) {
        mAdResponsed = true
        // The caller must pass an ArrayList of BindingApp; the same first-uninstalled filtering as
        // in initBindAd follows.
        val bindingApps = data as ArrayList<BindingApp>
        Log.i(TAG, "[onSuccessResponse] bindingApps count:" + bindingApps.size
                + " mAdTimeout:" + mAdTimeout)
        // Results that arrive after a timeout are dropped and the list stays as it is.
        if (mAdTimeout) {
            return
        }

        if (bindingApps.size > 0) {
            val status = ArrayList<Boolean>()
            val processBindingApps: ArrayList<BindingApp> = ArrayList()
            for (i in bindingApps.indices) {
                val bindingApp = bindingApps[i]
                if (!checkInstall(bindingApp.pkg_name)) {
                    processBindingApps.add(bindingApp)
                    val eventInfo = HashMap<String, String>()
                    eventInfo["position"] = "binding_ad"
                    AnalyticsTracker.sendEvent(activity, "adexposure",
                            eventInfo, bindingApp.statsUrl)
                    break
                }
            }

            val size = processBindingApps.size
            for (i in 0 until size) {
                if (processBindingApps[i].install == 1.toString()) {
                    status.add(true)
                } else {
                    status.add(false)
                }
            }

            if (processBindingApps.size == 0) {
                return
            }
            mBindingAppsAdapter.setData(processBindingApps)
            mBindingAppsAdapter.notifyDataSetChanged()
            if (status.isNotEmpty()) {
                mBindingAppListView.visibility = View.VISIBLE
                mBindingAppsAdapter.selectedStatus = status
            }
        }
    }

    private fun handleNoBindingApp() {
    }

    companion object {
        var TAG = GuideLast::class.java.simpleName
    }

}
