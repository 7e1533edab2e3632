/*
 * Models a nested response tree: a list of DataBean entries, each holding SectionsBean entries,
 * which hold a StyleBean and a list of FeedsBean, which in turn hold EpgsBean entries. Every level
 * is a plain holder with public fields and pass-through accessors, so reading through a getter or
 * through the field gives the same object. Lists are stored and returned by reference and never
 * copied, so editing a list obtained from a getter changes the bean itself. Every reference field
 * is null until assigned, and numeric and boolean fields read 0 or false, so a reader walking the
 * tree has to check each list before iterating.
 */
package com.app.service.response;

import java.util.List;

public final class RspAllStream {
    /**
     * Top-level entries in the order they were set or parsed; nothing here sorts them by sort.
     */
    public List<DataBean> data;
    /**
     * Integer error code, 0 until assigned.
     */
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

    /**
     * One top-level entry holding scalar labels, a has_data flag, an integer sort and its list of
     * sections.
     */
    public static final class DataBean {
        public String alias;
        /**
         * has_data is a separate flag; nothing here checks it against whether sections is empty or
         * null.
         */
        public boolean has_data;
        public String icon;
        /**
         * Entry id as an int; duplicates across entries are not detected.
         */
        public int id;
        public String name;
        public List<SectionsBean> sections;
        /**
         * Only stored; no code in this file orders entries by it.
         */
        public int sort;

        public final String getAlias() {
            return this.alias;
        }

        public final boolean getHas_data() {
            return this.has_data;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final List<SectionsBean> getSections() {
            return this.sections;
        }

        public final int getSort() {
            return this.sort;
        }

        public final void setAlias(String alias) {
            this.alias = alias;
        }

        public final void setHas_data(boolean has_data) {
            this.has_data = has_data;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public final void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * A section inside an entry: its own id, name and sort, two flags, a style and the feeds
         * it contains.
         */
        public static final class SectionsBean {
            /**
             * Both flags default to false and are independent of each other and of feeds.
             */
            public boolean disabled;
            public boolean enable_jump;
            /**
             * Null until assigned; an empty list and a null list are distinct states here.
             */
            public List<FeedsBean> feeds;
            /**
             * Section id, separate from the enclosing entry's id; ids are not checked for
             * uniqueness.
             */
            public int id;
            public String name;
            public int sort;
            /**
             * Style settings for this section; null when none was set.
             */
            public StyleBean style;

            public final boolean getDisabled() {
                return this.disabled;
            }

            public final boolean getEnable_jump() {
                return this.enable_jump;
            }

            public final List<FeedsBean> getFeeds() {
                return this.feeds;
            }

            public final int getId() {
                return this.id;
            }

            public final String getName() {
                return this.name;
            }

            public final int getSort() {
                return this.sort;
            }

            public final StyleBean getStyle() {
                return this.style;
            }

            public final void setDisabled(boolean disabled) {
                this.disabled = disabled;
            }

            public final void setEnable_jump(boolean enable_jump) {
                this.enable_jump = enable_jump;
            }

            public final void setFeeds(List<FeedsBean> feeds) {
                this.feeds = feeds;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setSort(int sort) {
                this.sort = sort;
            }

            public final void setStyle(StyleBean style) {
                this.style = style;
            }

            /**
             * Display settings as plain ints and booleans; no ranges are enforced, so zero or
             * negative values pass through unchanged.
             */
            public static final class StyleBean {
                public boolean display_online;
                public boolean display_score;
                /**
                 * interval, layout and top_margin are unchecked ints; their units and allowed
                 * values are not defined in this file.
                 */
                public int interval;
                public int layout;
                /**
                 * Stored as given; a value of 0 is not rejected here, so any caller that divides
                 * by it must check first.
                 */
                public int num_per_row;
                public int top_margin;

                public final boolean getDisplay_online() {
                    return this.display_online;
                }

                public final boolean getDisplay_score() {
                    return this.display_score;
                }

                public final int getInterval() {
                    return this.interval;
                }

                public final int getLayout() {
                    return this.layout;
                }

                public final int getNum_per_row() {
                    return this.num_per_row;
                }

                public final int getTop_margin() {
                    return this.top_margin;
                }

                public final void setDisplay_online(boolean display_online) {
                    this.display_online = display_online;
                }

                public final void setDisplay_score(boolean display_score) {
                    this.display_score = display_score;
                }

                public final void setInterval(int interval) {
                    this.interval = interval;
                }

                public final void setLayout(int layout) {
                    this.layout = layout;
                }

                public final void setNum_per_row(int num_per_row) {
                    this.num_per_row = num_per_row;
                }

                public final void setTop_margin(int top_margin) {
                    this.top_margin = top_margin;
                }
            }

            /**
             * One feed item in a section, with integer ids and flags, two Object-typed fields, a
             * title, a thumbnail string and an optional list of epgs.
             */
            public static final class FeedsBean {
                /**
                 * content_id and content_type are plain ints distinct from id; this code never
                 * relates them.
                 */
                public int content_id;
                public int content_type;
                /**
                 * Null or empty when a feed has no epgs entries; both cases need handling before
                 * iteration.
                 */
                public List<EpgsBean> epgs;
                /**
                 * Typed Object, so the runtime type of a parsed value depends on the JSON
                 * converter; callers must check its type before casting.
                 */
                public Object expired_at;
                public int id;
                public boolean limited_free;
                /**
                 * Same untyped handling as expired_at.
                 */
                public Object released_at;
                /**
                 * Integer score with no range check; it defaults to 0, which cannot be told apart
                 * from a real 0.
                 */
                public int score;
                public int sort;
                /**
                 * thumb_x is a raw string, null if absent; nothing here validates it.
                 */
                public String thumb_x;
                public String title;
                /**
                 * vip_only and limited_free are separate booleans; nothing here resolves the case
                 * where both are true.
                 */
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

                public final void setTitle(String title) {
                    this.title = title;
                }

                public final void setVip_only(boolean vip_only) {
                    this.vip_only = vip_only;
                }

                /**
                 * One epgs entry; start and end are kept as raw strings and never parsed or
                 * compared here.
                 */
                public static final class EpgsBean {
                    /**
                     * Defaults to false when never set.
                     */
                    public boolean blocked;
                    public String end;
                    /**
                     * A long, unlike the int ids elsewhere in this file, so values beyond the int
                     * range fit.
                     */
                    public long id;
                    public String start;
                    /**
                     * Stored as a plain int; nothing here links it to any other id in the tree.
                     */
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
    }
}
