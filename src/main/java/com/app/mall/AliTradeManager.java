/*
 * Opens a URL through the Alibaba trade SDK with fixed display and affiliate settings, then
 * records a click event with the analytics library. The open method is static and keeps no state,
 * so callers need no instance. The outcome of the open is reported separately by
 * AliTradeOpenCallback.
 */
package com.app.mall;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.app.TvApplication;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.util.Log;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

@Metadata
public final class AliTradeManager {
    public static final AliTradeManager INSTANCE = new AliTradeManager();
    public static final String TAG = "AliTradeManager";

    /**
     * All four arguments must be non-null. checkParameterIsNotNull throws before any SDK object is
     * built.
     */
    public static void open(String url, Activity activity, OpenType openType, String clientType) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(openType, "openType");
        Intrinsics.checkParameterIsNotNull(clientType, "clientType");
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(openType);
        alibcShowParams.setClientType(clientType);
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.pid = "YOUR_TAOKE_PID";
        alibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
        // The map is attached to the taoke params before it is filled. The put below still reaches
        // the params passed to openByUrl because both hold the same map object.
        Map<String, String> map = new HashMap<>();
        alibcTaokeParams.extraParams = map;
        Intrinsics.checkExpressionValueIsNotNull((Object) map, "taokeParams.extraParams");
        map.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");
        // An empty map, passed unchanged to openByUrl.
        HashMap<String, String> hashMap = new HashMap<>();
        Log.INSTANCE.i(TAG, "url: " + url);
        // The outcome arrives later through AliTradeOpenCallback. The click event below is sent
        // as soon as openByUrl returns, whatever the outcome.
        AlibcTrade.openByUrl(activity, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, hashMap, new AliTradeOpenCallback());
        MobclickAgent.onEvent(TvApplication.Companion.getApplication(), "on_click_coupon");
    }
}
