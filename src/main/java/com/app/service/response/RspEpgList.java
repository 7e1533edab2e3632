/*
 * Models a schedule grouped by date. The response holds an error code and a list of DataBean
 * entries, each with a date String and a list of EpgBean items. Every value is stored and returned
 * unchanged, so grouping, sorting and time parsing are left to callers. Any level may be null
 * where nothing was assigned.
 */
package com.app.service.response;

import java.util.List;

public final class RspEpgList {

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

        /**
         * A raw String; nothing checks that the start and end values of the EpgBean items in the
         * same entry fall on this date.
         */
        public String date;
        public List<EpgBean> epg;

        public final String getDate() {
            return this.date;
        }

        public final List<EpgBean> getEpg() {
            return this.epg;
        }

        public final void setDate(String date) {
            this.date = date;
        }

        public final void setEpg(List<EpgBean> epg) {
            this.epg = epg;
        }

        public static final class EpgBean {

            /**
             * Defaults to false when unset, so an item reads as not blocked unless something
             * explicitly sets the flag.
             */
            public boolean blocked;
            /**
             * start and end are raw Strings, so computing a duration needs both parsed first;
             * nothing checks that end comes after start.
             */
            public String end;
            /**
             * A long, while stream_id beside it is an int.
             */
            public long id;
            public String jump_url;
            public String start;
            public int stream_id;
            public String tag;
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

            public final String getJump_url() {
                return this.jump_url;
            }

            public final String getStart() {
                return this.start;
            }

            public final int getStream_id() {
                return this.stream_id;
            }

            public final String getTag() {
                return this.tag;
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

            public final void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public final void setStart(String start) {
                this.start = start;
            }

            public final void setStream_id(int stream_id) {
                this.stream_id = stream_id;
            }

            public final void setTag(String tag) {
                this.tag = tag;
            }

            public final void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
