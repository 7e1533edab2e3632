/*
 * Models a reply carrying one soundtrack list: an error code, then a data object with an id, a
 * title and a list of tracks, each with id, title, sort, artist, duration and url strings. All
 * types are Serializable beans with a getter and setter per field.
 */
package com.app.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Soundtrack (OST) list of a video.
 */
public class RspOst implements Serializable {
    /**
     * Primitive, so an unset code reads 0.
     */
    public int err_code;
    public DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public Integer id;
        public String title;
        /**
         * Null when absent; nothing here reorders the tracks by their sort field.
         */
        public List<TracksBean> tracks;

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

        public List<TracksBean> getTracks() {
            return tracks;
        }

        public void setTracks(List<TracksBean> tracks) {
            this.tracks = tracks;
        }

        public static class TracksBean implements Serializable {
            public Integer id;
            public String title;
            /**
             * Boxed, so a comparator on sort must handle null or unboxing throws.
             */
            public Integer sort;
            public String artist;
            /**
             * Boxed Integer with no unit stated here; a null duration must be handled before
             * formatting.
             */
            public Integer duration;
            /**
             * Several urls per track; choosing one is left to the caller.
             */
            public List<String> urls;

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

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getArtist() {
                return artist;
            }

            public void setArtist(String artist) {
                this.artist = artist;
            }

            public Integer getDuration() {
                return duration;
            }

            public void setDuration(Integer duration) {
                this.duration = duration;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }
        }
    }
}
