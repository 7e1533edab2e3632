/*
 * Holds the event-name strings that the app reports for user actions such as playback, projection,
 * invites, login, screenshots and GIF recording. Each name is a public static String. The 27
 * mutable names are each set twice: once where they are declared and again by the static
 * initializer. Each of those 27 also has a getter on INSTANCE that reads the static field when it
 * is called. The five final names have no getter and are read only through the class name.
 */
package com.app.customevent;

import org.jetbrains.annotations.NotNull;

public final class CoolTvMobileEventPost {
    /**
     * Mutable: this field and every other non-final name can be reassigned by any code, and the
     * getter returns whatever value the field holds at the moment of the call.
     */
    @NotNull
    public static String COOL_TV_MOBILE_CHECK_IN = "cool_tv_mobile_check_in";
    /**
     * Final and initialized with a literal, so it is a compile-time constant that Java copies into
     * each class that reads it. Callers must be recompiled after its value changes.
     */
    @NotNull
    public final static String COOL_TV_MOBILE_FUN_RESERVE = "cool_tv_mobile_fun_reserve";

    @NotNull
    public static String COOL_TV_MOBILE_CHOOSE_EPISODE = "cool_tv_mobile_choose_episode";
    @NotNull
    public static String COOL_TV_MOBILE_CLICK_CHECK_UPDATE = "cool_tv_mobile_click_check_update";

    @NotNull
    public static String COOL_TV_MOBILE_CLICK_COLLECT = "cool_tv_mobile_click_collect";
    @NotNull
    public static String COOL_TV_MOBILE_CLICK_DLAN = "cool_tv_mobile_click_dlan";
    /**
     * The value starts with hanju_ rather than the cool_tv_ prefix that every other name here
     * uses, so queries on the reported events must use this exact string.
     */
    @NotNull
    public static String COOL_TV_MOBILE_CLICK_DOWNLOAD = "hanju_tv_mobile_click_download";
    @NotNull
    public static String COOL_TV_MOBILE_CLICK_RECORD_GIF = "cool_tv_mobile_click_record_gif";

    @NotNull
    public static String COOL_TV_MOBILE_CLICK_SCREEN_SHOT = "cool_tv_mobile_click_screen_shot";

    @NotNull
    public static String COOL_TV_MOBILE_CREDIT_TASK = "cool_tv_mobile_credit_task";


    /**
     * Final with no getter, like the other four final names, so it can be reached only as a static
     * field of the class.
     */
    @NotNull
    public final static String COOL_TV_MOBILE_INSTALL_UPDATE_APK = "cool_tv_mobile_install_update_apk";


    /**
     * Final, so it is inlined into callers at compile time, unlike the mutable
     * COOL_TV_MOBILE_INVITE below it.
     */
    @NotNull
    public final static String COOL_TV_MOBILE_INVITE_SHARE = "cool_tv_mobile_invite_share"; //分享邀请好友统计

    @NotNull
    public static String COOL_TV_MOBILE_INVITE = "cool_tv_mobile_invite"; //邀请统计

    @NotNull
    public static String COOL_TV_MOBILE_JUMP_THIRD_WEB = "cool_tv_mobile_jump_third_web";

    @NotNull
    public static String COOL_TV_MOBILE_LOGIN = "cool_tv_mobile_login";

    @NotNull
    public static String COOL_TV_MOBILE_LOOKING_BACK = "cool_tv_mobile_looking_back";
    /**
     * Final with no getter; callers read it through the class name, not through INSTANCE.
     */
    @NotNull
    public final static String COOL_TV_MOBILE_MY_TV_CLICK_CONNECT = "cool_tv_mobile_my_tv_click_connect";

    @NotNull
    public static String COOL_TV_MOBILE_PLAYING_SWITCH_CHANNEL = "cool_tv_mobile_playing_switch_channel";

    @NotNull
    public static String COOL_TV_MOBILE_PLAY_JUMP_INVITE = "cool_tv_mobile_play_jump_invite"; // 播放弹窗 邀请按钮点击统计

    @NotNull
    public static String COOL_TV_MOBILE_PLAY_LIVE_SUCCESS = "cool_tv_mobile_play_live_success"; // 直播播放成功统计

    @NotNull
    public static String COOL_TV_MOBILE_PLAY_VOD_SUCCESS = "cool_tv_mobile_play_vod_success";  // 电影播放成功统计

    @NotNull
    public static String COOL_TV_MOBILE_PROJECTION = "cool_tv_mobile_projection";

    @NotNull
    public static String COOL_TV_MOBILE_PROJECTION_SUCCESS = "cool_tv_mobile_projection_success";

    @NotNull
    public static String COOL_TV_MOBILE_RECORD_GIF_SUCCESS = "cool_tv_mobile_record_gif_success";
    /**
     * Final with no getter, matching the other four final names.
     */
    @NotNull
    public final static String COOL_TV_MOBILE_RESERVE_NOTIFICATION = "cool_tv_mobile_reserve_notification";

    /**
     * Set in the static initializer before any getter can run. The class keeps the implicit public
     * constructor, so other instances can be created, but every instance reads the same static
     * fields.
     */
    public static final CoolTvMobileEventPost INSTANCE;

    @NotNull
    public static String COOL_TV_MOBILE_SEARCH = "cool_tv_mobile_search";

    @NotNull
    public static String COOL_TV_MOBILE_SHARE_RECORD_GIF = "cool_tv_mobile_share_record_gif";


    @NotNull
    public static String COOL_TV_MOBILE_SHARE_SCREEN_SHOT = "cool_tv_mobile_share_screen_shot";

    @NotNull
    public static String COOL_TV_MOBILE_THIRD_LOGIN_FAIL = "cool_tv_mobile_third_login_fail";

    @NotNull
    public static String COOL_TV_MOBILE_VIP_CLICK_LOGIN = "cool_tv_mobile_vip_click_login";

    @NotNull
    public static String COOL_TV_MOBILE_VIP_JUMP_INVITE = "cool_tv_mobile_vip_jump_invite"; //会员页跳转好友邀请统计


    @NotNull
    public static String COOL_TV_MOBILE_WX_TASK_GET_SCORE = "cool_tv_mobile_wx_task_get_score";


    static {
        // Java runs the field initializers and this block in textual order, so this block runs
        // after every declaration above. Its assignments are therefore the values the fields hold
        // once class loading ends.
        INSTANCE = new CoolTvMobileEventPost();
        // Each of the 27 mutable fields is assigned here, with the same literal as its
        // declaration, so editing only the declaration has no effect. Both places must be changed
        // together.
        COOL_TV_MOBILE_LOOKING_BACK = "cool_tv_mobile_looking_back";
        COOL_TV_MOBILE_PLAY_LIVE_SUCCESS = "cool_tv_mobile_play_live_success";
        COOL_TV_MOBILE_PLAY_VOD_SUCCESS = "cool_tv_mobile_play_vod_success";
        COOL_TV_MOBILE_PLAYING_SWITCH_CHANNEL = "cool_tv_mobile_playing_switch_channel";
        COOL_TV_MOBILE_CHOOSE_EPISODE = "cool_tv_mobile_choose_episode";
        COOL_TV_MOBILE_SEARCH = "cool_tv_mobile_search";
        COOL_TV_MOBILE_PROJECTION = "cool_tv_mobile_projection";
        COOL_TV_MOBILE_PROJECTION_SUCCESS = "cool_tv_mobile_projection_success";
        COOL_TV_MOBILE_INVITE = "cool_tv_mobile_invite";
        COOL_TV_MOBILE_CREDIT_TASK = "cool_tv_mobile_credit_task";
        COOL_TV_MOBILE_LOGIN = "cool_tv_mobile_login";
        COOL_TV_MOBILE_CHECK_IN = "cool_tv_mobile_check_in";
        COOL_TV_MOBILE_WX_TASK_GET_SCORE = "cool_tv_mobile_wx_task_get_score";
        COOL_TV_MOBILE_VIP_CLICK_LOGIN = "cool_tv_mobile_vip_click_login";
        COOL_TV_MOBILE_VIP_JUMP_INVITE = "cool_tv_mobile_vip_jump_invite";
        COOL_TV_MOBILE_PLAY_JUMP_INVITE = "cool_tv_mobile_play_jump_invite";
        // Reassigns the hanju_ value from the declaration, so the download event keeps that prefix
        // after initialization.
        COOL_TV_MOBILE_CLICK_DOWNLOAD = "hanju_tv_mobile_click_download";
        COOL_TV_MOBILE_CLICK_CHECK_UPDATE = "cool_tv_mobile_click_check_update";
        COOL_TV_MOBILE_JUMP_THIRD_WEB = "cool_tv_mobile_jump_third_web";
        COOL_TV_MOBILE_CLICK_COLLECT = "cool_tv_mobile_click_collect";
        COOL_TV_MOBILE_CLICK_DLAN = "cool_tv_mobile_click_dlan";
        COOL_TV_MOBILE_THIRD_LOGIN_FAIL = "cool_tv_mobile_third_login_fail";
        COOL_TV_MOBILE_CLICK_SCREEN_SHOT = "cool_tv_mobile_click_screen_shot";
        COOL_TV_MOBILE_SHARE_SCREEN_SHOT = "cool_tv_mobile_share_screen_shot";
        COOL_TV_MOBILE_CLICK_RECORD_GIF = "cool_tv_mobile_click_record_gif";
        COOL_TV_MOBILE_RECORD_GIF_SUCCESS = "cool_tv_mobile_record_gif_success";
        COOL_TV_MOBILE_SHARE_RECORD_GIF = "cool_tv_mobile_share_record_gif";

    }



    /**
     * Like every getter below, it is an instance method that returns a static field. Calling it on
     * INSTANCE or on any other instance gives the same result.
     */
    @NotNull
    public final String getCOOL_TV_MOBILE_CHECK_IN() {
        return COOL_TV_MOBILE_CHECK_IN;
    }


    @NotNull
    public final String getCOOL_TV_MOBILE_CHOOSE_EPISODE() {
        return COOL_TV_MOBILE_CHOOSE_EPISODE;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_CLICK_CHECK_UPDATE() {
        return COOL_TV_MOBILE_CLICK_CHECK_UPDATE;
    }


    @NotNull
    public final String getCOOL_TV_MOBILE_CLICK_COLLECT() {
        return COOL_TV_MOBILE_CLICK_COLLECT;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_CLICK_DLAN() {
        return COOL_TV_MOBILE_CLICK_DLAN;
    }

    /**
     * Returns hanju_tv_mobile_click_download unless some other code has reassigned the field.
     */
    @NotNull
    public final String getCOOL_TV_MOBILE_CLICK_DOWNLOAD() {
        return COOL_TV_MOBILE_CLICK_DOWNLOAD;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_CLICK_RECORD_GIF() {
        return COOL_TV_MOBILE_CLICK_RECORD_GIF;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_CLICK_SCREEN_SHOT() {
        return COOL_TV_MOBILE_CLICK_SCREEN_SHOT;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_CREDIT_TASK() {
        return COOL_TV_MOBILE_CREDIT_TASK;
    }


    @NotNull
    public final String getCOOL_TV_MOBILE_INVITE() {
        return COOL_TV_MOBILE_INVITE;
    }


    @NotNull
    public final String getCOOL_TV_MOBILE_JUMP_THIRD_WEB() {
        return COOL_TV_MOBILE_JUMP_THIRD_WEB;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_LOGIN() {
        return COOL_TV_MOBILE_LOGIN;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_LOOKING_BACK() {
        return COOL_TV_MOBILE_LOOKING_BACK;
    }


    @NotNull
    public final String getCOOL_TV_MOBILE_PLAYING_SWITCH_CHANNEL() {
        return COOL_TV_MOBILE_PLAYING_SWITCH_CHANNEL;
    }


    /**
     * Reads the field that the inline note on its declaration describes, the invite button on the
     * playback popup.
     */
    @NotNull
    public final String getCOOL_TV_MOBILE_PLAY_JUMP_INVITE() {
        return COOL_TV_MOBILE_PLAY_JUMP_INVITE;
    }


    @NotNull
    public final String getCOOL_TV_MOBILE_PLAY_LIVE_SUCCESS() {
        return COOL_TV_MOBILE_PLAY_LIVE_SUCCESS;
    }

    /**
     * Returns the VOD playback-success name, kept apart from the live-success name above.
     */
    @NotNull
    public final String getCOOL_TV_MOBILE_PLAY_VOD_SUCCESS() {
        return COOL_TV_MOBILE_PLAY_VOD_SUCCESS;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_PROJECTION() {
        return COOL_TV_MOBILE_PROJECTION;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_PROJECTION_SUCCESS() {
        return COOL_TV_MOBILE_PROJECTION_SUCCESS;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_RECORD_GIF_SUCCESS() {
        return COOL_TV_MOBILE_RECORD_GIF_SUCCESS;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_SEARCH() {
        return COOL_TV_MOBILE_SEARCH;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_SHARE_RECORD_GIF() {
        return COOL_TV_MOBILE_SHARE_RECORD_GIF;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_SHARE_SCREEN_SHOT() {
        return COOL_TV_MOBILE_SHARE_SCREEN_SHOT;
    }
    /**
     * Returns the name for a failed third-party login.
     */
    @NotNull
    public final String getCOOL_TV_MOBILE_THIRD_LOGIN_FAIL() {
        return COOL_TV_MOBILE_THIRD_LOGIN_FAIL;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_VIP_CLICK_LOGIN() {
        return COOL_TV_MOBILE_VIP_CLICK_LOGIN;
    }

    @NotNull
    public final String getCOOL_TV_MOBILE_VIP_JUMP_INVITE() {
        return COOL_TV_MOBILE_VIP_JUMP_INVITE;
    }

    /**
     * The last getter. It follows the same pattern of reading the mutable static field at call
     * time.
     */
    @NotNull
    public final String getCOOL_TV_MOBILE_WX_TASK_GET_SCORE() {
        return COOL_TV_MOBILE_WX_TASK_GET_SCORE;
    }


}
