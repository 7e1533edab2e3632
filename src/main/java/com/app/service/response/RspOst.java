package com.app.service.response;

public class RspOst {
    public static class DataBean {
        public static class TracksBean {
        }
    }
}
