package com.app.ad.common;

import android.text.TextUtils;

import com.app.ad.AdEnvironment;
import com.app.ad.network.NetworkService;
import com.app.ad.network.ParamsBuilder;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.protocol.AdReportRequest;
import com.app.ad.protocol.PlayAdConfigRequest;
import com.app.ad.utils.AdFreezeManager;
import com.app.ad.utils.ShareUtils;
import com.app.libuser.bean.UserInfoUtil;
import com.app.util.Log;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the ad configuration of the app: which ads (units of which providers) show on which page
 * and slot type. The configuration comes from the app's server (GET /cms/v1.0/ad/config) and is
 * kept in the preferences (ad_info_bean), so a later start can use it before the server answers.
 * Ad events (request, impression, click) of units marked "report" go back to the server
 * (POST /cms/v1.0/ad/report).
 */
public class AdManager {

    public static final String TAG = "AdManager";

    /** Event codes sent with an ad report. */
    public static final int EVENT_REQUEST = 1;
    public static final int EVENT_IMPRESSION = 2;
    public static final int EVENT_CLICK = 3;

    public static AdManager mInstance;

    /** The app-wide ad configuration; null until loaded from the preferences or the server. */
    public AdBeanX mAdInfo;

    /** Configuration of the playing video's own ads, set by ChildAdManager; looked up first. */
    public List<AdBeanX.ConfigsBean> mChildAdConfigBean;

    public boolean mUpdating;
    public final List<UpdateAdInfoListener> mPendingListeners = new ArrayList<>();

    public interface UpdateAdInfoListener {
        /** @param success whether the server answered with a configuration */
        void onGetAdInfo(boolean success);
    }

    public static synchronized AdManager get() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    /**
     * Loads the saved configuration (if none is held yet) and asks the server for a fresh one.
     */
    public void init() {
        if (mAdInfo == null) {
            try {
                String json = ShareUtils.getAdInfoBean(AdEnvironment.getInstance().getContext());
                if (!TextUtils.isEmpty(json)) {
                    setAdInfo(new Gson().fromJson(json, AdBeanX.class));
                }
            } catch (Exception e) {
                Log.INSTANCE.e(TAG, "init: saved ad info unreadable " + e.getMessage());
            }
        }
        updateAdInfo(null);
    }

    public AdBeanX getAdInfo() {
        return mAdInfo;
    }

    private void setAdInfo(AdBeanX adInfo) {
        mAdInfo = adInfo;
        if (adInfo != null) {
            AdFreezeManager.INSTANCE.refreshParameter(adInfo.error);
        }
    }

    /**
     * Fetches the configuration from the server. The listener (may be null) hears once, on the
     * main thread, whether it came; while one request runs, later callers wait for the same answer.
     */
    public void updateAdInfo(UpdateAdInfoListener listener) {
        if (listener != null) {
            mPendingListeners.add(listener);
        }
        if (mUpdating) {
            return;
        }
        mUpdating = true;
        try {
            NetworkService.get().create(PlayAdConfigRequest.class)
                    .updateAdConfig(new ParamsBuilder().build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> {
                        boolean ok = rsp != null && rsp.getErr_code() == 0 && rsp.getData() != null;
                        if (ok) {
                            setAdInfo(rsp.getData());
                            ShareUtils.saveAdInfoBean(AdEnvironment.getInstance().getContext(), rsp.getData());
                        }
                        finishUpdate(ok);
                    }, throwable -> {
                        Log.INSTANCE.e(TAG, "updateAdInfo error " + throwable.getMessage());
                        finishUpdate(false);
                    });
        } catch (Exception e) {
            Log.INSTANCE.e(TAG, "updateAdInfo failed " + e.getMessage());
            finishUpdate(false);
        }
    }

    private void finishUpdate(boolean success) {
        mUpdating = false;
        List<UpdateAdInfoListener> listeners = new ArrayList<>(mPendingListeners);
        mPendingListeners.clear();
        for (UpdateAdInfoListener l : listeners) {
            l.onGetAdInfo(success);
        }
    }

    public void clear() {
        mAdInfo = null;
        mChildAdConfigBean = null;
    }

    // ---- look-ups in the configuration ----

    private List<AdBeanX.ConfigsBean> configs() {
        List<AdBeanX.ConfigsBean> all = new ArrayList<>();
        if (mChildAdConfigBean != null) {
            all.addAll(mChildAdConfigBean);
        }
        if (mAdInfo != null && mAdInfo.getConfigs() != null) {
            all.addAll(mAdInfo.getConfigs());
        }
        return all;
    }

    /** The ad configured for this page and slot type that has units, or null. */
    public AdBeanX.ConfigsBean.AdBean getAdBean(String page, String type) {
        for (AdBeanX.ConfigsBean config : configs()) {
            if (config != null && TextUtils.equals(config.getPage(), page) && TextUtils.equals(config.getType(), type)
                    && config.getAd() != null && !isEmpty(config.getAd().getUnits())) {
                return config.getAd();
            }
        }
        return null;
    }

    public List<AdBeanX.ConfigsBean.AdBean.UnitsBean> getAdUnits(String page, String type) {
        AdBeanX.ConfigsBean.AdBean adBean = getAdBean(page, type);
        return adBean != null ? adBean.getUnits() : null;
    }

    /** The configuration entry of the ad with this id, or null. */
    public AdBeanX.ConfigsBean getConfigBean(int adId) {
        for (AdBeanX.ConfigsBean config : configs()) {
            if (config != null && config.getAd() != null && config.getAd().getId() == adId) {
                return config;
            }
        }
        return null;
    }

    public List<AdBeanX.ConfigsBean.AdBean.UnitsBean> getAdUnits(int adId) {
        AdBeanX.ConfigsBean config = getConfigBean(adId);
        return config != null ? config.getAd().getUnits() : null;
    }

    public AdBeanX.ConfigsBean.AdBean.UnitsBean.IvaBean getIvaBean(int id) {
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> units = getAdUnits("player", "iva");
        if (units != null) {
            for (AdBeanX.ConfigsBean.AdBean.UnitsBean unit : units) {
                if (unit.getIva() != null && unit.getIva().getId() == id) {
                    return unit.getIva();
                }
            }
        }
        return null;
    }

    /**
     * Whether an ad may show on this page and slot type: not for VIP users, not when the build's
     * channel has ads off, and only when the configuration has units for it.
     */
    public boolean shouldShowAd(String page, String type) {
        if (UserInfoUtil.INSTANCE.isVip()) {
            return false;
        }
        if (!AdEnvironment.getInstance().isChannelAdEnabled()) {
            return false;
        }
        return !isEmpty(getAdUnits(page, type));
    }

    // ---- providers ----

    private AdBeanX.ProvidersBean providerById(int providerId) {
        if (mAdInfo != null && mAdInfo.getProviders() != null) {
            for (AdBeanX.ProvidersBean p : mAdInfo.getProviders()) {
                if (p != null && p.getId() == providerId) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The ad platform (1 Baidu, 2 GDT, 4 own SSP, 6 TT, ...) of a provider entry; 0 if unknown. */
    public int getProvider(int providerId) {
        AdBeanX.ProvidersBean p = providerById(providerId);
        return p != null ? p.getProvider() : 0;
    }

    /** Id of the provider entry for an ad platform; 0 if none is configured. */
    public int getProviderId(int provider) {
        if (mAdInfo != null && mAdInfo.getProviders() != null) {
            for (AdBeanX.ProvidersBean p : mAdInfo.getProviders()) {
                if (p != null && p.getProvider() == provider) {
                    return p.getId();
                }
            }
        }
        return 0;
    }

    public String getAppId(int providerId) {
        AdBeanX.ProvidersBean p = providerById(providerId);
        return p != null && p.getApp_id() != null ? p.getApp_id() : "";
    }

    public String getAppKey(int providerId) {
        AdBeanX.ProvidersBean p = providerById(providerId);
        return p != null && p.getApp_key() != null ? p.getApp_key() : "";
    }

    /** The key the provider's SDK is set up with: its app key, or its app id when it has none. */
    public String getAdKey(int providerId) {
        String key = getAppKey(providerId);
        return TextUtils.isEmpty(key) ? getAppId(providerId) : key;
    }

    /** Key of a page, slot type and ad platform, e.g. "player_loading_2". */
    public String getAdIdentity(String page, String type, int provider) {
        return page + "_" + type + "_" + provider;
    }

    // ---- reports ----

    public void reportAdEventRequest(AdParams params) {
        reportAdEvent(params, EVENT_REQUEST);
    }

    public void reportAdEventImpression(AdParams params) {
        reportAdEvent(params, EVENT_IMPRESSION);
    }

    public void reportAdEventClick(AdParams params) {
        reportAdEvent(params, EVENT_CLICK);
    }

    void reportAdEvent(AdParams params, int event) {
        if (params == null || !params.isReport()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder()
                .add("ad_id", params.getAdId())
                .add("unit_id", params.getUnitId())
                .add("page", params.getPage())
                .add("type", params.getType())
                .add("provider", params.getProvider())
                .add("event", event);
        sendReport(builder);
    }

    /** Event of the ad with this id, shown through the given ad platform. */
    public void reportAdEvent(int adId, int event, int provider) {
        sendReport(new ParamsBuilder().add("ad_id", adId).add("event", event).add("provider", provider));
    }

    /** Event of the ad on this page and slot type, shown through the given ad platform. */
    public void reportAdEvent(String page, String type, int event, int provider) {
        AdBeanX.ConfigsBean.AdBean adBean = getAdBean(page, type);
        ParamsBuilder builder = new ParamsBuilder().add("page", page).add("type", type)
                .add("event", event).add("provider", provider);
        if (adBean != null) {
            builder.add("ad_id", adBean.getId());
        }
        sendReport(builder);
    }

    /** Event (ec) of an in-video (IVA) ad. */
    public void reportIVAEvent(int id, int ec) {
        sendReport(new ParamsBuilder().add("page", "player").add("type", "iva").add("iva_id", id).add("event", ec));
    }

    private void sendReport(ParamsBuilder builder) {
        try {
            NetworkService.get().create(AdReportRequest.class)
                    .requestAdReport(builder.getRequestBody())
                    .subscribeOn(Schedulers.io())
                    .subscribe(rsp -> Log.INSTANCE.i(TAG, "report err_code " + rsp.getErr_code()),
                            throwable -> Log.INSTANCE.e(TAG, "report error " + throwable.getMessage()));
        } catch (Exception e) {
            Log.INSTANCE.e(TAG, "report failed " + e.getMessage());
        }
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
