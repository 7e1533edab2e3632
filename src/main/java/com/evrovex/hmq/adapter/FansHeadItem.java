package com.evrovex.hmq.adapter;

/** One of a circle's top fans (data_top3 of queryTribeDetail.do). */
public class FansHeadItem {
    public String userId;
    public String userName;
    public String userImg;

    public FansHeadItem(String userId, String userName, String userImg) {
        this.userId = userId;
        this.userName = userName;
        this.userImg = userImg;
    }
}
