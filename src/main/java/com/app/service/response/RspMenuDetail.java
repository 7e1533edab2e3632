/*
 * Models a page-feed reply as four nested layers: a list of pages, each with sections, each
 * section with a style, jump links and a list of feed items, and each feed item optionally with
 * its own list of programme entries. Under Gson's default naming each field name is its JSON key,
 * so fields such as thumb_x or num_per_row keep the wire spelling; the one exception is float_,
 * which carries a SerializedName because float is a Java keyword. Every type is a Serializable
 * bean with one getter and setter per field, and any list or object may be null when its key is
 * absent.
 */
package com.app.service.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Page feed (/cms/v1.0/page): data[0].sections, each with a layout style and its feeds.
 */
public class RspMenuDetail implements Serializable {
    /**
     * Primitive, 0 when the key is absent.
     */
    public int err_code;
    /**
     * Indexing element 0 of a null or empty list throws, so check both before reading.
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

    /**
     * One page: id, name and alias label it, and sections holds its content blocks.
     */
    public static class DataBean implements Serializable {
        public Integer id;
        public String name;
        public String alias;
        public List<SectionsBean> sections;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        /**
         * One block of the page; sort is a boxed Integer, so sorting sections by it needs a rule
         * for null or unboxing throws.
         */
        public static class SectionsBean implements Serializable {
            public Integer id;
            public String name;
            public Integer sort;
            /**
             * Null when absent; reading layout or num_per_row goes through this object first, so
             * each step needs a null check.
             */
            public StyleBean style;
            /**
             * Separate from feeds: jumps hold only name and url pairs, while feeds hold full
             * items.
             */
            public List<JumpsBean> jumps;
            public List<FeedsBean> feeds;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public StyleBean getStyle() {
                return style;
            }

            public void setStyle(StyleBean style) {
                this.style = style;
            }

            public List<JumpsBean> getJumps() {
                return jumps;
            }

            public void setJumps(List<JumpsBean> jumps) {
                this.jumps = jumps;
            }

            public List<FeedsBean> getFeeds() {
                return feeds;
            }

            public void setFeeds(List<FeedsBean> feeds) {
                this.feeds = feeds;
            }

            /**
             * Layout hints for a section: layout is a boxed code and num_per_row a boxed count,
             * and a null or 0 count needs a default before it is used to size a row.
             */
            public static class StyleBean implements Serializable {
                public Integer layout;
                public Integer num_per_row;
                /**
                 * display_score and display_online are boxed; null is neither true nor false until
                 * a reader picks a default.
                 */
                public Boolean display_score;
                public Boolean display_online;

                public Integer getLayout() {
                    return layout;
                }

                public void setLayout(Integer layout) {
                    this.layout = layout;
                }

                public Integer getNum_per_row() {
                    return num_per_row;
                }

                public void setNum_per_row(Integer num_per_row) {
                    this.num_per_row = num_per_row;
                }

                public Boolean getDisplay_score() {
                    return display_score;
                }

                public void setDisplay_score(Boolean display_score) {
                    this.display_score = display_score;
                }

                public Boolean getDisplay_online() {
                    return display_online;
                }

                public void setDisplay_online(Boolean display_online) {
                    this.display_online = display_online;
                }
            }

            /**
             * A link entry holding only a name and a url string.
             */
            public static class JumpsBean implements Serializable {
                public String name;
                public String url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * One item in a section: content_id and content_type are boxed Integers with no
             * mapping here, thumb_x and thumb_y are two separate thumbnail strings, and the
             * remaining fields carry labels, score, flags, sort order and an optional programme
             * list.
             */
            public static class FeedsBean implements Serializable {
                public Integer id;
                public Integer content_id;
                public Integer content_type;
                public String title;
                public String thumb_x;
                public String thumb_y;
                public String url;
                /**
                 * Boxed Float, so a missing score is null; formatting it as text requires a null
                 * check first.
                 */
                public Float score;
                public String overlay;
                /**
                 * float is a reserved Java keyword, so the field is named float_ and this
                 * annotation binds it to the JSON key float; renaming the field keeps working only
                 * while the annotation stays.
                 */
                @SerializedName("float")
                public String float_;
                /**
                 * Raw string, parsed nowhere here.
                 */
                public String float_color;
                public String recommend;
                /**
                 * online_count is a string, not a number, so it can be shown as delivered but must
                 * be parsed before any arithmetic.
                 */
                public String online_count;
                /**
                 * Boxed like the live-stream vip_only; null means the key was absent.
                 */
                public Boolean vip_only;
                public Boolean limited_free;
                /**
                 * A boxed sort separate from the section's sort; sorting feeds by it needs a rule
                 * for null.
                 */
                public Integer sort;
                /**
                 * Null for items without programmes; each entry is an EpgBean, not the top-level
                 * Epg class.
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

                /**
                 * The getter and setter drop the trailing underscore, so bean-style tools see a
                 * property named float while the field is float_.
                 */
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

                /**
                 * Has the fields of the standalone Epg class plus stream_id, blocked and jump_url,
                 * using Integer for stream_id but Long for id; the two classes are not
                 * interchangeable, so moving data between them means copying field by field.
                 */
                public static class EpgBean implements Serializable {
                    /**
                     * Long, unlike the Integer ids elsewhere in this reply, so comparing against
                     * them needs an explicit conversion.
                     */
                    public Long id;
                    public String title;
                    /**
                     * start and end stay unparsed strings, as in Epg.
                     */
                    public String start;
                    public String end;
                    public Integer stream_id;
                    /**
                     * Boxed: a null blocked reads neither as blocked nor as unblocked until a
                     * reader chooses a default.
                     */
                    public Boolean blocked;
                    /**
                     * jump_url is a plain string; this class neither validates nor opens it.
                     */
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
