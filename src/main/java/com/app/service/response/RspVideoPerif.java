package com.app.service.response;

public class RspVideoPerif {
    public static class DataBean {
        public static class ItemBean {
            public static class FeedsBean {
            }
        }
    }
}
