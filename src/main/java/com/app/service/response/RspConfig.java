/*
 * Models the configuration response: an error code plus one DataBean that groups ad, API, general,
 * page, reward, search, service, setting and upgrade data into nested beans. Every class here
 * implements Serializable, so the whole tree can go through Java serialization as long as the
 * values held in ad and setting are serializable too. The classes only hold values; no method
 * validates or derives anything, and every getter hands back the stored reference. Gson's
 * SerializedName remaps the one field whose key is a Java keyword, and SearchBean and Engine are
 * the only types that set non-null defaults.
 */
package com.app.service.response;

import com.app.ad.protocol.AdBeanX;
import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class RspConfig implements Serializable {

    /**
     * Null until assigned; every section inside it can also be null independently.
     */
    public DataBean data;
    /**
     * Integer error code, 0 until assigned.
     */
    public int err_code;

    public final DataBean getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public static final class DataBean implements Serializable {

        /**
         * Ad settings held as an AdBeanX; serializing the config needs this value to be
         * serializable.
         */
        public AdBeanX ad;
        /**
         * API section holding base, version and interface strings.
         */
        public ApiBean api;
        public GeneralBean general;
        /**
         * Top-level pages; each can hold child pages of the same type.
         */
        public List<PagesBean> pages;
        /**
         * Null when absent; a present reward with no amount reads 0.
         */
        public RewardBean reward;
        /**
         * When Gson creates it, the SearchBean constructor defaults apply first.
         */
        public SearchBean search;
        /**
         * List of services in stored order; null when absent.
         */
        public List<ServicesBean> services;
        /**
         * Typed Object, so when Gson parses it a JSON object becomes a map, an array a list and a
         * number a Double; callers must check the type before casting.
         */
        public Object setting;
        /**
         * Upgrade section; null when absent, so reading its flags needs a null check first.
         */
        public UpgradeBean upgrade;

        public final AdBeanX getAd() {
            return this.ad;
        }

        public final ApiBean getApi() {
            return this.api;
        }

        public final GeneralBean getGeneral() {
            return this.general;
        }

        public final List<PagesBean> getPages() {
            return this.pages;
        }

        public final RewardBean getReward() {
            return this.reward;
        }

        public final SearchBean getSearch() {
            return this.search;
        }

        public final List<ServicesBean> getServices() {
            return this.services;
        }

        public final Object getSetting() {
            return this.setting;
        }

        public final UpgradeBean getUpgrade() {
            return this.upgrade;
        }

        public final void setAd(AdBeanX ad) {
            this.ad = ad;
        }

        public final void setApi(ApiBean api) {
            this.api = api;
        }

        public final void setGeneral(GeneralBean general) {
            this.general = general;
        }

        public final void setPages(List<PagesBean> pages) {
            this.pages = pages;
        }

        public final void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public final void setSearch(SearchBean search) {
            this.search = search;
        }

        public final void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        public final void setSetting(Object setting) {
            this.setting = setting;
        }

        public final void setUpgrade(UpgradeBean upgrade) {
            this.upgrade = upgrade;
        }

        /**
         * Holds the base and version strings and a nested InterfaceBean; nothing here joins base
         * with any interface entry.
         */
        public static final class ApiBean implements Serializable {

            /**
             * base and version are raw strings; neither is validated or parsed here.
             */
            public String base;
            /**
             * interface is a Java keyword, so the field is named interfaceX and SerializedName
             * maps the JSON key interface onto it; without the annotation this field would stay
             * unfilled when parsed.
             */
            @SerializedName("interface")
            public InterfaceBean interfaceX;
            public String version;

            public final String getBase() {
                return this.base;
            }

            public final InterfaceBean getInterfaceX() {
                return this.interfaceX;
            }

            public final String getVersion() {
                return this.version;
            }

            public final void setBase(String base) {
                this.base = base;
            }

            public final void setInterfaceX(InterfaceBean interfaceX) {
                this.interfaceX = interfaceX;
            }

            public final void setVersion(String version) {
                this.version = version;
            }

            /**
             * Twelve independent strings, one per key; each is null when the response leaves it
             * out, and none is checked or combined here.
             */
            public static final class InterfaceBean implements Serializable {

                public String config;
                public String content_recommend;
                public String content_search;
                public String cp_list;
                public String cp_stream;
                public String epg;
                public String filter_param;
                public String filter_result;
                public String menu;
                public String stream;
                public String topsearch_list;
                public String video;

                public final String getConfig() {
                    return this.config;
                }

                public final String getContent_recommend() {
                    return this.content_recommend;
                }

                public final String getContent_search() {
                    return this.content_search;
                }

                public final String getCp_list() {
                    return this.cp_list;
                }

                public final String getCp_stream() {
                    return this.cp_stream;
                }

                public final String getEpg() {
                    return this.epg;
                }

                public final String getFilter_param() {
                    return this.filter_param;
                }

                public final String getFilter_result() {
                    return this.filter_result;
                }

                public final String getMenu() {
                    return this.menu;
                }

                public final String getStream() {
                    return this.stream;
                }

                public final String getTopsearch_list() {
                    return this.topsearch_list;
                }

                public final String getVideo() {
                    return this.video;
                }

                public final void setConfig(String config) {
                    this.config = config;
                }

                public final void setContent_recommend(String content_recommend) {
                    this.content_recommend = content_recommend;
                }

                public final void setContent_search(String content_search) {
                    this.content_search = content_search;
                }

                public final void setCp_list(String cp_list) {
                    this.cp_list = cp_list;
                }

                public final void setCp_stream(String cp_stream) {
                    this.cp_stream = cp_stream;
                }

                public final void setEpg(String epg) {
                    this.epg = epg;
                }

                public final void setFilter_param(String filter_param) {
                    this.filter_param = filter_param;
                }

                public final void setFilter_result(String filter_result) {
                    this.filter_result = filter_result;
                }

                public final void setMenu(String menu) {
                    this.menu = menu;
                }

                public final void setStream(String stream) {
                    this.stream = stream;
                }

                public final void setTopsearch_list(String topsearch_list) {
                    this.topsearch_list = topsearch_list;
                }

                public final void setVideo(String video) {
                    this.video = video;
                }
            }
        }

        /**
         * Upgrade settings as two flags and four strings; no method compares versions or ties the
         * flags together.
         */
        public static final class UpgradeBean implements Serializable {

            /**
             * force_upgrade and show_upgrade are separate booleans defaulting to false; nothing
             * here makes one imply the other.
             */
            public boolean force_upgrade;
            public boolean show_upgrade;
            /**
             * target_version and upgrade_version are raw strings never compared here;
             * String.compareTo puts "10" before "9", so numeric parts need parsing before any
             * ordering.
             */
            public String target_version;
            /**
             * Raw tip text, null when absent.
             */
            public String upgrade_tip;
            /**
             * Raw string, not validated here; null when absent.
             */
            public String upgrade_url;
            public String upgrade_version;

            public final boolean getForce_upgrade() {
                return this.force_upgrade;
            }

            public final boolean getShow_upgrade() {
                return this.show_upgrade;
            }

            public final String getTarget_version() {
                return this.target_version;
            }

            public final String getUpgrade_tip() {
                return this.upgrade_tip;
            }

            public final String getUpgrade_url() {
                return this.upgrade_url;
            }

            public final String getUpgrade_version() {
                return this.upgrade_version;
            }

            public final void setForce_upgrade(boolean force_upgrade) {
                this.force_upgrade = force_upgrade;
            }

            public final void setShow_upgrade(boolean show_upgrade) {
                this.show_upgrade = show_upgrade;
            }

            public final void setTarget_version(String target_version) {
                this.target_version = target_version;
            }

            public final void setUpgrade_tip(String upgrade_tip) {
                this.upgrade_tip = upgrade_tip;
            }

            public final void setUpgrade_url(String upgrade_url) {
                this.upgrade_url = upgrade_url;
            }

            public final void setUpgrade_version(String upgrade_version) {
                this.upgrade_version = upgrade_version;
            }
        }

        /**
         * General flags and identifiers: two booleans, a long device_id and a server string.
         */
        public static final class GeneralBean implements Serializable {

            public boolean debug;
            /**
             * A long, so ids above the int maximum of 2147483647 parse without overflow.
             */
            public long device_id;
            /**
             * Defaults to false when absent; as a primitive it cannot signal a missing value.
             */
            public boolean in_review;
            /**
             * server is a raw string, null when absent.
             */
            public String server;

            public final boolean getDebug() {
                return this.debug;
            }

            public final long getDevice_id() {
                return this.device_id;
            }

            public final boolean getIn_review() {
                return this.in_review;
            }

            public final String getServer() {
                return this.server;
            }

            public final void setDebug(boolean debug) {
                this.debug = debug;
            }

            public final void setDevice_id(long device_id) {
                this.device_id = device_id;
            }

            public final void setIn_review(boolean in_review) {
                this.in_review = in_review;
            }

            public final void setServer(String server) {
                this.server = server;
            }
        }

        /**
         * One page node; its pages list holds children of the same type, so the pages form a tree
         * of any depth.
         */
        public static final class PagesBean implements Serializable {

            public String alias;
            /**
             * has_data is stored as given and not checked against pages.
             */
            public boolean has_data;
            public String icon;
            /**
             * icon and icon_selected are separate strings; neither falls back to the other here.
             */
            public String icon_selected;
            public int id;
            public String name;
            /**
             * Null or empty for a leaf node, so a recursive walk must stop on both cases.
             */
            public List<PagesBean> pages;
            /**
             * sort is only stored; no code here orders pages or child pages by it.
             */
            public int sort;
            /**
             * type is a plain int and url a plain string; nothing here ties them to each other.
             */
            public int type;
            public String url;

            public final String getAlias() {
                return this.alias;
            }

            public final boolean getHas_data() {
                return this.has_data;
            }

            public final String getIcon() {
                return this.icon;
            }

            public final String getIcon_selected() {
                return this.icon_selected;
            }

            public final int getId() {
                return this.id;
            }

            public final String getName() {
                return this.name;
            }

            public final List<PagesBean> getPages() {
                return this.pages;
            }

            public final int getSort() {
                return this.sort;
            }

            public final int getType() {
                return this.type;
            }

            public final String getUrl() {
                return this.url;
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

            public final void setIcon_selected(String icon_selected) {
                this.icon_selected = icon_selected;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setPages(List<PagesBean> pages) {
                this.pages = pages;
            }

            public final void setSort(int sort) {
                this.sort = sort;
            }

            public final void setType(int type) {
                this.type = type;
            }

            public final void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Search settings with boxed Boolean flags and a list of Engine entries, initialised by
         * its constructor.
         */
        public static final class SearchBean implements Serializable {

            /**
             * Boxed Boolean, so it can hold null; testing getEnabled() directly in an if throws
             * NullPointerException when it returns null.
             */
            public Boolean enabled;
            public Boolean jump_enabled;
            /**
             * Holds Engine entries in stored order; setEngines can replace the default with null.
             */
            public List<Engine> engines;

            /**
             * Gson uses this no-argument constructor when present, so keys missing from the
             * response keep these defaults; an explicit JSON null still replaces them with null.
             */
            public SearchBean() {
                // Assignment runs right to left: false is boxed into enabled first, then the same
                // Boolean is assigned to jump_enabled.
                this.jump_enabled = enabled = false;
                // Kotlin's emptyList is read-only, so adding to the default list throws; replace
                // it through setEngines instead.
                this.engines = CollectionsKt.emptyList();
            }

            public final Boolean getEnabled() {
                return this.enabled;
            }

            public final List<Engine> getEngines() {
                return this.engines;
            }

            public final Boolean getJump_enabled() {
                return this.jump_enabled;
            }

            public final void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

            public final void setEngines(List<Engine> engines) {
                this.engines = engines;
            }

            public final void setJump_enabled(Boolean jump_enabled) {
                this.jump_enabled = jump_enabled;
            }
        }

        /**
         * One search engine entry of three strings.
         */
        public static final class Engine implements Serializable {

            /**
             * Field initialisers give empty strings rather than null, so a parsed entry missing a
             * key still returns a non-null value; an explicit JSON null overrides that.
             */
            public String icon = "";
            public String name = "";
            public String url = "";

            public final String getIcon() {
                return this.icon;
            }

            public final String getName() {
                return this.name;
            }

            public final String getUrl() {
                return this.url;
            }

            public final void setIcon(String icon) {
                this.icon = icon;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * An integer amount with a description; amount defaults to 0.
         */
        public static final class RewardBean implements Serializable {

            public int amount;
            public String desc;

            public final int getAmount() {
                return this.amount;
            }

            public final String getDesc() {
                return this.desc;
            }

            public final void setAmount(int amount) {
                this.amount = amount;
            }

            public final void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * A service entry of four strings; type is a string here, unlike the int type in
         * PagesBean.
         */
        public static final class ServicesBean implements Serializable {

            public String icon;
            public String name;
            public String type;
            /**
             * url and icon are raw strings, not validated here.
             */
            public String url;

            public final String getIcon() {
                return this.icon;
            }

            public final String getName() {
                return this.name;
            }

            public final String getType() {
                return this.type;
            }

            public final String getUrl() {
                return this.url;
            }

            public final void setIcon(String icon) {
                this.icon = icon;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setType(String type) {
                this.type = type;
            }

            public final void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
