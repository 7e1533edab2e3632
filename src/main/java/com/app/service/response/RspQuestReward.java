package com.app.service.response;

public class RspQuestReward {
    public static class DataBean {
        public static class RewardBean {
        }
    }
}
