/*
 * Feed ad whose type, landing page, deep links and report URL lists are filled through setters;
 * show and click each report to AdManager and hand this object to AdUtils once, while every click
 * also opens the landing target.
 */
package com.app.ad.bean.feedsbean;

import android.view.View;

import com.app.ad.AdEnvironment;
import com.app.ad.common.AdManager;
import com.app.ad.utils.AdUtils;

import java.util.List;

public class PlatformAdData extends FeedsAdData {

    public String adType; //返回广告的平台类型
    /**
     * No default value, so pms, deepLink and cms stay null until their setters run.
     */
    public List<String> pms;//返回展现上报链接
    public List<String> deepLink;//返回deep link
    public String ldp;//返回广告的落地页链接
    public List<String> cms;//返回广告点击上报链接
    public int landingType;//广告落地页类型

    public String getAdType() {
        return adType;
    }

    @Override
    public String getAdNativeType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public List<String> getPms() {
        return pms;
    }

    public void setPms(List<String> pms) {
        this.pms = pms;
    }

    public List<String> getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(List<String> deepLink) {
        this.deepLink = deepLink;
    }

    public String getLdp() {
        return ldp;
    }

    public void setLdp(String ldp) {
        this.ldp = ldp;
    }

    public List<String> getCms() {
        return cms;
    }

    public void setCms(List<String> cms) {
        this.cms = cms;
    }

    /**
     * Overrides the base, which always returns 0, with the stored value.
     */
    public int getLandingType() {
        return landingType;
    }

    public void setLandingType(int landingType) {
        this.landingType = landingType;
    }

    @Override
    public void reportAdShown(View view) {
        if (!hasShown()) {
            AdManager.get().reportAdEvent(mAdId,2,4);
            AdUtils.reportAdShowEvent(this);
            setReportShowEvent();
        }
    }

    @Override
    public void clickAd(View view) {
        // For "gdt" only, the landing URL is rewritten with the click view's position before it is
        // opened; each click passes the current ldp, so a second click starts from the already
        // rewritten URL.
        if("gdt".equals(adType)) {
            setLdp(AdUtils.inflateUrlWithPosition(this.getLdp(), view));
        }
        AdUtils.loadAdClickEvent(this, AdEnvironment.getInstance().getContext());
        if (!hasClicked()) {
            AdManager.get().reportAdEvent(mAdId,3,4);
            AdUtils.reportAdClickEvent(this);
            setReportClickEvent();
        }
    }
}
