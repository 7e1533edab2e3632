package com.evrovex.hmq.adapter;

/** The follow relation with a user changed: type 1 follow, 2/4 unfollow, 3 mutual (lists update their rows). */
public class FollowEvent {
    private final int type;
    private final String userId;
    private final boolean fromFansList;

    public FollowEvent(int type, String userId) {
        this(type, userId, false);
    }

    public FollowEvent(int type, String userId, boolean fromFansList) {
        this.type = type;
        this.userId = userId;
        this.fromFansList = fromFansList;
    }

    public int getType() {
        return type;
    }

    public int getFollowType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFromFansList() {
        return fromFansList;
    }
}
