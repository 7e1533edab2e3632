package com.app.service.response;

public class RspLiveDetail {
    public static class DataBean {
        public static class PlayUrlsBean {
        }
    }
}
