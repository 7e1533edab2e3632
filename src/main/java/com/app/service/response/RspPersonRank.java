/*
 * Holds a ranking response: a status code plus one DataBean with a title, description, cover and a
 * list of PersonsBean entries. Each entry describes a person by names, country, figure, url,
 * gender, popularity strings, timestamps as strings, type and fan count. The outer object owns a
 * single DataBean, which in turn owns the list, so callers reach the people by following data and
 * then persons, and either link may be null before it is set. Accessors return the stored
 * references, and mutators replace them without copying or validation.
 */
package com.app.service.response;

import java.util.List;

public final class RspPersonRank {
    public int err_code;
    /**
     * A single DataBean rather than a list; it stays null until setData runs, so
     * getData().getPersons() on a new instance throws NullPointerException.
     */
    public DataBean data;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public static final class DataBean {
        public String title;
        public String desc;
        public String cover;
        /**
         * Stored and returned by reference; the list may be empty or null, and no code here tells
         * those two cases apart.
         */
        public List<PersonsBean> persons;

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getDesc() {
            return this.desc;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final String getCover() {
            return this.cover;
        }

        public final void setCover(String cover) {
            this.cover = cover;
        }

        public final List<PersonsBean> getPersons() {
            return this.persons;
        }

        public final void setPersons(List<PersonsBean> persons) {
            this.persons = persons;
        }

        /**
         * One ranked person; sort is only a stored int, and nothing here orders the persons list
         * by it, so the list keeps whatever order it was given.
         */
        public static final class PersonsBean {
            public int id;
            public int sort;
            public String name;
            public String local_name;
            public String nickname;
            public String country;
            public String figure;
            public String url;
            /**
             * Typed as Object rather than String, unlike updated_at and created_at, so a caller
             * must test the runtime type before treating it as text or a date.
             */
            public Object birthday;
            /**
             * An int with default 0, so a PersonsBean whose gender was never set reads 0.
             */
            public int gender;
            public String desc;
            /**
             * Both popularity fields are Strings, and comparing them as text gives lexical order:
             * for example, "9" sorts after "10", so numeric ranking needs parsing first.
             */
            public String popularity;
            public String popularity_s;
            public String updated_at;
            public String created_at;
            public int type;
            /**
             * fans is an int, so it defaults to 0 and cannot be absent the way the String fields
             * can be null.
             */
            public int fans;

            public final int getId() {
                return this.id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final int getSort() {
                return this.sort;
            }

            public final void setSort(int sort) {
                this.sort = sort;
            }

            public final String getName() {
                return this.name;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final String getLocal_name() {
                return this.local_name;
            }

            public final void setLocal_name(String local_name) {
                this.local_name = local_name;
            }

            public final String getNickname() {
                return this.nickname;
            }

            public final void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public final String getCountry() {
                return this.country;
            }

            public final void setCountry(String country) {
                this.country = country;
            }

            public final String getFigure() {
                return this.figure;
            }

            public final void setFigure(String figure) {
                this.figure = figure;
            }

            public final String getUrl() {
                return this.url;
            }

            public final void setUrl(String url) {
                this.url = url;
            }

            public final Object getBirthday() {
                return this.birthday;
            }

            public final void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public final int getGender() {
                return this.gender;
            }

            public final void setGender(int gender) {
                this.gender = gender;
            }

            public final String getDesc() {
                return this.desc;
            }

            public final void setDesc(String desc) {
                this.desc = desc;
            }

            public final String getPopularity() {
                return this.popularity;
            }

            public final void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public final String getPopularity_s() {
                return this.popularity_s;
            }

            public final void setPopularity_s(String popularity_s) {
                this.popularity_s = popularity_s;
            }

            public final String getUpdated_at() {
                return this.updated_at;
            }

            public final void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public final String getCreated_at() {
                return this.created_at;
            }

            public final void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public final int getType() {
                return this.type;
            }

            public final void setType(int type) {
                this.type = type;
            }

            public final int getFans() {
                return this.fans;
            }

            public final void setFans(int fans) {
                this.fans = fans;
            }
        }
    }
}
