/*
 * Holds a status code and one DataBean that describes a group by id, name, thumb_x and description
 * and lists its FeedsBean entries. Each feed carries a content_type and content_id pair, display
 * strings, a double score and two access flags. Data moves only through public fields and plain
 * accessors, and lists are stored by reference.
 */
package com.app.service.response;

import java.util.List;

public final class RspTeleplaySub {
    public int err_code;
    public DataBean data;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public static final class DataBean {
        public int id;
        public String name;
        public String thumb_x;
        public String desc;
        /**
         * Null until setFeeds runs; on a new outer object, getData().getFeeds() throws
         * NullPointerException because data itself is still null.
         */
        public List<FeedsBean> feeds;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getThumb_x() {
            return this.thumb_x;
        }

        public final void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public final String getDesc() {
            return this.desc;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final List<FeedsBean> getFeeds() {
            return this.feeds;
        }

        public final void setFeeds(List<FeedsBean> feeds) {
            this.feeds = feeds;
        }

        public static final class FeedsBean {
            /**
             * content_type and content_id are both ints defaulting to 0, so a feed with neither
             * set reads type 0 and id 0.
             */
            public int content_type;
            /**
             * overlay is an unchecked String and may be null.
             */
            public String overlay;
            /**
             * score is a double, so a value such as 8.5 keeps its fraction, unlike the int score
             * in RspShare.
             */
            public double score;
            public String thumb_x;
            public String thumb_y;
            public String title;
            public int content_id;
            /**
             * The field names carry an is prefix, while isVip_only/setVip_only and
             * isLimited_free/setLimited_free form the JavaBeans properties vip_only and
             * limited_free, so field binding and property binding see different names.
             */
            public boolean isVip_only;
            public boolean isLimited_free;

            public final int getContent_type() {
                return this.content_type;
            }

            public final void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public final String getOverlay() {
                return this.overlay;
            }

            public final void setOverlay(String overlay) {
                this.overlay = overlay;
            }

            public final double getScore() {
                return this.score;
            }

            public final void setScore(double score) {
                this.score = score;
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

            public final String getTitle() {
                return this.title;
            }

            public final void setTitle(String title) {
                this.title = title;
            }

            public final int getContent_id() {
                return this.content_id;
            }

            public final void setContent_id(int content_id) {
                this.content_id = content_id;
            }

            /**
             * Returns the field as stored, which is false by default.
             */
            public final boolean isVip_only() {
                return this.isVip_only;
            }

            public final void setVip_only(boolean isVip_only) {
                this.isVip_only = isVip_only;
            }

            public final boolean isLimited_free() {
                return this.isLimited_free;
            }

            public final void setLimited_free(boolean isLimited_free) {
                this.isLimited_free = isLimited_free;
            }
        }
    }
}
