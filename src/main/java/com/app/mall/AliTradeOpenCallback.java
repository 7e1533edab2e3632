/*
 * Receives the outcome of AliTradeManager.open and logs it under the same tag. It then sends it to
 * analytics as a failure or success event, with its details as string values.
 */
package com.app.mall;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.app.TvApplication;
import kotlin.Metadata;
import com.app.util.Log;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

@Metadata
public final class AliTradeOpenCallback implements AlibcTradeCallback {
    @Override
    public void onFailure(int code, String message) {
        Log.INSTANCE.e(AliTradeManager.TAG, "openByUrl onFailure, code: " + code + ", message: " + message);
        Map<String, Object> map = new HashMap<>();
        map.put("code", String.valueOf(code));
        // A null message is sent as an empty string, so the event map never holds null.
        map.put("message", message == null ? "" : message);
        MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), "on_click_coupon_fail", map);
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
        // A null result is allowed. String.valueOf then yields the text "null", which is what both
        // the log and the event attribute record.
        Object resultType = result != null ? result.resultType : null;
        Log.INSTANCE.i(AliTradeManager.TAG, "openByUrl onTradeSuccess, resultType: " + String.valueOf(resultType));
        Map<String, Object> map = new HashMap<>();
        map.put("AlibcResultType", String.valueOf(resultType));
        MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), "on_trade_success", map);
    }
}
