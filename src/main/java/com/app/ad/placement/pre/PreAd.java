/*
 * Holds one splash ad ready for display. The static parse overloads build it from whichever source
 * answered: a server Ad, a configured custom unit, a rendered View, GDT or Baidu native data, a TT
 * feed ad, or a Snmi ad. Each overload fills what its source offers (url, description, static
 * flag, logo type) and leaves the rest at Java defaults, so logoType stays 0 for the custom, View
 * and Snmi variants. The GDT unified and TT overloads also keep the SDK object so later click and
 * show handling can reach it.
 */
package com.app.ad.placement.pre;

import android.text.TextUtils;
import android.view.View;

import com.app.adkit.Ad;
import com.app.ad.bean.SnmiAd;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.baidu.mobad.feeds.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * @desc 开屏广告数据
 */
public class PreAd{
    public static final int LOGOTYPE_NORMAL = 1; //表示显示默认的logo
    public static final  int LOGOTYPE_GDT = 2;    //表示显示广点通的log
    public static final int LOGOTYPE_BAIDU = 3;    //表示显示百度渠道的log
    public static final int LOGOTYPE_TT = 4;    //表示显示头条渠道的log

    /**
     * One of the LOGOTYPE_ values when a parse overload sets it, otherwise 0.
     */
    public int logoType;

    public NativeUnifiedADData mGDTAd;
    public TTFeedAd mTTAdData;

    public String description;
    public String url;
    /**
     * True for an image creative and false for video, which tells the caller how to treat url.
     */
    public boolean isStatic;

    /**
     * Set only by parse(View), for ads that arrive as an already rendered view instead of an image
     * url.
     */
    public View adView;

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public TTFeedAd getTTAdData() {
        return mTTAdData;
    }

    public void setTTAdData(TTFeedAd ttAdData) {
        this.mTTAdData = ttAdData;
    }

    /**
     * Private because only parse(NativeUnifiedADData) attaches the GDT object.
     */
    private void setGDTAdData(NativeUnifiedADData ad){
        this.mGDTAd = ad;
    }

    public NativeUnifiedADData getGDTAd() {
        return mGDTAd;
    }

    public int getLogoType() {
        return logoType;
    }

    public void setLogoType(int logoType) {
        this.logoType = logoType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public static PreAd parse(Ad ad) {
        PreAd preAd = new PreAd();
        // Takes the first material url, so the list must hold at least one entry or get(0) throws.
        preAd.setUrl(ad.getMaterialUrls().get(0));
        preAd.setStatic(true);
        // Only the exact flag gdt on the first bid switches to the GDT logo; anything else,
        // including a missing path, gives the default logo.
        if (isGdt(ad)) {
            preAd.setLogoType(LOGOTYPE_GDT);
        } else {
            preAd.setLogoType(LOGOTYPE_NORMAL);
        }
        preAd.setDescription(ad.getContent());
        return preAd;
    }

    /**
     * The caller decides isStatic, and no logo type is set for custom units.
     */
    public static PreAd parse(AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean ad, boolean isStatic) {
        PreAd preAd = new PreAd();
        preAd.setUrl(ad.getContent_url());
        preAd.setStatic(isStatic);
        preAd.setDescription(ad.getDescription());
        return preAd;
    }

    public static PreAd parse(View view){
        PreAd preAd = new PreAd();
        preAd.setStatic(true);
        preAd.setAdView(view);
        return preAd;
    }

    public static PreAd parse(NativeUnifiedADData data) {
        PreAd preAd = new PreAd();
        preAd.setUrl(data.getImgUrl());
        // 2 表示视频类型广告
        preAd.setStatic(data.getAdPatternType() != 2);
        preAd.setLogoType(LOGOTYPE_GDT);
        preAd.setDescription(data.getDesc());
        preAd.setGDTAdData(data);
        return preAd;
    }

    public static PreAd parse(NativeResponse response) {
        PreAd preAd = new PreAd();
        preAd.setUrl(response.getImageUrl());
        preAd.setStatic(true);
        preAd.setLogoType(LOGOTYPE_BAIDU);
        preAd.setDescription(response.getDesc());
        return preAd;
    }

    public static PreAd parse(TTFeedAd ttFeedAd) {
        PreAd preAd = new PreAd();
        // The first image is used only when the image list has one; video ads may have none.
        if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
            preAd.setUrl(ttFeedAd.getImageList().get(0).getImageUrl());
        }
        // 5 表示视频类型广告
        preAd.setStatic(ttFeedAd.getImageMode()!= 5);
        preAd.setLogoType(LOGOTYPE_TT);
        preAd.setDescription(ttFeedAd.getDescription());
        preAd.setTTAdData(ttFeedAd);
        return preAd;
    }

    public static boolean isGdt(Ad ad) {
        String adxFlag = "";
        try {
            // A null link or empty list anywhere along seatbid[0].bid[0].ext throws and is
            // swallowed, which leaves adxFlag unmatched so the method returns false.
            adxFlag = ad.getAdBean().getSeatbid().get(0).getBid().get(0).getExt().getAdxFlag();
        } catch (Exception e) {
        }
        // TextUtils.equals also accepts a null flag from getAdxFlag, which yields false.
        return TextUtils.equals(adxFlag, "gdt");
    }

    public static PreAd parse(SnmiAd ad, boolean isStatic) {
        PreAd preAd = new PreAd();
        preAd.setStatic(isStatic);
        // Static Snmi ads use the icon as image and the ad content as text; video ads take src as
        // url and get no description, and SnmiVideoPreAd later replaces that url with a local file
        // path.
        if (isStatic) {
            preAd.setUrl(AdUtils.getAdIcon(ad));
            preAd.setDescription(AdUtils.getAdContent(ad));
        } else {
            preAd.setUrl(ad.getSrc());
        }
        return preAd;
    }

    /**
     * This older GDT native data is always treated as a static image with the GDT logo, and the
     * SDK object is not kept.
     */
    public static PreAd parse(NativeADDataRef data) {
        PreAd preAd = new PreAd();
        preAd.setUrl(data.getImgUrl());
        preAd.setStatic(true);
        preAd.setLogoType(LOGOTYPE_GDT);
        preAd.setDescription(data.getDesc());
        return preAd;
    }
}
