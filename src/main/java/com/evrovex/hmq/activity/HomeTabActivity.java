/*
 * Runs the app's main tabbed screen: a pager of fragments built from a list of tab descriptors,
 * plus the ad, analytics and usage tracking around it. onCreate builds the tab list and wires the
 * pager and indicator. It then registers two connectivity receivers, shows either a promo dialog
 * or a home window ad, starts a per-minute usage counter and sends daily statistics. After the
 * permission request completes, a repeating handler task refills the static native-ad caches while
 * the app is on top, and onResume refills them when the last refresh is between five minutes and
 * one day old. The back key never exits directly; it walks a chain of back-ad dialogs toward a
 * confirm-to-quit dialog, and onDestroy undoes the timers, receivers, subscriptions and the
 * repeating task.
 */
package com.evrovex.hmq.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrovex.hmq.LekuBackAdDialog;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.constant.TabType;
import com.evrovex.hmq.entity.EmptyEntity;
import com.evrovex.hmq.entity.HomeTabInfo;
import com.evrovex.hmq.entity.LekuAdEntity;
import com.evrovex.hmq.entity.NativeAdEntity;
import com.evrovex.hmq.fragment.CommunityFragment;
import com.evrovex.hmq.fragment.DiscoverFragment;
import com.evrovex.hmq.fragment.HomeFragment;
import com.evrovex.hmq.fragment.MineFragment;
import com.evrovex.hmq.fragment.ShopFragment;
import com.evrovex.hmq.login.LoginManager;
import com.evrovex.hmq.receiver.DeviceReceiver;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoBackAdDialog;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoFeedAdManager;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoWindowAdDialog;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.AdReporter;
import com.evrovex.hmq.util.CollectionUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.PlatformHelper;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.ad.AdConfig;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.NetworkChangeEvent;
import com.evrovex.hmq.util.bus.event.TabDoubleClickEvent;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.widget.ActivityPromoDialog;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.evrovex.hmq.widget.DrawableCenterTextView;
import com.evrovex.hmq.widget.GdtBackAdDialog;
import com.evrovex.hmq.widget.NativeAdDialog;
import com.evrovex.shortvideo.network.ApiService;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity holding the main tab pager; its static fields are shared by every instance and are also
 * reached statically, for example by switchToCommunityTab.
 */
public class HomeTabActivity extends FragmentActivity {

    /**
     * SharedPreferences keys for the running counters: TimeCountTask adds one to the total-time
     * key per timer tick, and postUserStaticData bumps the open and day counts and sends all
     * three.
     */
    public static String KEY_TOTAL_TIME = "user_total_time";
    public static String KEY_TOTAL_OPEN_COUNT = "user_total_open_count";
    public static String KEY_TOTAL_DAY_COUNT = "user_total_day_count";
    public static int adCount = 0;
    /**
     * Native-ad caches filled by loadGdtBackAds, loadGdtVideoAds and loadGdtFloatAds; being
     * static, a new instance of this activity starts with whatever an earlier one loaded.
     */
    public static List<NativeADDataRef> gdtBackAds = new ArrayList<>();
    public static List<NativeADDataRef> gdtVideoAds = new ArrayList<>();
    public static List<NativeADDataRef> gdtFloatAds = new ArrayList<>();
    private static final String TAG = HomeTabActivity.class.getSimpleName();
    /**
     * Static so switchToCommunityTab can reach it without an instance; it holds the pager of the
     * most recently created activity and is null until onCreate has run.
     */
    private static IndicatorViewPager indicatorViewPager;
    /**
     * Static, and cancelled in startUsageTimer before a new one is made, so a second start does
     * not leave two counting timers.
     */
    protected static Timer usageTimer;
    /**
     * Badge flag per tab position; only the exact string "1" makes the tab's tip dot visible, and
     * any other value, including a missing key, hides it.
     */
    private HashMap<Integer, String> tabBadges = new HashMap<>();
    /**
     * Ordered tab descriptors; a descriptor's index is the pager position used by the adapter, by
     * tabBadges and by the badge refresh in loadHomeMessages.
     */
    private List<HomeTabInfo> tabInfos = new ArrayList<>();
    private Activity activityContext;
    private DeviceReceiver deviceReceiver;
    /**
     * Entry picked at random by handleLekuAd; showLekuBackAd and reportAdExposure both read it, so
     * it must be set before either runs.
     */
    private LekuAdEntity.DetailBean adDetail;
    private LekuAdEntity adEntity;

    /**
     * Builds both the indicator tab views and the page fragments from tabInfos, so count, titles,
     * icons and fragment types all follow that one list.
     */
    class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(final int position, View convertView, ViewGroup container) {
            // A recycled view passed in by the indicator is reused; only a null one is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_main, container, false);
            }

            DrawableCenterTextView textView = (DrawableCenterTextView) convertView.findViewById(R.id.tab_main_text);
            ImageView tipText = (ImageView) convertView.findViewById(R.id.tab_main_tip);
            textView.setText(tabInfos.get(position).title);
            // The padding is given in dp and converted to pixels; at density 3.0, 2 dp becomes 6
            // px.
            textView.setCompoundDrawablePadding((int) (2 * density));

            tipText.setVisibility("1".equals(tabBadges.get(position)) ? View.VISIBLE : View.INVISIBLE);

            final ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_shop_tab);
            // The shop tab shows only its image and an empty title; every other tab hides that
            // image and draws its icon above the text instead.
            if (tabInfos.get(position).type == TabType.SHOP) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(tabInfos.get(position).drawable);
                textView.setText("");
            } else {
                imageView.setVisibility(View.GONE);
                Drawable top = getResources().getDrawable(tabInfos.get(position).drawable);
                // Compound drawables need explicit bounds; here 20 dp square, e.g. 60 x 60 px at
                // density 3.0.
                top.setBounds(0, 0, (int) (density * 20), (int) (density * 20));
                textView.setCompoundDrawables(null, top, null, null);
            }

            // 同一标签在1秒内连续点击时发送双击事件
            convertView.findViewById(R.id.item_container).setOnTouchListener((view, motionEvent) -> {
                // The first touch on a view only records it; later touches on that same view
                // compare against the previous touch time. Example: touches at 10000 ms and 10600
                // ms differ by 600 ms, under 1000, so a TabDoubleClickEvent is posted with the
                // position and the stored key_community value.
                if (view != lastTouchedView) {
                    lastTouchedView = view;
                } else {
                    currentTabClickTime = System.currentTimeMillis();
                    if (currentTabClickTime - lastTabClickTime < 1000) {
                        int currentTab = (int) SpUtil.get("key_community", 0);
                        RxBus.getDefault().post(new TabDoubleClickEvent(position, currentTab));
                    }
                    lastTabClickTime = currentTabClickTime;
                }
                // Returning false leaves the touch unconsumed, so the indicator still receives it
                // and switches tabs.
                return false;
            });
            return convertView;
        }

        @Override
        public int getItemPosition(final Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and rebuild it instead of keeping the old fragment.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        /**
         * Maps the tab type at a position to a new fragment; a type not matched by any branch
         * yields null.
         */
        @Override
        public Fragment getFragmentForPage(final int position) {
            Fragment fragment = null;
            HomeTabInfo homeTabInfo = tabInfos.get(position);
            if (homeTabInfo.type == TabType.HOME) {
                fragment = new HomeFragment();
            } else if (homeTabInfo.type == TabType.COMMUNITY) {
                fragment = new CommunityFragment();
            } else if (homeTabInfo.type == TabType.SHOP) {
                fragment = new ShopFragment();
            } else if (homeTabInfo.type == TabType.DISCOVER) {
                fragment = new DiscoverFragment();
            } else if (homeTabInfo.type == TabType.MINE) {
                fragment = new MineFragment();
                // The login check runs whenever the pager asks for this page's fragment, which can
                // happen before the user opens that tab.
                LoginManager.checkLogin(activityContext);
            }
            return fragment;
        }
    }

    private FixedIndicatorView indicatorView;
    private TabPagerAdapter tabAdapter;
    private LayoutInflater inflater;
    private DisplayMetrics displayMetrics;
    private float density;
    /**
     * Touch timestamps in milliseconds for the double-tap check in getViewForTab.
     */
    private long lastTabClickTime;
    private long currentTabClickTime;
    /**
     * Last tab view touched; the double-tap timing is compared only while touches stay on this
     * same view.
     */
    private View lastTouchedView;
    private SharedPreferences prefs;
    private String openId;
    /**
     * Time of the last ad-cache refresh; starting at 0 makes refreshAdsIfStale see an age far over
     * one day and skip, leaving the first refresh to the foreground check.
     */
    private long lastResumeTime = 0;

    protected TimeCountTask timeTask;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept as a field so listeners, receivers and dialogs created in inner classes can use the
        // activity as context.
        activityContext = this;

        // Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());//获取用户的默认策略
        strategy.setAppChannel(CommonUtils.getChannel());//自己设置渠道
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);//初始化时自定义策略
        PushAgent.getInstance(this).onAppStart();

        // Location is requested again when none is cached yet or when CommonUtils.isDeviceFlagged
        // reports true.
        if (HMSQApplication.locationInfo == null || CommonUtils.isDeviceFlagged(activityContext)) {
            HMSQApplication.requestLocation();
        }

        //今日头条SDK
        TouTiaoAdManager.get().requestPermissionIfNecessary(this);
        // Three tabs are always added; the shop and discover tabs are then inserted at the list
        // indexes given by the TabType.SHOP and TabType.DISCOVER values, shifting later tabs
        // along.
        tabInfos.add(new HomeTabInfo("首页", R.drawable.maintab_1_selector, TabType.HOME));
        tabInfos.add(new HomeTabInfo("部落", R.drawable.maintab_2_selector, TabType.COMMUNITY));
        tabInfos.add(new HomeTabInfo("我的", R.drawable.maintab_3_selector, TabType.MINE));
        // hasDiscoverTab decides both extra tabs together: either both are added or neither.
        if (hasDiscoverTab()) {
            tabInfos.add(TabType.SHOP, new HomeTabInfo("", R.drawable.maintab_after_play_selector, TabType.SHOP));
            tabInfos.add(TabType.DISCOVER, new HomeTabInfo("发现", R.drawable.maintab_4_selector, TabType.DISCOVER));
        }

        // Density is read before any tab view is built, because getViewForTab scales padding and
        // icon bounds by it.
        displayMetrics = new DisplayMetrics();
        activityContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;

        inflater = LayoutInflater.from(getApplicationContext());
        // The layout must be set before the pager and indicator are looked up below.
        setContentView(R.layout.home_tab);

        SViewPager viewPager = (SViewPager) findViewById(R.id.video_paper);
        indicatorView = (FixedIndicatorView) findViewById(R.id.moretab_indicator);
        // Keeps every other page alive off screen; with five tabs the limit is 4, so no tab
        // fragment is destroyed when switching.
        viewPager.setOffscreenPageLimit(tabInfos.size() - 1);
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);

        // Every position starts at "0" so each tab's dot is hidden until loadHomeMessages supplies
        // counts.
        for (int i = 0; i < tabInfos.size(); i++) {
            tabBadges.put(i, "0");
        }

        // The adapter is attached only after tabBadges is filled, since building tab views reads
        // it.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(tabAdapter);

        prefs = PrefsUtils.getPrefs(this);
        // Read here, before loadHomeMessages and postUserStaticData send it as the user id; an
        // empty string is used when nothing is stored.
        openId = prefs.getString("user_openid", "");

        // FLAG_TRANSLUCENT_STATUS exists from API 19, hence the guard; the tint manager below then
        // colours the area behind the translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarTranslucent(true);
        }
        CommonUtils.applyStatusBarStyle(this);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.app_theme);

        // Handles connectivity broadcasts by refreshing location and AdReportUtil data;
        // registerDeviceReceiver adds a second receiver on the same action for network-type
        // events, and both are unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, filter);

        // Needs indicatorViewPager, which is created above.
        setupIndicatorListener();
        //加载首页头部消息提示
        loadHomeMessages();
        //显示活动弹窗或首页插屏广告
        showActivityDialogOrAd();

        // Called on every create; startUsageTimer cancels any timer already running first.
        startUsageTimer();
        //每天首次打开时上报用户统计数据
        postUserStaticData();

        // Runs the Wi-Fi-only tasks once at start, only when the current network type is "wifi".
        onWifiConnected();

        registerDeviceReceiver();

        // The repeating ad-cache refresh is started from this request's completion callback, while
        // requestInitData below starts its own request right away.
        requestStoragePermissions();
        requestInitData();
    }

    // 申请运行所需权限
    private void requestStoragePermissions() {
        // Storage, phone-call and coarse-location permissions are asked for in one request;
        // onFinished starts the foreground check.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        PermissionHelper.requestPermissions(this, false, new PermissionHelper.PermissionCallback() {
            @Override
            public void onFinished() {
                scheduleForegroundCheck();
            }
        }, permissions);
    }

    /**
     * First run comes 300 ms after scheduling, then one every 300000 ms (five minutes). Each run
     * that finds the app on top resets the backup-slot flags, reloads the three GDT caches, the
     * reporter and the TouTiao feed ads, and stamps the time for refreshAdsIfStale; otherwise it
     * only reschedules itself.
     */
    private void scheduleForegroundCheck() {
        foregroundChecker = new Runnable() {
            @Override
            public void run() {
                DebugLog.log("isRunningForeground = " + isRunningForeground());
                if (isRunningForeground()) {
                    // Clearing these flags makes each loader try the primary ad ids first again; a
                    // failed load sets them back to true.
                    AdConfig.useBackupBackAd = false;
                    AdConfig.useBackupFloatAd = false;
                    AdConfig.useBackupVideoAd = false;
                    loadGdtBackAds();
                    loadGdtVideoAds();
                    loadGdtFloatAds();
                    AdReporter.reload();
                    TouTiaoFeedAdManager.preload(HomeTabActivity.this);

                    // Stamping the refresh time keeps onResume from reloading the same caches
                    // within the next five minutes.
                    lastResumeTime = System.currentTimeMillis();
                }
                //每隔300秒执行
                HMSQApplication.handler.postDelayed(foregroundChecker, 300000);
            }
        };
        //300毫秒后首次执行
        HMSQApplication.handler.postDelayed(foregroundChecker, 300);
    }

    private void registerDeviceReceiver() {
        // 监听网络状态变化
        deviceReceiver = new DeviceReceiver();
        // The listener hands every reported network type to handleNetworkState.
        deviceReceiver.setListener(networkType -> handleNetworkState(networkType));
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(deviceReceiver, filter);
    }

    private void handleNetworkState(int networkType) {
        // A type of -1 is skipped; any other value posts a NetworkChangeEvent on the bus and calls
        // requestInitData, which does nothing once init has succeeded or while a request is in
        // flight.
        if (networkType != -1) {
            RxBus.getDefault().post(new NetworkChangeEvent(networkType));
            requestInitData();
        }
    }

    /**
     * isAdLoaded turns true only after a successful init and then blocks further requests;
     * isRequestingAd stops overlapping calls from onCreate and repeated network changes.
     */
    private boolean isAdLoaded;
    private boolean isRequestingAd;

    // 请求初始化数据，成功后不再重复请求
    private synchronized void requestInitData() {
        // Example: onCreate starts a request; a network change before it returns finds
        // isRequestingAd true and does nothing; after a failure the flag clears and the next
        // network change retries.
        if (!isAdLoaded && !isRequestingAd) {
            isRequestingAd = true;
            AdReportUtil.requestInit(new AdReportUtil.AdReportCallback() {
                @Override
                public void onSuccess() {
                    isAdLoaded = true;
                    isRequestingAd = false;
                }

                @Override
                public void onFailure() {
                    isRequestingAd = false;
                }
            });
        }
    }

    private void onWifiConnected() {
        // Errors while detecting the network or running the Wi-Fi tasks are logged and do not stop
        // onCreate.
        try {
            String netWork = CommonUtils.getNetworkType(this);
            if ("wifi".equals(netWork)) {
                CommonUtils.runWifiTasks(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Broadcasts are ignored while no network is available.
            if (CommonUtils.isNetworkAvailable(context)) {
                // Location is re-requested when nothing is cached or when either its address or
                // its coordinate is empty.
                if (HMSQApplication.locationInfo == null || TextUtils.isEmpty(HMSQApplication.locationInfo.address) || TextUtils.isEmpty(HMSQApplication.locationInfo.coordinate)) {
                    HMSQApplication.requestLocation();
                }
                refreshData();
            }
        }
    };

    private void refreshData() {
        // Refresh errors are logged so a broadcast cannot crash the receiver.
        try {
            AdReportUtil.refresh(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLekuBackAd() {
        // Kept in subscriptions so onDestroy can unsubscribe it; the request runs on the io
        // scheduler and its result is handled on the main thread.
        subscriptions.add(ApiService.getInstance().getLekuAd(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lekuAdEntity -> {
                    handleLekuAd(lekuAdEntity);
                }, error -> onAdLoadError(error)));

    }

    /**
     * A busCode of "0" with a non-empty detail list shows a randomly chosen entry; any other
     * busCode or an empty list falls back to showGdtBackAd. Example: with three entries,
     * nextInt(3) picks index 0, 1 or 2.
     */
    private void handleLekuAd(LekuAdEntity lekuAdEntity) {
        adEntity = lekuAdEntity;
        if ("0".equals(adEntity.busCode)) {
            if (CommonUtils.isNotEmpty(adEntity.detail)) {
                Random r = new Random();
                int index = r.nextInt(adEntity.detail.size());
                adDetail = adEntity.detail.get(index);
                if (adDetail != null) {
                    DebugLog.log("-------" + "展示乐酷广告");
                    showLekuBackAd();
                }
            } else {
                showGdtBackAd();
            }
        } else {
            showGdtBackAd();
        }
    }

    /**
     * A failed request still leads to a back ad by calling showGdtBackAd before the error is
     * logged.
     */
    final void onAdLoadError(Throwable error) {
        showGdtBackAd();
        error.printStackTrace();
    }

    private boolean hasDiscoverTab() {
        return CommonUtils.isDiscoverTabEnabled();
    }

    /**
     * Compares the package of the top task's top activity with this app's package. Any exception,
     * such as from an empty task list, leaves the default true, so the periodic ad refresh still
     * runs when the check cannot be made.
     */
    public boolean isRunningForeground() {
        boolean result = true;
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String currentPackageName = cn.getPackageName();
            if (currentPackageName == null || !currentPackageName.equals(getPackageName())) {
                result = false;
            }
        } catch (Exception e) {
            // 查询失败时按前台处理
        }
        return result;
    }

    /**
     * The day key is the activity id followed by today's date string, and the click key is "click"
     * plus the id. When neither key is stored, the day key is written first and the promo is
     * shown, so it appears at most once per id per day; otherwise the home window ad is tried. A
     * missing id makes both keys use the text "null".
     */
    private void showActivityDialogOrAd() {
        String activityId = (String) HMSQApplication.configMap.get("activity_id");
        String key = activityId + CommonUtils.getTodayString();
        boolean hasClickConfig = SpUtil.contains(this, "click" + activityId);
        boolean hasViewToday = SpUtil.contains(this, key);
        if (hasClickConfig || hasViewToday) {
            showHomeWindowAd();
        } else {
            SpUtil.put(this, key, "1");
            showActivityPromo();
        }
    }

    /**
     * Picks the window-ad source for ad slot 7: "leku" and "qq" choose those loaders, and any
     * other value, including null, goes to the TouTiao window ad. Nothing is shown when ads are
     * disabled.
     */
    private void showHomeWindowAd() {
        if (CommonUtils.isAdEnabled(HomeTabActivity.this)) {
            String adType = CommonUtils.getAdSource(7);
            if ("leku".equals(adType)) {
                requestLekuWindowAd();
            } else if ("qq".equals(adType)) {
                requestGdtWindowAd();
            } else {
                showTouTiaoWindowAd();
            }
        }
    }

    /**
     * Uses a cached TouTiao feed ad if one is ready; otherwise waits 3 seconds for preloading and
     * tries once more.
     */
    private void showTouTiaoWindowAd() {
        TTFeedAd ad = TouTiaoFeedAdManager.getAd("ad_type_home_window");
        if (ad != null) {
            TouTiaoWindowAdDialog dialog = new TouTiaoWindowAdDialog(HomeTabActivity.this, ad);
            dialog.show();
        } else {
            HMSQApplication.handler.postDelayed(() -> {
                showTouTiaoWindowAdIfActive();
            }, 3000);
        }
    }

    /**
     * The delayed retry shows nothing when the activity is finishing, so no dialog is opened on a
     * closing window, and it schedules no further retry.
     */
    final void showTouTiaoWindowAdIfActive() {
        TTFeedAd ad = TouTiaoFeedAdManager.getAd("ad_type_home_window");
        if (ad != null && !isFinishing()) {
            TouTiaoWindowAdDialog dialog = new TouTiaoWindowAdDialog(this, ad);
            dialog.show();
        }
    }

    /**
     * Loads one GDT native ad and shows it in NativeAdDialog. The first no-ad or error switches to
     * the backup ids and calls this method again; a failure on the backup ids goes to the TouTiao
     * window ad, as does any exception thrown while building the request.
     */
    private void requestGdtWindowAd() {
        try {
            String appId;
            String posId;
            if (AdConfig.useBackupWindowAd) {
                appId = AdConfig.backupWindowAdIds[0];
                posId = AdConfig.backupWindowAdIds[1];
            } else {
                String[] arr = AdConfig.getWindowAdIds(activityContext);
                appId = arr[0];
                posId = arr[1];
            }
            new NativeAD(HomeTabActivity.this, appId, posId, new NativeAD.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeADDataRef> list) {
                    if (CollectionUtil.isNotEmpty(list)) {
                        // Only the first returned ad is used; an empty list shows nothing.
                        NativeAdEntity ad = new NativeAdEntity(NativeAdEntity.NATIVE_AD_GDT, list.get(0), null);
                        showNativeAdDialog(ad);
                    }
                }

                @Override
                public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

                }

                @Override
                public void onNoAD(int i) {
                    AdReportUtil.reportNoAd("gdt", "hs", "", i);
                    if (AdConfig.useBackupWindowAd) {
                        showTouTiaoWindowAd();
                    } else {
                        AdConfig.useBackupWindowAd = true;
                        requestGdtWindowAd();
                    }
                }

                @Override
                public void onADError(NativeADDataRef nativeADDataRef, int i) {
                    if (AdConfig.useBackupWindowAd) {
                        showTouTiaoWindowAd();
                    } else {
                        AdConfig.useBackupWindowAd = true;
                        requestGdtWindowAd();
                    }
                }
            }).loadAD(1);
        } catch (Exception e) {
            e.printStackTrace();
            showTouTiaoWindowAd();
        }
    }

    private void showNativeAdDialog(NativeAdEntity adEntity) {
        NativeAdDialog dialog = new NativeAdDialog(HomeTabActivity.this, adEntity);
        dialog.show();
    }

    private void requestLekuWindowAd() {
        ApiService.getInstance().getLekuAd(7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lekuAdEntity -> {
                    showLekuWindowAd(lekuAdEntity);
                }, error -> onLekuWindowError(error));
    }

    /**
     * A null response or empty detail list falls back to GDT; otherwise one entry is chosen at
     * random, e.g. nextInt(4) gives 0 to 3.
     */
    private void showLekuWindowAd(LekuAdEntity lekuAdEntity) {
        if (lekuAdEntity != null && CollectionUtil.isNotEmpty(lekuAdEntity.detail)) {
            Random r = new Random();
            int index = r.nextInt(lekuAdEntity.detail.size());
            NativeAdEntity adEntity = new NativeAdEntity(NativeAdEntity.NATIVE_AD_LEKU, null, lekuAdEntity.detail.get(index));
            showNativeAdDialog(adEntity);
        } else {
            requestGdtWindowAd();
        }
    }

    final void onLekuWindowError(Throwable error) {
        requestGdtWindowAd();
    }

    /**
     * Runs on the Timer's background thread; each run reads the stored total, adds one and writes
     * it back. startUsageTimer runs it at once and then every 60 s, so the total grows by about
     * one per minute the timer is alive.
     */
    public class TimeCountTask extends TimerTask {

        @Override
        public void run() {
            int usageTime = (int) SpUtil.get(HomeTabActivity.this, KEY_TOTAL_TIME, 0);
            usageTime++;
            SpUtil.put(HomeTabActivity.this, KEY_TOTAL_TIME, usageTime);
        }
    }

    /**
     * The show event is logged with the title even when no image is configured; the dialog itself
     * opens only when an image URL is present.
     */
    private void showActivityPromo() {
        String imgUrl;
        String clickType;
        String title;
        String targetUrl;
        String activityId;
        String targetId;

        activityId = (String) HMSQApplication.configMap.get("activity_id");
        imgUrl = (String) HMSQApplication.configMap.get("activity_pic");
        clickType = (String) HMSQApplication.configMap.get("activity_clicktype");
        targetUrl = (String) HMSQApplication.configMap.get("activity_url");
        title = (String) HMSQApplication.configMap.get("activity_title");
        targetId = (String) HMSQApplication.configMap.get("activity_targetid");
        // 活动提示对话框统计
        MobclickAgent.onEvent(HomeTabActivity.this, "activity_dialog_show", title);
        if (!TextUtils.isEmpty(imgUrl)) {
            ActivityPromoDialog dialog = new ActivityPromoDialog(HomeTabActivity.this, imgUrl, targetUrl, clickType, title, activityId, targetId);
            dialog.show();
        }
    }

    /**
     * Static shortcut that animates the pager to position 1; it needs indicatorViewPager to have
     * been set by onCreate.
     */
    public static void switchToCommunityTab() {
        indicatorViewPager.setCurrentItem(1, true);
    }

    /*
     * 监听页面
     */
    private void setupIndicatorListener() {
        // 点击事件
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Selecting a tab also clears its badge: a value other than "0" becomes "0" and
                // the indicator views are rebuilt so the dot disappears; a tab already at "0"
                // skips the redraw.
                indicatorViewPager.setCurrentItem(currentItem, true);
                if (!"0".equals(tabBadges.get(currentItem))) {
                    tabBadges.remove(currentItem);
                    tabBadges.put(currentItem, "0");
                    tabAdapter.getIndicatorAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @TargetApi(19)
    private void setStatusBarTranslucent(boolean makeTranslucent) {
        // Sets the translucent-status bit with OR or clears it with AND-NOT, leaving all other
        // window flags untouched, then applies the changed attributes.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (makeTranslucent) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so default handling never finishes the
        // activity; leaving goes through the ad or quit dialogs. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (CommonUtils.isAdEnabled(activityContext)) {
                handleBackPress();
            } else {
                showQuitDialog();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back-ad source for ad slot 2: "leku" requests a back ad from the API, "qq" takes the GDT
     * path and anything else the TouTiao one; the fallbacks pass through GDT and TouTiao back ads
     * toward showQuitDialog, and an exception here jumps there directly.
     */
    private void handleBackPress() {
        try {
            String type = CommonUtils.getAdSource(2);
            if ("leku".equals(type)) {
                requestLekuBackAd();
            } else if ("qq".equals(type)) {
                showGdtBackAd();
            } else {
                showTouTiaoBackAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showQuitDialog();
        }
    }

    /**
     * Shows a cached TouTiao back ad, or the quit dialog when none is ready.
     */
    private void showTouTiaoBackAd() {
        TTFeedAd ttAd = TouTiaoFeedAdManager.getAd("ad_type_home_back");
        if (ttAd != null) {
            TouTiaoBackAdDialog touTiaoBackAdDialog = new TouTiaoBackAdDialog(this, ttAd);
            touTiaoBackAdDialog.show();
        } else {
            showQuitDialog();
        }
    }

    /**
     * The exposure is reported right after showing, for the adDetail chosen in handleLekuAd.
     */
    private void showLekuBackAd() {
        LekuBackAdDialog lekuBackAdDialog = new LekuBackAdDialog(this, adDetail);
        lekuBackAdDialog.show();
        reportAdExposure();
    }

    /**
     * Posts an exposure report with the ad id; the response is handed to onEmptyEntity and errors
     * are only logged. Nothing is sent when no detail was chosen.
     */
    private void reportAdExposure() {
        if (adDetail != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", "exposure");
            params.put("adid", adDetail.adid);
            ApiService.getInstance().reportAd(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(emptyEntity -> HomeTabActivity.onEmptyEntity(emptyEntity)
                            , throwable -> logError(throwable));
        }
    }

    /**
     * Empty success handler; nothing in the exposure report's response is used.
     */
    private static void onEmptyEntity(EmptyEntity emptyEntity) {
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Held so onExit can dismiss the dialog before finishing and onDestroy can dismiss one still
     * showing.
     */
    private GdtBackAdDialog gdtDialog;

    /**
     * Cached ads are shown in rotation: with 3 cached ads, calls show indices 0, 1, 2, and the
     * next call finds index 3 >= 3 and restarts at 0. When shouldLoadAdOnDemand is true the cache
     * is bypassed and a fresh ad is requested from the primary ids. An empty cache goes to the
     * TouTiao back ad.
     */
    private void showGdtBackAd() {
        if (hasGdtBackAds()) {
            //索引越界时从第一条重新开始展示
            if (gdtBackAdIndex >= gdtBackAdTotal) {
                gdtBackAdIndex = 0;
            }
            if (CommonUtils.shouldLoadAdOnDemand()) {
                DebugLog.log("-------" + "获取GDT广告");
                AdConfig.useBackupBackAd = false;
                requestGdtBackAd();
            } else {
                DebugLog.log("-------" + "展示GDT广告");
                // Post-increment shows the current index and advances it for the next back press.
                showGdtBackDialog(gdtBackAds.get(gdtBackAdIndex++));
            }
        } else {
            showTouTiaoBackAd();
        }
    }

    private void showQuitDialog() {
        // Confirm stops OSTService and finishes this activity; cancel only dismisses the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.quit_desc), getString(R.string.confirm), "取消");
        dialog.show();
        dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {

            @Override
            public void onConfirm() {
                // Any exception while dismissing, stopping the service or finishing is swallowed.
                try {
                    dialog.dismiss();
                    Intent service = new Intent(activityContext, OSTService.class);
                    stopService(service);
                    HomeTabActivity.this.finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // Back presses and outside touches no longer dismiss the dialog, so the user must pick one
        // of its buttons.
        dialog.setCancelable(false);
    }

    /**
     * On-demand path for the back ad: loads one ad and shows it directly. The primary ids fail
     * over once to the backup ids; a failure on the backup ids shows the TouTiao back ad.
     * Exceptions while building the request are only logged.
     */
    private void requestGdtBackAd() {
        try {
            String appId;
            String posId;
            if (AdConfig.useBackupBackAd) {
                appId = AdConfig.backupBackAdIds[0];
                posId = AdConfig.backupBackAdIds[1];
            } else {
                String[] arr = AdConfig.getBackAdIds(activityContext);
                appId = arr[0];
                posId = arr[1];
            }

            new NativeAD(HomeTabActivity.this, appId, posId, new NativeAD.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeADDataRef> list) {
                    // 网络请求广告成功;
                    if (CollectionUtil.isNotEmpty(list)) {
                        DebugLog.log("-------" + "GDT广告获取成功,展示");
                        showGdtBackDialog(list.get(0));
                    }
                }

                @Override
                public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
                }

                @Override
                public void onNoAD(int i) {
                    AdReportUtil.reportNoAd("gdt", "tp", "", i);
                    if (AdConfig.useBackupBackAd) {
                        showTouTiaoBackAd();
                    } else {
                        AdConfig.useBackupBackAd = true;
                        requestGdtBackAd();
                    }
                }

                @Override
                public void onADError(NativeADDataRef nativeADDataRef, int i) {
                    if (AdConfig.useBackupBackAd) {
                        showTouTiaoBackAd();
                    } else {
                        AdConfig.useBackupBackAd = true;
                        requestGdtBackAd();
                    }
                }
            }).loadAD(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: the usage timer, both receivers, tracked Rx subscriptions,
        // any open GDT dialog and the repeating foreground check, which would otherwise keep
        // running after the activity is gone.
        super.onDestroy();

        stopUsageTimer();

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }

        unsubscribeAll();

        if (gdtDialog != null) {
            gdtDialog.dismiss();
        }
        if (deviceReceiver != null) {
            unregisterReceiver(deviceReceiver);
        }

        cancelForegroundCheck();
    }

    private Runnable foregroundChecker;

    /**
     * The task reposts itself only when it runs, so removing its pending post stops the cycle;
     * clearing the field makes a second call a no-op.
     */
    private void cancelForegroundCheck() {
        if (foregroundChecker != null) {
            HMSQApplication.handler.removeCallbacks(foregroundChecker);
            foregroundChecker = null;
        }
    }

    /**
     * Unsubscribes each live subscription, skipping nulls and finished ones, then empties the
     * list.
     */
    private void unsubscribeAll() {
        for (Subscription s : subscriptions) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    private List<Subscription> subscriptions = new ArrayList<Subscription>();

    /**
     * A fresh TimeCountTask is made each time because a cancelled TimerTask cannot be scheduled
     * again; it runs at once and then every 60000 ms.
     */
    public void startUsageTimer() {
        stopUsageTimer();
        timeTask = new HomeTabActivity.TimeCountTask();
        usageTimer = new Timer();
        usageTimer.schedule(timeTask, 0, 60 * 1000);
    }

    private void stopUsageTimer() {
        if (usageTimer != null) {
            usageTimer.cancel();
        }
        if (timeTask != null) {
            timeTask.cancel();
        }
    }

    /**
     * Counts every launch and, once per calendar day, counts the day and posts the counters with
     * device and location details. Example: three launches in one day add 3 to the open count and
     * 1 to the day count, and only the first launch posts.
     */
    private void postUserStaticData() {

        int openCount = (int) SpUtil.get(this, KEY_TOTAL_OPEN_COUNT, 0);
        SpUtil.put(this, KEY_TOTAL_OPEN_COUNT, ++openCount);

        String todayDateStr = CommonUtils.getTodayString();

        // shouldPost is true when today's marker already exists, which ends the method before
        // anything is sent.
        boolean shouldPost = SpUtil.contains(this, "postStaticData" + todayDateStr);
        if (shouldPost) {
            return;
        }

        // The marker is written before the post, so a failed post is not retried that day.
        SpUtil.put(this, "postStaticData" + todayDateStr, true);

        int openDayCount = (int) SpUtil.get(this, KEY_TOTAL_DAY_COUNT, 0);
        SpUtil.put(this, KEY_TOTAL_DAY_COUNT, ++openDayCount);

        int totalTime = (int) SpUtil.get(this, KEY_TOTAL_TIME, 0);

        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        // The timestamp is in whole seconds and the sign is the MD5 of a fixed prefix followed by
        // that same value, so both fields must come from one nowTime.
        long nowTime = System.currentTimeMillis() / 1000;

        params.put("userid", openId);
        params.put("nwtime", "" + nowTime);
        params.put("sign", SignUtils.md5("YOUR_SIGN_SALT" + nowTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getInstance())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", CommonUtils.isDeviceFlagged(this) ? "378" + "" : "478" + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getDeviceId(this));
        params.put("wut", totalTime + "");
        params.put("woc", openDayCount + "");
        params.put("woods", openCount + "");
        params.put("udid", CommonUtils.getDeviceId(this));

        // Location fields are sent only when a cached location has both an address and a
        // coordinate.
        if (HMSQApplication.locationInfo != null && HMSQApplication.locationInfo.address != null
                && HMSQApplication.locationInfo.coordinate != null) {
            params.put("lctype", HMSQApplication.locationInfo.locationType);
            params.put("ulc", HMSQApplication.locationInfo.coordinate);
        }
        // The response handler overrides nothing, so the reply and any failure are ignored.
        client.post(this, com.evrovex.hmq.util.AdReportUtil.host() + "/app/other/update_device_user_info", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
        });
    }

    /**
     * Fetches unread counts and maps them onto tabs by type: the community tab gets mycirclenum,
     * the mine tab mycenternum and all others "0". getViewForTab then shows a dot only for the
     * exact value "1".
     */
    private void loadHomeMessages() {
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        long nowTime = System.currentTimeMillis() / 1000;

        params.put("userid", openId);
        params.put("nwtime", "" + nowTime);
        params.put("sign", SignUtils.md5("YOUR_SIGN_SALT" + nowTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getInstance())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", CommonUtils.isDeviceFlagged(this) ? "378" + "" : "478" + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getDeviceId(this));

        client.post(this, com.evrovex.hmq.util.AdReportUtil.host() + "/app/common/home_message", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                super.onSuccess(response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject msgObject = jsonObject.getJSONObject("msgnum");
                    // getString throws when a key is missing; the catch below then leaves the
                    // existing badges unchanged.
                    String communityMessage = msgObject.getString("mycirclenum");
                    String mineMessage = msgObject.getString("mycenternum");

                    for (int i = 0; i < tabInfos.size(); i++) {
                        tabBadges.remove(i);
                        if (tabInfos.get(i).type == TabType.COMMUNITY) {
                            tabBadges.put(i, communityMessage);
                        } else if (tabInfos.get(i).type == TabType.MINE) {
                            tabBadges.put(i, mineMessage);
                        } else {
                            tabBadges.put(i, "0");
                        }
                    }

                    // Rebuilds the indicator tab views so getViewForTab reads the new badge
                    // values.
                    tabAdapter.getIndicatorAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Throwable error, final String content) {
                super.onFailure(error, content);
            }

        });
    }

    /**
     * True when the shared back-ad cache holds at least one ad.
     */
    private boolean hasGdtBackAds() {
        if (gdtBackAds != null && gdtBackAds.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * adLoadCount is how many ads each back and video load requests; gdtBackAdTotal and
     * gdtBackAdIndex drive the rotation in showGdtBackAd and are reset after each successful
     * back-ad load.
     */
    private int adLoadCount = 15;
    private int gdtBackAdTotal = 0;
    private int gdtBackAdIndex = 0;

    /**
     * Refills the static back-ad cache, but only when ads are not loaded on demand. A no-ad or
     * error on the primary ids switches to the backup ids and retries once; a failure there stops
     * because the flag is already set.
     */
    private void loadGdtBackAds() {
        try {
            if (!CommonUtils.shouldLoadAdOnDemand()) {
                String appId;
                String posId;
                if (AdConfig.useBackupBackAd) {
                    appId = AdConfig.backupBackAdIds[0];
                    posId = AdConfig.backupBackAdIds[1];
                } else {
                    String[] arr = AdConfig.getBackAdIds(activityContext);
                    appId = arr[0];
                    posId = arr[1];
                }

                NativeAD nativeAD = new NativeAD(HomeTabActivity.this, appId, posId, new NativeAD.NativeAdListener() {
                    @Override
                    public void onADLoaded(List<NativeADDataRef> list) {
                        // 网络请求广告成功;
                        gdtBackAds.clear();
                        //优先显示非APP类型广告
                        for (NativeADDataRef nativeADDataRef : list) {
                            // Ads whose getAPPStatus() is 1 are left out; when shouldFilterAppAds
                            // is true, ads with isAPP() true are left out too.
                            if (nativeADDataRef.getAPPStatus() != 1) {
                                if (CommonUtils.shouldFilterAppAds(activityContext)) {
                                    if (!nativeADDataRef.isAPP()) {
                                        gdtBackAds.add(nativeADDataRef);
                                    }
                                } else {
                                    gdtBackAds.add(nativeADDataRef);
                                }
                            }
                        }
                        // If filtering removed everything, the whole returned list is used
                        // instead; e.g. 15 ads that are all app ads under filtering are all kept.
                        if (gdtBackAds.size() == 0) {
                            gdtBackAds.addAll(list);
                        }

                        // The rotation restarts at the first ad of the new batch.
                        gdtBackAdIndex = 0;
                        gdtBackAdTotal = gdtBackAds.size();

                        //预加载展示用图片
                        if (gdtBackAds != null && gdtBackAds.size() > 0) {
                            // The first ad's image is loaded into a throwaway ImageView ahead of
                            // the dialog showing it.
                            String url = gdtBackAds.get(0).getImgUrl();
                            ImageView imageView = new ImageView(HomeTabActivity.this);
                            ImageLoader.load(HMSQApplication.getInstance(), url, imageView);
                        }
                    }

                    @Override
                    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

                    }

                    @Override
                    public void onNoAD(int i) {
                        //请求GDT失败，改用备用广告位重新请求
                        AdReportUtil.reportNoAd("gdt", "tp", "", i);
                        if (!AdConfig.useBackupBackAd) {
                            AdConfig.useBackupBackAd = true;
                            loadGdtBackAds();
                        }
                    }

                    @Override
                    public void onADError(NativeADDataRef nativeADDataRef, int i) {
                        if (!AdConfig.useBackupBackAd) {
                            AdConfig.useBackupBackAd = true;
                            loadGdtBackAds();
                        }
                    }
                });
                nativeAD.loadAD(adLoadCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a show event and sends a show report, then opens the back-ad dialog. A click hands the
     * event to the ad, reports it and stores the time under home_back_ad_click_time; exit
     * dismisses the dialog, finishes the activity and stops OSTService.
     */
    private void showGdtBackDialog(NativeADDataRef ad) {
        MobclickAgent.onEvent(this, "gdt_home_back_show");
        AdReportUtil.reportShow("gdt", "", "tp", "", ad.getTitle(), "", "");
        gdtDialog = new GdtBackAdDialog(activityContext, ad, new GdtBackAdDialog.Callback() {

            @Override
            public void onAdClick(final NativeADDataRef adItem, View view, boolean isClick) {
                MobclickAgent.onEvent(HomeTabActivity.this, "gdt_home_back_click", "广点通");
                clickGdtAd(adItem, view);
                AdReportUtil.reportClick("gdt", "", "tp", "", adItem.getTitle(), "", "", isClick);
                SpUtil.put("home_back_ad_click_time", System.currentTimeMillis());
            }

            @Override
            public void onExit() {
                gdtDialog.dismiss();
                MobclickAgent.onEvent(activityContext, "home_exit_button_click");
                HomeTabActivity.this.finish();
                Intent service = new Intent(activityContext, OSTService.class);
                stopService(service);
            }
        });
        gdtDialog.show();
    }

    /**
     * Number of ads each float-ad load requests.
     */
    private int gdtFloatAdCount = 10;

    /**
     * Refills the static video-ad cache on every call, even in on-demand mode. Ads with
     * getAPPStatus() 1 are dropped with no fallback to the full list, so the cache can end up
     * empty. The primary ids fail over once to the backup ids.
     */
    private void loadGdtVideoAds() {
        try {
            String appId;
            String posId;
            if (AdConfig.useBackupVideoAd) {
                appId = AdConfig.backupVideoAdIds[0];
                posId = AdConfig.backupVideoAdIds[1];
            } else {
                String[] arr = AdConfig.getVideoAdIds(this);
                appId = arr[0];
                posId = arr[1];
            }
            NativeAD nativeAD = new NativeAD(HomeTabActivity.this, appId, posId, new NativeAD.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeADDataRef> list) {
                    gdtVideoAds.clear();
                    for (NativeADDataRef nativeADDataRef : list) {
                        if (nativeADDataRef.getAPPStatus() != 1) {
                            gdtVideoAds.add(nativeADDataRef);
                        }
                    }
                }

                @Override
                public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

                }

                @Override
                public void onNoAD(int i) {
                    AdReportUtil.reportNoAd("gdt", "vs", "", i);
                    if (!AdConfig.useBackupVideoAd) {
                        AdConfig.useBackupVideoAd = true;
                        loadGdtVideoAds();
                    }
                }

                @Override
                public void onADError(NativeADDataRef nativeADDataRef, int i) {
                    if (!AdConfig.useBackupVideoAd) {
                        AdConfig.useBackupVideoAd = true;
                        loadGdtVideoAds();
                    }
                }
            });
            nativeAD.loadAD(adLoadCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the static float-ad cache, requesting gdtFloatAdCount ads. The old cache is replaced
     * only when the new list is non-empty, so an empty result keeps the earlier ads. Failover to
     * the backup ids happens once, as in the other loaders.
     */
    private void loadGdtFloatAds() {
        try {
            String appId;
            String posId;
            if (AdConfig.useBackupFloatAd) {
                appId = AdConfig.backupFloatAdIds[0];
                posId = AdConfig.backupFloatAdIds[1];
            } else {
                String[] arr = AdConfig.getFloatAdIds(this);
                appId = arr[0];
                posId = arr[1];
            }

            NativeAD nativeAD = new NativeAD(HomeTabActivity.this, appId, posId, new NativeAD.NativeAdListener() {

                @Override
                public void onADLoaded(List<NativeADDataRef> list) {
                    if (list.size() > 0) {
                        gdtFloatAds.clear();
                        gdtFloatAds.addAll(list);
                    }

                    //预加载展示用图片
                    if (gdtFloatAds != null && gdtFloatAds.size() > 0) {
                        // The first ad's image is loaded ahead of display.
                        String url = gdtFloatAds.get(0).getImgUrl();
                        ImageView imageView = new ImageView(HomeTabActivity.this);
                        ImageLoader.load(HMSQApplication.getInstance(), url, imageView);
                    }
                }

                @Override
                public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
                }

                @Override
                public void onNoAD(int i) {
                    AdReportUtil.reportNoAd("gdt", "vqt", "", i);
                    if (!AdConfig.useBackupFloatAd) {
                        AdConfig.useBackupFloatAd = true;
                        loadGdtFloatAds();
                    }
                }

                @Override
                public void onADError(NativeADDataRef nativeADDataRef, int i) {
                    if (!AdConfig.useBackupFloatAd) {
                        AdConfig.useBackupFloatAd = true;
                        loadGdtFloatAds();
                    }
                }
            });
            nativeAD.loadAD(gdtFloatAdCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the click to the ad object together with the view that was clicked.
     */
    private void clickGdtAd(NativeADDataRef nativeADDataRef, View view) {
        nativeADDataRef.onClicked(view);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so share flows it started get their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; onPause ends it.
        MobclickAgent.onResume(this);

        // 是否需要刷新广告信息
        refreshAdsIfStale();

        PlatformHelper.onResume();
    }

    /**
     * Reloads ad caches on resume only when the last refresh is more than 300 s and less than
     * 86400 s old. Example: 600 s reloads; 120 s does not, and neither does the initial 0, whose
     * age is decades. Backup flags are reset first so loads start on the primary ids.
     */
    private void refreshAdsIfStale() {
        long nowTime = System.currentTimeMillis();
        long seconds = (nowTime - lastResumeTime) / 1000;
        // 如果最后一次刷新在五分钟之前,并且不超过一天
        if (seconds > 300 && seconds < 86400) {
            AdConfig.useBackupBackAd = false;
            AdConfig.useBackupFloatAd = false;
            AdConfig.useBackupVideoAd = false;
            loadGdtBackAds();
            loadGdtFloatAds();
            AdReporter.reload();
            loadGdtVideoAds();
            // Stamping the time stops another resume within five minutes from reloading again.
            lastResumeTime = nowTime;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics session opened in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * Results go to PermissionHelper, which issued the request in requestStoragePermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 转发权限申请结果
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
