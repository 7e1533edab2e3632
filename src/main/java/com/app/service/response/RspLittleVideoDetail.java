/*
 * Models a short-video detail reply: an error code and one data object holding the video's id,
 * title, thumbnail string, a topic and a list of play-url entries. Each play-url entry groups
 * several url strings with a quality, a start and end pair, and download and watch flags with
 * their gold values. Every nested type is Serializable, so the whole tree can pass through Java
 * serialization.
 */
package com.app.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Short video detail: the video, its topic and its play urls.
 */
public class RspLittleVideoDetail implements Serializable {
    /**
     * Primitive, so it reads 0 when never set.
     */
    public int err_code;
    /**
     * A single object, not a list as in RspCooperation.
     */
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

    /**
     * Boxed fields such as id stay null when absent; check them for null before unboxing.
     */
    public static class DataBean implements Serializable {
        public Integer id;
        public String title;
        public String thumb_x;
        public TopicBean topic;
        /**
         * Null when absent and possibly empty, so pick an entry only after checking size.
         */
        public List<PlayUrlsBean> play_urls;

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

        public String getThumb_x() {
            return thumb_x;
        }

        public void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public List<PlayUrlsBean> getPlay_urls() {
            return play_urls;
        }

        public void setPlay_urls(List<PlayUrlsBean> play_urls) {
            this.play_urls = play_urls;
        }

        /**
         * Unlike the live-stream PlayUrlsBean, downloadable and watchable here are primitive
         * booleans that default to false, and their getters use the is prefix.
         */
        public static class PlayUrlsBean implements Serializable {
            public Integer id;
            public Integer quality;
            /**
             * Several urls per quality; nothing here orders or chooses among them.
             */
            public List<String> urls;
            /**
             * start and end are boxed Integers here, while Epg keeps times as strings; their unit
             * is not fixed by this class.
             */
            public Integer start;
            public Integer end;
            /**
             * Defaults to false when never set, so an entry with no value reads as not
             * downloadable.
             */
            public boolean downloadable;
            /**
             * Boxed, so download_gold may be null even when downloadable is true.
             */
            public Integer download_gold;
            public boolean watchable;
            public Integer watch_gold;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getQuality() {
                return quality;
            }

            public void setQuality(Integer quality) {
                this.quality = quality;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public Integer getStart() {
                return start;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            public Integer getEnd() {
                return end;
            }

            public void setEnd(Integer end) {
                this.end = end;
            }

            public boolean isDownloadable() {
                return downloadable;
            }

            public void setDownloadable(boolean downloadable) {
                this.downloadable = downloadable;
            }

            public Integer getDownload_gold() {
                return download_gold;
            }

            public void setDownload_gold(Integer download_gold) {
                this.download_gold = download_gold;
            }

            public boolean isWatchable() {
                return watchable;
            }

            public void setWatchable(boolean watchable) {
                this.watchable = watchable;
            }

            public Integer getWatch_gold() {
                return watch_gold;
            }

            public void setWatch_gold(Integer watch_gold) {
                this.watch_gold = watch_gold;
            }
        }

        /**
         * threadable is a boxed Boolean, so getThreadable can return null, and unboxing that
         * directly into a boolean throws.
         */
        public static class TopicBean implements Serializable {
            public Integer id;
            public String name;
            public String title;
            public Boolean threadable;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Boolean getThreadable() {
                return threadable;
            }

            public void setThreadable(Boolean threadable) {
                this.threadable = threadable;
            }
        }
    }
}
