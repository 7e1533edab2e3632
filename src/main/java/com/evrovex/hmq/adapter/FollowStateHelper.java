package com.evrovex.hmq.adapter;

import com.evrovex.hmq.util.SpUtil;

/** Whether the viewer follows a show (flag "followed_<show id>" in the module's preferences). */
public class FollowStateHelper {

    public static boolean isFollowed(String lekuId) {
        return (Boolean) SpUtil.get("followed_" + lekuId, Boolean.FALSE);
    }
}
