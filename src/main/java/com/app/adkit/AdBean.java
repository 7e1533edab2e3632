/*
 * Gson model of the ad response. The top level holds ids and a list of seatbids, each seatbid
 * holds a list of bids, and each bid holds an ext block with the creative, links and tracking
 * lists that Ad reads. parse turns a JSON string into this tree. Every field is public and filled
 * from the JSON key of the same name, so renaming a field changes which key fills it. Absent keys
 * leave objects and lists null and primitives at 0 or false.
 */
package com.app.adkit;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.List;

public class AdBean {

    public static final String TAG = "AdBean";

    public String bidid;
    public String id;
    /**
     * Ad.parse rejects a bean whose seatbid is null, and Ad's getters use only index 0 of this
     * list.
     */
    public List<SeatbidBean> seatbid;

    @Nullable
    public static AdBean parse(String json) {
        // A new Gson is built on every call, so no parser state is shared between calls.
        Gson gson = new Gson();
        AdBean adBean = null;
        try {
            // Malformed JSON throws here, as does a type mismatch such as a string where an int
            // field is expected.
            adBean = gson.fromJson(json, AdBean.class);
        } catch (Exception e){
            // The whole input is logged with the error, so this log line grows with the size of
            // the response.
            Log.e(TAG, "parse json error : " + e + " json = " + json);
        }

        // Stays null when parsing throws, and Ad.parse treats that as no ad.
        return adBean;
    }

    public String getBidid() {
        return bidid;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers show up in this bean.
     */
    public List<SeatbidBean> getSeatbid() {
        return seatbid;
    }

    public void setBidid(String bidid) {
        this.bidid = bidid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeatbid(List<SeatbidBean> seatbid) {
        this.seatbid = seatbid;
    }

    /**
     * One seatbid entry. Only its bid list is mapped, and Ad reads only bid index 0.
     */
    public static class SeatbidBean {
        public List<BidBean> bid;

        public List<BidBean> getBid() {
            return bid;
        }

        public void setBid(List<BidBean> bid) {
            this.bid = bid;
        }

        /**
         * A single bid. Ad reads only ext from it; the other fields are mapped from the JSON but
         * Ad does not read them.
         */
        public static class BidBean {

            public String id;
            public String impid;
            /**
             * Primitive, so an absent price reads as 0.0 rather than null.
             */
            public double price;
            /**
             * Every Ad getter passes through this object, and a null ext makes them all return
             * null or 0.
             */
            public ExtBean ext;
            public List<String> adm;
            /**
             * These are lists, so a missing key gives null while an empty JSON array gives an
             * empty list.
             */
            public List<String> deepLink;
            public List<String> nurl;

            public List<String> getAdm() {
                return adm;
            }

            public List<String> getDeepLink() {
                return deepLink;
            }

            public ExtBean getExt() {
                return ext;
            }

            public String getId() {
                return id;
            }

            public String getImpid() {
                return impid;
            }

            public List<String> getNurl() {
                return nurl;
            }

            public double getPrice() {
                return price;
            }

            public void setAdm(List<String> adm) {
                this.adm = adm;
            }

            public void setDeepLink(List<String> deepLink) {
                this.deepLink = deepLink;
            }

            public void setExt(ExtBean ext) {
                this.ext = ext;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImpid(String impid) {
                this.impid = impid;
            }

            public void setNurl(List<String> nurl) {
                this.nurl = nurl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Creative and tracking details of a bid. Ad maps cm to click URLs, pm to impression
             * URLs, pics to material URLs, the first content entry to content, htmlSnippet to
             * HTML, ldp to the landing URL and landingShowType to the landing type.
             */
            public static class ExtBean {

                public String actionType;
                public String adxFlag;
                public String htmlSnippet;
                /**
                 * The int and boolean fields here default to 0 or false when their keys are
                 * absent.
                 */
                public int infoType;
                public int landingShowType;
                public String ldp;
                public int showTime;
                public boolean skipable;
                public String targetid;
                public String type;
                public String viewid;
                public List<String> cm;
                public List<String> content;
                public List<String> pics;
                public List<String> pm;
                public List<String> video;
                /**
                 * The element type is left open, so Gson fills this list with its own generic
                 * forms of whatever JSON values arrive.
                 */
                public List<?> win;

                public String title;
                public String subtitle;

                public String getActionType() {
                    return actionType;
                }

                public String getAdxFlag() {
                    return adxFlag;
                }

                public List<String> getCm() {
                    return cm;
                }

                public List<String> getContent() {
                    return content;
                }

                public String getHtmlSnippet() {
                    return htmlSnippet;
                }

                public int getInfoType() {
                    return infoType;
                }

                public int getLandingShowType() {
                    return landingShowType;
                }

                public String getLdp() {
                    return ldp;
                }

                public List<String> getPics() {
                    return pics;
                }

                public List<String> getPm() {
                    return pm;
                }

                public int getShowTime() {
                    return showTime;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getTargetid() {
                    return targetid;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public List<String> getVideo() {
                    return video;
                }

                public String getViewid() {
                    return viewid;
                }

                public List<?> getWin() {
                    return win;
                }

                public boolean isSkipable() {
                    return skipable;
                }

                public void setActionType(String actionType) {
                    this.actionType = actionType;
                }

                public void setAdxFlag(String adxFlag) {
                    this.adxFlag = adxFlag;
                }

                public void setCm(List<String> cm) {
                    this.cm = cm;
                }

                public void setContent(List<String> content) {
                    this.content = content;
                }

                public void setHtmlSnippet(String htmlSnippet) {
                    this.htmlSnippet = htmlSnippet;
                }

                public void setInfoType(int infoType) {
                    this.infoType = infoType;
                }

                public void setLandingShowType(int landingShowType) {
                    this.landingShowType = landingShowType;
                }

                public void setLdp(String ldp) {
                    this.ldp = ldp;
                }

                public void setPics(List<String> pics) {
                    this.pics = pics;
                }

                public void setPm(List<String> pm) {
                    this.pm = pm;
                }

                public void setShowTime(int showTime) {
                    this.showTime = showTime;
                }

                public void setSkipable(boolean skipable) {
                    this.skipable = skipable;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public void setTargetid(String targetid) {
                    this.targetid = targetid;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setVideo(List<String> video) {
                    this.video = video;
                }

                public void setViewid(String viewid) {
                    this.viewid = viewid;
                }

                public void setWin(List<?> win) {
                    this.win = win;
                }
            }
        }
    }
}
