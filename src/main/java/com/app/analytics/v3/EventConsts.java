/*
 * Declares public static final constants that give fixed names to analytics event ids, screen keys
 * prefixed con_, action keys prefixed fun_, and parameter keys, grouped under the block comments.
 * Each is a compile-time constant, so its value is copied into every class that reads it when that
 * class is compiled, and changing one means recompiling those classes. All but CHANNELLIST are
 * strings. Several names share one value and several values differ from their names, so match on
 * the literal text, not the constant's name.
 */
package com.app.analytics.v3;

public class EventConsts {

	public static final String SYSTEM_INFO = "systeminfo";
	
	public static final String ANDROID_ID = "android_id";

	public static final String ERROR_CODE_EXTRA = "error_code_extra";

	public static final String ERROR_CODE_WHAT = "error_code_what";

	/**
	 * Declared final static rather than static final; modifier order has no effect, so these
	 * behave exactly like the other constants.
	 */
	public final static String PLAYING_PAUSE = "playing_pause";

	public final static String PLAYING_RESUME = "playing_resume";

	public final static String PLAYING_DOWNLOAD = "playing_download";

	/**
	 * The only int in the class; every other constant is a String, so it cannot be passed where a
	 * key string is expected without conversion.
	 */
	public final static int CHANNELLIST = 2;// 频道列表

	public static final String EXCEPTION_MESSAGE = "exceptionMessage";

	public static final String CRASH_INFO = "crashInfo";

	/**
	 * Holds the same text as CON_interaction further down, so the two names are interchangeable
	 * and an event logged through either looks identical.
	 */
	public static final String CON_INTERACTION = "con_interaction";

	public static final String ERROR_CODE = "error_code";

	/**
	 * Uses a hyphen where most other values use underscores, so code that splits or matches keys
	 * on underscores will treat it differently.
	 */
	public static final String ERROR_CODE_2 = "error-2";

	public static final String PLAY_MRATE = "playing_mrate";

	public static final String PLAY_LRATE = "playing_lrate";

	public static final String PLAY_HRATE = "playing_hrate";

	public static final String PLAY_SHARE_QQ = "playing_share_qq";

	public static final String PLAY_SHARE_SINAQQ = "playing_share_sinaqq";

	public static final String PLAY_SHARE_SINA = "playing_share_sina";

	/**
	 * The text is spelled referer, not referrer; anything reading this key must use that exact
	 * spelling.
	 */
	public static final String REFERRER = "referer";

	/**
	 * Name and text differ: SEEK_START carries seek_view, paired with SEEK_STOP's seek_stop.
	 */
	public static final String SEEK_START = "seek_view";

	public static final String SEEK_STOP = "seek_stop";

	/**
	 * This eventid key differs from PushAnalyticsStore.EVENT_ID, which names the database column
	 * event_id; the two are not interchangeable.
	 */
	public static final String EVENT_ID = "eventid";

	/************ eventId *******************/

	public static final String APPLICATION_START = "applicationstart";

	public static final String HEART_BEAT = "heart_beat";

	public static final String MSGID = "msgid";

	public static final String MSGCENTER = "msgcenter";

	/**
	 * SESSION_ID maps to the mixed-case text Login_ID; since String.equals is case-sensitive,
	 * login_id would be a different key.
	 */
	public static final String SESSION_ID = "Login_ID";

	public static final String USER_ID = "userid";

	public static final String APN = "access_point";

	/*** 推送 ***/
	public final static String PUSH_ENGINE = "pushengine";

	public final static String PUSH_ENGINE_GET_MESSAGE = "pushengine_getmessage";

	public final static String PUSH_ENGINE_KEEP_ALIVE = "pushengine_keepalive";

	public final static String PUSHENGINE_CLICKMESSAGE = "pushengine_clickmessage";

	public final static String PUSHENGINE_STARTAPP = "pushengine_startapp";

	public static final String LAST_KEEP_ALIVE_REPORT_TIME = "last_keep_alive_report_time";

	public static final String ATTRIBUTE = "attribute";

	/************* event_id ***********/

	public static final String PREVIOUS_VERSION = "previousversion";

	public static final String UPDATE = "update";

	public final static String TITLE = "title";

	public final static String PLAY_SEEK = "play_seek";

	/**
	 * Mixed case, like PlAY_FAV's playing_Favorite below; keep the exact capitalisation when
	 * comparing.
	 */
	public final static String PLAY_ERROR = "Play_Error";

	public final static String PlAY_FAV = "playing_Favorite";

	public final static String PLAY_FSCREEN = "playing_fscreen";

	public final static String PLAY_FSCREEN_CANCEL = "playing_cancelfscreen";

	public final static String PLAY_FAV_CANCEL = "playing_cancelfavorite";

	public final static String PLAY_SHARE = "playing_share";

	public final static String PLAY_LOCK = "playing_lock";

	public final static String PLAY_UNLOCK = "playing_unlock";

	/**
	 * PLAY_START carries View with a capital V, while VIEW below carries view; under
	 * case-sensitive comparison these are two distinct keys.
	 */
	public final static String PLAY_START = "View";

	public final static String PLAY_STOP = "player_stop";

	public final static String PLAY_START_EXTERNAL = "start_play";

	public final static String PLAY_CONSUME = "play_consume";

	public final static String AD_CONSUME = "ad_consume";

	public final static String P2P_CONSUME = "p2p_consume";

	public static final String BACK_PLAY_DURATION = "back_play_duration";

	public static final String PLAY_ID = "play_id";

	public final static String PLAY_STOP_TYPE = "play_stop_type";
	
	public static final String P2P_TYPE = "p2p_type";

	/**
	 * ADD holds the mixed-case Add_Fav and is separate from PlAY_FAV's playing_Favorite.
	 */
	public final static String ADD = "Add_Fav";

	public final static String GETTYPE = "gettype";

	public final static String PLAYING_CHANGE_RATE = "playing_changerate";

	public final static String PLAYING_CHANGE_RADIO = "playing_changeradio";

	/**
	 * These PLAY_V3_ keys use a short c_ prefix instead of the playing_ or play_ prefixes of the
	 * other playback keys above.
	 */
	public static final String PLAY_V3_VIEW = "c_view";

	public static final String PLAY_V3_LENGTH = "c_length";

	public static final String PLAY_V3_ISSUCCESS = "c_success";

	public static final String FIRST_TIME = "ftime";

	public static final String CUSTOM_EVENT = "custom_event";

	public static final String AD_EVENT = "ad_event";

	/************** con ***********/

	public final static String CON_CHANNELLISTTYPE = "con_channellisttype";

	public final static String CON_LASTVIEW = "con_lastview";

	public final static String CON_EXPLATE = "con_explate";

	public final static String CON_HOME = "con_home";

	public final static String CON_FIND = "con_find";

	public final static String CON_MYFAVORITE = "con_myfavorite";

	public final static String CON_MENU = "con_menu";

	public final static String CON_SEARCH = "con_search";

	public final static String CON_FINDPLATE = "con_findplate";

	public static final String CON_CANCELUPDATE = "con_cancelupdate";

	public static final String CON_UPDATE = "con_update";

	/**
	 * Same text as CON_CHANNELLIST further down; the two constants differ only in the case of
	 * their names.
	 */
	public final static String CON_channellist = "con_channellist";

	public static final String CON_vodplate = "con_vodplate";

	public static final String CON_morevodplate = "con_morevodplate";

	public static final String CON_voddetail = "con_voddetail";

	public static final String CON_interaction = "con_interaction";
	
	public static final String CON_moreinteractions = "con_moreinteractions";

	public static final String CON_vodlist = "con_vodlist";
	
	public static final String CON_synopsis = "con_synopsis";

	public static final String CON_LOGIN = "con_login";

	public static final String CON_MORELIST = "con_morelist";

	public static final String CON_MYINTERACTION = "con_myinteraction";

	public static final String CON_MYRESERVE = "con_myreserve";

	public static final String CON_MYRECORD = "con_myrecord";

	public static final String CON_MYTASK = "con_mytask";

	public static final String CON_RECOMMEND = "con_recommend";

	public static final String CON_RECOMMENDTYPE = "con_recommendtype";

	public static final String CON_INTEGRALMALL = "con_integralmall";

	public static final String CON_SETTING = "con_setting";

	public static final String CON_PERSONALINFO = "con_personalinfo";
	public static final String CON_REFRESH = "con_refresh";

	public static final String CON_ABOUT = "con_about";

	public static final String CON_ISCONNET = "con_isconnet";

	public static final String CON_FEEDBACK = "con_feedback";

	public static final String CON_SUBMITFEEDBACK = "con_submitfeedback";

	public static final String CON_GUIDE = "con_guide";

	public static final String CON_HOMEFINDPLATE = "con_homefindplate";
	
	public static final String CON_homechannellisttype = "con_homechannellisttype";

	public static final String CON_NAV_ICON = "con_nav_icon";

	public static final String FUN_bindingmicroblog = "fun_bindingmicroblog";
	
	public static final String FUN_CLOSEHISTORY = "fun_closehistory";
	
	public final static String FUN_EXITTIPS = "fun_exittips";
	
	public final static String FUN_register = "fun_register";
	public final static String FUN_reserve = "fun_reserve";
	
	public final static String FUN_cancelreserve = "fun_cancelreserve";

	/**
	 * Despite the CON_ name this holds a fun_ value identical to FUN_cancelreserve, so both report
	 * the same key.
	 */
	public final static String CON_CANCELRESERVE = "fun_cancelreserve";

	public static final String CON_CP = "con_cp";

	public static final String CON_CACHE = "con_cache";

	public final static String FUN_share = "fun_share";

	public static final String FUN_cancelrecord = "fun_cancelrecord";

	public static final String FUN_favorite = "fun_favorite";

	public static final String FUN_neednotrecord = "fun_neednotrecord";

	public static final String FUN_schannel = "fun_schannel";

	/**
	 * Also a fun_ value under a CON_ name; FUN_record below is defined from it rather than from a
	 * literal.
	 */
	public static final String CON_RECORD = "fun_record";

	/**
	 * Initialised from CON_RECORD, so it is still a compile-time constant and always equals
	 * fun_record; changing CON_RECORD changes both.
	 */
	public static final String FUN_record = CON_RECORD;

	public static final String FUN_cancelfavorite = "fun_cancelfavorite";

	public static final String FUN_changeavatar = "fun_changeavatar";

	public static final String FUN_changepwd = "fun_changepwd";

	public static final String FUN_logindopool = "fun_logindopool";

	public static final String FUN_loginsina = "fun_loginsina";

	public static final String FUN_logintencent = "fun_logintencent";

	public static final String FUN_logoff = "fun_logoff";
	
	public static final String FUN_loginconfirm = "fun_loginconfirm";

	public static final String FUN_registercommit = "fun_registercommit";

	public static final String FUN_modifynickname = "fun_modifynickname";

	/**
	 * Its text is player_feedback, without the fun_ prefix that every other FUN_ constant carries.
	 */
	public static final String FUN_PLAYER_FEEDBACK = "player_feedback";

	public static final String FUN_delrecord = "fun_delrecord";

	/**
	 * Unlike CON_CANCELRESERVE and CON_RECORD, this con_ key is distinct from its counterpart
	 * FUN_delrecord, whose text is fun_delrecord.
	 */
	public static final String CON_DELRECORD = "con_delrecord";

	public static final String FUN_forgetpwd = "fun_forgetpwd";

	public static final String FUN_CLOSEMSG = "fun_closemsg";

	public static final String FUN_SHOWEPG = "fun_showepg";

	public static final String FUN_CAI = "fun_cai";

	public static final String FUN_cpc = "fun_cpc";

	public static final String FUN_cpm = "fun_cpm";

	public static final String FUN_KEEPON = "fun_keepon";

	public static final String FUN_RESERVE_NOTIFY = "fun_reserve_notify";

	public static final String FUN_QA = "fun_qa";
	
	public static final String IS_SUB = "issub";

	public static final String FUN_SUBSCRIBE = "fun_subscribe";//专题订阅

	public static final String FUN_CANCELSUBSCRIBE = "fun_cancelsubscribe";
	
	public final static String FUN_TOPICSHARE = "fun_topicshare";
	
	public final static String FUN_SHARECOMMIT  = "fun_sharecommit";
	
	public final static String FUN_SHAREFINISH  = "fun_sharefinish";//（分享结束）
	
	public final static String FUN_TOPICSHARELIST  = "fun_topicsharelist";
	
	public static final String FUN_confirmrecord = "fun_confirmrecord";

	/********* PARAMS *****************/

	public static final String MAC = "mac";

	public static final String IMEI = "imei";

	public static final String APPKEY = "appkey";

	public static final String OPERATION_SYSTEM = "operation_system";

	public static final String OS_VERSION = "os_version";

	public static final String MARKETID = "marketid";

	public static final String DEVICE_TYPE = "device_type";

	/**
	 * Sits in the parameter block but holds an event-like value, exit; its position in the file
	 * has no effect on its use.
	 */
	public static final String APPLICATION_EXIT = "exit";

	/**
	 * Mixed-case value playing_allChannelList; compare it exactly.
	 */
	public final static String ALLCH = "playing_allChannelList";

	public static final String ACTION_TYPE = "action_type";

	public static final String CP_NAME = "cpname";

	public static final String CP_ID = "cpid";

	public static final String TNAME = "tname";

	public static final String TPID = "tpid";

	public static final String LENGTH = "length";

	public static final String DO_ID = "doid";

	public static final String PID = "pid";

	/**
	 * A different key from APPKEY's appkey, just as USER_ID_NEW differs from USER_ID's userid.
	 */
	public static final String APP_KEY_NEW = "app_key_new";

	public static final String APP_VERSION = "app_v";

	public static final String INSTALLATION_ID = "installation_id";

	public static final String RESOLUTION = "resolution";

	public static final String NETWORK = "network";
	
	/**
	 * Capitalised Manufacturer, unlike the lowercase keys around it.
	 */
	public static final String MANUFACTURER = "Manufacturer";

	public static final String EPG_ID = "epgId";

	public static final String EPG_NAME = "epgName";

	public static final String SHOW_ID = "showid";

	public static final String SHOW_NAME = "showname";

	public static final String USER_ID_NEW = "user_id_new";

	public static final String TAOBAO = "ad_taobao";

	public static final String VIDEO_TYPE = "videotype";

	public static final String VIDEO_ID_THIRDPARTY = "v3id";

	/**
	 * The text is taget_time; use the constant rather than retyping the key, since target_time
	 * would not match.
	 */
	public static final String EPG_TARGET_TIME = "taget_time";

	public static final String ISKEEP = "iskeep";

	public static final String START_TIME = "startdt";

	public static final String STOP_TIME = "stopdt";

	public static final String VIDEO_VIP = "vip";

	/**
	 * A single-letter value, so uses are found by the constant name rather than by searching for
	 * the text.
	 */
	public static final String LANGUAGE = "l";

	public static final String VIEW = "view";

	public static final String DATA = "data";

	public static final String KEYWORD = "keyword";

	public static final String FUN_DISCLAIMER = "fun_disclaimer";

	public static final String APPRECOMMEND = "apprecommend";

	public static final String VIDEOIDPOS = "videoidpos";

	/**
	 * Duplicates CON_CHANNELLISTTYPE's text; the names differ in spelling but both yield
	 * con_channellisttype.
	 */
	public static final String CON_CHANNELLISTTYEP = "con_channellisttype";
	public static final String CON_VODTYPE = "con_vodtype";
	public static final String CON_TOPICTYPE = "con_topictype";
	public static final String CON_EPGLIST = "con_epglist";
	
	public static final String CON_EPGLISTTYPE = "con_epglisttype";

	public static final String CON_LOOKINGBACK = "con_lookingback";

	public static final String CON_CHANNELLIST = "con_channellist";

	public static final String CON_CPLIST = "con_cplist";

	public static final String VIDEO_ID = "videoid";

	public static final String VIDEO_FLAG = "videoflag";

	/**
	 * VIDEO_URL's text is just url, not video_url; the video qualifier exists only in the constant
	 * name.
	 */
	public static final String VIDEO_URL = "url";

	public static final String VIDEO_NAME = "videoname";

	public static final String EVENT_FLAG = "flag";

	public static final String POSITION = "position";

	public final static String STAY_TYPE = "staytype";

	public static final String STAY_TIME = "staytime";

	public static final String CON_APPS = "con_apps";

}
