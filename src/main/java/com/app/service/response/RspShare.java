/*
 * Holds a share response: a status code and one DataBean with a rule text, an int score and a
 * nested ShareBean whose title, content, addr and image_url are plain Strings. Each level is a
 * separate object reached through getData and then getShare, and each link is null until set.
 */
package com.app.service.response;

public final class RspShare {
    public int err_code;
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
        public String rule;
        /**
         * An int, so 0 is both the default and a possible set value.
         */
        public int score;
        /**
         * Null until setShare runs, so getData().getShare().getTitle() on a new object throws
         * NullPointerException at the first null link.
         */
        public ShareBean share;

        public final String getRule() {
            return this.rule;
        }

        public final void setRule(String rule) {
            this.rule = rule;
        }

        public final int getScore() {
            return this.score;
        }

        public final void setScore(int score) {
            this.score = score;
        }

        public final ShareBean getShare() {
            return this.share;
        }

        public final void setShare(ShareBean share) {
            this.share = share;
        }

        public static final class ShareBean {
            public String title;
            public String content;
            /**
             * addr and image_url are kept as raw Strings with no format check.
             */
            public String addr;
            public String image_url;

            public final String getTitle() {
                return this.title;
            }

            public final void setTitle(String title) {
                this.title = title;
            }

            public final String getContent() {
                return this.content;
            }

            public final void setContent(String content) {
                this.content = content;
            }

            public final String getAddr() {
                return this.addr;
            }

            public final void setAddr(String addr) {
                this.addr = addr;
            }

            public final String getImage_url() {
                return this.image_url;
            }

            public final void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
