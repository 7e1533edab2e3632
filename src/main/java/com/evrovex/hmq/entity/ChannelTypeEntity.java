package com.evrovex.hmq.entity;

import java.util.List;

/** The live channel categories ("/app/live/channel_types"): the type to request and its name. */
public class ChannelTypeEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
