/*
 * Holds quest groups: a status code and a list of DataBean groups, each with a name and a list of
 * QuestsBean entries. Each entry carries an id, name, icon, description, frequency, type, limit,
 * gold, a completed flag and a done count. Data flows only through public fields and plain
 * accessors, and nothing here relates done to limit or derives completed from them.
 */
package com.app.service.response;

import java.util.List;

public final class RspQuestList {
    public int err_code;
    /**
     * There are two levels of lists, data and then quests, and either may be null before it is
     * set, so iteration must guard each level.
     */
    public List<DataBean> data;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final List<DataBean> getData() {
        return this.data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public static final class DataBean {
        public String name;
        public List<QuestsBean> quests;

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final List<QuestsBean> getQuests() {
            return this.quests;
        }

        public final void setQuests(List<QuestsBean> quests) {
            this.quests = quests;
        }

        public static final class QuestsBean {
            public int id;
            public String name;
            public String icon;
            public String desc;
            /**
             * frequency, type, limit, gold and done are ints defaulting to 0, so a quest with
             * nothing set shows limit 0 and done 0.
             */
            public int frequency;
            public int type;
            public int limit;
            public int gold;
            /**
             * completed is stored on its own, so with done 3 and limit 5 it can still be true or
             * false, depending only on what was set.
             */
            public boolean completed;
            public int done;

            public final int getId() {
                return this.id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final String getName() {
                return this.name;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final String getIcon() {
                return this.icon;
            }

            public final void setIcon(String icon) {
                this.icon = icon;
            }

            public final String getDesc() {
                return this.desc;
            }

            public final void setDesc(String desc) {
                this.desc = desc;
            }

            public final int getFrequency() {
                return this.frequency;
            }

            public final void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            public final int getType() {
                return this.type;
            }

            public final void setType(int type) {
                this.type = type;
            }

            public final int getLimit() {
                return this.limit;
            }

            public final void setLimit(int limit) {
                this.limit = limit;
            }

            public final int getGold() {
                return this.gold;
            }

            public final void setGold(int gold) {
                this.gold = gold;
            }

            /**
             * A boolean read through a get prefix rather than is; JavaBeans accepts both, so the
             * property is still named completed.
             */
            public final boolean getCompleted() {
                return this.completed;
            }

            public final void setCompleted(boolean completed) {
                this.completed = completed;
            }

            public final int getDone() {
                return this.done;
            }

            public final void setDone(int done) {
                this.done = done;
            }
        }
    }
}
