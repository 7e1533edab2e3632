/*
 * Keeps the app's remote configuration in one static slot shared by the whole process. It loads
 * that configuration from the local database or from the network and posts EventBus messages so
 * that screens learn the outcome. A network load that returns data notifies the listener, can
 * refresh the cache, stores a database copy and posts GET_CONFIG_FROM_NET. getConfigInfo and
 * getStreamInterval read whatever the last caching load or clearCache left behind.
 * initInstallationId makes sure a device installation id exists, registering the device when the
 * stored id is 0.
 */
package com.app.data.source;

import android.app.Activity;

import com.app.MobileDataController;
import com.app.TvApplication;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.service.CallBack;
import com.app.service.ResponseListener;
import com.app.service.response.RspConfig;
import com.app.service.response.RspDeviceRegister;
import com.app.util.SharedPreferencesUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

public final class AppConfigManager {

    /**
     * Event key posted after a network config with data has been handled, whether or not it was
     * cached.
     */
    public static final String GET_CONFIG_FROM_NET = "get_config_from_net";
    /**
     * Event key posted when the database holds no usable config or the read failed; the listener
     * gets no callback in that case.
     */
    public static final String MESSAGE_MAIN_NULL_DATA = "message_main_null_data";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final AppConfigManager getInstance() {
            return AppConfigManager.mInstance;
        }
    }

    /**
     * Created during class initialization after Companion, so Companion.getInstance, getInstance
     * and instance all hand out this object.
     */
    public static AppConfigManager mInstance = new AppConfigManager();

    /** The same instance for Kotlin callers (AppConfigManager.getInstance() / AppConfigManager.instance). */
    public static AppConfigManager getInstance() {
        return mInstance;
    }

    /**
     * Copies mInstance once at class initialization, so a new object later assigned to the public
     * mInstance field would not show up here.
     */
    public static final AppConfigManager instance = mInstance;

    /**
     * Static, so every AppConfigManager shares it; cacheConfig writes it only when asked to cache,
     * and clearCache resets it to null.
     */
    public static RspConfig mConfigInfo;

    /**
     * Storing is optional but notifying is not: with cache false the listener still gets onSuccess
     * while the cached config stays as it was.
     */
    private void cacheConfig(final ResponseListener<? super RspConfig> listener, RspConfig rspConfig, boolean cache) {
        if (cache) {
            mConfigInfo = rspConfig;
        }

        if (listener != null) {
            listener.onSuccess(rspConfig);
        }
    }

    /*
     * 从本地数据库读取配置
     */
    public final void getConfigFromDb(final ResponseListener<? super RspConfig> listener) {
        // This path only ever reports success to the listener: missing data and read failures
        // become a MESSAGE_MAIN_NULL_DATA event instead of a callback.
        DbBizService.Companion.get().getConfigInfo(new BizCallback<RspConfig>() {
            @Override
            public void onSucceed(RspConfig rspConfig, BizResult bizResult) {
                if (rspConfig.getData() != null) {
                    cacheConfig(listener, rspConfig, true);
                    return;
                }
                EventBus.getDefault().post(new EventMessage<>(MESSAGE_MAIN_NULL_DATA));
            }

            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                EventBus.getDefault().post(new EventMessage<>(MESSAGE_MAIN_NULL_DATA));
            }
        });
    }

    public final void getConfigFromNet(Activity context, final boolean updateCache, final ResponseListener<? super RspConfig> listener) {

        ConfigService service = new ConfigService();

        service.getConfig(new CallBack<RspConfig>() {
            @Override
            public void response(RspConfig rspConfig) {

                // A response with null data is reported through onFail, and nothing is stored or
                // posted.
                if (rspConfig.getData() != null) {
                    // The listener is notified first, then the config is written to the database
                    // and GET_CONFIG_FROM_NET is posted, even when updateCache is false and the
                    // static cache keeps its old value.
                    cacheConfig(listener, rspConfig, updateCache);
                    DbBizService.Companion.get().insertConfigInfo(rspConfig, null);
                    EventBus.getDefault().post(new EventMessage<>(GET_CONFIG_FROM_NET));

                    // The app-start analytics event is sent only on loads that also refresh the
                    // cache.
                    if (updateCache)
                        AnalyticsTracker.sendAppStart(TvApplication.Companion.getApplication().getApplicationContext());
                } else if (listener != null) {
                    listener.onFail(new IllegalStateException("config data is null"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network errors go to the listener only; no event is posted, and the cache and
                // database keep their previous config.
                if (listener != null) {
                    listener.onFail(throwable);
                }
            }
        });
    }

    /** Mall shop id from the mall config (MallVM); 0 until the mall config was loaded. */
    private long shopId;

    public final long getShopId() {
        return shopId;
    }

    public final void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public final RspConfig getConfigInfo() {
        return mConfigInfo;
    }

    /** Live comment refresh interval in seconds from the config's setting.stream_interval; 0 when absent. */
    public final int getStreamInterval() {
        // Example: a setting map holding stream_interval 30 yields 30 and a Double 12.7 yields 12,
        // while a String "30" or a setting that is not a Map yields 0.
        Object setting = mConfigInfo != null && mConfigInfo.data != null ? mConfigInfo.data.setting : null;
        Object v = setting instanceof java.util.Map ? ((java.util.Map<?, ?>) setting).get("stream_interval") : null;
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /**
     * Only the static cache is emptied; the database copy stays, so getConfigFromDb can refill it.
     */
    public final void clearCache() {
        mConfigInfo = null;
    }

    /**
     * callBack gets response(new Object()) on every path: after the register request succeeds or
     * fails, or straight away when an id is already stored.
     */
    public final void initInstallationId(final CallBack<Object> callBack) {
        long installationId = SharedPreferencesUtils.INSTANCE.getInstallationId();
        // A stored id of 0 means none has been saved yet, so the device is registered through
        // ConfigService.
        if (installationId == 0L) {
            ConfigService baseService = new ConfigService();

            baseService.getInstallationId(new CallBack<RspDeviceRegister>() {
                @Override
                public void response(RspDeviceRegister rspDeviceRegister) {

                    Integer mErrCode = rspDeviceRegister.getErr_code();
                    // The id is used only when err_code is 0 and data is non-null and non-zero;
                    // otherwise nothing is stored, and the next call registers again.
                    if ((mErrCode != null && mErrCode == 0) && rspDeviceRegister.getData() != null) {
                        Long data = rspDeviceRegister.getData();
                        if (data != 0L) {
                            MobileDataController.getInstance().setUserId(rspDeviceRegister.getData().toString());
                            SharedPreferencesUtils.INSTANCE.setInstallationId(rspDeviceRegister.getData());
                            CrashReport.setUserId(rspDeviceRegister.getData().toString());
                        }
                    }

                    if (callBack != null) {
                        callBack.response(new Object());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (callBack != null) {
                        callBack.response(new Object());
                    }
                }
            });
            return;
        }

        // With a stored id the callback fires before the id is set on MobileDataController and
        // CrashReport, whereas the register path sets them before answering.
        if (callBack != null) {
            callBack.response(new Object());
        }
        MobileDataController.getInstance().setUserId(String.valueOf(installationId));
        CrashReport.setUserId(String.valueOf(installationId));
    }
}
