/*
 * Holds an error code and a list of DataBean entries describing videos, with fields reachable both
 * directly and through getters and setters. The one non-plain mapping is the Gson SerializedName
 * annotation, which ties the JSON key new to the isNewX field.
 */
package com.app.service.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RspFollowedVideo {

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

        public String created_at;
        public int episode_id;
        public int id;
        /**
         * new is a reserved word in Java and cannot be a field name, so this annotation lets Gson
         * read and write the JSON key new through isNewX. Changing the annotation value breaks
         * that link, while renaming the field does not.
         */
        @SerializedName("new")
        public boolean isNewX;
        /**
         * progress and total are Strings, so a fraction such as 3 of 12 means parsing both first
         * and handling text that is not a number.
         */
        public String progress;
        public float score;
        public String thumb_x;
        public String thumb_y;
        public String title;
        public String total;

        public final String getCreated_at() {
            return this.created_at;
        }

        public final int getEpisode_id() {
            return this.episode_id;
        }

        public final int getId() {
            return this.id;
        }

        public final String getProgress() {
            return this.progress;
        }

        public final float getScore() {
            return this.score;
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

        public final String getTotal() {
            return this.total;
        }

        /**
         * Named isNewX rather than getNewX, following the boolean getter convention; the matching
         * setter is setNewX.
         */
        public final boolean isNewX() {
            return this.isNewX;
        }

        public final void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public final void setEpisode_id(int episode_id) {
            this.episode_id = episode_id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setNewX(boolean isNewX) {
            this.isNewX = isNewX;
        }

        public final void setProgress(String progress) {
            this.progress = progress;
        }

        public final void setScore(float score) {
            this.score = score;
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

        public final void setTotal(String total) {
            this.total = total;
        }
    }
}
