/*
 * Forwards a native ad's click and show callbacks to AdReportUtil, tagging each report with source
 * "tt", the position given at construction, the feed code id and the ad's title.
 */
package com.evrovex.hmq.tou_tiao_ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.evrovex.hmq.util.AdReportUtil;

/** Reports the shows and clicks of a TouTiao feed ad at a position (e.g. "vqt" = before a video). */
public class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {
    private final String position;

    public FeedAdInteractionListener(String position) {
        this.position = position;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AdReportUtil.reportClick("tt", "", position, TouTiaoAdManager.getCodeId(), ad.getTitle(), "", "", true);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // A creative click is reported the same way as a plain click, with userClick true, so both
        // send value "1".
        AdReportUtil.reportClick("tt", "", position, TouTiaoAdManager.getCodeId(), ad.getTitle(), "", "", true);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AdReportUtil.reportShow("tt", "", position, TouTiaoAdManager.getCodeId(), ad.getTitle(), "", "");
    }
}
