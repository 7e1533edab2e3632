/*
 * Gathers static helpers the ad placements share. Tracking links are fired one by one through
 * UrlService, and click positions are written into SNMI macro placeholders. Answers of the adkit
 * Ad, SNMI and Baidu types are read with null checks, and a FeedsAdDataBean is turned into the
 * FeedsAdData subtype that matches its provider number. Clicks end in loadLandUrl, which flags the
 * click on AdEnvironment and then chooses by landing type between the in-app web view, an app
 * download and a deep-link intent.
 */
package com.app.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.app.ad.AdEnvironment;
import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.bean.SnmiAd;
import com.app.ad.bean.VideoAd;
import com.app.ad.bean.feedsbean.BaiduAdData;
import com.app.ad.bean.feedsbean.CustomAdData;
import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.ad.bean.feedsbean.GdtAdData;
import com.app.ad.bean.feedsbean.GdtTplAdData;
import com.app.ad.bean.feedsbean.KsAdData;
import com.app.ad.bean.feedsbean.PlatformAdData;
import com.app.ad.bean.feedsbean.TTAdData;
import com.app.ad.network.UrlService;
import com.app.ad.view.WebViewAdActivity;
import com.app.adkit.Ad;
import com.app.adkit.AdBean;
import com.baidu.mobad.feeds.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the ad placements: calling tracking links, opening what a click leads to,
 * reading SNMI answers and turning a feed request's result into a FeedsAdData.
 */
public class AdUtils {

    public static final String TAG = "AdUtils";

    /** Extra WebViewAdActivity reads its URL from. */
    public static final String EXTRA_URL = "WebViewActivity";

    /** Landing / jump types: web page, app download, deep link. */
    public static final int LANDING_WEB = 1;
    public static final int LANDING_DOWNLOAD = 2;
    public static final int LANDING_DEEPLINK = 3;

    // ---- tracking links ----

    /** Calls every show tracking link (nulls and empty entries are skipped). */
    public static void reportAdShowEvent(List<String> urls) {
        requestUrls(urls);
    }

    /** Calls every click tracking link. */
    public static void reportAdClickEvent(List<String> urls) {
        requestUrls(urls);
    }

    /**
     * Shared by both report methods: a null list is ignored, and each non-empty entry is requested
     * on its own through UrlService in list order, so a duplicate link is requested once per
     * occurrence.
     */
    private static void requestUrls(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                UrlService.request(url);
            }
        }
    }

    /**
     * Precondition: ad is not null, unlike the SnmiAd overloads, which check for it.
     */
    public static void reportAdShowEvent(Ad ad) {
        reportAdShowEvent(ad.getImprUrls());
    }

    public static void reportAdClickEvent(Ad ad) {
        reportAdClickEvent(ad.getClickUrls());
    }

    public static void reportAdShowEvent(PlatformAdData data) {
        reportAdShowEvent(data.getPms());
    }

    public static void reportAdClickEvent(PlatformAdData data) {
        reportAdClickEvent(data.getCms());
    }

    /**
     * Reads the show links from the pm part of the answer; a null answer or a missing pm reports
     * nothing.
     */
    public static void reportAdShowEvent(SnmiAd ad) {
        if (ad != null && ad.getPm() != null) {
            reportAdShowEvent(ad.getPm().getShow());
        }
    }

    /** A video ad counts as shown like an image ad: its show links are called. */
    public static void reportAdVideoShowEvent(SnmiAd ad) {
        reportAdShowEvent(ad);
    }

    /** Calls the click links of the ad with the click position filled in. */
    public static void reportAdLinkClickEvent(SnmiAd ad, int[] position) {
        // Each click link is rewritten with the four coordinates before it is sent; a missing
        // answer or cm list sends nothing.
        if (ad == null || ad.getCm() == null) {
            return;
        }
        // A new list is built, so the ad's own cm links keep their macros and can be filled again
        // on a later click.
        List<String> urls = new ArrayList<>();
        for (String url : ad.getCm()) {
            urls.add(replaceSnmiPosition(url, position));
        }
        reportAdClickEvent(urls);
    }

    // ---- click position macros ----

    /**
     * Where a click on the view counts as: its centre on the screen, as {down x, down y, up x, up y}.
     */
    public static int[] getSnmiClickPosition(View view) {
        // Example: a 200x100 view whose top-left is at screen (40, 300) gives x = 40 + 100 = 140
        // and y = 300 + 50 = 350, so {140, 350, 140, 350}; down and up are the same point because
        // no real touch points are used.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0] + view.getWidth() / 2;
        int y = location[1] + view.getHeight() / 2;
        return new int[]{x, y, x, y};
    }

    /** The url with the click position macros (__DOWN_X__, __DOWN_Y__, __UP_X__, __UP_Y__) filled in. */
    public static String replaceSnmiPosition(String url, int[] position) {
        // A null url, or fewer than four coordinates, returns the url unchanged, macros included.
        if (url == null || position == null || position.length < 4) {
            return url;
        }
        return url.replace("__DOWN_X__", String.valueOf(position[0]))
                .replace("__DOWN_Y__", String.valueOf(position[1]))
                .replace("__UP_X__", String.valueOf(position[2]))
                .replace("__UP_Y__", String.valueOf(position[3]));
    }

    /**
     * Always returns a new list, empty for null urls; the view's position is measured once and
     * used for every url.
     */
    public static List<String> fillSnmiPosition(List<String> urls, View view) {
        List<String> filled = new ArrayList<>();
        if (urls == null) {
            return filled;
        }
        int[] position = getSnmiClickPosition(view);
        for (String url : urls) {
            filled.add(replaceSnmiPosition(url, position));
        }
        return filled;
    }

    public static String inflateUrlWithPosition(String url, View view) {
        // An empty url or a missing view gives the url back as it is.
        if (TextUtils.isEmpty(url) || view == null) {
            return url;
        }
        return replaceSnmiPosition(url, getSnmiClickPosition(view));
    }

    /** Fills the click position into the landing link of the ad. */
    public static void inflateUrlWithPosition(Ad ad, View view) {
        // The first bid's ext.ldp is overwritten in place; nothing changes when the answer has no
        // first bid or no ext.
        AdBean.SeatbidBean.BidBean bid = getBidBean(ad, 0);
        if (bid != null && bid.getExt() != null) {
            bid.getExt().ldp = inflateUrlWithPosition(bid.getExt().ldp, view);
        }
    }

    // ---- reading answers ----

    public static boolean isGdt(Ad ad) {
        // An answer counts as gdt only when the first bid's ext adxFlag equals "gdt"; a missing
        // bid or ext gives false.
        AdBean.SeatbidBean.BidBean bid = getBidBean(ad, 0);
        return bid != null && bid.getExt() != null && TextUtils.equals(bid.getExt().getAdxFlag(), "gdt");
    }

    /** The index-th bid of the first seat, or null. */
    public static AdBean.SeatbidBean.BidBean getBidBean(Ad ad, int index) {
        // Any missing level, empty list or out-of-range index throws, and the catch turns that
        // into null, so callers only need a null check.
        try {
            return ad.getAdBean().getSeatbid().get(0).getBid().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<String> getAdBidDeepLink(AdBean.SeatbidBean.BidBean bid) {
        return bid != null ? bid.getDeepLink() : null;
    }

    public static NativeResponse getBaiduNativeResponse(List<NativeResponse> list, int index) {
        // A null list or an index that is negative or past the end gives null instead of an
        // exception.
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static boolean isResponseSuccess(SnmiAd ad) {
        // A null answer counts as failed; only error code 0 counts as success.
        return ad != null && ad.getErrcode() == 0;
    }

    public static String getAdSrc(SnmiAd ad) {
        return ad != null ? ad.getSrc() : null;
    }

    /** The icon of the ad, or its image when it has none. */
    public static String getAdIcon(SnmiAd ad) {
        if (ad == null) {
            return null;
        }
        // An empty icon text counts as missing, so the image src is used; getAdContent falls back
        // from txt to title in the same way.
        return !TextUtils.isEmpty(ad.getIcon()) ? ad.getIcon() : ad.getSrc();
    }

    /** The text of the ad, or its title when it has none. */
    public static String getAdContent(SnmiAd ad) {
        if (ad == null) {
            return null;
        }
        return !TextUtils.isEmpty(ad.getTxt()) ? ad.getTxt() : ad.getTitle();
    }

    public static String getAdLink(SnmiAd ad) {
        return ad != null ? ad.getLdp() : null;
    }

    public static VideoAd convertSnmiVideoAdToAd(SnmiAd ad, int adId, int unitId) {
        VideoAd videoAd = new VideoAd();
        videoAd.adId = adId;
        videoAd.unitId = unitId;
        // The SNMI src becomes the video URL and ldp the click target, and the landing type is
        // always web, as in loadAdClickEvent for SnmiAd; the ad must not be null here.
        videoAd.videoUrl = ad.getSrc();
        videoAd.clickUrl = ad.getLdp();
        videoAd.locationType = LANDING_WEB;
        videoAd.duration = ad.getDuration();
        if (ad.getCm() != null) {
            videoAd.click_url.addAll(ad.getCm());
        }
        return videoAd;
    }

    /**
     * The feed ad the given provider's unit received (see FeedsAdDataBean), or null when it has none.
     */
    public static FeedsAdData executeChannelAdData(FeedsAdDataBean bean, int provider) {
        // The provider number picks which field of the bean is read: 0 custom, 1 Baidu native
        // list, 2 GDT native list or template view, 4 platform answer, 6 TT feed ad, 12 SNMI, 16
        // KS native ad. Any other number, or an empty field, gives null.
        if (bean == null) {
            return null;
        }
        switch (provider) {
            case 0:
                return bean.mCustomBean != null ? new CustomAdData(bean.mCustomBean, bean.mCustomUnitId) : null;
            case 1: {
                // Only the first Baidu response is used; its title, description and image URL are
                // copied into the common fields, and the response itself is kept on the data.
                NativeResponse response = getBaiduNativeResponse(bean.mBaiduAdNativeList, 0);
                if (response == null) {
                    return null;
                }
                BaiduAdData data = new BaiduAdData();
                data.nativeResponse = response;
                data.mTitle = response.getTitle();
                data.mContent = response.getDesc();
                data.mImage = response.getImageUrl();
                return data;
            }
            case 2:
                // For provider 2 a non-empty native list wins; the template view is used only when
                // the list is missing or empty.
                if (bean.mGDTNativeList != null && !bean.mGDTNativeList.isEmpty()) {
                    return new GdtAdData(bean.mGDTNativeList.get(0));
                }
                return bean.mNativeExpressADView != null ? new GdtTplAdData(bean.mNativeExpressADView) : null;
            case 4:
                return bean.mInformationStreamAdBean != null ? toPlatformAdData(bean.mInformationStreamAdBean) : null;
            case 6:
                return bean.mTTFeedAd != null ? new TTAdData(bean.mTTFeedAd) : null;
            case 12:
                return bean.mSnmiAd != null ? toPlatformAdData(bean.mSnmiAd) : null;
            case 16:
                return bean.mKsNativeAd != null ? new KsAdData(bean.mKsNativeAd) : null;
            default:
                return null;
        }
    }

    /**
     * Maps an adkit answer onto the common fields: ad type gdt or platform from isGdt, tracking
     * and landing data from the Ad, and deep links and title from the first bid. The first
     * material URL becomes the image, null when there is none.
     */
    private static PlatformAdData toPlatformAdData(Ad ad) {
        PlatformAdData data = new PlatformAdData();
        data.setAdType(isGdt(ad) ? "gdt" : "platform");
        data.setPms(ad.getImprUrls());
        data.setCms(ad.getClickUrls());
        data.setLdp(ad.getLandingUrl());
        data.setLandingType(ad.getLandingType());
        AdBean.SeatbidBean.BidBean bid = getBidBean(ad, 0);
        data.setDeepLink(getAdBidDeepLink(bid));
        List<String> pics = ad.getMaterialUrls();
        data.mImage = pics != null && !pics.isEmpty() ? pics.get(0) : null;
        data.mContent = ad.getContent();
        if (bid != null && bid.getExt() != null) {
            data.mTitle = bid.getExt().title;
        }
        return data;
    }

    /**
     * SNMI answers always get the web landing type; the show links come from pm and may be null,
     * and the content falls back to the title through getAdContent.
     */
    private static PlatformAdData toPlatformAdData(SnmiAd ad) {
        PlatformAdData data = new PlatformAdData();
        data.setAdType("snmi");
        data.setPms(ad.getPm() != null ? ad.getPm().getShow() : null);
        data.setCms(ad.getCm());
        data.setLdp(ad.getLdp());
        data.setLandingType(LANDING_WEB);
        data.mImage = getAdSrc(ad);
        data.mContent = getAdContent(ad);
        data.mTitle = ad.getTitle();
        return data;
    }

    // ---- clicks ----

    /**
     * Opens what a click leads to: type 1 a web page (WebViewAdActivity), 2 an app download,
     * 3 a deep link; other types do nothing.
     */
    public static void loadLandUrl(String url, int type, Context context) {
        // Nothing opens for an empty url or a null context, and in that case the just-clicked flag
        // is not set either.
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        AdEnvironment.getInstance().setJustAdClicked();
        switch (type) {
            case LANDING_WEB: {
                Intent intent = new Intent(context, WebViewAdActivity.class);
                intent.putExtra(EXTRA_URL, url);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // without it startActivity throws.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
            }
            case LANDING_DOWNLOAD:
                // An empty string is passed as the app name.
                DownloadAdUtils.getInstance().downloadApp(url, "");
                break;
            case LANDING_DEEPLINK:
                // When no app can handle the link, startActivity throws; the exception is caught
                // and logged, so the click does nothing instead of crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    com.app.util.Log.INSTANCE.e(TAG, "no app for deep link " + url);
                }
                break;
            default:
                break;
        }
    }

    public static void loadAdClickEvent(Ad ad, Context context) {
        loadLandUrl(ad.getLandingUrl(), ad.getLandingType(), context);
    }

    public static void loadAdClickEvent(SnmiAd ad, Context context, View view) {
        // The click position is filled into the landing link only when a view is given, and SNMI
        // links always open as web pages.
        String link = getAdLink(ad);
        if (view != null) {
            link = replaceSnmiPosition(link, getSnmiClickPosition(view));
        }
        loadLandUrl(link, LANDING_WEB, context);
    }

    public static void loadAdClickEvent(CustomAdData data, Context context) {
        loadLandUrl(data.jump_url, data.jump_type, context);
    }

    public static void loadAdClickEvent(PlatformAdData data, Context context) {
        loadLandUrl(data.getLdp(), data.getLandingType(), context);
    }
}
