/*
 * Holds an ad configuration as a tree of plain Serializable beans: the root carries a period, a
 * script string, page configs, providers and an error block. Each ConfigsBean pairs a page and
 * type with one AdBean, whose units list holds UnitsBean entries that may each carry a CustomBean
 * and an IvaBean. Every field except the error block is public and also has a getter and setter
 * that read or assign it directly, with no copying, checks or defaults. RspAdUpdate carries the
 * whole tree as its data, and RspPlayAdConfig reuses ConfigsBean on its own.
 */
package com.app.ad.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole tree can go through Java serialization; that works only
 * while every nested bean type does too, since a non-serializable field value raises
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape, and adding, removing or retyping a field makes previously serialized copies fail to
 * load with InvalidClassException.
 */
public class AdBeanX implements Serializable{

        /**
         * A primitive, so it reads 0 when never assigned rather than signalling absence.
         */
        public int period;
        public String script;
        /**
         * May be null when never assigned; nothing here supplies an empty list, so callers
         * iterating it must check first.
         */
        public List<ConfigsBean> configs;
        /**
         * Same null rule as configs; the getter hands back this very list, not a copy.
         */
        public List<ProvidersBean> providers;
        /** Error codes per platform that freeze an ad unit, and for how long (read by AdFreezeManager). */
        public ErrorBean error;

        /**
         * Has no accessors, so readers go through the public fields directly. The freeze values
         * are boxed Integer, so an unset one is null and unboxing it into an int throws
         * NullPointerException; the code lists are likewise null until filled.
         */
        public static class ErrorBean implements Serializable {
            public Integer gdt_freeze;
            public Integer tt_freeze;
            /**
             * Integer elements, so contains on this list matches by value through Integer.equals,
             * while == between two elements only holds for the cached small values.
             */
            public List<Integer> gdt;
            public List<Integer> tt;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean.
         */
        public List<ConfigsBean> getConfigs() {
            return configs;
        }

        public int getPeriod() {
            return period;
        }

        public List<ProvidersBean> getProviders() {
            return providers;
        }

        public String getScript() {
            return script;
        }

        /**
         * Keeps the caller's list by reference; later changes the caller makes to that list show
         * up here, and passing null clears the configs.
         */
        public void setConfigs(List<ConfigsBean> configs) {
            this.configs = configs;
        }

        /**
         * Accepts any int, including 0 or negatives; no range is checked.
         */
        public void setPeriod(int period) {
            this.period = period;
        }

        public void setProviders(List<ProvidersBean> providers) {
            this.providers = providers;
        }

        public void setScript(String script) {
            this.script = script;
        }

        /**
         * Static nested, so it needs no enclosing AdBeanX instance; that is what lets
         * RspPlayAdConfig.DataBean hold a list of these on its own.
         */
        public static class ConfigsBean implements Serializable{

            /**
             * Null until assigned; a config holds at most one AdBean, not a list.
             */
            public AdBean ad;
            /**
             * Kept as free-form strings; nothing in this class restricts their values.
             */
            public String page;
            public String type;

            public AdBean getAd() {
                return ad;
            }

            public String getPage() {
                return page;
            }

            public String getType() {
                return type;
            }

            public void setAd(AdBean ad) {
                this.ad = ad;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Groups the units for one config; id and refresh_interval are primitives that read 0
             * when unset.
             */
            public static class AdBean implements Serializable{

                public int id;
                public String name;
                /**
                 * Stored as a raw int with no unit attached; an unset value and an explicit 0 both
                 * read as 0, so they cannot be told apart here.
                 */
                public int refresh_interval;
                /**
                 * The list keeps the order it was given; no sorting or de-duplication happens in
                 * this class, so repeated ids stay repeated.
                 */
                public List<UnitsBean> units;


                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getRefresh_interval() {
                    return refresh_interval;
                }

                public List<UnitsBean> getUnits() {
                    return units;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRefresh_interval(int refresh_interval) {
                    this.refresh_interval = refresh_interval;
                }

                public void setUnits(List<UnitsBean> units) {
                    this.units = units;
                }

                /**
                 * Describes one ad unit; it may carry a CustomBean and an IvaBean, either of which
                 * can be null, next to numeric fields that read 0 when unset.
                 */
                public static class UnitsBean implements Serializable{

                    public int button_size;
                    /**
                     * Reached through two accessor pairs, custom and customBean, which both read
                     * and write this one field.
                     */
                    public CustomBean custom;
                    public int id;
                    /**
                     * Null until assigned, so code reading iva fields must check for it first.
                     */
                    public IvaBean iva;
                    public String name;
                    /**
                     * placement_id is a String while placement_type, provider_id and type are
                     * ints, so comparing ids across these needs a conversion.
                     */
                    public String placement_id;
                    public int placement_type;
                    /**
                     * Plain int; nothing here checks that a ProvidersBean with a matching value
                     * exists.
                     */
                    public int provider_id;
                    /**
                     * Reads false when unset; the getter is isReport rather than getReport,
                     * following the JavaBeans rule for boolean properties.
                     */
                    public boolean report;
                    public int type;

                    public int getButton_size() {
                        return button_size;
                    }

                    public CustomBean getCustom() {
                        return custom;
                    }

                    /**
                     * Returns the same field as getCustom; with both names present, JavaBeans
                     * introspection sees two properties, custom and customBean, backed by one
                     * value.
                     */
                    public CustomBean getCustomBean() {
                        return custom;
                    }

                    public int getId() {
                        return id;
                    }

                    public IvaBean getIva() {
                        return iva;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPlacement_id() {
                        return placement_id;
                    }

                    public int getPlacement_type() {
                        return placement_type;
                    }

                    public int getProvider_id() {
                        return provider_id;
                    }

                    public int getType() {
                        return type;
                    }

                    public boolean isReport() {
                        return report;
                    }

                    public void setButton_size(int button_size) {
                        this.button_size = button_size;
                    }

                    public void setCustom(CustomBean custom) {
                        this.custom = custom;
                    }

                    /**
                     * Writes the same field as setCustom, so whichever of the two setters runs
                     * last decides the value.
                     */
                    public void setCustomBean(CustomBean custom) {
                        this.custom = custom;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setIva(IvaBean iva) {
                        this.iva = iva;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPlacement_id(String placement_id) {
                        this.placement_id = placement_id;
                    }

                    public void setPlacement_type(int placement_type) {
                        this.placement_type = placement_type;
                    }

                    public void setProvider_id(int provider_id) {
                        this.provider_id = provider_id;
                    }

                    public void setReport(boolean report) {
                        this.report = report;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    /**
                     * Strings and lists start as null, ints as 0 and cancelable as false. The
                     * single click_url and show_url strings are separate fields from the
                     * click_urls and show_urls lists, so setting one form leaves the other
                     * untouched.
                     */
                    public static class CustomBean implements Serializable{

                        public int action;
                        public int app_id;
                        public String app_name;
                        public String bundle_id;
                        public boolean cancelable;
                        public String click_url;
                        public int content_type;
                        public String content_url;
                        /**
                         * Timestamps stay raw strings; nothing in this class parses or validates
                         * them, so ordering them compares text, not time.
                         */
                        public String created_at;
                        public String description;
                        public int duration;
                        public String hint;
                        public int id;
                        public int jump_type;
                        public String jump_url;
                        public String name;
                        public String show_url;
                        public String updated_at;
                        /**
                         * Independent of click_url; a reader wanting all values has to consult
                         * both the single string and this list.
                         */
                        public List<String> click_urls;
                        public List<String> show_urls;


                        /**
                         * Does nothing beyond what the implicit default constructor would, leaving
                         * every field at its zero, false or null default.
                         */
                        public CustomBean() {
                        }

                        public int getAction() {
                            return action;
                        }

                        public int getApp_id() {
                            return app_id;
                        }

                        public String getApp_name() {
                            return app_name;
                        }

                        public String getBundle_id() {
                            return bundle_id;
                        }

                        public String getClick_url() {
                            return click_url;
                        }

                        public int getContent_type() {
                            return content_type;
                        }

                        public String getContent_url() {
                            return content_url;
                        }

                        public String getCreated_at() {
                            return created_at;
                        }

                        public String getDescription() {
                            return description;
                        }

                        public int getDuration() {
                            return duration;
                        }

                        public String getHint() {
                            return hint;
                        }

                        public int getId() {
                            return id;
                        }

                        public int getJump_type() {
                            return jump_type;
                        }

                        public String getJump_url() {
                            return jump_url;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getShow_url() {
                            return show_url;
                        }

                        public String getUpdated_at() {
                            return updated_at;
                        }

                        /**
                         * Boolean getter named with is, so the JavaBeans property name is
                         * cancelable.
                         */
                        public boolean isCancelable() {
                            return cancelable;
                        }


                        public void setAction(int action) {
                            this.action = action;
                        }

                        public void setApp_id(int app_id) {
                            this.app_id = app_id;
                        }

                        public void setApp_name(String app_name) {
                            this.app_name = app_name;
                        }

                        public void setBundle_id(String bundle_id) {
                            this.bundle_id = bundle_id;
                        }

                        public void setCancelable(boolean cancelable) {
                            this.cancelable = cancelable;
                        }

                        public void setClick_url(String click_url) {
                            this.click_url = click_url;
                        }


                        public void setContent_type(int content_type) {
                            this.content_type = content_type;
                        }

                        public void setContent_url(String content_url) {
                            this.content_url = content_url;
                        }

                        public void setCreated_at(String created_at) {
                            this.created_at = created_at;
                        }

                        public void setDescription(String description) {
                            this.description = description;
                        }

                        public void setDuration(int duration) {
                            this.duration = duration;
                        }

                        public void setHint(String hint) {
                            this.hint = hint;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setJump_type(int jump_type) {
                            this.jump_type = jump_type;
                        }

                        public void setJump_url(String jump_url) {
                            this.jump_url = jump_url;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setShow_url(String show_url) {
                            this.show_url = show_url;
                        }

                        public void setUpdated_at(String updated_at) {
                            this.updated_at = updated_at;
                        }

                        /**
                         * Returns the stored list itself; changes made through the result alter
                         * this bean.
                         */
                        public List<String> getClick_urls() {
                            return click_urls;
                        }

                        public List<String> getShow_urls() {
                            return show_urls;
                        }

                        /**
                         * Stores the reference as given, so the caller and this bean share one
                         * list afterwards.
                         */
                        public void setClick_urls(List<String> click_urls) {
                            this.click_urls = click_urls;
                        }

                        public void setShow_urls(List<String> show_urls) {
                            this.show_urls = show_urls;
                        }
                    }

                    /**
                     * gravity, height, padding, style and width are raw ints with no units or
                     * ranges enforced here, and each reads 0 when unset.
                     */
                    public static class IvaBean implements Serializable{

                        public int app_id;
                        public String click_url;
                        public String created_at;
                        public int gravity;
                        public int height;
                        public int id;
                        public String image_url;
                        public int jump_type;
                        public String jump_url;
                        public String name;
                        public int padding;
                        public String show_url;
                        public int style;
                        public String updated_at;
                        public int width;
                        /**
                         * Separate from click_url, with the same by-reference getter and setter as
                         * in CustomBean.
                         */
                        public List<String> click_urls;
                        public List<String> show_urls;

                        public int getApp_id() {
                            return app_id;
                        }

                        public String getClick_url() {
                            return click_url;
                        }
                        public String getCreated_at() {
                            return created_at;
                        }

                        public int getGravity() {
                            return gravity;
                        }

                        public int getHeight() {
                            return height;
                        }

                        public int getId() {
                            return id;
                        }

                        public String getImage_url() {
                            return image_url;
                        }

                        public int getJump_type() {
                            return jump_type;
                        }

                        public String getJump_url() {
                            return jump_url;
                        }

                        public String getName() {
                            return name;
                        }

                        public int getPadding() {
                            return padding;
                        }

                        public String getShow_url() {
                            return show_url;
                        }

                        public int getStyle() {
                            return style;
                        }

                        public String getUpdated_at() {
                            return updated_at;
                        }

                        public int getWidth() {
                            return width;
                        }

                        public void setApp_id(int app_id) {
                            this.app_id = app_id;
                        }

                        public void setClick_url(String click_url) {
                            this.click_url = click_url;
                        }

                        public void setCreated_at(String created_at) {
                            this.created_at = created_at;
                        }

                        /**
                         * Any int is accepted; no translation or range check happens here.
                         */
                        public void setGravity(int gravity) {
                            this.gravity = gravity;
                        }

                        public void setHeight(int height) {
                            this.height = height;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setImage_url(String image_url) {
                            this.image_url = image_url;
                        }

                        public void setJump_type(int jump_type) {
                            this.jump_type = jump_type;
                        }

                        public void setJump_url(String jump_url) {
                            this.jump_url = jump_url;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setPadding(int padding) {
                            this.padding = padding;
                        }

                        public void setShow_url(String show_url) {
                            this.show_url = show_url;
                        }

                        public void setStyle(int style) {
                            this.style = style;
                        }

                        public void setUpdated_at(String updated_at) {
                            this.updated_at = updated_at;
                        }

                        public void setWidth(int width) {
                            this.width = width;
                        }

                        public List<String> getClick_urls() {
                            return click_urls;
                        }

                        public List<String> getShow_urls() {
                            return show_urls;
                        }

                        /**
                         * Shares the caller's list; a later setClick_url call does not touch it.
                         */
                        public void setClick_urls(List<String> click_urls) {
                            this.click_urls = click_urls;
                        }

                        public void setShow_urls(List<String> show_urls) {
                            this.show_urls = show_urls;
                        }
                    }
                }
            }
        }

        /**
         * Its app_id is a String, unlike the int app_id in CustomBean and IvaBean, so matching
         * across them needs an explicit conversion.
         */
        public static class ProvidersBean implements Serializable{

            public String app_id;
            /**
             * Held as a plain non-transient String in a Serializable bean, so it is written out
             * with everything else whenever the tree is serialized.
             */
            public String app_key;
            public int id;
            public String name;
            /**
             * id and provider are two separate ints; unset, both read 0, so a missing value looks
             * the same as 0.
             */
            public int provider;

            public String getApp_id() {
                return app_id;
            }

            public String getApp_key() {
                return app_key;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProvider() {
                return provider;
            }

            /**
             * Stores the string as given, including null or empty, without trimming or checks.
             */
            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public void setApp_key(String app_key) {
                this.app_key = app_key;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Plain assignment; no check that the value matches anything else in the tree.
             */
            public void setProvider(int provider) {
                this.provider = provider;
            }
        }
    }
