package com.app.service.response;

public class RspLittleVideoDetail {
    public static class DataBean {
        public static class PlayUrlsBean {
        }
    }
}
