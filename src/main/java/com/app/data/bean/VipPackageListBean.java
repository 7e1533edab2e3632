/*
 * Models a list of VIP packages three levels deep: each VipPackageBean is priced in gold or cash
 * and holds a list of VipContentBean entries, each pointing at a package and a ProductBean with
 * its own price, stock and platform flags. Every level keeps public fields next to plain getters
 * and setters, with no logic, validation or defaults beyond Java's zero, false and null. A caller
 * walks data, then content, then product, checking each for null since any of them may be unset.
 */
package com.app.data.bean;

import java.util.List;

public final class VipPackageListBean {

    /**
     * 0 until set; this class does not say which codes mean success.
     */
    public int err_code;
    /**
     * Null when never set and possibly empty; iterate only after a null check.
     */
    public List<VipPackageBean> data;

    public final int getErr_code() {
        return err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final List<VipPackageBean> getData() {
        return data;
    }

    public final void setData(List<VipPackageBean> data) {
        this.data = data;
    }

    /**
     * One purchasable package; sort, stock and sale flags are plain values that callers apply
     * themselves, as nothing here orders or filters the list.
     */
    public static final class VipPackageBean {

        /**
         * int id, 0 when unset, so 0 cannot separate a missing id from a real one.
         */
        public int id;
        /**
         * name and description are free Strings, null when unset.
         */
        public String name;
        public String description;
        /**
         * Opaque int category with no constants here.
         */
        public int type;
        /**
         * int length whose unit this class does not define; ProductBean carries its own separate
         * duration.
         */
        public int duration;
        /**
         * gold_price is an int while cash_price and discount_cash are Strings, so cash amounts
         * need parsing before any comparison or sum, and a null or non-numeric string fails to
         * parse.
         */
        public int gold_price;
        public String cash_price;
        /**
         * Discounts follow the same split: discount_cash as a String, discount_gold as an int.
         */
        public String discount_cash;
        public int discount_gold;
        /**
         * Stock and sold counts are independent ints and no remainder is derived; a caller
         * computing stock_quantity - sold_quantity gets 100 - 30 = 70, but a negative number if
         * sold exceeds stock.
         */
        public int stock_quantity;
        public int sold_quantity;
        /**
         * created_at and updated_at are unparsed Strings, so format and zone are whatever was
         * stored.
         */
        public String created_at;
        public String updated_at;
        /**
         * Acts as an ordering key only if callers sort by it; the list keeps the order it was
         * filled in.
         */
        public int sort;
        /**
         * Typed as Object, so readers must check the runtime type before casting, and it is null
         * when unset.
         */
        public Object stopped_at;
        public Object started_at;
        /**
         * icon is a String left as received; nothing here loads or checks it.
         */
        public String icon;
        /**
         * Null when unset; iterate only after a null check.
         */
        public List<VipContentBean> content;
        /**
         * String identifier separate from the int id; nothing here ties the two together.
         */
        public String product_identify;
        /**
         * Each flag's field keeps the is prefix while its setter drops it, so setOn_sale(true)
         * writes isOn_sale; a mapper that binds by field name expects keys spelled with the
         * prefix.
         */
        public boolean isDisabled;
        public boolean isOn_sale;
        public boolean isInternal;
        /**
         * isIos and isAndroid are separate flags, so both, either or neither can be true; nothing
         * here picks one by the running platform.
         */
        public boolean isIos;
        public boolean isAndroid;

        public final int getId() {
            return id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getDescription() {
            return description;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final int getType() {
            return type;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final int getDuration() {
            return duration;
        }

        public final void setDuration(int duration) {
            this.duration = duration;
        }

        public final int getGold_price() {
            return gold_price;
        }

        public final void setGold_price(int gold_price) {
            this.gold_price = gold_price;
        }

        public final String getCash_price() {
            return cash_price;
        }

        public final void setCash_price(String cash_price) {
            this.cash_price = cash_price;
        }

        public final String getDiscount_cash() {
            return discount_cash;
        }

        public final void setDiscount_cash(String discount_cash) {
            this.discount_cash = discount_cash;
        }

        public final int getDiscount_gold() {
            return discount_gold;
        }

        public final void setDiscount_gold(int discount_gold) {
            this.discount_gold = discount_gold;
        }

        public final int getStock_quantity() {
            return stock_quantity;
        }

        public final void setStock_quantity(int stock_quantity) {
            this.stock_quantity = stock_quantity;
        }

        public final int getSold_quantity() {
            return sold_quantity;
        }

        public final void setSold_quantity(int sold_quantity) {
            this.sold_quantity = sold_quantity;
        }

        public final String getCreated_at() {
            return created_at;
        }

        public final void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public final String getUpdated_at() {
            return updated_at;
        }

        public final void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public final int getSort() {
            return sort;
        }

        public final void setSort(int sort) {
            this.sort = sort;
        }

        public final Object getStopped_at() {
            return stopped_at;
        }

        public final void setStopped_at(Object stopped_at) {
            this.stopped_at = stopped_at;
        }

        public final Object getStarted_at() {
            return started_at;
        }

        public final void setStarted_at(Object started_at) {
            this.started_at = started_at;
        }

        public final String getIcon() {
            return icon;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final List<VipContentBean> getContent() {
            return content;
        }

        public final void setContent(List<VipContentBean> content) {
            this.content = content;
        }

        public final String getProduct_identify() {
            return product_identify;
        }

        public final void setProduct_identify(String product_identify) {
            this.product_identify = product_identify;
        }

        public final boolean isDisabled() {
            return isDisabled;
        }

        public final void setDisabled(boolean disabled) {
            isDisabled = disabled;
        }

        public final boolean isOn_sale() {
            return isOn_sale;
        }

        public final void setOn_sale(boolean on_sale) {
            isOn_sale = on_sale;
        }

        public final boolean isInternal() {
            return isInternal;
        }

        public final void setInternal(boolean internal) {
            isInternal = internal;
        }

        public final boolean isIos() {
            return isIos;
        }

        public final void setIos(boolean ios) {
            isIos = ios;
        }

        public final boolean isAndroid() {
            return isAndroid;
        }

        public final void setAndroid(boolean android) {
            isAndroid = android;
        }

        /**
         * One line of a package: which product, in what amount, with the product itself nested.
         */
        public static final class VipContentBean {

            public int id;
            /**
             * package_id and product_id are plain ints stored beside the nested product; nothing
             * checks that product_id matches product.id or that package_id matches the enclosing
             * package.
             */
            public int package_id;
            public int product_id;
            /**
             * amount is an int count for this entry, separate from ProductBean.amount; neither is
             * multiplied or summed here.
             */
            public int amount;
            /**
             * Timestamps are unparsed Strings, as at the other levels.
             */
            public String created_at;
            public String updated_at;
            /**
             * Null when unset even if product_id is non-zero, so check it before reading product
             * fields.
             */
            public ProductBean product;

            public final int getId() {
                return id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final int getPackage_id() {
                return package_id;
            }

            public final void setPackage_id(int package_id) {
                this.package_id = package_id;
            }

            public final int getProduct_id() {
                return product_id;
            }

            public final void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public final int getAmount() {
                return amount;
            }

            public final void setAmount(int amount) {
                this.amount = amount;
            }

            public final String getCreated_at() {
                return created_at;
            }

            public final void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public final String getUpdated_at() {
                return updated_at;
            }

            public final void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public final ProductBean getProduct() {
                return product;
            }

            public final void setProduct(ProductBean product) {
                this.product = product;
            }

            /**
             * Product record with the same price, stock, timestamp and platform fields as
             * VipPackageBean, plus privilege, amount and duration; values are stored as received
             * and never reconciled with the package.
             */
            public static final class ProductBean {

                public int id;
                public String name;
                public String description;
                public int gold_price;
                /**
                 * Again cash_price and discount_cash are Strings while gold_price and
                 * discount_gold are ints; a cash_price of "9.90" must be parsed before it can be
                 * compared with another price.
                 */
                public String cash_price;
                public String discount_cash;
                public int discount_gold;
                /**
                 * Stock and sold counts again stand apart; stock_quantity 5 with sold_quantity 5
                 * gives 0 left only if a caller subtracts.
                 */
                public int stock_quantity;
                public int sold_quantity;
                public String created_at;
                public String updated_at;
                public int sort;
                /**
                 * stopped_at and started_at are Object here too, so check the runtime type before
                 * casting.
                 */
                public Object stopped_at;
                public Object started_at;
                public String icon;
                /**
                 * Opaque int with no constants defined in this class.
                 */
                public int privilege;
                /**
                 * amount, duration and the package-level duration are independent ints; no total
                 * is derived from them.
                 */
                public int amount;
                public int duration;
                /**
                 * product_identify is a String key distinct from id, and nothing here checks it
                 * against the package's own product_identify.
                 */
                public String product_identify;
                /**
                 * As in VipPackageBean, each is-prefixed field pairs with a setter that drops the
                 * prefix, such as setAndroid for isAndroid.
                 */
                public boolean isDisabled;
                public boolean isOn_sale;
                public boolean isInternal;
                public boolean isIos;
                public boolean isAndroid;

                public final int getId() {
                    return id;
                }

                public final void setId(int id) {
                    this.id = id;
                }

                public final String getName() {
                    return name;
                }

                public final void setName(String name) {
                    this.name = name;
                }

                public final String getDescription() {
                    return description;
                }

                public final void setDescription(String description) {
                    this.description = description;
                }

                public final int getGold_price() {
                    return gold_price;
                }

                public final void setGold_price(int gold_price) {
                    this.gold_price = gold_price;
                }

                public final String getCash_price() {
                    return cash_price;
                }

                public final void setCash_price(String cash_price) {
                    this.cash_price = cash_price;
                }

                public final String getDiscount_cash() {
                    return discount_cash;
                }

                public final void setDiscount_cash(String discount_cash) {
                    this.discount_cash = discount_cash;
                }

                public final int getDiscount_gold() {
                    return discount_gold;
                }

                public final void setDiscount_gold(int discount_gold) {
                    this.discount_gold = discount_gold;
                }

                public final int getStock_quantity() {
                    return stock_quantity;
                }

                public final void setStock_quantity(int stock_quantity) {
                    this.stock_quantity = stock_quantity;
                }

                public final int getSold_quantity() {
                    return sold_quantity;
                }

                public final void setSold_quantity(int sold_quantity) {
                    this.sold_quantity = sold_quantity;
                }

                public final String getCreated_at() {
                    return created_at;
                }

                public final void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public final String getUpdated_at() {
                    return updated_at;
                }

                public final void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public final int getSort() {
                    return sort;
                }

                public final void setSort(int sort) {
                    this.sort = sort;
                }

                public final Object getStopped_at() {
                    return stopped_at;
                }

                public final void setStopped_at(Object stopped_at) {
                    this.stopped_at = stopped_at;
                }

                public final Object getStarted_at() {
                    return started_at;
                }

                public final void setStarted_at(Object started_at) {
                    this.started_at = started_at;
                }

                public final String getIcon() {
                    return icon;
                }

                public final void setIcon(String icon) {
                    this.icon = icon;
                }

                public final int getPrivilege() {
                    return privilege;
                }

                public final void setPrivilege(int privilege) {
                    this.privilege = privilege;
                }

                public final int getAmount() {
                    return amount;
                }

                public final void setAmount(int amount) {
                    this.amount = amount;
                }

                public final int getDuration() {
                    return duration;
                }

                public final void setDuration(int duration) {
                    this.duration = duration;
                }

                public final String getProduct_identify() {
                    return product_identify;
                }

                public final void setProduct_identify(String product_identify) {
                    this.product_identify = product_identify;
                }

                public final boolean isDisabled() {
                    return isDisabled;
                }

                public final void setDisabled(boolean disabled) {
                    isDisabled = disabled;
                }

                public final boolean isOn_sale() {
                    return isOn_sale;
                }

                public final void setOn_sale(boolean on_sale) {
                    isOn_sale = on_sale;
                }

                public final boolean isInternal() {
                    return isInternal;
                }

                public final void setInternal(boolean internal) {
                    isInternal = internal;
                }

                public final boolean isIos() {
                    return isIos;
                }

                public final void setIos(boolean ios) {
                    isIos = ios;
                }

                public final boolean isAndroid() {
                    return isAndroid;
                }

                public final void setAndroid(boolean android) {
                    isAndroid = android;
                }
            }
        }
    }
}
