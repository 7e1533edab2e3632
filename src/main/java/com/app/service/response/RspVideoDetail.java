package com.app.service.response;

public class RspVideoDetail {
    public static class DataBean {
        public static class EpisodesBean {
            public static class PlayUrlsBean {
            }
            public static class PropertiesBean {
            }
        }
        public static class PropertiesBean {
        }
        public static class TopicBean {
        }
    }
}
