/*
 * Holds the strings used as custom event names and their parameters, as public static fields on
 * one shared class. Callers either read a field directly, as in EventPost.AD_CLICK, or call a
 * getter on the shared instance, as in EventPost.INSTANCE.getSPEED(). Both paths end at the same
 * static field. The fields from ORIENTATION to ENTER_MUSIC_LIST are not final, and each one has a
 * getter. The fields from AD_CLICK onward are final and have no getters. The class keeps no state
 * beyond these strings, and no method needs another to be called first.
 */
package com.app.customevent;

/**
 * Being final, the class cannot be subclassed. Because no constructor is declared, Java supplies a
 * public no-argument one. Any instance still returns the same values, because every getter reads a
 * static field.
 */
public final class EventPost {
    /**
     * Shared instance through which the getters are reached. It is created during class
     * initialisation, so it exists before any code can use it, and it needs no lazy set-up or
     * locking.
     */
    public static final EventPost INSTANCE = new EventPost();


    /**
     * Static but not final. An assignment anywhere in the program changes what every later read
     * and every getter returns. These fields are not compile-time constants, so callers read them
     * at run time rather than having the string copied into their own class files.
     */
    public static String ORIENTATION = "orientation";
    public static String OPERATION = "operation";
    public static String SPEED = "speed";
    public static String LITTLE_VIDEO_TYPE = "little_video_type";

    /**
     * LANDSCAPE and PORTRAIT follow the same non-final rule as the fields above, and getLANDSCAPE
     * and getPORTRAIT read them.
     */
    public static String LANDSCAPE = "landscape";
    public static String PORTRAIT = "portrait";

    /**
     * Most event names from here to ENTER_MUSIC_LIST use the constant name in lower case as the
     * value. For example, CLICK_QUICK_ENTRY gives "click_quick_entry", so a name seen in collected
     * data can usually be traced back by upper-casing it. The exceptions are noted where they
     * occur.
     */
    public static String CLICK_QUICK_ENTRY = "click_quick_entry";
    public static String CLICK_WRITE_COMMENT = "click_write_comment";
    public static String CLICK_FULLSCREEN = "click_fullscreen";
    public static String VIEW_COMMENT = "view_comment";
    public static String VIEW_EPG = "view_epg";
    public static String VIEW_RED_PACKET = "view_red_packet";
    public static String CLICK_DANMU_SWITCH = "click_danmu_switch";
    public static String CLICK_SEND_COMMENT = "click_send_comment";
    public static String CLICK_DOWNLOAD = "click_download";
    public static String VIEW_DETAIL = "view_detail";
    public static String CLICK_ORIENTATION_LOCK = "click_orientation_lock";
    public static String CLICK_DEFINITION = "click_definition";
    public static String CLICK_BACK_TO_LIVE = "click_back_to_live";
    public static String PRE_SEND_COMMENT = "pre_send_comment";
    public static String CON_CLICK_SEND_COMMENT = "con_click_send_comment";
    public static String SEND_COMMENT_SUCCESS = "send_comment_success";
    public static String OPEN_DANMU_SWITCH = "open_danmu_switch";
    public static String CLOSE_DANMU_SWITCH = "close_danmu_switch";
    /**
     * These five strings share the playing_switchchannel prefix but are separate values. A check
     * for the bare one matches none of the four suffixed ones unless it compares by prefix.
     */
    public static String PLAYING_SWITCHCHANNEL = "playing_switchchannel";
    public static String PLAYING_SWITCHCHANNEL_CLASSIFY = "playing_switchchannel_classify";
    public static String PLAYING_SWITCHCHANNEL_FAV = "playing_switchchannel_fav";
    public static String PLAYING_SWITCHCHANNEL_HOT = "playing_switchchannel_hot";
    public static String PLAYING_SWITCHCHANNEL_ALL = "playing_switchchannel_all";
    public static String SEEK_VIEW = "seek_view";
    public static String SEEK_STOP = "seek_stop";
    public static String CON_CLICK_BACK_TO_LIVE = "con_click_back_to_live";
    public static String FUN_RESERVE = "fun_reserve";
    public static String CLICK_RESERVE_NOTIFICATION = "click_reserve_notification";
    public static String PUSHENGINE_CLICKMESSAGE = "pushengine_clickmessage";
    /**
     * Here the value does not follow the name: CON_CLICK_DOWNLOAD yields
     * "hanju_tv_click_download", so a search for "con_click_download" finds nothing. The same
     * holds on the next line, where PLAYING_DOWNLOAD yields "hanju_tv_downloading".
     */
    public static String CON_CLICK_DOWNLOAD = "hanju_tv_click_download";
    public static String PLAYING_DOWNLOAD = "hanju_tv_downloading";
    public static String DOWNLOAD_CANCEL = "download_cancel";
    public static String PLAYING_FAVORITE = "playing_favorite";
    public static String CANCEL_FAVORITE = "cancel_favorite";
    public static String CLICK_LIKE = "click_like";
    public static String PLAY_VOD_SUCCESS = "play_vod_success";
    public static String CON_MYFAVORITE = "con_myfavorite";
    public static String CON_MYRESERVE = "con_myreserve";
    public static String CON_CLEAR_CACHE = "con_clear_cache";
    public static String CON_SEARCH = "con_search";
    public static String CON_HOMECHANNELLISTTYPE = "con_homechannellisttype";
    public static String CLICK_PLAY_HISTORY = "click_play_history";
    public static String CLICK_ALL_CLASSIFY = "click_all_classify";
    public static String CON_CHANNELSEARCHLIST = "con_channelsearchlist";
    public static String CON_NO_SEARCH_RESULT = "con_no_search_result";
    public static String PLAY_LIVE_SUCCESS = "play_live_success";
    public static String SHOW_DANMAKU_COLOR = "show_danmaku_color";
    public static String CLICK_DANMAKU_COLOR = "click_danmaku_color";
    public static String GO_TO_MARKET_PASSIVE = "go_to_market_passive";
    public static String GO_TO_MARKET_POSITIVE = "go_to_market_positive";
    public static String GET_AD_RATE_NET_ERROR = "get_ad_rate_net_error";
    public static String GET_AD_RATE_DATA_ERROR = "get_ad_rate_data_error";
    public static String GET_AD_RATE_SUCCESS = "get_ad_rate_success";
    public static String INIT_GONE_VIEW = "init_gone_view";
    public static String INIT_GONE_VIEW_AGAIN = "init_gone_view_again";
    public static String CLICK_PROJECTION = "click_projection";
    public static String CLICK_SELECT_DEVICE = "click_select_device";
    public static String CLICK_CHANGE_DEVICE = "click_change_device";
    public static String CLICK_PROJECT_RETRY = "click_project_retry";
    public static String CLICK_PROJECT_EXIT = "click_project_exit";
    public static String CLICK_PROJECT_ASSISTANT = "click_project_assistant";
    public static String LONG_CLICK_SPEECH = "long_click_speech";
    public static String VOICE_CONVERSION_SUCCESS = "voice_conversion_success";
    /**
     * Another value that differs from its name: CLICK_AROUNDS_PAGE_ITEM gives
     * "hanju_tv_click_arounds_item", which adds a prefix and drops "page".
     */
    public static String CLICK_AROUNDS_PAGE_ITEM = "hanju_tv_click_arounds_item";
    public static String ENTER_LITTLE_VIDEO = "enter_little_video";
    public static String ENTER_PLAY_VIDEO = "enter_play_video";
    public static String ENTER_RECOMMEND_MORE = "enter_recommend_more";
    public static String ENTER_PLAY_VIDEO_FROM_BLOG = "enter_play_video_from_blog";
    public static String CLICK_NAV_ICON = "click_nav_icon";
    public static String SPLASH_DENY_PERMISSION = "splash_deny_permission";
    public static String ENTER_FOLLOWED_VIDEO = "enter_followed_video";
    public static String ENTER_MUSIC_LIST = "enter_music_list";



    /**
     * Every field from here on is static final and initialised with a literal, which makes it a
     * compile-time constant. Java copies such a string into each class that reads it, so a changed
     * value reaches those classes only after they are recompiled as well. None of these fields has
     * a getter, so callers read them straight off the class.
     */
    public static final String AD_CLICK = "ad_click";
    public static final String AD_SHOW = "ad_show";
    public static final String AD_CLOSE = "ad_close";

    /**
     * These three values drop the underscore their names contain: VIDEO_TYPE is "videotype",
     * VIDEO_NAME is "videoname" and VIDEO_ID is "videoid".
     */
    public static final String VIDEO_TYPE = "videotype";
    public static final String VIDEO_NAME = "videoname";
    public static final String VIDEO_ID = "videoid";
    public static final String STORAGE_INFO_NEW = "storage_info_new";
    public static final String ENTER_PLAY_ONDEMAND = "enter_play_ondemand";
    public static final String ENTER_LIVE_VIDEO = "enter_live_video";
    public static final String CON_CANCEL_SEARCH = "con_cancel_search";
    public static final String DOWNLOAD_SUCCESS = "download_success";
    public static final String CANCEL_RESERVE = "cancel_reserve";
    public static final String SWITCH_DEFINITION_ITEM = "switch_definition_item";
    public static final String BOTTOM_NAVIGATION_CLICK = "bottom_navigation_click";
    /**
     * These two carry the hanju_tv_ prefix in the field name as well as in the value. By contrast,
     * CON_CLICK_DOWNLOAD above carries it only in the value.
     */
    public static final String HANJU_TV_CLICK_SPEED_ITEM = "hanju_tv_click_speed_item";
    public static final String HANJU_TV_CLICK_SPEED = "hanju_tv_click_speed";
    public static final String LONG_PRESS_SEEK_SPEED = "long_press_seek_speed";
    /**
     * The name says speed but the value says seek: LONG_PRESS_SPEED_REVERSE yields
     * "long_press_seek_reverse". LONG_PRESS_SEEK_SPEED on the line above matches its value.
     */
    public static final String LONG_PRESS_SPEED_REVERSE = "long_press_seek_reverse";
    public static final String HANJU_TV_DLNA_ERROR = "hanju_tv_dlna_error";
    public static final String HANJU_TV_DLNA_SUCCESS = "hanju_tv_dlna_success";
    public static final String ENTER_VIDEO_SUBMIT = "enter_video_submit";
    public static final String ON_VIDEO_SUBMIT_SUCCESS = "on_video_submit_success";
    public static final String ENTER_THREAD_RECOMMEND = "enter_thread_recommend";
    public static final String ENTER_THREAD_HOT = "enter_thread_hot";
    public static final String ENTER_THREAD_MINE = "enter_thread_mine";
    public static final String ENTER_TOPIC_HOT = "enter_topic_hot";
    public static final String ENTER_TOPIC_MINE = "enter_topic_mine";
    /**
     * The on_le_dlna_ group continues further down with ON_LE_DLNA_CLICK, ON_LE_DLNA_START and
     * ON_LE_DLNA_CONNECT. ON_LE_DLNA_CONNECT and ON_LE_DLNA_CONNECTED are different strings, so
     * code comparing the two will not treat them as equal.
     */
    public static final String ON_LE_DLNA_PAUSE_MOBILE = "on_le_dlna_pause_mobile";
    public static final String ON_LE_DLNA_RESUME_MOBILE = "on_le_dlna_resume_mobile";
    public static final String ON_LE_DLNA_CONNECTED = "on_le_dlna_connected";
    public static final String ON_LE_DLNA_DISCONNECTED = "on_le_dlna_disconnected";
    public static final String ON_LE_DLNA_ERROR = "on_le_dlna_error";
    public static final String ON_LE_DLNA_EXIT_MOBILE = "on_le_dlna_exit_mobile";
    public static final String ON_LE_DLNA_SEARCHED = "on_le_dlna_searched";
    public static final String ON_LE_DLNA_SEARCH_FAIL = "on_le_dlna_search_fail";
    public static final String ON_LE_DLNA_SEARCH_TV = "on_le_dlna_search_tv";
    /**
     * The three on_web_scale_ values and ENTER_WEB_SCALE_SEARCH further down share the same words
     * with different prefixes. Matching by exact string keeps them apart.
     */
    public static final String ON_WEB_SCALE_TV_PLAY = "on_web_scale_tv_play";
    public static final String ON_WEB_SCALE_MOBILE_PLAY = "on_web_scale_mobile_play";
    public static final String ON_WEB_SCALE_SEARCH_HOST = "on_web_scale_search_host";
    public static final String ENTER_SPLASH_ACTIVITY = "enter_splash_activity";
    public static final String ENTER_WEB_SCALE_SEARCH = "enter_web_scale_search";
    public static final String ENTER_PLAY_COMMENT = "enter_play_comment";
    public static final String ENTER_PLAY_AROUND = "enter_play_around";
    /**
     * HANJU_TV_CLICK_DLNA and ON_LE_DLNA_CLICK are both DLNA click names, yet their values differ.
     * A consumer counting one does not see the other.
     */
    public static final String HANJU_TV_CLICK_DLNA = "hanju_tv_click_dlna";
    public static final String ON_LE_DLNA_CLICK = "on_le_dlna_click";
    public static final String LIST_VIDEO_PLAY = "list_video_play";
    public static final String LOOK_LONG_VIDEO_CLICK = "look_long_video_click";
    public static final String ON_LE_DLNA_START = "on_le_dlna_start";
    public static final String ON_LE_DLNA_CONNECT = "on_le_dlna_connect";
    public static final String CLICK_INTRO_DETAIL = "click_intro_detail";
    public static final String CLICK_LAST_PLAY = "click_last_play";
    public static final String CLICK_PLAY_LIVE = "click_play_live";
    public static final String CLICK_PLAY_VOD = "click_play_vod";
    public static final String CON_CLICK_FAV_VOD = "con_click_fav_vod";
    public static final String CON_CLICK_INTRO_DETAIL = "con_click_intro_detail";
    public static final String CON_CHANNELLIST = "con_channellist";
    public static final String CON_DELETE_RESERVE = "con_delete_reserve";
    public static final String RECEIVE_PUSH = "receive_push";


    /**
     * Each getter is final, takes no arguments and returns its static field as it stands at the
     * moment of the call. If the field has been reassigned, the getter returns the new string
     * rather than one captured earlier. If the field has been set to null, the getter returns
     * null.
     */
    public final String getORIENTATION() {
        return ORIENTATION;
    }

    public final String getOPERATION() {
        return OPERATION;
    }

    public final String getSPEED() {
        return SPEED;
    }

    public final String getLITTLE_VIDEO_TYPE() {
        return LITTLE_VIDEO_TYPE;
    }

    public final String getLANDSCAPE() {
        return LANDSCAPE;
    }

    public final String getPORTRAIT() {
        return PORTRAIT;
    }

    public final String getCLICK_QUICK_ENTRY() {
        return CLICK_QUICK_ENTRY;
    }

    public final String getCLICK_WRITE_COMMENT() {
        return CLICK_WRITE_COMMENT;
    }

    public final String getCLICK_FULLSCREEN() {
        return CLICK_FULLSCREEN;
    }

    public final String getVIEW_COMMENT() {
        return VIEW_COMMENT;
    }

    public final String getVIEW_EPG() {
        return VIEW_EPG;
    }

    public final String getVIEW_RED_PACKET() {
        return VIEW_RED_PACKET;
    }

    public final String getCLICK_SEND_COMMENT() {
        return CLICK_SEND_COMMENT;
    }

    public final String getCLICK_DOWNLOAD() {
        return CLICK_DOWNLOAD;
    }

    public final String getVIEW_DETAIL() {
        return VIEW_DETAIL;
    }

    public final String getCLICK_ORIENTATION_LOCK() {
        return CLICK_ORIENTATION_LOCK;
    }

    public final String getCLICK_DEFINITION() {
        return CLICK_DEFINITION;
    }

    public final String getCLICK_BACK_TO_LIVE() {
        return CLICK_BACK_TO_LIVE;
    }

    /**
     * The getters from here down are not in field order. getCLICK_DANMU_SWITCH sits after
     * getCLICK_BACK_TO_LIVE, although its field is declared before CLICK_SEND_COMMENT, so find a
     * getter by name, not by position.
     */
    public final String getCLICK_DANMU_SWITCH() {
        return CLICK_DANMU_SWITCH;
    }
    public final String getPRE_SEND_COMMENT() {
        return PRE_SEND_COMMENT;
    }
    public final String getCON_CLICK_SEND_COMMENT() {
        return CON_CLICK_SEND_COMMENT;
    }
    public final String getSEND_COMMENT_SUCCESS() {
        return SEND_COMMENT_SUCCESS;
    }
    public final String getOPEN_DANMU_SWITCH() {
        return OPEN_DANMU_SWITCH;
    }
    public final String getCLOSE_DANMU_SWITCH() {
        return CLOSE_DANMU_SWITCH;
    }
    public final String getPLAYING_SWITCHCHANNEL() {
        return PLAYING_SWITCHCHANNEL;
    }
    public final String getPLAYING_SWITCHCHANNEL_CLASSIFY() {
        return PLAYING_SWITCHCHANNEL_CLASSIFY;
    }
    public final String getPLAYING_SWITCHCHANNEL_FAV() {
        return PLAYING_SWITCHCHANNEL_FAV;
    }
    public final String getPLAYING_SWITCHCHANNEL_HOT() {
        return PLAYING_SWITCHCHANNEL_HOT;
    }
    public final String getPLAYING_SWITCHCHANNEL_ALL() {
        return PLAYING_SWITCHCHANNEL_ALL;
    }
    public final String getSEEK_VIEW() {
        return SEEK_VIEW;
    }
    public final String getSEEK_STOP() {
        return SEEK_STOP;
    }
    public final String getCON_CLICK_BACK_TO_LIVE() {
        return CON_CLICK_BACK_TO_LIVE;
    }
    public final String getFUN_RESERVE() {
        return FUN_RESERVE;
    }
    public final String getCLICK_RESERVE_NOTIFICATION() {
        return CLICK_RESERVE_NOTIFICATION;
    }
    public final String getPUSHENGINE_CLICKMESSAGE() {
        return PUSHENGINE_CLICKMESSAGE;
    }
    /**
     * Returns the stored "hanju_tv_click_download", not a string derived from the getter's name.
     * Renaming the method or the field leaves the emitted value unchanged.
     */
    public final String getCON_CLICK_DOWNLOAD() {
        return CON_CLICK_DOWNLOAD;
    }
    public final String getPLAYING_DOWNLOAD() {
        return PLAYING_DOWNLOAD;
    }
    public final String getDOWNLOAD_CANCEL() {
        return DOWNLOAD_CANCEL;
    }
    public final String getPLAYING_FAVORITE() {
        return PLAYING_FAVORITE;
    }
    public final String getCANCEL_FAVORITE() {
        return CANCEL_FAVORITE;
    }
    public final String getCLICK_LIKE() {
        return CLICK_LIKE;
    }
    public final String getPLAY_VOD_SUCCESS() {
        return PLAY_VOD_SUCCESS;
    }
    public final String getCON_MYFAVORITE() {
        return CON_MYFAVORITE;
    }
    public final String getCON_MYRESERVE() {
        return CON_MYRESERVE;
    }
    public final String getCON_CLEAR_CACHE() {
        return CON_CLEAR_CACHE;
    }
    public final String getCON_SEARCH() {
        return CON_SEARCH;
    }
    public final String getCON_HOMECHANNELLISTTYPE() {
        return CON_HOMECHANNELLISTTYPE;
    }
    public final String getCLICK_PLAY_HISTORY() {
        return CLICK_PLAY_HISTORY;
    }
    public final String getCLICK_ALL_CLASSIFY() {
        return CLICK_ALL_CLASSIFY;
    }
    public final String getCON_CHANNELSEARCHLIST() {
        return CON_CHANNELSEARCHLIST;
    }
    public final String getCON_NO_SEARCH_RESULT() {
        return CON_NO_SEARCH_RESULT;
    }
    public final String getPLAY_LIVE_SUCCESS() {
        return PLAY_LIVE_SUCCESS;
    }
    public final String getSHOW_DANMAKU_COLOR() {
        return SHOW_DANMAKU_COLOR;
    }
    public final String getCLICK_DANMAKU_COLOR() {
        return CLICK_DANMAKU_COLOR;
    }
    public final String getGO_TO_MARKET_PASSIVE() {
        return GO_TO_MARKET_PASSIVE;
    }
    public final String getGO_TO_MARKET_POSITIVE() {
        return GO_TO_MARKET_POSITIVE;
    }
    public final String getGET_AD_RATE_NET_ERROR() {
        return GET_AD_RATE_NET_ERROR;
    }
    public final String getGET_AD_RATE_DATA_ERROR() {
        return GET_AD_RATE_DATA_ERROR;
    }
    public final String getGET_AD_RATE_SUCCESS() {
        return GET_AD_RATE_SUCCESS;
    }
    public final String getINIT_GONE_VIEW() {
        return INIT_GONE_VIEW;
    }
    public final String getINIT_GONE_VIEW_AGAIN() {
        return INIT_GONE_VIEW_AGAIN;
    }
    public final String getCLICK_PROJECTION() {
        return CLICK_PROJECTION;
    }
    public final String getCLICK_SELECT_DEVICE() {
        return CLICK_SELECT_DEVICE;
    }
    public final String getCLICK_CHANGE_DEVICE() {
        return CLICK_CHANGE_DEVICE;
    }
    public final String getCLICK_PROJECT_RETRY() {
        return CLICK_PROJECT_RETRY;
    }
    public final String getCLICK_PROJECT_EXIT() {
        return CLICK_PROJECT_EXIT;
    }
    public final String getCLICK_PROJECT_ASSISTANT() {
        return CLICK_PROJECT_ASSISTANT;
    }
    public final String getLONG_CLICK_SPEECH() {
        return LONG_CLICK_SPEECH;
    }
    public final String getVOICE_CONVERSION_SUCCESS() {
        return VOICE_CONVERSION_SUCCESS;
    }

    /**
     * Returns "hanju_tv_click_arounds_item", the stored value, so the name in any collected data
     * differs from both the field name and this method name.
     */
    public final String getCLICK_AROUNDS_PAGE_ITEM() {
        return CLICK_AROUNDS_PAGE_ITEM;
    }

    public final String getENTER_LITTLE_VIDEO() {
        return ENTER_LITTLE_VIDEO;
    }

    public final String getENTER_PLAY_VIDEO() {
        return ENTER_PLAY_VIDEO;
    }
    /**
     * Like the others, this getter reads the non-final field on each call, so it reflects any
     * reassignment of ENTER_RECOMMEND_MORE made earlier in the run.
     */
    public final String getENTER_RECOMMEND_MORE(){
        return ENTER_RECOMMEND_MORE;
    }


    public final String getENTER_PLAY_VIDEO_FROM_BLOG() {
        return ENTER_PLAY_VIDEO_FROM_BLOG;
    }

    public final String getCLICK_NAV_ICON() {
        return CLICK_NAV_ICON;
    }

    public final String getSPLASH_DENY_PERMISSION() {
        return SPLASH_DENY_PERMISSION;
    }

    public final String getENTER_FOLLOWED_VIDEO() {
        return ENTER_FOLLOWED_VIDEO;
    }

    /**
     * The last getter. A new non-final field added to the first group gets no getter
     * automatically, so one must be written here if callers go through INSTANCE. A new final
     * constant in the second group needs none.
     */
    public final String getENTER_MUSIC_LIST() {
        return ENTER_MUSIC_LIST;
    }
}
