package com.evrovex.shortvideo.network.entity;

import java.util.List;

/** Program schedule of a live room: one list of lives per day. */
public class ProgramEntity {
    public String busCode;
    public List<ProgramListBean> programList;

    public static class ProgramListBean {
        /** "yyyy-MM-dd" */
        public String liveDate;
        public List<LiveListBean> liveList;

        public static class LiveListBean {
            public String videoId;
            public String name;
            /** "1": live stream; otherwise a replay played at the wall-clock offset. */
            public String tag;
            /** One or more addresses separated by ";". */
            public String playUrl;
            public String seg;
            /** Epoch milliseconds. */
            public long startTime;
            public long endTime;
            public String pic;
        }
    }
}
