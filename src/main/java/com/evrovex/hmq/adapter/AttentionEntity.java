/*
 * Holds the parsed answer. Both lists start empty, so a key missing from the answer leaves an
 * empty list rather than null.
 */
package com.evrovex.hmq.adapter;

import java.util.ArrayList;
import java.util.List;

/** Answer of myTribe.do (read with Gson): the user's circles and the recommended ones. */
public class AttentionEntity {
    public List<MycircleBean> mycircle = new ArrayList<>();
    public List<RecomcircleBean> recomcircle = new ArrayList<>();

    /**
     * The two bean types carry the same fields. Counts such as hotness and todayaddnum arrive as
     * strings, and iscare is the only boolean.
     */
    public static class MycircleBean {
        public String id;
        public String title;
        public String content;
        public String pic_s;
        public String hotness;
        public String bigthemecount;
        public String todayaddnum;
        public boolean iscare;
    }

    public static class RecomcircleBean {
        public String id;
        public String title;
        public String content;
        public String pic_s;
        public String hotness;
        public String bigthemecount;
        public String todayaddnum;
        public boolean iscare;
    }
}
