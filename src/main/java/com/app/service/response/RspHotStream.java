/*
 * Holds an error code and a list of DataBean entries, each describing a content item with titles,
 * images, flags and counters, plus a nested list of EpgsBean schedule items. Every field is public
 * with a matching getter and setter, so both paths read and write the same storage, and nothing is
 * derived or validated. expired_at and released_at are typed Object and online_count is a String,
 * so callers have to inspect or parse them before use.
 */
package com.app.service.response;

import java.util.List;

public final class RspHotStream {

    public List<DataBean> data;
    public int err_code;

    public final List<DataBean> getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public static final class DataBean {

        public int content_id;
        public int content_type;
        /**
         * Reachable through getEpgs; it reads null when unassigned, so iterating it needs a null
         * check.
         */
        public List<EpgsBean> epgs;
        /**
         * Typed Object, so a value of any class can be stored. A caller must check its runtime
         * class before casting, and a wrong cast fails with ClassCastException.
         */
        public Object expired_at;
        public int id;
        /**
         * limited_free and vip_only are independent booleans, both false when unset; nothing stops
         * both being true at once.
         */
        public boolean limited_free;
        /**
         * A String rather than a number, so ranking by count needs Integer.parseInt or similar,
         * plus handling of text that does not parse.
         */
        public String online_count;
        public String recommend;
        /**
         * Typed Object like expired_at, with the same need to check the runtime class before use.
         */
        public Object released_at;
        /**
         * An int here, whereas RspFollowedVideo.DataBean keeps score as a float. Moving a value
         * from there to here with a cast drops the fraction; for example, 8.7 becomes 8.
         */
        public int score;
        /**
         * This class applies no ordering; the list keeps whatever order it was given in, so
         * sorting by this value is the caller's job.
         */
        public int sort;
        public String thumb_x;
        public String thumb_y;
        public String title;
        public boolean vip_only;

        public final int getContent_id() {
            return this.content_id;
        }

        public final int getContent_type() {
            return this.content_type;
        }

        public final List<EpgsBean> getEpgs() {
            return this.epgs;
        }

        public final Object getExpired_at() {
            return this.expired_at;
        }

        public final int getId() {
            return this.id;
        }

        public final boolean getLimited_free() {
            return this.limited_free;
        }

        public final String getOnline_count() {
            return this.online_count;
        }

        public final String getRecommend() {
            return this.recommend;
        }

        public final Object getReleased_at() {
            return this.released_at;
        }

        public final int getScore() {
            return this.score;
        }

        public final int getSort() {
            return this.sort;
        }

        public final String getThumb_x() {
            return this.thumb_x;
        }

        public final String getThumb_y() {
            return this.thumb_y;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean getVip_only() {
            return this.vip_only;
        }

        public final void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public final void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public final void setEpgs(List<EpgsBean> epgs) {
            this.epgs = epgs;
        }

        public final void setExpired_at(Object expired_at) {
            this.expired_at = expired_at;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setLimited_free(boolean limited_free) {
            this.limited_free = limited_free;
        }

        public final void setOnline_count(String online_count) {
            this.online_count = online_count;
        }

        public final void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public final void setReleased_at(Object released_at) {
            this.released_at = released_at;
        }

        public final void setScore(int score) {
            this.score = score;
        }

        public final void setSort(int sort) {
            this.sort = sort;
        }

        public final void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public final void setThumb_y(String thumb_y) {
            this.thumb_y = thumb_y;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setVip_only(boolean vip_only) {
            this.vip_only = vip_only;
        }

        /**
         * Has the same fields as RspEpgList.DataBean.EpgBean except jump_url and tag, but it is a
         * separate class. One cannot be assigned to the other, so values must be copied field by
         * field.
         */
        public static final class EpgsBean {

            public boolean blocked;
            public String end;
            public long id;
            public String start;
            public int stream_id;
            public String title;

            public final boolean getBlocked() {
                return this.blocked;
            }

            public final String getEnd() {
                return this.end;
            }

            public final long getId() {
                return this.id;
            }

            public final String getStart() {
                return this.start;
            }

            public final int getStream_id() {
                return this.stream_id;
            }

            public final String getTitle() {
                return this.title;
            }

            public final void setBlocked(boolean blocked) {
                this.blocked = blocked;
            }

            public final void setEnd(String end) {
                this.end = end;
            }

            public final void setId(long id) {
                this.id = id;
            }

            public final void setStart(String start) {
                this.start = start;
            }

            public final void setStream_id(int stream_id) {
                this.stream_id = stream_id;
            }

            public final void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
