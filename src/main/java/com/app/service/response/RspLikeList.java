/*
 * Holds an error code and a list of DataBean entries, each joining a user, a content item and
 * counters. Most String fields start as empty Strings, so they read non-null until explicitly
 * overwritten; url is the exception and reads null until assigned. Numbers are plain ints stored
 * as given, with no derived totals.
 */
package com.app.service.response;

import java.util.List;

public final class RspLikeList {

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
         * An int with no constants or checks attached, stored exactly as assigned.
         */
        public int action;
        public int app_id;
        public int content_id;
        /**
         * Starts as an empty String, so a caller can call isEmpty() on it without a null check,
         * unless setContent_title(null) or a direct null assignment has replaced it.
         */
        public String content_title = "";
        public int content_type;
        public String created_at = "";
        /**
         * diggs, plays and duration are independent ints that read 0 when unset; nothing here sums
         * them or checks them for negative values.
         */
        public int diggs;
        public int duration;
        public String figure = "";
        public int id;
        public String nickname = "";
        public int plays;
        public String thumb_x = "";
        public String thumb_y = "";
        public String updated_at = "";
        /**
         * Unlike the other String fields in this class, url has no initializer, so getUrl returns
         * null until a value is stored. Treating it like the others, for example calling
         * url.isEmpty(), throws NullPointerException in that case.
         */
        public String url;
        /**
         * user_id and content_id are separate ints with no check between them; an entry never
         * filled reads 0 for both.
         */
        public int user_id;

        public final int getAction() {
            return this.action;
        }

        public final int getApp_id() {
            return this.app_id;
        }

        public final int getContent_id() {
            return this.content_id;
        }

        public final String getContent_title() {
            return this.content_title;
        }

        public final int getContent_type() {
            return this.content_type;
        }

        public final String getCreated_at() {
            return this.created_at;
        }

        public final int getDiggs() {
            return this.diggs;
        }

        public final int getDuration() {
            return this.duration;
        }

        public final String getFigure() {
            return this.figure;
        }

        public final int getId() {
            return this.id;
        }

        public final String getNickname() {
            return this.nickname;
        }

        public final int getPlays() {
            return this.plays;
        }

        public final String getThumb_x() {
            return this.thumb_x;
        }

        public final String getThumb_y() {
            return this.thumb_y;
        }

        public final String getUpdated_at() {
            return this.updated_at;
        }

        public final String getUrl() {
            return this.url;
        }

        public final int getUser_id() {
            return this.user_id;
        }

        public final void setAction(int action) {
            this.action = action;
        }

        public final void setApp_id(int app_id) {
            this.app_id = app_id;
        }

        public final void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public final void setContent_title(String content_title) {
            this.content_title = content_title;
        }

        public final void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public final void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public final void setDiggs(int diggs) {
            this.diggs = diggs;
        }

        public final void setDuration(int duration) {
            this.duration = duration;
        }

        public final void setFigure(String figure) {
            this.figure = figure;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public final void setPlays(int plays) {
            this.plays = plays;
        }

        public final void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public final void setThumb_y(String thumb_y) {
            this.thumb_y = thumb_y;
        }

        public final void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
