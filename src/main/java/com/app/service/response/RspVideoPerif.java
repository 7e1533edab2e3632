/*
 * Models a reply that lists sections of content tied to a video. Each section in data has an id,
 * title, more flag, name, type and style, plus one item holding a list of feeds. Each feed carries
 * ids, display strings, flags and an optional list of EpgBean entries. Gson's @SerializedName maps
 * the one JSON key that is a Java keyword. Every class implements Serializable so a parsed reply
 * can pass through Java serialization intact.
 */
package com.app.service.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Peripheral content of a video (/cms/v1.2/video/perif): related feeds, slices, songs.
 */
public class RspVideoPerif implements Serializable {
    public int err_code;
    /**
     * Null or empty when no sections came back. Sections stay in list order.
     */
    public List<DataBean> data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public Integer id;
        public String title;
        public Boolean more;
        /**
         * Each section has a single item, not a list; its feeds sit one level further down, in
         * item.feeds.
         */
        public ItemBean item;
        /** Section title, content type of its feeds, and layout (2 one per row, 3 in threes, 4 horizontal scroll). */
        public String name;
        /**
         * type and style are primitive ints, so an absent value reads as 0, which is none of the
         * listed layout values.
         */
        public int type;
        public int style;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getStyle() {
            return style;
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

        public Boolean getMore() {
            return more;
        }

        public void setMore(Boolean more) {
            this.more = more;
        }

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * Sits between a section and its feeds. Its id and title are separate from the section's
         * own id and title.
         */
        public static class ItemBean implements Serializable {
            public Integer id;
            public String title;
            public List<FeedsBean> feeds;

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

            public List<FeedsBean> getFeeds() {
                return feeds;
            }

            public void setFeeds(List<FeedsBean> feeds) {
                this.feeds = feeds;
            }

            /**
             * A feed entry in a section. Unlike the FeedsBean in RspTopSearchList, it is
             * Serializable only, not Parcelable, so it cannot be written to a Parcel as is.
             */
            public static class FeedsBean implements Serializable {
                public Integer id;
                /**
                 * content_id and content_type are separate from id. content_type is a bare Integer
                 * whose codes this class does not interpret.
                 */
                public Integer content_id;
                public Integer content_type;
                public String title;
                public String thumb_x;
                public String thumb_y;
                public String url;
                /**
                 * Float, null when unset. Unboxing a null score throws NullPointerException.
                 */
                public Float score;
                public String overlay;
                /**
                 * float is a Java keyword, so the field is float_, mapped by the annotation to the
                 * JSON key float and exposed as getFloat and setFloat. Keep the annotation if the
                 * field is renamed.
                 */
                @SerializedName("float")
                public String float_;
                /**
                 * A colour held as a String. This class does not parse or check it.
                 */
                public String float_color;
                public String recommend;
                /**
                 * A String, not a number, so it must be parsed before any arithmetic. As text,
                 * "9".compareTo("10") is positive, so "9" sorts after "10".
                 */
                public String online_count;
                public Boolean vip_only;
                /**
                 * vip_only and limited_free are independent boxed flags. Both may be true, and
                 * either may be null.
                 */
                public Boolean limited_free;
                /**
                 * Stored only; the feeds list is not reordered by it here.
                 */
                public Integer sort;
                /**
                 * Null when the feed has no EpgBean entries.
                 */
                public List<EpgBean> epgs;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public Integer getContent_id() {
                    return content_id;
                }

                public void setContent_id(Integer content_id) {
                    this.content_id = content_id;
                }

                public Integer getContent_type() {
                    return content_type;
                }

                public void setContent_type(Integer content_type) {
                    this.content_type = content_type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getThumb_x() {
                    return thumb_x;
                }

                public void setThumb_x(String thumb_x) {
                    this.thumb_x = thumb_x;
                }

                public String getThumb_y() {
                    return thumb_y;
                }

                public void setThumb_y(String thumb_y) {
                    this.thumb_y = thumb_y;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public Float getScore() {
                    return score;
                }

                public void setScore(Float score) {
                    this.score = score;
                }

                public String getOverlay() {
                    return overlay;
                }

                public void setOverlay(String overlay) {
                    this.overlay = overlay;
                }

                public String getFloat() {
                    return float_;
                }

                public void setFloat(String float_) {
                    this.float_ = float_;
                }

                public String getFloat_color() {
                    return float_color;
                }

                public void setFloat_color(String float_color) {
                    this.float_color = float_color;
                }

                public String getRecommend() {
                    return recommend;
                }

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public String getOnline_count() {
                    return online_count;
                }

                public void setOnline_count(String online_count) {
                    this.online_count = online_count;
                }

                public Boolean getVip_only() {
                    return vip_only;
                }

                public void setVip_only(Boolean vip_only) {
                    this.vip_only = vip_only;
                }

                public Boolean getLimited_free() {
                    return limited_free;
                }

                public void setLimited_free(Boolean limited_free) {
                    this.limited_free = limited_free;
                }

                public Integer getSort() {
                    return sort;
                }

                public void setSort(Integer sort) {
                    this.sort = sort;
                }

                public List<EpgBean> getEpgs() {
                    return epgs;
                }

                public void setEpgs(List<EpgBean> epgs) {
                    this.epgs = epgs;
                }

                public static class EpgBean implements Serializable {
                    /**
                     * Long, unlike the Integer ids elsewhere in this reply, so it can hold values
                     * above 2,147,483,647.
                     */
                    public Long id;
                    public String title;
                    /**
                     * start and end are raw Strings. No format is enforced, and nothing here
                     * parses or orders them.
                     */
                    public String start;
                    public String end;
                    public Integer stream_id;
                    /**
                     * blocked and jump_url are stored independently. The class applies no rule
                     * between them, and blocked is null when unset.
                     */
                    public Boolean blocked;
                    public String jump_url;

                    public Long getId() {
                        return id;
                    }

                    public void setId(Long id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getStart() {
                        return start;
                    }

                    public void setStart(String start) {
                        this.start = start;
                    }

                    public String getEnd() {
                        return end;
                    }

                    public void setEnd(String end) {
                        this.end = end;
                    }

                    public Integer getStream_id() {
                        return stream_id;
                    }

                    public void setStream_id(Integer stream_id) {
                        this.stream_id = stream_id;
                    }

                    public Boolean getBlocked() {
                        return blocked;
                    }

                    public void setBlocked(Boolean blocked) {
                        this.blocked = blocked;
                    }

                    public String getJump_url() {
                        return jump_url;
                    }

                    public void setJump_url(String jump_url) {
                        this.jump_url = jump_url;
                    }
                }
            }
        }
    }
}
