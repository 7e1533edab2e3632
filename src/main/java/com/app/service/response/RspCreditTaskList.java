/*
 * Describes a three-level tree. The response holds an error code and a list of DataBean groups,
 * each group has a name and a list of CreditTask entries, and each task points to one Mission.
 * Callers walk it top-down through the getters, and any level can be null where nothing was
 * assigned, so each step of the walk needs its own null check. The three nested classes implement
 * Serializable while the outer response class does not, so the groups can go through Java
 * serialization but the wrapper cannot.
 */
package com.app.service.response;

import java.io.Serializable;
import java.util.List;

public final class RspCreditTaskList {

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

    /**
     * Serializing a DataBean also writes its credit_task list and every task and mission inside
     * it. The list implementation stored there must itself be serializable, or writing fails with
     * NotSerializableException.
     */
    public static final class DataBean implements Serializable {

        public List<CreditTask> credit_task;
        public String name;

        public final List<CreditTask> getCredit_task() {
            return this.credit_task;
        }

        public final String getName() {
            return this.name;
        }

        public final void setCredit_task(List<CreditTask> credit_task) {
            this.credit_task = credit_task;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public static final class CreditTask implements Serializable {

            /**
             * Kept as a raw String with no parsing or format check.
             */
            public String concern_time;
            /**
             * A single reference rather than a list, so each task holds at most one mission; it is
             * null when none was assigned.
             */
            public Mission mission;
            /**
             * An int with no constants or checks attached, so any value the sender puts here is
             * stored as is.
             */
            public int status;

            public final String getConcern_time() {
                return this.concern_time;
            }

            public final Mission getMission() {
                return this.mission;
            }

            public final int getStatus() {
                return this.status;
            }

            public final void setConcern_time(String concern_time) {
                this.concern_time = concern_time;
            }

            public final void setMission(Mission mission) {
                this.mission = mission;
            }

            public final void setStatus(int status) {
                this.status = status;
            }

            public static final class Mission implements Serializable {

                public int content_type;
                public String content_url;
                public String created_at;
                public int id;
                public int jump_type;
                public String name;
                /**
                 * Stored and returned unchanged, and written out with the rest of the Mission when
                 * the object is serialized.
                 */
                public String passphrase;
                public String updated_at;

                public final int getContent_type() {
                    return this.content_type;
                }

                public final String getContent_url() {
                    return this.content_url;
                }

                public final String getCreated_at() {
                    return this.created_at;
                }

                public final int getId() {
                    return this.id;
                }

                public final int getJump_type() {
                    return this.jump_type;
                }

                public final String getName() {
                    return this.name;
                }

                public final String getPassphrase() {
                    return this.passphrase;
                }

                public final String getUpdated_at() {
                    return this.updated_at;
                }

                public final void setContent_type(int content_type) {
                    this.content_type = content_type;
                }

                public final void setContent_url(String content_url) {
                    this.content_url = content_url;
                }

                public final void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public final void setId(int id) {
                    this.id = id;
                }

                public final void setJump_type(int jump_type) {
                    this.jump_type = jump_type;
                }

                public final void setName(String name) {
                    this.name = name;
                }

                public final void setPassphrase(String passphrase) {
                    this.passphrase = passphrase;
                }

                public final void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }
            }
        }
    }
}
