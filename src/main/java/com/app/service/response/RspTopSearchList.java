package com.app.service.response;

public class RspTopSearchList {
    public static class DataBean {
        public static class FeedsBean {
        }
    }
}
