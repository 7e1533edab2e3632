/*
 * Holds an error code and a list of DataBean entries, each tying an epg_id and a stream_id to a
 * title. All values are stored and returned unchanged through the public fields or their getters
 * and setters.
 */
package com.app.service.response;

import java.util.List;

public final class RspCurrentEpgList {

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

    /**
     * No check links epg_id to stream_id; an unset entry reads 0 for both and null for title.
     */
    public static final class DataBean {

        public int epg_id;
        public int stream_id;
        public String title;

        public final int getEpg_id() {
            return this.epg_id;
        }

        public final int getStream_id() {
            return this.stream_id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setEpg_id(int epg_id) {
            this.epg_id = epg_id;
        }

        public final void setStream_id(int stream_id) {
            this.stream_id = stream_id;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }
}
