/*
 * Wraps a parsed ad response and reads its fields from the first bid of the first seatbid. parse
 * returns null unless Gson produced a bean with a seatbid list. Each getter walks
 * seatbid[0].bid[0].ext and turns any failure on the way, such as a null link, an empty list or a
 * failed cast, into null or 0. duration is kept apart from the JSON and is set by callers.
 */
package com.app.adkit;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class Ad {
    public static final String TAG = "Ad-kmoss";

    public final AdBean mAdBean;

    public static final String FLOAT = "float";
    public static final String OPENING = "opening";
    public static final String BANNER = "banner";

    public static final String NATIVE = "native";

    /**
     * Not filled from the response; it stays 0 until setDuration is called.
     */
    public int duration = 0;

    public Ad(AdBean adBean) {
        mAdBean = adBean;
    }

    @Nullable
    public static Ad parse(String json) {
        AdBean bean = AdBean.parse(json);
        // An empty seatbid list still passes this check, and the getters then hit an index error
        // and return null.
        if(bean != null && bean.getSeatbid() != null) {
            Ad retAd = new Ad(bean);
            return  retAd;
        }
        return null;
    }

    public AdBean getAdBean() {
        return mAdBean;
    }

    @Nullable
    public  ArrayList<String> getClickUrls() {
        ArrayList<String> urls = null;
        try {
            AdBean.SeatbidBean seatbid = mAdBean.getSeatbid().get(0);
            // The raw cast to ArrayList works only when the list Gson built is an ArrayList;
            // otherwise the exception is caught and null is returned.
            urls = (ArrayList) seatbid.getBid().get(0).getExt().getCm();
        } catch (Exception e) {
        }
        return urls;
    }

    @Nullable
    public  String getContent() {
        try {
            AdBean.SeatbidBean seatbid = mAdBean.getSeatbid().get(0);
            // Only the first content string is returned; an empty content list yields null through
            // the caught index error.
            return seatbid.getBid().get(0).getExt().getContent().get(0);
        } catch (Exception e) {
        }
        return null;
    }

    public int getDuration() {
        return duration;
    }

    @Nullable
    public  String getHtml() {
        String retStr;
        try {
            AdBean.SeatbidBean seatbid = mAdBean.getSeatbid().get(0);
            retStr = seatbid.getBid().get(0).getExt().getHtmlSnippet();
        } catch (Exception e) {
            retStr = null;
        }
        return retStr;
    }

    @Nullable
    public   ArrayList<String> getImprUrls() {
        ArrayList<String> imUrls = null;
        try {
            AdBean.SeatbidBean seatbid = mAdBean.getSeatbid().get(0);
            imUrls = (ArrayList) seatbid.getBid().get(0).getExt().getPm();
        } catch (Exception e) {
        }
        return imUrls;
    }

    public int getLandingType() {
        int type = 0;
        try {
             // 0 is both the result for a missing path and the default for an absent
             // landingShowType, so callers cannot tell the two apart.
             type =  mAdBean.getSeatbid().get(0).getBid().get(0).getExt().getLandingShowType();
        } catch (Exception e) {
        }
        return type;
    }

    @Nullable
    public String getLandingUrl() {
        String url = null;
        try {
            url = mAdBean.getSeatbid().get(0).getBid().get(0).getExt().getLdp();
        } catch (Exception e) {
        }
        return url;
    }

    @Nullable
    public ArrayList<String> getMaterialUrls() {
        ArrayList<String> urls = null;
        try {
            AdBean.SeatbidBean seatbid = mAdBean.getSeatbid().get(0);
            urls = (ArrayList) seatbid.getBid().get(0).getExt().getPics();
        } catch (Exception e) {
        }
        return urls;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
