package com.evrovex.hmq.util;

/** Names of statistics events and settings keys shared by the player screens. */
public class Constants {
    /** Statistics: the viewer opened the speed choice / picked a speed other than normal. */
    public static final String EVENT_SPEED_PLAY = "speed_play";
    public static final String EVENT_SPEED_CHANGE = "speed_change";
    /** Setting: still tell the viewer that danmaku go off at another speed (shown once). */
    public static final String KEY_SPEED_DANMU_TIP = "speed_danmu_tip";
}
