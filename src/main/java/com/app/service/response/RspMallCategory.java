/*
 * Holds a three-level category tree from a response. The top list holds DataBean entries, each
 * DataBean holds a list of ChildrenBeanX, and each ChildrenBeanX holds a list of ChildrenBean,
 * whose own children field is an untyped Object. Every level carries an id, a name and an icon,
 * and its getters and setters store and return values unchanged. An err_code sits at the top.
 */
package com.app.service.response;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class RspMallCategory {

    /**
     * Null until set. The getter returns this same list, so changes made through it alter the
     * response.
     */
    public List<DataBean> data;

    /**
     * A primitive, so it reads 0 when never set, the same as an explicit zero.
     */
    public int err_code;

    public final List<DataBean> getData() {
        return this.data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    @Metadata
    public static final class DataBean {

        /**
         * Top-level ids are long, while the two lower levels use int. Values above
         * Integer.MAX_VALUE fit only at this level.
         */
        public long category_id;

        /**
         * Any children list may be null or empty, so a walk over the tree needs a null check at
         * each level.
         */
        public List<ChildrenBeanX> children;

        public String icon;

        public String name;

        public final long getCategory_id() {
            return this.category_id;
        }

        public final void setCategory_id(long category_id) {
            this.category_id = category_id;
        }

        public final List<ChildrenBeanX> getChildren() {
            return this.children;
        }

        public final void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        @Metadata
        public static final class ChildrenBeanX {

            public int category_id;

            public List<ChildrenBean> children;

            public String icon;

            public String name;

            public final int getCategory_id() {
                return this.category_id;
            }

            public final void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public final List<ChildrenBean> getChildren() {
                return this.children;
            }

            public final void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public final String getIcon() {
                return this.icon;
            }

            public final void setIcon(String icon) {
                this.icon = icon;
            }

            public final String getName() {
                return this.name;
            }

            public final void setName(String name) {
                this.name = name;
            }

            @Metadata
            public static final class ChildrenBean {

                public int category_id;

                /**
                 * Typed as Object, so the typed tree ends at three levels. Deeper content has to
                 * be cast by whoever reads it.
                 */
                public Object children;

                public String icon;

                public String name;

                public final int getCategory_id() {
                    return this.category_id;
                }

                public final void setCategory_id(int category_id) {
                    this.category_id = category_id;
                }

                public final Object getChildren() {
                    return this.children;
                }

                public final void setChildren(Object children) {
                    this.children = children;
                }

                public final String getIcon() {
                    return this.icon;
                }

                public final void setIcon(String icon) {
                    this.icon = icon;
                }

                public final String getName() {
                    return this.name;
                }

                public final void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
