/*
 * Response model of one channel-list page: a data list of channels, each with an id, title, type,
 * icon and play addresses. currentEpg is not read from the response. It is filled in later through
 * setCurrentEpg with the channel's current programme.
 */
package com.evrovex.hmq.module.cibn;

import java.util.List;

/** A page of live channels ("/app/live/channels"); each channel can carry its current programme. */
public class ChannelList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private int type;
        private String icon;
        /**
         * Named after the response key play_urls.
         */
        private List<PlayUrlsBean> play_urls;
        /**
         * transient keeps this field out of serialization, so it holds only what setCurrentEpg put
         * there.
         */
        private transient Epg.EpgEntity currentEpg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** 1: a channel with a programme guide. */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public List<PlayUrlsBean> getPlay_urls() {
            return play_urls;
        }

        public Epg.EpgEntity getCurrentEpg() {
            return currentEpg;
        }

        public void setCurrentEpg(Epg.EpgEntity currentEpg) {
            this.currentEpg = currentEpg;
        }
    }

    /** One play address of a channel, by id. */
    public static class PlayUrlsBean {
        private long id;

        public long getId() {
            return id;
        }
    }
}
