/*
 * Models a live-stream detail reply: an error code and one data object with the stream's id,
 * title, thumbnail, category, flags and a list of play-url entries. Each play-url entry carries a
 * quality and its display name, several url strings plus two separate p2p url strings, a start and
 * end pair, and flags and gold values for download and watch. All flags except commentable are
 * boxed Booleans, so absent values stay null instead of false; all nested types are Serializable.
 */
package com.app.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Live stream detail: the stream and its play urls.
 */
public class RspLiveDetail implements Serializable {
    /**
     * Primitive, so it is 0 until set.
     */
    public int err_code;
    public DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This DataBean and its PlayUrlsBean are distinct from the same-named nested classes in
     * RspLittleVideoDetail, so references must qualify them with the outer class name.
     */
    public static class DataBean implements Serializable {
        public Integer id;
        public String title;
        public String thumb;
        /**
         * Kept as a string; nothing here parses it.
         */
        public String red_packet;
        public Boolean blocked;
        /**
         * The one primitive flag in this type: it reads false when unset and has no getter or
         * setter, so code uses the public field directly.
         */
        public boolean commentable;
        /**
         * Boxed: getVip_only returns null when unset, and testing it in an if unboxes and throws,
         * so compare with Boolean.TRUE.
         */
        public Boolean vip_only;
        public List<PlayUrlsBean> play_urls;
        /**
         * Read through getCategory only; there is no setCategory.
         */
        public String category;

        public String getCategory() {
            return category;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getRed_packet() {
            return red_packet;
        }

        public void setRed_packet(String red_packet) {
            this.red_packet = red_packet;
        }

        public Boolean getBlocked() {
            return blocked;
        }

        public void setBlocked(Boolean blocked) {
            this.blocked = blocked;
        }

        public Boolean getVip_only() {
            return vip_only;
        }

        public void setVip_only(Boolean vip_only) {
            this.vip_only = vip_only;
        }

        public List<PlayUrlsBean> getPlay_urls() {
            return play_urls;
        }

        public void setPlay_urls(List<PlayUrlsBean> play_urls) {
            this.play_urls = play_urls;
        }

        /**
         * Wider than the short-video PlayUrlsBean: it adds title, quality_name, two p2p urls,
         * vip_only, provider, sharable and soft_dec, and makes downloadable and watchable boxed.
         */
        public static class PlayUrlsBean implements Serializable {
            public Integer id;
            public String title;
            /**
             * quality is a boxed number and quality_name a separate string; nothing here keeps the
             * two in step.
             */
            public Integer quality;
            public String quality_name;
            /**
             * A list of plain url strings kept apart from p2p_url and new_p2p_url2; choosing among
             * them is left to the caller.
             */
            public List<String> urls;
            public String p2p_url;
            public String new_p2p_url2;
            /**
             * Boxed Integers, null when absent; no range check ties end to start.
             */
            public Integer start;
            public Integer end;
            public Boolean vip_only;
            /**
             * Boxed code with no mapping in this class.
             */
            public Integer provider;
            public Boolean sharable;
            /**
             * soft_dec is a boxed flag; null means unset, not false.
             */
            public Boolean soft_dec;
            /**
             * Boxed here, so getDownloadable may return null, unlike isDownloadable in the
             * short-video bean.
             */
            public Boolean downloadable;
            public Integer download_gold;
            public Boolean watchable;
            /**
             * May be null even when watchable is TRUE; the two values are not checked against each
             * other.
             */
            public Integer watch_gold;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Integer getQuality() {
                return quality;
            }

            public void setQuality(Integer quality) {
                this.quality = quality;
            }

            public String getQuality_name() {
                return quality_name;
            }

            public void setQuality_name(String quality_name) {
                this.quality_name = quality_name;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public String getP2p_url() {
                return p2p_url;
            }

            public void setP2p_url(String p2p_url) {
                this.p2p_url = p2p_url;
            }

            public String getNew_p2p_url2() {
                return new_p2p_url2;
            }

            public void setNew_p2p_url2(String new_p2p_url2) {
                this.new_p2p_url2 = new_p2p_url2;
            }

            public Integer getStart() {
                return start;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            public Integer getEnd() {
                return end;
            }

            public void setEnd(Integer end) {
                this.end = end;
            }

            public Boolean getVip_only() {
                return vip_only;
            }

            public void setVip_only(Boolean vip_only) {
                this.vip_only = vip_only;
            }

            public Integer getProvider() {
                return provider;
            }

            public void setProvider(Integer provider) {
                this.provider = provider;
            }

            public Boolean getSharable() {
                return sharable;
            }

            public void setSharable(Boolean sharable) {
                this.sharable = sharable;
            }

            public Boolean getSoft_dec() {
                return soft_dec;
            }

            public void setSoft_dec(Boolean soft_dec) {
                this.soft_dec = soft_dec;
            }

            public Boolean getDownloadable() {
                return downloadable;
            }

            public void setDownloadable(Boolean downloadable) {
                this.downloadable = downloadable;
            }

            public Integer getDownload_gold() {
                return download_gold;
            }

            public void setDownload_gold(Integer download_gold) {
                this.download_gold = download_gold;
            }

            public Boolean getWatchable() {
                return watchable;
            }

            public void setWatchable(Boolean watchable) {
                this.watchable = watchable;
            }

            public Integer getWatch_gold() {
                return watch_gold;
            }

            public void setWatch_gold(Integer watch_gold) {
                this.watch_gold = watch_gold;
            }
        }
    }
}
