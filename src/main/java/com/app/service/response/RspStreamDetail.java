/*
 * Models a stream detail response: a status code and a data field. A nested DataBean describes one
 * item through its id, text, four thumbnail strings, access and state flags, release and expiry
 * values and a list of PlayUrlsBean entries. Each PlayUrlsBean repeats most of the item-level
 * flags for one url, along with its title and an int quality, so a flag may be read at either
 * level, and nothing here keeps the two copies in step. All members are public fields with plain
 * accessors that neither copy nor validate.
 */
package com.app.service.response;

import java.util.List;

public final class RspStreamDetail {
    public int err_code;
    /**
     * Typed as Data, which is a different type from the DataBean declared below; no member of the
     * outer class refers to DataBean.
     */
    public Data data;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final Data getData() {
        return this.data;
    }

    /**
     * Replaces the whole Data reference; no field of a previous value is merged in.
     */
    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Every boolean defaults to false, so an instance whose flags were never set reads as not
     * vip_only, not online, not blocked and so on.
     */
    public static final class DataBean {
        /**
         * id is an int, so an item with no id set reads 0, which callers cannot tell apart from a
         * real id of 0.
         */
        public int id;
        public String title;
        public String description;
        /**
         * There are four thumbnail strings: thumb_x and thumb_y, plus thumb_ott_x and thumb_ott_y.
         * Each is returned exactly as stored and may be null.
         */
        public String thumb_x;
        public String thumb_y;
        public String thumb_ott_x;
        public String thumb_ott_y;
        /**
         * The boolean flags use get accessors, such as getVip_only, which JavaBeans maps to the
         * property vip_only just as an is accessor would.
         */
        public boolean vip_only;
        public boolean limited_free;
        /**
         * vip_levels is a plain boolean, holding only true or false.
         */
        public boolean vip_levels;
        public boolean downloadable;
        public boolean commentable;
        public boolean online;
        /**
         * online and blocked are independent flags; both may be true at once, since nothing here
         * ties them together.
         */
        public boolean blocked;
        public boolean playback;
        /**
         * free_released_at and expired_at are Object while released_at is a String, so these two
         * need a runtime type check before use.
         */
        public Object free_released_at;
        public String released_at;
        public Object expired_at;
        public String cp;
        /**
         * Stored and returned by reference; it is null until set, and its order is whatever the
         * setter received.
         */
        public List<PlayUrlsBean> play_urls;
        /**
         * sort is only stored; no code here reorders anything by it.
         */
        public int sort;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getDescription() {
            return this.description;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final String getThumb_x() {
            return this.thumb_x;
        }

        public final void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public final String getThumb_y() {
            return this.thumb_y;
        }

        public final void setThumb_y(String thumb_y) {
            this.thumb_y = thumb_y;
        }

        public final String getThumb_ott_x() {
            return this.thumb_ott_x;
        }

        public final void setThumb_ott_x(String thumb_ott_x) {
            this.thumb_ott_x = thumb_ott_x;
        }

        public final String getThumb_ott_y() {
            return this.thumb_ott_y;
        }

        public final void setThumb_ott_y(String thumb_ott_y) {
            this.thumb_ott_y = thumb_ott_y;
        }

        public final boolean getVip_only() {
            return this.vip_only;
        }

        public final void setVip_only(boolean vip_only) {
            this.vip_only = vip_only;
        }

        public final boolean getLimited_free() {
            return this.limited_free;
        }

        public final void setLimited_free(boolean limited_free) {
            this.limited_free = limited_free;
        }

        public final boolean getVip_levels() {
            return this.vip_levels;
        }

        public final void setVip_levels(boolean vip_levels) {
            this.vip_levels = vip_levels;
        }

        public final boolean getDownloadable() {
            return this.downloadable;
        }

        public final void setDownloadable(boolean downloadable) {
            this.downloadable = downloadable;
        }

        public final boolean getCommentable() {
            return this.commentable;
        }

        public final void setCommentable(boolean commentable) {
            this.commentable = commentable;
        }

        public final boolean getOnline() {
            return this.online;
        }

        public final void setOnline(boolean online) {
            this.online = online;
        }

        public final boolean getBlocked() {
            return this.blocked;
        }

        public final void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        public final boolean getPlayback() {
            return this.playback;
        }

        public final void setPlayback(boolean playback) {
            this.playback = playback;
        }

        public final Object getFree_released_at() {
            return this.free_released_at;
        }

        public final void setFree_released_at(Object free_released_at) {
            this.free_released_at = free_released_at;
        }

        public final String getReleased_at() {
            return this.released_at;
        }

        public final void setReleased_at(String released_at) {
            this.released_at = released_at;
        }

        public final Object getExpired_at() {
            return this.expired_at;
        }

        public final void setExpired_at(Object expired_at) {
            this.expired_at = expired_at;
        }

        public final String getCp() {
            return this.cp;
        }

        public final void setCp(String cp) {
            this.cp = cp;
        }

        public final List<PlayUrlsBean> getPlay_urls() {
            return this.play_urls;
        }

        /**
         * Replaces the list reference, so passing null makes getPlay_urls return null again.
         */
        public final void setPlay_urls(List<PlayUrlsBean> play_urls) {
            this.play_urls = play_urls;
        }

        public final int getSort() {
            return this.sort;
        }

        public final void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * One playable url for the item; its flags are separate copies, so an item with vip_only
         * false can hold a url whose vip_only is true.
         */
        public static final class PlayUrlsBean {
            public int id;
            /**
             * url is a plain String, so an entry holds a null url until setUrl runs.
             */
            public String url;
            public String title;
            /**
             * quality is an int defaulting to 0; nothing here maps it to a resolution or picks a
             * url by it.
             */
            public int quality;
            public boolean vip_only;
            public boolean limited_free;
            public boolean vip_levels;
            public boolean online;
            public boolean downloadable;
            public boolean commentable;
            public boolean playback;
            /**
             * Typed as Object, like the item-level fields of the same names, so callers must check
             * the runtime type.
             */
            public Object free_released_at;
            public Object expired_at;

            public final int getId() {
                return this.id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final String getUrl() {
                return this.url;
            }

            public final void setUrl(String url) {
                this.url = url;
            }

            public final String getTitle() {
                return this.title;
            }

            public final void setTitle(String title) {
                this.title = title;
            }

            public final int getQuality() {
                return this.quality;
            }

            public final void setQuality(int quality) {
                this.quality = quality;
            }

            public final boolean getVip_only() {
                return this.vip_only;
            }

            public final void setVip_only(boolean vip_only) {
                this.vip_only = vip_only;
            }

            public final boolean getLimited_free() {
                return this.limited_free;
            }

            public final void setLimited_free(boolean limited_free) {
                this.limited_free = limited_free;
            }

            public final boolean getVip_levels() {
                return this.vip_levels;
            }

            public final void setVip_levels(boolean vip_levels) {
                this.vip_levels = vip_levels;
            }

            public final boolean getOnline() {
                return this.online;
            }

            public final void setOnline(boolean online) {
                this.online = online;
            }

            public final boolean getDownloadable() {
                return this.downloadable;
            }

            public final void setDownloadable(boolean downloadable) {
                this.downloadable = downloadable;
            }

            public final boolean getCommentable() {
                return this.commentable;
            }

            public final void setCommentable(boolean commentable) {
                this.commentable = commentable;
            }

            public final boolean getPlayback() {
                return this.playback;
            }

            public final void setPlayback(boolean playback) {
                this.playback = playback;
            }

            public final Object getFree_released_at() {
                return this.free_released_at;
            }

            public final void setFree_released_at(Object free_released_at) {
                this.free_released_at = free_released_at;
            }

            public final Object getExpired_at() {
                return this.expired_at;
            }

            public final void setExpired_at(Object expired_at) {
                this.expired_at = expired_at;
            }
        }
    }
}
