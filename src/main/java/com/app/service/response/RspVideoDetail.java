/*
 * Models a video detail reply as a tree of public-field beans. The root holds the error code, the
 * message and a data object for the show. The show holds a topic, a list of show-level properties
 * and a list of episodes. Each episode holds its own properties and a list of play url entries.
 * Gson's @SerializedName maps the one JSON key that is a Java keyword. Every class implements
 * Serializable so the whole tree can go through Java serialization, and any nested object or list
 * can be null when the reply omits it.
 */
package com.app.service.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Video detail (/cms/v1.x/video/detail): the show, its properties and its episodes with play urls.
 */
public class RspVideoDetail implements Serializable {
    /**
     * int, so it reads 0 when absent. Most other scalars in this tree are boxed and read null
     * instead.
     */
    public int err_code;
    public String err_msg;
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
     * Show-level data. type is a bare Integer whose values this class does not interpret.
     */
    public static class DataBean implements Serializable {
        public Integer id;
        /**
         * Primitive boolean, unlike the other flags here: an absent value leaves false, never
         * null, so "not sent" cannot be told apart from "false".
         */
        public boolean commentable;
        public String title;
        public String thumb_x;
        public String thumb_y;
        /**
         * vip_only, downloadable and favorited are boxed Booleans that are null when omitted.
         * Unboxing a null one in an if throws NullPointerException, while Boolean.TRUE.equals(x)
         * does not.
         */
        public Boolean vip_only;
        public Boolean downloadable;
        public String share_url;
        /**
         * total_episode and current_episode are stored apart from the episodes list. Nothing here
         * keeps them consistent with its size.
         */
        public Integer total_episode;
        public Integer current_episode;
        /**
         * red_packet and red_packet_title are stored as given. This class does not parse or check
         * them.
         */
        public String red_packet;
        public String red_packet_title;
        /**
         * Float, null when unset. Unboxing a null score to float throws NullPointerException.
         */
        public Float score;
        /**
         * update is a String, not a date type, so any parsing or formatting is left to the code
         * that reads it.
         */
        public String update;
        public Integer type;
        public Boolean favorited;
        /**
         * Null when the reply has no topic. It is the only single nested object under data; the
         * other nested values are lists.
         */
        public TopicBean topic;
        /**
         * Resolves to DataBean.PropertiesBean, a different class from EpisodesBean.PropertiesBean
         * even though both have a name and a tags list. Objects of one cannot be put into a list
         * of the other without copying field by field.
         */
        public List<PropertiesBean> properties;
        /**
         * Kept in the order it was set or parsed. Each episode carries sort, but nothing here
         * reorders the list by it.
         */
        public List<EpisodesBean> episodes;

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

        public String getThumb_y() {
            return thumb_y;
        }

        public void setThumb_y(String thumb_y) {
            this.thumb_y = thumb_y;
        }

        public Boolean getVip_only() {
            return vip_only;
        }

        public void setVip_only(Boolean vip_only) {
            this.vip_only = vip_only;
        }

        public Boolean getDownloadable() {
            return downloadable;
        }

        public void setDownloadable(Boolean downloadable) {
            this.downloadable = downloadable;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public Integer getTotal_episode() {
            return total_episode;
        }

        public void setTotal_episode(Integer total_episode) {
            this.total_episode = total_episode;
        }

        public Integer getCurrent_episode() {
            return current_episode;
        }

        public void setCurrent_episode(Integer current_episode) {
            this.current_episode = current_episode;
        }

        public String getRed_packet() {
            return red_packet;
        }

        public void setRed_packet(String red_packet) {
            this.red_packet = red_packet;
        }

        public String getRed_packet_title() {
            return red_packet_title;
        }

        public void setRed_packet_title(String red_packet_title) {
            this.red_packet_title = red_packet_title;
        }

        public Float getScore() {
            return score;
        }

        public void setScore(Float score) {
            this.score = score;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Boolean getFavorited() {
            return favorited;
        }

        public void setFavorited(Boolean favorited) {
            this.favorited = favorited;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public void setProperties(List<PropertiesBean> properties) {
            this.properties = properties;
        }

        public List<EpisodesBean> getEpisodes() {
            return episodes;
        }

        public void setEpisodes(List<EpisodesBean> episodes) {
            this.episodes = episodes;
        }

        /**
         * One episode of the show. Its id, sort, duration and flags are all boxed and are null
         * when unset.
         */
        public static class EpisodesBean implements Serializable {
            public Integer id;
            public Integer sort;
            public String title;
            /**
             * number is a String, not an Integer like sort, so it can hold any label. It compares
             * as text: "10".compareTo("9") is negative, so "10" sorts before "9".
             */
            public String number;
            public Integer duration;
            public Boolean vip_only;
            public Boolean preview;
            /**
             * new is a Java keyword and cannot be a field name, so the field is new_. The
             * annotation maps it to the JSON key new in both directions, and the accessors are
             * getNew and setNew. Renaming the field keeps parsing working only while the
             * annotation stays.
             */
            @SerializedName("new")
            public Boolean new_;
            public String nominate;
            /**
             * Inside EpisodesBean this name resolves to the nested EpisodesBean.PropertiesBean,
             * because the member type of the innermost enclosing class shadows
             * DataBean.PropertiesBean.
             */
            public List<PropertiesBean> properties;
            /**
             * Null or empty when the episode has no play entries, so check it before reading
             * element 0.
             */
            public List<PlayUrlsBean> play_urls;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public Integer getDuration() {
                return duration;
            }

            public void setDuration(Integer duration) {
                this.duration = duration;
            }

            public Boolean getVip_only() {
                return vip_only;
            }

            public void setVip_only(Boolean vip_only) {
                this.vip_only = vip_only;
            }

            public Boolean getPreview() {
                return preview;
            }

            public void setPreview(Boolean preview) {
                this.preview = preview;
            }

            public Boolean getNew() {
                return new_;
            }

            public void setNew(Boolean new_) {
                this.new_ = new_;
            }

            public String getNominate() {
                return nominate;
            }

            public void setNominate(String nominate) {
                this.nominate = nominate;
            }

            public List<PropertiesBean> getProperties() {
                return properties;
            }

            public void setProperties(List<PropertiesBean> properties) {
                this.properties = properties;
            }

            public List<PlayUrlsBean> getPlay_urls() {
                return play_urls;
            }

            public void setPlay_urls(List<PlayUrlsBean> play_urls) {
                this.play_urls = play_urls;
            }

            /**
             * One play source for an episode, with a quality, candidate urls, flags and gold
             * counts. Every field is a boxed value, String or List, so any of them may be null.
             */
            public static class PlayUrlsBean implements Serializable {
                public Integer id;
                public String title;
                public Integer quality;
                public String quality_name;
                /**
                 * A list of urls rather than one string. This class does not choose among them.
                 */
                public List<String> urls;
                /**
                 * p2p_url and new_p2p_url2 are independent strings. Neither is derived from the
                 * other or from urls here.
                 */
                public String p2p_url;
                public String new_p2p_url2;
                /**
                 * start and end are Integers with no unit stated in this class. A null in either
                 * throws NullPointerException when unboxed, and nothing here relates the two.
                 */
                public Integer start;
                public Integer end;
                public Boolean vip_only;
                public Integer provider;
                public Boolean sharable;
                public Boolean soft_dec;
                public Boolean downloadable;
                /**
                 * download_gold and watch_gold are stored separately from the downloadable and
                 * watchable flags. The class applies no rule tying a flag to its count.
                 */
                public Integer download_gold;
                public Boolean watchable;
                public Integer watch_gold;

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

                public Integer getQuality() {
                    return quality;
                }

                public void setQuality(Integer quality) {
                    this.quality = quality;
                }

                public String getQuality_name() {
                    return quality_name;
                }

                public void setQuality_name(String quality_name) {
                    this.quality_name = quality_name;
                }

                public List<String> getUrls() {
                    return urls;
                }

                public void setUrls(List<String> urls) {
                    this.urls = urls;
                }

                public String getP2p_url() {
                    return p2p_url;
                }

                public void setP2p_url(String p2p_url) {
                    this.p2p_url = p2p_url;
                }

                public String getNew_p2p_url2() {
                    return new_p2p_url2;
                }

                public void setNew_p2p_url2(String new_p2p_url2) {
                    this.new_p2p_url2 = new_p2p_url2;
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

                public Boolean getVip_only() {
                    return vip_only;
                }

                public void setVip_only(Boolean vip_only) {
                    this.vip_only = vip_only;
                }

                public Integer getProvider() {
                    return provider;
                }

                public void setProvider(Integer provider) {
                    this.provider = provider;
                }

                public Boolean getSharable() {
                    return sharable;
                }

                public void setSharable(Boolean sharable) {
                    this.sharable = sharable;
                }

                public Boolean getSoft_dec() {
                    return soft_dec;
                }

                public void setSoft_dec(Boolean soft_dec) {
                    this.soft_dec = soft_dec;
                }

                public Boolean getDownloadable() {
                    return downloadable;
                }

                public void setDownloadable(Boolean downloadable) {
                    this.downloadable = downloadable;
                }

                public Integer getDownload_gold() {
                    return download_gold;
                }

                public void setDownload_gold(Integer download_gold) {
                    this.download_gold = download_gold;
                }

                public Boolean getWatchable() {
                    return watchable;
                }

                public void setWatchable(Boolean watchable) {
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
             * Same fields as DataBean.PropertiesBean but a separate type, because it is declared
             * inside EpisodesBean. A change to one shape has to be made to both for show-level and
             * episode-level properties to parse alike.
             */
            public static class PropertiesBean implements Serializable {
                public String name;
                public List<TagsBean> tags;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagsBean> tags) {
                    this.tags = tags;
                }

                /**
                 * Pairs a tag id with its name. id is boxed and null when unset.
                 */
                public static class TagsBean implements Serializable {
                    public Integer id;
                    public String name;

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
                }
            }
        }

        /**
         * Show-level property group: a name and its list of tags.
         */
        public static class PropertiesBean implements Serializable {
            public String name;
            public List<TagsBean> tags;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * Same fields as the episode-level TagsBean, but a distinct class.
             */
            public static class TagsBean implements Serializable {
                public Integer id;
                public String name;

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
            }
        }

        /**
         * Topic attached to the show. threadable is a boxed Boolean and is null when unset.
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
