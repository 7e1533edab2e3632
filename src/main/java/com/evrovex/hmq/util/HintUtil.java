package com.evrovex.hmq.util;

/** Fixed texts and keys of the player screens. */
public class HintUtil {
    /** SpUtil flag: the "speed play turns the danmaku off" dialog is still to be shown (true until shown once). */
    public static final String KEY_SPEED_DANMU_TIP = "speed_danmu_tip";
    /** Analytics event id of a speed change. */
    public static final String EVENT_SPEED_PLAY = "speed_play";
    /** One of these is shown when a clip cannot be played. */
    /** Hints of the comment box of themes and replies (the first 4 when there are comments, 6 when none yet). */
    public static final String[] commentHints = {
            "说点什么吧...",
            "发表你的看法...",
            "来都来了，说两句吧",
            "你的评论会被更多人看到",
            "快来抢沙发吧",
            "还没有人评论，说说你的想法",
    };
    public static final String[] COMMENT_HINTS = commentHints;
    public static final String[] HINTS = commentHints;
    public static final String[] errorHints = {
            "视频加载失败，点击重试",
            "网络开小差了，点击重试",
            "视频走丢了，点击重试",
    };
}
