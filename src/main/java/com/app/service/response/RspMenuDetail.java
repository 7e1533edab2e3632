package com.app.service.response;

public class RspMenuDetail {
    public static class DataBean {
        public static class SectionsBean {
            public static class FeedsBean {
                public static class EpgBean {
                }
            }
        }
    }
}
