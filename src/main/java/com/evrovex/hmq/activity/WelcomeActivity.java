/*
 * Shows a splash screen at launch and then opens HomeTabActivity once. onCreate picks one of three
 * paths: go home at once, show a poster from server config, or start an ad chain chosen by
 * CommonUtils.getAdPlatform(1). In the ad chain, a "leku" API failure falls to SplashAD, SplashAD
 * retries once with its alternate account and then falls to TTAdNative, TTAdNative falls to a
 * backup API, and a backup failure jumps home. All paths share jumpRunnable on
 * HMSQApplication.mainHandler: onResume posts it after up to 5000 ms, skips and failures repost it
 * with zero delay, and onPause holds it after an ad click. The destroyed flag stops late callbacks
 * from starting new loads, and jumpedHome keeps the home jump to one.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.MainThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.LekuAdEntity;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager2;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.AdReporter;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.DeviceInfo;
import com.evrovex.hmq.util.DeviceUtils;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.video.LekuVideoActivity;
import com.evrovex.hmq.video.VideoActivity;
import com.evrovex.hmq.widget.loc_web_view.AdLocWebViewActivity;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;
import com.evrovex.hmq.widget.loc_web_view.LocWebViewActivity;
import com.evrovex.shortvideo.network.ApiService;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends Activity {

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private Context appContext;
    private Activity activity;
    private RelativeLayout splashContainer;
    private View welcomeLayout;
    //已安装的app数量
    private int installedAppsCount = 1000;
    private ImageView posterView;
    private ImageView adLogoView;
    private View decorView;
    private Intent startIntent;
    //腾讯广点通的开屏广告jar包中的开屏广告实例
    private SplashAD gdtSplashAd;
    //false表示首次拉取腾讯广点通的开屏广告，失败后置为true并再试一次，再次失败则从今日头条拉取开屏广告
    private boolean gdtFailed;
    //腾讯广点通的开屏广告的备用帐号ID，其中0位appId，1为placementId
    private String[] gdtAdIds;
    //启动时间，用于计算暂停时已展示的时长
    private long startTime;
    /**
     * Longest time in milliseconds before the posted jump fires; onResume clamps its delay to the
     * range 0 to this value.
     */
    private final int splashTimeout = 5000;
    //用于在开机广告展示时重新onResume时计算剩余展示时间
    private long pausedElapsed;
    //是否曾经调用过跳转至HomeTabActivity，用以确保这一跳转只执行一次，不出现重复跳转的现象
    private boolean jumpedHome;
    /**
     * One fixed instance, so removeCallbacks in scheduleJump, pauseSplashTimer and onDestroy
     * matches exactly what was posted.
     */
    private Runnable jumpRunnable;//延时跳转至首页
    /**
     * Entry picked at random from the latest successful response; the poster click listener reads
     * this field when the click happens.
     */
    private LekuAdEntity.DetailBean lekuAdDetail;
    //在onDestory中将该标识设为true
    private boolean destroyed;
    /**
     * Wraps the skip area. It is hidden for the TTAdNative ad, shown for the posters and once
     * SplashAD presents, and its touch listener sets userTouched.
     */
    private RelativeLayout splash_skip_bg;
    private View v_skip;


    public WelcomeActivity() {
        // Created in the constructor, so the runnable exists before onCreate can reach
        // scheduleJump.
        jumpRunnable = new Runnable() {
            public void run() {
                jumpToHome();
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        appContext = HMSQApplication.getAppContext();
        decorView = getWindow().getDecorView();
        // Private preferences used here only to store installedAppsCount under the key
        // "insalled_apps".
        prefs = getSharedPreferences("hmsq", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        DeviceInfo.cachedInfo = DeviceInfo.load(appContext);
        setContentView(R.layout.activity_welcome);
        splashContainer = findViewById(R.id.splashcontainer);
        posterView = findViewById(R.id.lekuposter);

        adLogoView = findViewById(R.id.ad_logo);
        welcomeLayout = findViewById(R.id.app_welcome_layout);

        // Must run before chooseSplashSource, because the ad loaders use splash_skip_bg and
        // v_skip.
        initViews();
        showVersion();

        // Commits only when the stored value differs; on first launch the default 0 differs from
        // 1000, so one write happens.
        if(installedAppsCount != prefs.getInt("insalled_apps", 0)) {
            prefsEditor.putInt("insalled_apps", installedAppsCount);
            prefsEditor.commit();
        }

        //初始化fresco
        Fresco.initialize(getApplicationContext());
        // This may go home at once, before onResume() posts the timed jump.
        chooseSplashSource();
        initPush();

        // pauseSplashTimer measures elapsed time from this value.
        startTime = System.currentTimeMillis();
    }

    /**
     * Holds each Rx request started here so unsubscribeAll can cancel them in onDestroy, before
     * their callbacks reach the views.
     */
    private List<Subscription> subscriptions = new ArrayList<>();


    private void initViews() {
        splash_skip_bg = findViewById(R.id.skip_bg);
        v_skip = findViewById(R.id.v_skip);
        // The skip view's size comes from online config and is applied right after the listener is
        // set.
        v_skip.setOnClickListener(v -> onSkipClicked(v));
        applySkipSize();
    }

    /**
     * Reposts the jump at zero delay instead of calling jumpToHome, which replaces any pending
     * timed jump.
     */
    private void onSkipClicked(View v){
        scheduleJump(0);
    }


    /**
     * Reads "width,height" in dp from online config, e.g. "60,40" becomes 60dp by 40dp through
     * DensityUtils.dpToPx. An empty value keeps the layout size, and a value that fails to parse
     * is caught and also keeps it.
     */
    private void applySkipSize(){
        try {
            String sizeStr = OnlineConfigAgent.getInstance().getConfigParams(HMSQApplication.getAppContext(), "video_skip_view_width_height");
            if (!TextUtils.isEmpty(sizeStr)) {
                String[] arr = sizeStr.split(",");
                int width = Integer.parseInt(arr[0]);
                int height = Integer.parseInt(arr[1]);

                ViewGroup.LayoutParams layoutParams = v_skip.getLayoutParams();
                layoutParams.width = DensityUtils.dpToPx(width);
                layoutParams.height = DensityUtils.dpToPx(height);
                v_skip.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Splash off goes home now, ads off shows the configured poster, and otherwise
     * TouTiaoAdManager2 is prepared before the ad chain starts.
     */
    private void chooseSplashSource() {
        if (CommonUtils.isSplashEnabled()) {
            if (CommonUtils.isAdEnabled(appContext)) {
                TouTiaoAdManager2.prepare(activity);
                showSplashAd();
            } else {
                showKaipingPoster();
            }
        } else {
            jumpToHome();
        }
    }

    /**
     * 展示版本号
     */
    private void showVersion() {
        TextView versionText = findViewById(R.id.app_version);
        String versionStr = CommonUtils.getVersionName();
        if (!TextUtils.isEmpty(versionStr)) {
            // Set only when a version name exists, e.g. "1.2.3" is shown as "v1.2.3".
            versionText.setText("v" + versionStr);
        }
    }

    /**
     * 展示三方或自家广告
     */
    private void showSplashAd() {
        // Any value other than "leku" or "qq", including null, takes the TTAdNative path, because
        // the literals are compared with equals.
        String whichAd = CommonUtils.getAdPlatform(1);//获取开屏广告平台
        if ("leku".equals(whichAd)) {
            loadLekuAd();
        } else if ("qq".equals(whichAd)) {
            loadGdtSplash();
        } else {//toutiao
            loadTouTiaoSplash();
        }
        // Returns false so the touch still reaches the ad below. It only records that a real touch
        // happened, and every click report sends that as userTouched.
        splash_skip_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userTouched = true;
                return false;
            }
        });
    }

    /**
     * 加载今日头条的开屏广告
     */
    private void loadTouTiaoSplash() {
        // Hidden for this source, where a skip arrives through onAdSkip instead.
        splash_skip_bg.setVisibility(View.GONE);
        TTAdNative adNative = TouTiaoAdManager.get().createAdNative(this);

        //创建广告请求参数AdSlot
        AdSlot adSlot;
        // Requests a fixed 1080x1920 image size regardless of the screen.
        int height = 1920;
        int width = 1080;
        adSlot = new AdSlot.Builder()
                .setCodeId(TouTiaoAdManager2.getSplashCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        // The trailing 3000 is the load timeout in milliseconds; when it passes, onTimeout takes
        // the same fallback as onError.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                AdReportUtil.reportError("tt", "kp", message, code);
                // Each failure callback checks destroyed, so a callback that arrives after
                // onDestroy does not start the backup request.
                if (!destroyed) {
                    loadBackupAd();//开屏异常，则转至后备广告
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                if (!destroyed) {
                    loadBackupAd();
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (destroyed) {
                    return;
                }

                // A null ad is treated like a failure and falls to the backup API.
                if (ad == null) {
                    loadBackupAd();
                } else {
                    AdReportUtil.reportShow("tt", "", "kp", TouTiaoAdManager2.getSplashCodeId(), "", "", "");
                    //获取SplashView
                    View splashView = ad.getSplashView();
                    // Clears the container first so a later load never stacks views on this one.
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(splashView);

                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // Together with markAdClicked, this makes onPause hold the timed jump
                            // while the ad's target screen is open.
                            adClicked = true;
                            markAdClicked();
                            AdReportUtil.reportClick("tt", "", "kp", TouTiaoAdManager2.getSplashCodeId(), "", "", "", userTouched);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onAdSkip() {
                            // Goes home directly; if the timed jump also fires, jumpedHome stops a
                            // second start.
                            jumpToHome();
                        }

                        @Override
                        public void onAdTimeOver() {
                        }
                    });
                }
            }


        }, 3000);
    }


    /**
     * Runs on the io scheduler and delivers on the main thread. Either outcome shows a poster or
     * falls through to loadGdtSplash.
     */
    private void loadLekuAd() {
        subscriptions.add(ApiService.getInstance()
                .getSplashAd(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultAd -> {
                            handleAdResponseWithGdtFallback(resultAd);
                        },
                        error -> {
                            handleAdErrorWithGdtFallback(error);
                        }));
    }

    /**
     * 如果拉取乐酷广告失败或者乐酷广告不展示，则拉取腾讯广点通的开屏广告，如果拉取广点通广告也没有返回结果或者过期也没有返回，则拉取今日头条广告
     */
    private void handleAdResponseWithGdtFallback(LekuAdEntity resultAd) {
        // A usable response has busCode "0" and a non-empty detail list. One entry is drawn at
        // random, e.g. with three entries nextInt(3) gives index 0, 1 or 2.
        if ("0".equals(resultAd.busCode) && CommonUtils.isNotEmpty(resultAd.detail)) {
            int index = new Random().nextInt(resultAd.detail.size());
            lekuAdDetail = resultAd.detail.get(index);
            if (lekuAdDetail != null) {
                showLekuPoster();
            } else {
                loadGdtSplash();
            }
        } else {
            loadGdtSplash();
        }
    }

    /**
     * 如果拉取乐酷广告失败或者乐酷广告不展示，则拉取腾讯广点通的开屏广告
     */
    private void handleAdErrorWithGdtFallback(Throwable t) {
        loadGdtSplash();
        t.printStackTrace();
    }

    /**
     * 展示乐酷自家的开屏广告
     */
    private void showLekuPoster() {
        // Without a picture, nothing is shown: the jump is reposted at zero delay and the plain
        // welcome layout is made visible.
        if (!TextUtils.isEmpty(lekuAdDetail.pic)) {
            splash_skip_bg.setVisibility(View.VISIBLE);
            adLogoView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, lekuAdDetail.pic, posterView);
            posterView.setVisibility(View.VISIBLE);
            AdReporter.report(lekuAdDetail.adid, "exposure");
            AdReportUtil.reportShow("leku", "", "kp", lekuAdDetail.adid, lekuAdDetail.title, "", "");

            if (TextUtils.isEmpty(lekuAdDetail.pic) && TextUtils.isEmpty(lekuAdDetail.adid)) {
                scheduleJump(0);
            } else {
                // The click marks adClicked before handleAdClick, so if a new screen opens, the
                // onPause that follows holds the timed jump.
                posterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adClicked = true;
                        markAdClicked();
                        String title = TextUtils.isEmpty(lekuAdDetail.title) ? "" : lekuAdDetail.title;
                        String h5Link = TextUtils.isEmpty(lekuAdDetail.h5) ? "" : CommonUtils.formatLink(lekuAdDetail.h5);
                        handleAdClick(lekuAdDetail.ctype, title, lekuAdDetail.adid, h5Link, lekuAdDetail.pic, lekuAdDetail.pkgname);
                        AdReporter.report(lekuAdDetail.adid, "click");
                        AdReportUtil.reportClick("leku", "", "kp", lekuAdDetail.adid, lekuAdDetail.title, "", "", userTouched);
                    }
                });
            }
        } else {
            scheduleJump(0);
            welcomeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ctype 1 starts WebViewDownloadService, as a foreground start on Android O and later. ctype 2
     * opens a web page, using AdLocWebViewActivity when H5LinkUtil.isLocLink matches. Both finish
     * this screen without calling jumpToHome. Any other ctype does nothing and leaves the timed
     * jump to run.
     */
    private void handleAdClick(int ctype, String title, String id, String h5Link, String pic, String pkgname) {
        switch (ctype) {
            case 1:
                startIntent = new Intent(this, WebViewDownloadService.class);
                startIntent.putExtra("title", title);
                startIntent.putExtra("packageName", pkgname);
                startIntent.putExtra("url", h5Link);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(startIntent);
                } else {
                    startService(startIntent);
                }
                finish();
                break;
            case 2:
                if (H5LinkUtil.isLocLink(h5Link)) {
                    startIntent = new Intent(this, AdLocWebViewActivity.class);
                } else {
                    startIntent = new Intent(this, AdWebViewActivity.class);
                }
                startIntent.putExtra("id", id);
                startIntent.putExtra("h5_link", h5Link);
                startIntent.putExtra("share_image", pic);
                startIntent.putExtra("lekuAd", true);
                startActivity(startIntent);
                finish();
                break;
        }
    }

    /**
     * Refreshes online config, which applySkipSize and getGdtAdIds read, then enables push and
     * reports an app start.
     */
    private void initPush() {
        OnlineConfigAgent.getInstance().updateOnlineConfig(appContext);
        PushAgent pushAgent = PushAgent.getInstance(appContext);
        pushAgent.enable(null);
        pushAgent.onAppStart();
    }

    /**
     * The timed runnable, onAdSkip, the splash-off path and the poster path can each reach this
     * method; the flag lets only the first start HomeTabActivity, and finish drops this screen.
     */
    private void jumpToHome() {
        if (!jumpedHome) {
            jumpedHome = true;
            Intent intent = new Intent();
            intent.setClass(this, HomeTabActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 展示腾讯广点通的开屏广告
     */
    private void showGdtSplash(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, SplashADListener splashADListener, int fetchDelay) {
        // The ad is requested by constructing SplashAD with the container and skip view, and the
        // instance is kept in gdtSplashAd.
        gdtSplashAd = new SplashAD(activity, container, skipContainer, appId, posId, splashADListener, fetchDelay);
    }

    private void loadGdtSplash() {
        //随机划分腾讯广点通账号
        String[] adIds = gdtAdIds == null ? getGdtAdIds(appContext) : gdtAdIds;
        showGdtSplash(this, splashContainer, v_skip, adIds[0], adIds[1], new SplashADListener() {

            @Override
            public void onADClicked() {
                // Clicks are reported under the placement id of the account actually used.
                AdReportUtil.reportClick("gdt", "", "kp", adIds[1], "", "", "", userTouched);
                MobclickAgent.onEvent(appContext, "splash_ad_click");
                markAdClicked();
            }

            private void handleDismiss() {
            }

            // 广告关闭的回调
            @Override
            public void onADDismissed() {
                handleDismiss();
            }

            // 获取广告或者contentUrl失败
            @Override
            public void onNoAD(int errorCode) {
                // At most two SplashAD attempts are made. The first failure sets gdtFailed and
                // retries with the alternate account; the second moves to TTAdNative. Neither runs
                // after onDestroy.
                if (!destroyed) {
                    MobclickAgent.onEvent(appContext, "splash_no_ad");
                    AdReportUtil.reportError("gdt", "kp", "", errorCode);
                    if (gdtFailed) {
                        //如果腾讯广点通的开屏广告为上次失败，则加载今日头条的开屏广告
                        loadTouTiaoSplash();
                    } else {
                        //如果上次腾讯广点通的开屏广告不是失败而是本次失败，则本次记录为失败，后续再试一次不再进行随机分配
                        gdtFailed = true;
                        //否则本次加载腾讯广点通的开屏广告
                        loadGdtSplash();
                    }
                }
            }

            @Override
            public void onADPresent() {
                if (!destroyed) {
                    // The skip wrapper appears only once an ad is actually on screen.
                    splash_skip_bg.setVisibility(View.VISIBLE);

                    MobclickAgent.onEvent(appContext, "splash_show_ad");
                    AdReportUtil.reportShow("gdt", "", "kp", adIds[1], "", "", "");
                }
            }

            @Override
            public void onADTick(long tick) {
            }
        }, 0);

    }

    /**
     * 今日头条的开屏广告没有拉取成功时，取后备接口中的开屏广告
     */
    private void loadBackupAd() {
        if (subscriptions != null) {
            // Last source in the chain: each outcome either shows a poster or reposts the jump at
            // zero delay.
            subscriptions.add(ApiService.getInstance()
                    .getBackupSplashAd(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultAd -> {
                                handleAdResponseWithSkipFallback(resultAd);
                            },
                            error -> {
                                handleAdErrorWithSkip(error);
                            }));
        }
    }

    /**
     * 如果后备接口也同样没有拉取到开屏广告，则直接跳过本次开机画面
     */
    private void handleAdResponseWithSkipFallback(LekuAdEntity resultAd) {
        if ("0".equals(resultAd.busCode) && CommonUtils.isNotEmpty(resultAd.detail)) {
            // Same random pick as in the primary response handler, e.g. a single entry always
            // gives index 0.
            int index = new Random().nextInt(resultAd.detail.size());
            lekuAdDetail = resultAd.detail.get(index);
            if (lekuAdDetail != null) {
                showLekuPoster();
            } else {
                scheduleJump(0);
            }
        } else {
            scheduleJump(0);
        }
    }

    /**
     * 如果后备接口也同样没有拉取到开屏广告且拉取异常报错，则直接跳过本次开机画面
     */
    private void handleAdErrorWithSkip(Throwable t) {
        scheduleJump(0);
        t.printStackTrace();
    }

    /**
     * Set by every poster click listener and the TTSplashAd click listener; together with
     * HMSQApplication.isReady it lets onPause hold the timed jump.
     */
    private boolean adClicked;

    /**
     * Set by the skip wrapper's touch listener and passed to each click report.
     */
    private boolean userTouched;

    /**
     * Sets a static application flag, so its effect outlives this activity; pauseSplashTimer
     * checks it along with adClicked.
     */
    private void markAdClicked() {
        //这里标记一下开屏广告已被点击
        HMSQApplication.isReady = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WelcomeActivity");
        MobclickAgent.onPause(this);
        pauseSplashTimer();
    }

    /**
     * Holds the timer only when an ad was clicked or isReady is set. For example, a click 2000 ms
     * after startTime stores pausedElapsed 2000 and removes the pending jump, so onResume then
     * waits 3000 ms. Without a click, the jump stays posted.
     */
    private void pauseSplashTimer() {
        if (HMSQApplication.isReady || adClicked) {
            pausedElapsed = System.currentTimeMillis() - startTime;
            if (jumpRunnable != null) {
                HMSQApplication.mainHandler.removeCallbacks(jumpRunnable);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WelcomeActivity");
        MobclickAgent.onResume(this);

        // Remaining time is 5000 minus pausedElapsed, clamped to 0..5000. On the first resume
        // pausedElapsed is 0, so the delay is the full 5000 ms; after 7000 ms elapsed it is 0 and
        // home opens at once.
        long delayMillis = splashTimeout - pausedElapsed;
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        scheduleJump(delayMillis > splashTimeout ? splashTimeout : delayMillis);
    }

    /**
     * Removes any pending copy before posting, so only one jump is queued and the latest delay
     * wins, e.g. a skip's 0 replaces onResume's 5000.
     */
    private void scheduleJump(long delayInMills) {
        if (jumpRunnable != null) {
            HMSQApplication.mainHandler.removeCallbacks(jumpRunnable);
            HMSQApplication.mainHandler.postDelayed(jumpRunnable, delayInMills);
        } else {
            jumpToHome();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be dismissed before the jump.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {// 监控/拦截/屏蔽Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the poster fields from HMSQApplication.serverConfig and goes home at once when no
     * picture is set. The poster is clickable only when a link or target id exists. Its click sets
     * adClicked but not the static isReady flag.
     */
    private void showKaipingPoster() {
        final String kaiping_pic = (String) HMSQApplication.serverConfig.get("kaiping_pic");

        if (!TextUtils.isEmpty(kaiping_pic)) {
            final String kaiping_link = (String) HMSQApplication.serverConfig.get("kaiping_link");
            String kaiping_title = (String) HMSQApplication.serverConfig.get("kaiping_title");
            String kaiping_targetid = (String) HMSQApplication.serverConfig.get("kaiping_targetid");
            String kaiping_clicktype = (String) HMSQApplication.serverConfig.get("kaiping_clicktype");

            ImageLoader.loadImage(HMSQApplication.getAppContext(), (String) HMSQApplication.serverConfig.get("kaiping_pic"), posterView);
            posterView.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(appContext, "kaiping_leku_poster_show");

            if (!TextUtils.isEmpty(kaiping_link) || !TextUtils.isEmpty(kaiping_targetid)) {
                posterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adClicked = true;
                        String title = TextUtils.isEmpty(kaiping_title) ? "" : kaiping_title;
                        String h5Link = TextUtils.isEmpty(kaiping_link) ? "" : CommonUtils.formatLink(kaiping_link);
                        handleAdAction(kaiping_clicktype, title, kaiping_targetid, "", h5Link, kaiping_pic);
                        MobclickAgent.onEvent(appContext, "kaiping_leku_poster_click", kaiping_link);
                    }
                });
            }
        } else {
            jumpToHome();
        }
    }

    /**
     * Dispatches on the string clicktype: "12" web page, "10" openUrl, "14" download, "30" circle,
     * "31" theme reply, "1" video, "7" subject, "38" openById; other values do nothing. This
     * screen is not finished here, so on return onResume posts the rest of the timed jump.
     */
    public void handleAdAction(String clicktype, String title, String targetid, String item_id, String h5_link, String shareImg) {
        if ("12".equals(clicktype)) {//H5
            Intent intent;
            if (H5LinkUtil.isLocLink(h5_link)) {
                intent = new Intent(WelcomeActivity.this, LocWebViewActivity.class);
            } else {
                intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
            }
            intent.putExtra("title", title);
            intent.putExtra("id", item_id);
            intent.putExtra("h5_link", h5_link);
            intent.putExtra("share_image", shareImg);
            startActivityForResult(intent, 1);
        } else if ("10".equals(clicktype)) {
            CommonUtils.openUrl(this, h5_link);
        } else if ("14".equals(clicktype)) {//下载应用
            try {
                // h5_link must be "downloadUrl;packageName", e.g. "u;p" gives url "u" and package
                // "p". Without a ';', reading link[1] throws, the catch prints it, and nothing
                // starts.
                String link[] = h5_link.split(";");
                String downloadurl = link[0];
                String packagename = link[1];
                Intent intentDown = new Intent(this, WebViewDownloadService.class);
                intentDown.putExtra("title", title);
                intentDown.putExtra("packageName", packagename);
                intentDown.putExtra("url", downloadurl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intentDown);
                } else {
                    startService(intentDown);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("30".equals(clicktype)) {
            Intent intent = new Intent(this, CircleActivity.class);
            intent.putExtra("id", targetid);
            intent.putExtra("circletitle", title);
            startActivityForResult(intent, 1);
        } else if ("31".equals(clicktype)) {
            String userid = CommonUtils.getUserId();
            Intent intent = new Intent(this, ThemeReplyActivity.class);
            intent.putExtra("themeid", targetid);
            intent.putExtra("themeUserId", userid);
            intent.putExtra("cardname", title);
            startActivityForResult(intent, 1);
        } else if ("1".equals(clicktype)) {
            Intent intent = new Intent();
            // DeviceUtils.useLekuPlayer chooses between the two player screens; both receive the
            // same "lekuid" extra.
            if (DeviceUtils.useLekuPlayer()) {
                intent.setClass(this, LekuVideoActivity.class);
            } else {
                intent.setClass(this, VideoActivity.class);
            }
            intent.putExtra("lekuid", targetid);
            startActivityForResult(intent, 1);
        } else if ("7".equals(clicktype)) {
            Intent intent = new Intent(this, SubjectActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("subjectid", targetid);
            startActivityForResult(intent, 1);
        } else if ("38".equals(clicktype)) {
            CommonUtils.openById(targetid);
        }
    }


    /**
     * Cancels the pending jump and every Rx request, then sets destroyed so SDK callbacks that
     * still arrive skip their work.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HMSQApplication.mainHandler.removeCallbacks(jumpRunnable);
        unsubscribeAll();
        destroyed = true;
    }

    private void unsubscribeAll() {
        for (Subscription sub : subscriptions) {
            if (sub != null && !sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
        subscriptions.clear();
    }


    /**
     * @return 返回一个长度为2的数组，0为appId，1为tag
     */
    private String[] getGdtAdIds(Context context) {
        // Config "gdt_splash_para" holds "appA;posA;appB;posB;rate". memberNumber is uniform from
        // 1 to 10, so pair A is primary with chance rate/10 and the other pair goes to gdtAdIds.
        // For example, rate 3 picks A when memberNumber is 1, 2 or 3. With fewer than five parts,
        // both attempts use the built-in pair.
        String[] adIds = {"YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID"};
        gdtAdIds = adIds.clone();
        String tag = OnlineConfigAgent.getInstance().getConfigParams(context, "gdt_splash_para");
        String[] tags = tag.split(";");
        if (tags.length >= 5) {
            int rate = TextUtil.isEmpty(tags[4]) ? 0 : Integer.parseInt(tags[4]) > 0 ? Integer.parseInt(tags[4]) : 0;
            int memberNumber = (int) (Math.random() * 10 + 1);
            if (memberNumber <= rate) {
                adIds[0] = tags[0];
                adIds[1] = tags[1];
                gdtAdIds[0] = tags[2];
                gdtAdIds[1] = tags[3];
            } else {
                adIds[0] = tags[2];
                adIds[1] = tags[3];
                gdtAdIds[0] = tags[0];
                gdtAdIds[1] = tags[1];
            }
        }
        return adIds;
    }

}
