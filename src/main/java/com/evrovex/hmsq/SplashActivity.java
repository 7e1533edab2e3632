/*
 * Startup screen that requests permissions, initializes SDKs and ad data, shows a splash ad, then
 * opens MainActivity. onCreate sets up the view, SplashRepository and SplashView, then requests
 * three permissions. Once all three answers arrive, granted phone-state and storage permissions
 * lead to initSdks; otherwise the user is sent to the app settings page and the splash closes.
 * initSdks waits for the installation id and ad info, and every outcome ends in checkAndLaunch.
 * checkAndLaunch loads the ad, and the ad's finish callback opens MainActivity with the incoming
 * channel extras.
 */
package com.evrovex.hmsq;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.app.TvApplication;
import com.app.ad.common.AdManager;
import com.app.ad.placement.splash.SplashView;
import com.app.customevent.EventPost;
import com.app.data.source.AppConfigManager;
import com.app.data.source.SplashRepository;
import com.app.databinding.ActivitySplashBinding;
import com.app.extended.ExtendedKt;
import com.app.libuser.thirdapi.ThirdConstants;
import com.app.main.MainActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.sdk.player.ThinkoEnvironment;
import com.app.service.CallBack;
import com.app.service.TimeManager;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import com.app.util.AppUtils;
import com.app.util.Log;
import com.app.ad.utils.PhoNetInfo;
import kotlin.jvm.internal.Ref;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.RxActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动页
 */
public final class SplashActivity extends RxActivity {

    public static String logTag = SplashActivity.class.getSimpleName();
    /**
     * A result delivered with this request code (1) sends the user on to MainActivity through
     * onActivityResult.
     */
    public static int requestCode = 0x01;
    public SplashView splashView;
    public SplashRepository repository;
    /**
     * Set by the first checkAndLaunch call, so the splash ad loads once even if several callbacks
     * reach that method.
     */
    public boolean launched;

    static {
        new Companion(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SplashActivity.requestCode == requestCode) {
            startMainActivity();
        }
    }

    /**
     * 初始化
     */
    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the splash style is in place before the window
        // content is created.
        this.setTheme(R.style.AppTheme_Splash);
        if (Build.VERSION.SDK_INT == 26) {
            AppUtils.INSTANCE.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());

        this.repository = new SplashRepository(this);
        splashView = new SplashView(this, binding.splashAdContainer);

        this.repository.clearCacheForNewVersion();

        TimeManager.INSTANCE.getServerCurrentTime();

        // 检测网络
        boolean available = PhoNetInfo.isNetworkAvailable(this);
        // Having no network only shows a toast; startup continues and the permission request still
        // runs.
        if (!available) {
            ExtendedKt.toast(R.string.network_bad);
        }

        RxPermissions rxPermissions = new RxPermissions(this);
        // Ref holders let the anonymous Consumer below change these flags and the counter across
        // its separate calls.
        final Ref.BooleanRef phoneStateGranted = new Ref.BooleanRef();
        phoneStateGranted.element = false;
        final Ref.BooleanRef storageGranted = new Ref.BooleanRef();
        storageGranted.element = false;
        final Ref.IntRef requestCount = new Ref.IntRef();
        requestCount.element = 0;
        // requestEach emits one Permission per requested name, so exactly three emissions arrive,
        // in any mix of granted and denied.
        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,    Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(
                new Consumer<Permission>() {
                    @Override
                    public final void accept(Permission permission) {
                        requestCount.element++;
                        if (TextUtils.equals(permission.name, "android.permission.READ_PHONE_STATE") && permission.granted) {
                            phoneStateGranted.element = true;
                        }
                        if (TextUtils.equals(permission.name, "android.permission.WRITE_EXTERNAL_STORAGE") && permission.granted) {
                            storageGranted.element = true;
                        }
                        // 三个权限都请求过才可以继续请求广告接口
                        if (requestCount.element < 3) {
                            return;
                        } else {
                            if (phoneStateGranted.element && storageGranted.element) {
                                SplashActivity.runInitSdks(SplashActivity.this);
                                return;
                            }
                            // 应用缺少必要的权限！请点击'权限'，打开所需要的权限。
                            MobclickAgent.onEvent(TvApplication.Companion.getApplication(), EventPost.INSTANCE.getSPLASH_DENY_PERMISSION());
                            ExtendedKt.toast("应用缺少必要的权限！请点击'权限'，打开所需要的权限。");
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.parse("package:" + SplashActivity.this.getPackageName());
                            intent.setData(uri);
                            SplashActivity.this.startActivity(intent);
                            SplashActivity.this.finish();
                            return;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashView != null) {
            splashView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; returning true swallows it so Back does not close the splash
        // screen.
        return keyCode == 4 ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (splashView != null) {
            splashView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (splashView != null) {
            splashView.onResume();
        }
    }

    @Override
    public void finish() {
        Log.INSTANCE.i(logTag, "[finish]");
        super.finish();
    }


    /**
     * Sets up the player environment and third-party config, then waits for the installation id.
     * Each outcome ends in runContinueLaunch: an error, ad info that already exists, or ad info
     * fetched afterwards. A failure here therefore does not leave the splash stuck.
     */
    public final void initSdks() {
        ThinkoEnvironment.setUp(getApplicationContext());
        ThirdConstants.initThirdConfig(1);
        AppConfigManager.Companion.getInstance().initInstallationId(new CallBack<Object>() {
            @Override
            public void onError(Throwable throwable) {
                SplashActivity.runContinueLaunch(SplashActivity.this);
            }

            @Override
            public void response(Object t) {
                AdManager.get().init();
                AdManager adManager3 = AdManager.get();
                // If ad info already exists, launch continues at once. Otherwise it continues
                // after updateAdInfo calls back, whatever boolean that callback reports.
                if (adManager3.getAdInfo() != null) {
                    SplashActivity.runContinueLaunch(SplashActivity.this);
                } else {

                    AdManager.get().updateAdInfo(new AdManager.UpdateAdInfoListener() {
                        @Override
                        public final void onGetAdInfo(boolean b) {
                            SplashActivity.runContinueLaunch(SplashActivity.this);
                        }
                    });

                }
            }
        });


    }

    /**
     * Passes false to SplashView.loadAd. When the ad reports it has finished, runSplashFinished
     * moves on to MainActivity.
     */
    public final void loadSplashAd() {
        if (splashView != null) {
            splashView.loadAd(false, new SplashView.SplashAdStateListener() {
                @Override
                public final void finish() {
                    SplashActivity.runSplashFinished(SplashActivity.this);
                }
            });
        }
    }

    public final void onSplashFinished() {
        startMainActivity();
    }

    /**
     * Copies the channelId and channelName extras from the launching intent, which are null when
     * absent, onto the MainActivity intent. It then finishes so the splash leaves the back stack.
     */
    public final void startMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        String channelId = getIntent().getStringExtra("channelId");
        String channelName = getIntent().getStringExtra("channelName");
        Log.INSTANCE.i(logTag, "[onEventFromView] channelId:" + channelId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        Log.INSTANCE.i(logTag, "[onEventFromView] start MainActivity 1");
        startActivity(intent);
        finish();
    }


    public final void requestMacAddress() {
        PhoNetInfo.getMacAddress(TvApplication.Companion.getApplication());
    }


    /**
     * Guarded by launched, so only the first caller loads the ad, because both the installation-id
     * callbacks and the ad-info callback lead here. The MAC address is requested only when the
     * repository exists, its first-launch value is true and its guide is valid.
     */
    public final void checkAndLaunch() {
        if (launched) {
            return;
        }

        launched = true;
        if (repository != null && repository.getFirstLaunchedValue() && repository.isGuideValid()) {
            requestMacAddress();
        }
        loadSplashAd();
    }

    /**
     * These static bridges let the anonymous callbacks call instance methods on the captured
     * activity.
     */
    public static final void runInitSdks(SplashActivity activity) {
        activity.initSdks();
    }

    public static final void runContinueLaunch(SplashActivity activity) {
        activity.checkAndLaunch();
    }

    public static final void runSplashFinished(SplashActivity activity) {
        activity.onSplashFinished();
    }


    public interface BooleanCallback {
        void onResult(Boolean result);
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
