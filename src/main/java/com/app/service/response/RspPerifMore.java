/*
 * Holds a paged list result: an integer status code, a flag read through isHas_more, and a list of
 * DataBean items, each carrying display text, uploader fields, thumbnails, counters, per-user
 * flags and an untyped play_urls value. Every member is a public field paired with a plain
 * accessor and mutator, so code can read and write state either way with the same effect. No
 * accessor checks, copies or converts anything. A new instance starts with err_code 0, isHas_more
 * false and data null until something sets them.
 */
package com.app.service.response;

import java.util.List;

public final class RspPerifMore {
    /**
     * Zero is both the default and the result of setErr_code(0), so reading 0 here cannot tell a
     * set value from an unset one.
     */
    public int err_code;
    /**
     * The field name keeps the is prefix, while the accessor pair isHas_more/setHas_more forms the
     * JavaBeans property has_more, so field-based and property-based binding see different names.
     */
    public boolean isHas_more;
    /**
     * Null until set; getData returns this reference itself and setData stores the caller's list
     * without copying, so later changes to that list show through here.
     */
    public List<DataBean> data;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final boolean isHas_more() {
        return this.isHas_more;
    }

    public final void setHas_more(boolean isHas_more) {
        this.isHas_more = isHas_more;
    }

    public final List<DataBean> getData() {
        return this.data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data; all fields are public and mutable, with ints defaulting to 0, booleans to
     * false and references to null.
     */
    public static final class DataBean {
        public int id;
        public int type;
        public String title;
        public String desc;
        public int uper_id;
        public String uper_avatar;
        public String uper_name;
        public String thumb_x;
        public String thumb_y;
        /**
         * views is a String although posts and ups are ints, so numeric use requires the caller to
         * parse it.
         */
        public String views;
        public int posts;
        public int ups;
        public int duration;
        public int sort;
        /**
         * As with isHas_more, these is-prefixed booleans pair with isX/setX accessors, giving the
         * JavaBeans properties commentable, uped and favorited.
         */
        public boolean isCommentable;
        public boolean isUped;
        public boolean isFavorited;
        public int ad_id;
        public int video_id;
        /**
         * Declared as Object, so any value may be stored, and a reader must check its runtime type
         * before casting.
         */
        public Object play_urls;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final int getType() {
            return this.type;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getDesc() {
            return this.desc;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final int getUper_id() {
            return this.uper_id;
        }

        public final void setUper_id(int uper_id) {
            this.uper_id = uper_id;
        }

        public final String getUper_avatar() {
            return this.uper_avatar;
        }

        public final void setUper_avatar(String uper_avatar) {
            this.uper_avatar = uper_avatar;
        }

        public final String getUper_name() {
            return this.uper_name;
        }

        public final void setUper_name(String uper_name) {
            this.uper_name = uper_name;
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

        public final String getViews() {
            return this.views;
        }

        public final void setViews(String views) {
            this.views = views;
        }

        public final int getPosts() {
            return this.posts;
        }

        public final void setPosts(int posts) {
            this.posts = posts;
        }

        public final int getUps() {
            return this.ups;
        }

        public final void setUps(int ups) {
            this.ups = ups;
        }

        public final int getDuration() {
            return this.duration;
        }

        public final void setDuration(int duration) {
            this.duration = duration;
        }

        public final int getSort() {
            return this.sort;
        }

        public final void setSort(int sort) {
            this.sort = sort;
        }

        public final boolean isCommentable() {
            return this.isCommentable;
        }

        public final void setCommentable(boolean isCommentable) {
            this.isCommentable = isCommentable;
        }

        public final boolean isUped() {
            return this.isUped;
        }

        public final void setUped(boolean isUped) {
            this.isUped = isUped;
        }

        public final boolean isFavorited() {
            return this.isFavorited;
        }

        public final void setFavorited(boolean isFavorited) {
            this.isFavorited = isFavorited;
        }

        public final int getAd_id() {
            return this.ad_id;
        }

        public final void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public final int getVideo_id() {
            return this.video_id;
        }

        public final void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public final Object getPlay_urls() {
            return this.play_urls;
        }

        public final void setPlay_urls(Object play_urls) {
            this.play_urls = play_urls;
        }
    }
}
