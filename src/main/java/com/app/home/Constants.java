/*
 * Holds the string keys and integer codes that the rest of the program shares, grouped into nested
 * final classes by concern: UI event names, ad-tracking event names for each ad source, request
 * and payload field names, and numeric type codes. Every String and int field here except
 * SSPAdID.APPKEY is static final and set to a literal, so Java treats it as a constant variable
 * and copies the value into each class that reads it. Changing a value therefore reaches a caller
 * only when that caller is recompiled. Each nested class also holds a static INSTANCE of itself.
 * Reading a constant field does not initialize its nested class.
 */
package com.app.home;

/**
 * Holds no fields of its own; it only groups the nested classes, so a reference always goes
 * through a nested class name such as Constants.Key.ID.
 */
public final class Constants {
    /**
     * Event names are plain lowercase snake_case strings. Code that matches them with equals or a
     * string switch must use the exact same text, because nothing here maps one name to another.
     */
    public static final class Event {
        /**
         * Because the string fields are compile-time constants, reading Event.SWITCH_TAB never
         * runs this initializer; INSTANCE is built only when some code touches INSTANCE itself.
         */
        public static final Event INSTANCE = new Event();
        /**
         * Distinct from every other value in this class, so a listener can tell a tab switch from
         * the three header choices by string equality alone.
         */
        public static final String SWITCH_TAB = "switch_tab";
        /** Mall page header choices (SortView, CategoryView, CouponView), posted with the page hash as code. */
        public static final String SORT_SELECTED = "sort_selected";
        /**
         * Follows the same "<thing>_selected" pattern as SORT_SELECTED. A handler that tests the
         * suffix rather than the whole string would treat all three selections alike.
         */
        public static final String CATEGORY_SELECTED = "category_selected";
        /**
         * Last of the three selection names; adding a fourth header choice means adding a new
         * distinct string here, since listeners compare the whole value.
         */
        public static final String COUPON_SELECTED = "coupon_selected";
    }

//gdt 广点通 bd 百度

    public static final class SSPAdID{
        /**
         * Unlike every other INSTANCE in this file, this one is needed in practice, because the
         * accessors below are instance methods and can only be called through an object.
         */
        public static final SSPAdID INSTANCE = new SSPAdID();

        /**
         * The one mutable field in the file: it is not final and has no initializer, so it reads
         * null until setAPPKEY runs, and it keeps whatever value was written last. Being static,
         * it is shared by every SSPAdID object, not only INSTANCE.
         */
        public static String APPKEY;

        /**
         * Returns the shared static field, not per-object state, so any SSPAdID reference sees the
         * same value. It returns null if nothing has been set yet.
         */
        public final String getAPPKEY() {
            return APPKEY;
        }

        /**
         * Overwrites the shared static field with no checks, so passing null clears it. A later
         * call replaces an earlier one; for example, setting "a" then "b" leaves getAPPKEY()
         * returning "b" everywhere.
         */
        public final void setAPPKEY(String appKey) {
            APPKEY = appKey;
        }
    }

    /**
     * Each value follows "<placement>_baidu_ad_<action>", with action one of request, click, fail
     * or show. The request name has no action suffix in the field name (SPLASH pairs with
     * SPLASH_CLICK, SPLASH_FAIL and SPLASH_SHOW). Placements from splash to player loading carry
     * all four actions.
     */
    public static final class BaiduAd {
        public static final BaiduAd INSTANCE = new BaiduAd();
        public static final String SPLASH = "splash_baidu_ad_request";
        public static final String SPLASH_CLICK = "splash_baidu_ad_click";
        public static final String SPLASH_FAIL = "splash_baidu_ad_fail";
        public static final String SPLASH_SHOW = "splash_baidu_ad_show";
        public static final String FOREGROUND_SPLASH = "foreground_splash_baidu_ad_request";
        public static final String FOREGROUND_SPLASH_CLICK = "foreground_splash_baidu_ad_click";
        public static final String FOREGROUND_SPLASH_FAIL = "foreground_splash_baidu_ad_fail";
        public static final String FOREGROUND_SPLASH_SHOW = "foreground_splash_baidu_ad_show";
        /**
         * This placement defines request, click and show but no fail name, so code that builds a
         * fail event for every placement has no constant to use here.
         */
        public static final String COMMENTS_BANNER = "comments_banner_baidu_ad_request";
        public static final String COMMENTS_BANNER_CLICK = "comments_banner_baidu_ad_click";
        public static final String COMMENTS_BANNER_SHOW = "comments_banner_baidu_ad_show";
        public static final String EXIT_APP = "exit_app_baidu_ad_request";
        public static final String EXIT_APP_CLICK = "exit_app_baidu_ad_click";
        public static final String EXIT_APP_FAIL = "exit_app_baidu_ad_fail";
        public static final String EXIT_APP_SHOW = "exit_app_baidu_ad_show";
        public static final String EXIT_PLAY = "exit_play_baidu_ad_request";
        public static final String EXIT_PLAY_CLICK = "exit_play_baidu_ad_click";
        public static final String EXIT_PLAY_FAIL = "exit_play_baidu_ad_fail";
        public static final String EXIT_PLAY_SHOW = "exit_play_baidu_ad_show";
        public static final String PLAYER_PREINSERT = "player_preinsert_baidu_ad_request";
        public static final String PLAYER_PREINSERT_CLICK = "player_preinsert_baidu_ad_click";
        public static final String PLAYER_PREINSERT_FAIL = "player_preinsert_baidu_ad_fail";
        public static final String PLAYER_PREINSERT_SHOW = "player_preinsert_baidu_ad_show";
        public static final String PLAYER_BANNER = "player_banner_baidu_ad_request";
        public static final String PLAYER_BANNER_CLICK = "player_banner_baidu_ad_click";
        public static final String PLAYER_BANNER_FAIL = "player_banner_baidu_ad_fail";
        public static final String PLAYER_BANNER_SHOW = "player_banner_baidu_ad_show";
        public static final String PLAYER_LOADING = "player_loading_baidu_ad_request";
        public static final String PLAYER_LOADING_CLICK = "player_loading_baidu_ad_click";
        public static final String PLAYER_LOADING_FAIL = "player_loading_baidu_ad_fail";
        public static final String PLAYER_LOADING_SHOW = "player_loading_baidu_ad_show";

        /**
         * Portrait banner defines request, click and show, with no fail name. The portrait feeds
         * banner just below defines all four, with fail declared after show.
         */
        public static final String PORTRAIT_BANNER = "portrait_banner_baidu_ad_request";
        public static final String PORTRAIT_BANNER_CLICK = "portrait_banner_baidu_ad_click";
        public static final String PORTRAIT_BANNER_SHOW = "portrait_banner_baidu_ad_show";
        public static final String PORTRAIT_FEEDS_BANNER = "portrait_feeds_banner_baidu_ad_request";
        public static final String PORTRAIT_FEEDS_BANNER_CLICK = "portrait_feeds_banner_baidu_ad_click";
        public static final String PORTRAIT_FEEDS_BANNER_SHOW = "portrait_feeds_banner_baidu_ad_show";
        public static final String PORTRAIT_FEEDS_BANNER_FAIL = "portrait_feeds_banner_baidu_ad_fail";
        /**
         * Only show and click exist for this placement; there is no request or fail name, unlike
         * the GDTAd and PlatformAd groups, which also define ONDEMAND_BANNER.
         */
        public static final String ONDEMAND_BANNER_SHOW = "ondemand_banner_baidu_ad_show";
        public static final String ONDEMAND_BANNER_CLICK = "ondemand_banner_baidu_ad_click";
        /**
         * The feeds names put the source in the field name (FEEDS_BAIDU_AD_*), but the string
         * still fits the "<placement>_baidu_ad_<action>" form with placement "feeds".
         */
        public static final String FEEDS_BAIDU_AD_REQUEST = "feeds_baidu_ad_request";
        public static final String FEEDS_BAIDU_AD_CLICK = "feeds_baidu_ad_click";
        public static final String FEEDS_BAIDU_AD_FAIL = "feeds_baidu_ad_fail";
        public static final String FEEDS_BAIDU_AD_SHOW = "feeds_baidu_ad_show";
        /**
         * Show and click only. The matching GDTAd and PlatformAd groups also define an epg_banner
         * request name.
         */
        public static final String EPG_BANNER_BAIDU_AD_SHOW = "epg_banner_baidu_ad_show";
        public static final String EPG_BANNER_BAIDU_AD_CLICK = "epg_banner_baidu_ad_click";
        /**
         * Value ends in "_show" as its siblings do. The field name is used as it stands; callers
         * must reference it by exactly this identifier.
         */
        public static final String GUESS_LIKE_FEEDS_SHIOW = "guess_like_feeds_baidu_ad_show";
        public static final String GUESS_LIKE_FEEDS_CLICK = "guess_like_feeds_baidu_ad_click";
    }

    /**
     * Uses the same "<placement>_gdt_ad_<action>" layout as BaiduAd, and most placements share
     * field names with BaiduAd, so switching sources means changing only the class qualifier. The
     * values always differ by the source segment, e.g. "splash_gdt_ad_request" versus
     * "splash_baidu_ad_request".
     */
    public static final class GDTAd {

        public static final GDTAd INSTANCE = new GDTAd();
        public static final String SPLASH = "splash_gdt_ad_request";
        public static final String SPLASH_CLICK = "splash_gdt_ad_click";
        public static final String SPLASH_FAIL = "splash_gdt_ad_fail";
        public static final String SPLASH_SHOW = "splash_gdt_ad_show";
        public static final String FOREGROUND_SPLASH = "foreground_splash_gdt_ad_request";
        public static final String FOREGROUND_SPLASH_CLICK = "foreground_splash_gdt_ad_click";
        public static final String FOREGROUND_SPLASH_FAIL = "foreground_splash_gdt_ad_fail";
        public static final String FOREGROUND_SPLASH_SHOW = "foreground_splash_gdt_ad_show";
        public static final String COMMENTS_BANNER = "comments_banner_gdt_ad_request";
        public static final String COMMENTS_BANNER_CLICK = "comments_banner_gdt_ad_click";
        public static final String COMMENTS_BANNER_SHOW = "comments_banner_gdt_ad_show";
        public static final String EXIT_APP = "exit_app_gdt_ad_request";
        public static final String EXIT_APP_CLICK = "exit_app_gdt_ad_click";
        public static final String EXIT_APP_FAIL = "exit_app_gdt_ad_fail";
        public static final String EXIT_APP_SHOW = "exit_app_gdt_ad_show";
        public static final String EXIT_PLAY = "exit_play_gdt_ad_request";
        public static final String EXIT_PLAY_CLICK = "exit_play_gdt_ad_click";
        public static final String EXIT_PLAY_FAIL = "exit_play_gdt_ad_fail";
        public static final String EXIT_PLAY_SHOW = "exit_play_gdt_ad_show";
        public static final String PLAYER_PREINSERT = "player_preinsert_gdt_ad_request";
        public static final String PLAYER_PREINSERT_CLICK = "player_preinsert_gdt_ad_click";
        public static final String PLAYER_PREINSERT_FAIL = "player_preinsert_gdt_ad_fail";
        public static final String PLAYER_PREINSERT_SHOW = "player_preinsert_gdt_ad_show";
        public static final String PLAYER_BANNER = "player_banner_gdt_ad_request";
        public static final String PLAYER_BANNER_CLICK = "player_banner_gdt_ad_click";
        public static final String PLAYER_BANNER_FAIL = "player_banner_gdt_ad_fail";
        public static final String PLAYER_BANNER_SHOW = "player_banner_gdt_ad_show";
        public static final String PLAYER_LOADING = "player_loading_gdt_ad_request";
        public static final String PLAYER_LOADING_CLICK = "player_loading_gdt_ad_click";
        public static final String PLAYER_LOADING_FAIL = "player_loading_gdt_ad_fail";
        public static final String PLAYER_LOADING_SHOW = "player_loading_gdt_ad_show";
        /**
         * Unlike BaiduAd, the portrait banner here has a fail name; BaiduAd has no
         * PORTRAIT_FEEDS_BANNER group to match this one.
         */
        public static final String PORTRAIT_BANNER = "portrait_banner_gdt_ad_request";
        public static final String PORTRAIT_BANNER_CLICK = "portrait_banner_gdt_ad_click";
        public static final String PORTRAIT_BANNER_SHOW = "portrait_banner_gdt_ad_show";
        public static final String PORTRAIT_BANNER_FAIL = "portrait_banner_gdt_ad_fail";
        /**
         * Defines a request name for the on-demand banner, which BaiduAd lacks, along with click
         * and show.
         */
        public static final String ONDEMAND_BANNER = "ondemand_banner_gdt_ad_request";
        public static final String ONDEMAND_BANNER_CLICK = "ondemand_banner_gdt_ad_click";
        public static final String ONDEMAND_BANNER_SHOW = "ondemand_banner_gdt_ad_show";
        /**
         * The home feeds, focus and live feeds placements exist only in this class and carry only
         * click and show, with no request or fail name.
         */
        public static final String HOME_FEEDS_CLICK = "home_feeds_gdt_ad_click";
        public static final String HOME_FEEDS_SHOW = "home_feeds_gdt_ad_show";
        public static final String FOCUS_CLICK = "focus_gdt_ad_click";
        public static final String FOCUS_SHOW = "focus_gdt_ad_show";
        public static final String LIVE_FEEDS_CLICK = "live_feeds_gdt_ad_click";
        public static final String LIVE_FEEDS_SHOW = "live_feeds_gdt_ad_show";
        /**
         * Full four-action set for feeds, named like BaiduAd's FEEDS_BAIDU_AD_* with the source
         * segment swapped.
         */
        public static final String FEEDS_GDT_AD_REQUEST = "feeds_gdt_ad_request";
        public static final String FEEDS_GDT_AD_CLICK = "feeds_gdt_ad_click";
        public static final String FEEDS_GDT_AD_FAIL = "feeds_gdt_ad_fail";
        public static final String FEEDS_GDT_AD_SHOW = "feeds_gdt_ad_show";
        public static final String EPG_BANNER_GDT_AD_REQUEST = "epg_banner_gdt_ad_request";
        public static final String EPG_BANNER_GDT_AD_SHOW = "epg_banner_gdt_ad_show";
        public static final String EPG_BANNER_GDT_AD_CLICK = "epg_banner_gdt_ad_click";
        /**
         * Unlike the field names ending in an action, GUESS_LIKE_FEEDS is the request name,
         * matching the naming convention used for SPLASH and the other request fields.
         */
        public static final String GUESS_LIKE_FEEDS = "guess_like_feeds_gdt_ad_request";
        public static final String GUESS_LIKE_FEEDS_SHOW = "guess_like_feeds_gdt_ad_show";
        public static final String GUESS_LIKE_FEEDS_CLICK = "guess_like_feeds_gdt_ad_click";
    }

    /**
     * Only the player loading placement is defined; the source segment is "option_video" in place
     * of a network name, giving values such as "player_loading_option_video_ad_show".
     */
    public static final class VideoAd {
        public static final VideoAd INSTANCE = new VideoAd();
        public static final String PLAYER_LOADING = "player_loading_option_video_ad_request";
        public static final String PLAYER_LOADING_CLICK = "player_loading_option_video_ad_click";
        public static final String PLAYER_LOADING_FAIL = "player_loading_option_video_ad_fail";
        public static final String PLAYER_LOADING_SHOW = "player_loading_option_video_ad_show";
    }

    /**
     * Mirrors the BaiduAd/GDTAd placement set with the source segment "platform". It also adds a
     * FLOAT placement that only this class and TuiAAd define.
     */
    public static final class PlatformAd {

            public static final PlatformAd INSTANCE = new PlatformAd();
            public static final String SPLASH = "splash_platform_ad_request";
            public static final String SPLASH_CLICK = "splash_platform_ad_click";
            public static final String SPLASH_FAIL = "splash_platform_ad_fail";
            public static final String SPLASH_SHOW = "splash_platform_ad_show";
            public static final String FOREGROUND_SPLASH = "foreground_splash_platform_ad_request";
            public static final String FOREGROUND_SPLASH_CLICK = "foreground_splash_platform_ad_click";
            public static final String FOREGROUND_SPLASH_FAIL = "foreground_splash_platform_ad_fail";
            public static final String FOREGROUND_SPLASH_SHOW = "foreground_splash_platform_ad_show";
            public static final String COMMENTS_BANNER = "comments_banner_platform_ad_request";
            public static final String COMMENTS_BANNER_CLICK = "comments_banner_platform_ad_click";
            public static final String COMMENTS_BANNER_SHOW = "comments_banner_platform_ad_show";
            public static final String EXIT_APP = "exit_app_platform_ad_request";
            public static final String EXIT_APP_CLICK = "exit_app_platform_ad_click";
            public static final String EXIT_APP_FAIL = "exit_app_platform_ad_fail";
            public static final String EXIT_APP_SHOW = "exit_app_platform_ad_show";
            public static final String EXIT_PLAY = "exit_play_platform_ad_request";
            public static final String EXIT_PLAY_CLICK = "exit_play_platform_ad_click";
            public static final String EXIT_PLAY_FAIL = "exit_play_platform_ad_fail";
            public static final String EXIT_PLAY_SHOW = "exit_play_platform_ad_show";
            public static final String PLAYER_PREINSERT = "player_preinsert_platform_ad_request";
            public static final String PLAYER_PREINSERT_CLICK = "player_preinsert_platform_ad_click";
            public static final String PLAYER_PREINSERT_FAIL = "player_preinsert_platform_ad_fail";
            public static final String PLAYER_PREINSERT_SHOW = "player_preinsert_platform_ad_show";
            public static final String PLAYER_BANNER = "player_banner_platform_ad_request";
            public static final String PLAYER_BANNER_CLICK = "player_banner_platform_ad_click";
            public static final String PLAYER_BANNER_FAIL = "player_banner_platform_ad_fail";
            public static final String PLAYER_BANNER_SHOW = "player_banner_platform_ad_show";
            public static final String PLAYER_LOADING = "player_loading_platform_ad_request";
            public static final String PLAYER_LOADING_CLICK = "player_loading_platform_ad_click";
            public static final String PLAYER_LOADING_FAIL = "player_loading_platform_ad_fail";
            public static final String PLAYER_LOADING_SHOW = "player_loading_platform_ad_show";
            public static final String PORTRAIT_BANNER = "portrait_banner_platform_ad_request";
            public static final String PORTRAIT_BANNER_CLICK = "portrait_banner_platform_ad_click";
            public static final String PORTRAIT_BANNER_SHOW = "portrait_banner_platform_ad_show";
            public static final String PORTRAIT_BANNER_FAIL = "portrait_banner_platform_ad_fail";

            /**
             * On-demand banner here has request, click and show but no fail, the same set as
             * GDTAd.
             */
            public static final String ONDEMAND_BANNER = "ondemand_banner_platform_ad_request";
            public static final String ONDEMAND_BANNER_CLICK = "ondemand_banner_platform_ad_click";
            public static final String ONDEMAND_BANNER_SHOW = "ondemand_banner_platform_ad_show";
            public static final String FEEDS_PLATFORM_AD_REQUEST = "feeds_platform_ad_request";
            public static final String FEEDS_PLATFORM_AD_CLICK = "feeds_platform_ad_click";
            public static final String FEEDS_PLATFORM_AD_FAIL = "feeds_platform_ad_fail";
            public static final String FEEDS_PLATFORM_AD_SHOW = "feeds_platform_ad_show";
            /**
             * The three epg banner names are declared show, request, click; declaration order has
             * no effect, as each field is an independent constant.
             */
            public static final String EPG_BANNER_PLATFORM_AD_SHOW ="epg_banner_platform_ad_show";
            public static final String EPG_BANNER_PLATFORM_AD_REQUEST ="epg_banner_platform_ad_request";
            public static final String EPG_BANNER_PLATFORM_AD_CLICK ="epg_banner_platform_ad_click";
            public static final String GUESS_LIKE_FEEDS_SHOW = "guess_like_feeds_platform_ad_show";
            public static final String GUESS_LIKE_FEEDS = "guess_like_feeds_platform_ad_request";
            public static final String GUESS_LIKE_FEEDS_CLICK = "guess_like_feeds_platform_ad_click";
            /**
             * Float placement with request, click and show but no fail; TuiAAd uses the same three
             * actions with the source segment "tuia".
             */
            public static final String FLOAT = "float_platform_ad_request";
            public static final String FLOAT_CLICK = "float_platform_ad_click";
            public static final String FLOAT_SHOW = "float_platform_ad_show";
    }

    /**
     * Defines far fewer placements than the other sources: request-only names for exit app and
     * exit play, plus a float placement.
     */
    public static final class TuiAAd {
        public static final TuiAAd INSTANCE = new TuiAAd();
        /**
         * Exit app and exit play have only a request name here; there are no click, fail or show
         * names for this source.
         */
        public static final String EXIT_APP = "exit_app_tuia_ad_request";
        public static final String EXIT_PLAY = "exit_play_tuia_ad_request";
        /**
         * Same float actions as PlatformAd.FLOAT*, distinguished only by the "tuia" source segment
         * in the value.
         */
        public static final String FLOAT = "float_tuia_ad_request";
        public static final String FLOAT_CLICK = "float_tuia_ad_click";
        public static final String FLOAT_SHOW = "float_tuia_ad_show";
    }

    /**
     * Both values omit any placement segment and use "iva_ad_<action>" directly, so they cannot be
     * told apart by placement like the other ad groups.
     */
    public static final class IVAAD {
        public static final IVAAD INSTANCE = new IVAAD();
        /**
         * Only show and click are defined; there is no request or fail name for this source.
         */
        public static final String IVA_SHOW = "iva_ad_show";
        public static final String IVA_CLICK = "iva_ad_click";
    }

    /**
     * Names that carry no ad-source segment and sit beside the per-source groups; the two banner
     * request names here do not repeat any per-source value.
     */
    public static final class AD {
        public static final AD INSTANCE = new AD();
        /**
         * The two timeout names differ only by the "_all" suffix, so prefix matching on
         * "ad_request_timeout" would catch both.
         */
        public static final String AD_REQUEST_TIMEOUT_ALL = "ad_request_timeout_all";
        public static final String AD_REQUEST_TIMEOUT = "ad_request_timeout";
        public static final String BANNER_REQUEST = "ad_banner_request";
        public static final String PORTRAIT_BANNER_REQUEST = "portrait_ad_banner_request";
        public static final String REQUEST_WAIT_TIME_REVISION = "request_wait_time_revision";
    }

    /**
     * Field names for request parameters and payloads, all in lowercase snake_case. Several values
     * equal values in other classes (USER_ID and Device.USER_ID, CHANNEL and Unicom.CHANNEL,
     * LAST_ID and ShortVideo.LAST_ID). Equal string constants are the same interned object, so
     * neither equals nor == can tell which class supplied them.
     */
    public static final class Key {
        public static final Key INSTANCE = new Key();
        public static final String ID = "id";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String TAG_ID = "tag_id";
        public static final String CONTENT = "content";
        public static final String CONTENT_TYPE = "content_type";
        public static final String CONTENT_ID = "content_id";
        public static final String CONTENT_TITLE = "content_title";
        public static final String POST_ID = "post_id";
        /**
         * Same value as Device.USER_ID; code reading a map by either constant hits the same entry.
         */
        public static final String USER_ID = "user_id";
        public static final String OFFSET = "offset";
        public static final String LIMIT = "limit";
        public static final String TOPIC_ID = "topic_id";
        public static final String THREAD_ID = "thread_id";
        public static final String AD_ID = "ad_id";
        public static final String STREAM_ID = "stream_id";
        public static final String POSTED_AT = "posted_at";
        public static final String NICKNAME = "nickname";
        public static final String PROVIDER = "provider";
        public static final String CP_ID = "cp_id";
        public static final String REASON = "reason";
        public static final String LIVE = "live";
        public static final String APP_ID = "app_id";
        /**
         * Same value as Unicom.CHANNEL, so both classes address one key.
         */
        public static final String CHANNEL = "channel";
        public static final String APP_KEY = "app_key";
        public static final String OS_TYPE = "os_type";
        public static final String OS_VERSION = "os_version";
        public static final String DEVICE_ID = "device_id";
        public static final String APP_VERSION = "app_version";
        public static final String PAGE_MODE = "page_mode";
        public static final String DISABLED = "disabled";
        public static final String FLAG = "flag";
        public static final String AVATAR = "avatar";
        public static final String PUSH_TOKEN = "push_token";
        public static final String PUSH_TYPE = "push_type";
        public static final String TYPE = "type";
        public static final String MSG_ID = "msg_id";
        /**
         * Identical to ShortVideo.LAST_ID; either constant may be used for the same field.
         */
        public static final String LAST_ID = "last_id";
        public static final String SOURCE = "source";
        public static final String CITY = "city";
        public static final String GRAVITY = "gravity";
        public static final String COMMENT_ID = "comment_id";
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String GENDER = "gender";
        public static final String URLS = "urls";
        public static final String CATEGORY_ID = "category_id";
        public static final String UNIT_ID = "unit_id";
        public static final String SESSION_HASH = "session_hash";
        public static final String REPLY_ID = "reply_id";
        public static final String COUNTRY_CODE = "country_code";
        public static final String POLL = "poll";
        public static final String SEARCH_WORD = "search_word";
        public static final String COLOR = "color";
        public static final String DATE = "date";
        public static final String TITLE = "title";
        public static final String BIRTHDAY = "birthday";
        public static final String EVENT = "event";
        public static final String EVENTS = "events";
        public static final String MAC_ADDRESS = "mac_address";
        public static final String ANDROID_ID = "android_id";
        /**
         * Same value as Unicom.MOBILE.
         */
        public static final String MOBILE = "mobile";
        public static final String LOCATION = "location";
        public static final String FIRST_TS = "first_ts";
        public static final String CARRIER = "carrier";
        public static final String IMEI = "imei";
        public static final String PAGE = "page";
        public static final String PAGE_ID = "page_id";
        public static final String OPEN_ID = "open_id";
        public static final String START_TIME = "start_time";
        /**
         * Same value as Unicom.DURATION; a map built with one can be read with the other.
         */
        public static final String DURATION = "duration";
        public static final String PLAY_POSITION = "play_position";
        /**
         * The last four names carry a KEY_ prefix that the earlier fields lack, but their values
         * follow the same snake_case form with no prefix, e.g. "source_type".
         */
        public static final String KEY_SOURCE_TYPE = "source_type";
        public static final String KEY_ORDER_ID = "order_id";
        public static final String KEY_PAY_METHOD = "pay_method";
        public static final String KEY_SOURCE_ID = "source_id";
    }

    /**
     * Integer content-type codes. The values are not in declaration order: 1 through 14, then 23
     * through 29, then 20 through 22. None of the values repeat, so each can be a distinct case
     * label in one switch. Values 15 through 19 are not used in this class.
     */
    public static final class RewardContentType {
        public static final RewardContentType INSTANCE = new RewardContentType();
        /**
         * Codes 1 through 10 and 14 match the ContentType class field by field (Video, Episode,
         * PlayUrl, Stream, H5, Library, Topic, Thread, Post, Comment, Person), so an int from
         * either class names the same kind of content.
         */
        public static final int ContentTypeVideo = 1;
        public static final int ContentTypeEpisode = 2;
        public static final int ContentTypePlayUrl = 3;
        public static final int ContentTypeStream = 4;
        public static final int ContentTypeH5 = 5;
        public static final int ContentTypeLibrary = 6;
        public static final int ContentTypeTopic = 7;
        public static final int ContentTypeThread = 8;
        public static final int ContentTypePost = 9;
        public static final int ContentTypeComment = 10;
        /**
         * Codes 11 through 13 (Article, Gallery, Album) have no ContentType counterpart; a switch
         * over ContentType values falls through to its default for them.
         */
        public static final int ContentTypeArticle = 11;
        public static final int ContentTypeGallery = 12;
        public static final int ContentTypeAlbum = 13;
        public static final int ContentTypePerson = 14;
        /**
         * Jumps from 14 to 23; the numbering is defined by these literals alone, so a new code
         * must avoid all existing values to keep switch labels distinct.
         */
        public static final int ContentTypeAd = 23;
        public static final int ContentTypeAdUnit = 24;
        public static final int ContentTypeResourceGroup = 25;
        public static final int ContentTypeRes = 26;
        public static final int ContentTypePicture = 27;
        public static final int ContentTypeQuest = 28;
        public static final int ContentTypeDate = 29;
        /**
         * Declared after 29 but numerically lower. Codes 20 through 22 fill the gap left before
         * 23, giving the full set 20 through 29.
         */
        public static final int ContentTypePage = 20;
        public static final int ContentTypeSection = 21;
        public static final int ContentTypeFeed = 22;
    }

    public static final class ImageSize {
        public static final ImageSize INSTANCE = new ImageSize();
        /**
         * Of the four sized values, only this one uses a first number above 500 (692, with 340
         * second).
         */
        public static final String COVER_F = "@w692_h340";
        public static final String ORIGINAL = "";
        public static final String THREE_A_ROW = "@w300_h420";
        public static final String THUMB = "@w300_h300";
        public static final String TWO_A_ROW = "@w500_h286";
    }

    /**
     * Only two search type values are defined; a caller passing any other string has no constant
     * to match here.
     */
    public static final class Search {
        public static final Search INSTANCE = new Search();
        public static final String SEARCH_TYPE_SHOW = "show";
        public static final String SEARCH_TYPE_VIDEO = "video";
    }

    /**
     * Lowercase page alias strings. Each value is distinct within the class, but "topic",
     * "thread", "stream", "ad" and "person" are plain words that other string keys in this file
     * embed (Key.TOPIC_ID is "topic_id"), so only whole-string comparison is unambiguous.
     */
    public static final class PageAlias {
        public static final PageAlias INSTANCE = new PageAlias();
        public static final String HOME = "home";
        public static final String DISCOVER = "discover";
        public static final String FORUM = "forum";
        public static final String VIDEO = "video";
        public static final String VIP = "vip";
        public static final String MINE = "mine";
        public static final String TOPIC = "topic";
        public static final String THREAD = "thread";
        public static final String STREAM = "stream";
        public static final String AD = "ad";
        public static final String PERSON = "person";
        public static final String SHORTVIDEO = "shortvideo";
        public static final String NOAD = "noad";
    }

    /**
     * Page type codes run 1 through 4 with no zero, so an int field left at its default 0 matches
     * none of them.
     */
    public static final class PageType {
        public static final PageType INSTANCE = new PageType();
        public static final int GENERAL = 1;
        public static final int CUSTOM = 2;
        public static final int H5 = 3;
        public static final int LIBRARY = 4;
    }

    /**
     * Parameter names grouped under this class name. CHANNEL, DURATION and MOBILE share values
     * with Key, and TIMESTAMP, BEGIN_TIME and END_TIME are separate names even though the last two
     * share the "_time" suffix.
     */
    public static final class Unicom {
        public static final Unicom INSTANCE = new Unicom();
        public static final String SPID = "spid";
        /**
         * Identical to Key.CHANNEL; both point to the same parameter name.
         */
        public static final String CHANNEL = "channel";
        public static final String CUID = "cuid";
        public static final String TIMESTAMP = "timestamp";
        public static final String RESPONSE = "response";
        public static final String TAG1 = "tag1";
        public static final String TAG2 = "tag2";
        public static final String TAG3 = "tag3";
        public static final String APPID = "appid";
        public static final String CPID = "cpid";
        public static final String VIDEONAME = "videoname";
        public static final String CLIENTIP = "clientip";
        public static final String LOCALIP = "localip";
        public static final String VIDEOURL = "videourl";
        public static final String SIGNATURE = "signature";
        public static final String APPTYPE = "apptype";
        public static final String BEGIN_TIME = "begin_time";
        public static final String END_TIME = "end_time";
        public static final String DURATION = "duration";
        public static final String M3U8_URL = "m3u8_url";
        public static final String TRACK = "track";
        public static final String NETWORK = "network";
        public static final String MOBILE = "mobile";
        public static final String VCODE = "vcode";
        public static final String NUMCODE = "numcode";
    }

    /**
     * Command and pairing field names; IS_ASYNC and AUTH_CODE have no twin elsewhere, while
     * USER_ID repeats Key.USER_ID.
     */
    public static final class Device {
        public static final Device INSTANCE = new Device();
        public static final String COMMAND = "command";
        /**
         * Same value as Key.USER_ID, so both constants address one field.
         */
        public static final String USER_ID = "user_id";
        public static final String TV_INSTALLATION_ID = "tv_installation_id";
        public static final String AUTH_CODE = "auth_code";
        public static final String CUSTOM_NAME = "custom_name";
        public static final String IS_ASYNC = "is_async";
    }

    /**
     * Credit type codes declared out of numeric order. The values used are 0, 1, 2, 3, 4, 5, 7, 8
     * and 10, so 6 and 9 have no name here.
     */
    public static final class CreditType {
        public static final CreditType INSTANCE = new CreditType();
        /**
         * Declared first but numerically 4; readers should go by the literal, not the position.
         */
        public static final int CREDIT_TYPE_CHECK_IN = 4;
        public static final int CREDIT_TYPE_COST_VIDEO = 3;
        public static final int CREDIT_TYPE_EARN_APP = 2;
        public static final int CREDIT_TYPE_EARN_WEIXIN = 1;
        public static final int CREDIT_TYPE_PRESENTED = 5;
        public static final int CREDIT_TYPE_SHARE_APP = 7;
        public static final int CREDIT_TYPE_SHARE_LINK = 8;
        public static final int CREDIT_TYPE_TV_USE_PHONE = 10;
        /**
         * Zero is the default value of an int field in Java, so a credit type that was never
         * assigned reads as this UNKNOWN code rather than any real type.
         */
        public static final int CREDIT_TYPE_UNKNOWN = 0;
    }

    /**
     * Holds a single name, "option", with no other members besides INSTANCE.
     */
    public static final class Credit {
        public static final Credit INSTANCE = new Credit();
        public static final String OPTION = "option";
    }

    /**
     * Two event names for showing and hiding the episode menu; they differ only in the leading
     * verb, so listeners must compare the whole string.
     */
    public static final class EPISODE {
        public static final EPISODE INSTANCE = new EPISODE();
        public static final String SHOW_EPISODE_MENU = "show_episode_menu";
        public static final String HIDE_EPISODE_MENU = "hide_episode_menu";
    }

    /**
     * EPG state codes 0 through 2.
     */
    public static final class EpgState {
        public static final EpgState INSTANCE = new EpgState();
        /**
         * REVIEW is 0, the default value of an unassigned int field, so any state field that was
         * never set will compare equal to REVIEW.
         */
        public static final int REVIEW = 0;
        public static final int LIVE = 1;
        public static final int SUBSCRIBE = 2;
    }

    /**
     * Contains only LAST_ID, whose value equals Key.LAST_ID.
     */
    public static final class ShortVideo {
        public static final ShortVideo INSTANCE = new ShortVideo();
        /**
         * Same string as Key.LAST_ID, so the two constants can be used interchangeably.
         */
        public static final String LAST_ID = "last_id";
    }

    /**
     * Thread source codes run 1 through 4 without gaps; 0 matches none of them.
     */
    public static final class ThreadType {
        public static final ThreadType INSTANCE = new ThreadType();
        public static final int ThreadSourceMine = 1;
        public static final int ThreadSourceRecommend = 2;
        public static final int ThreadSourceHot = 3;
        public static final int ThreadSourceTopic = 4;
    }

    /**
     * Topic type codes skip 2: Mine is 1, then Recommend jumps to 3, so an incoming 2 matches no
     * constant here.
     */
    public static final class TopicType {
        public static final TopicType INSTANCE = new TopicType();
        public static final int Mine = 1;
        /**
         * Recommend is 3 here, while ThreadType uses 2 for ThreadSourceRecommend; the two classes
         * are not interchangeable.
         */
        public static final int Recommend = 3;
        public static final int Person = 4;
        public static final int Video = 5;
    }

    /**
     * Content type codes that match RewardContentType for 1 through 10 and 14, plus ShortVideo at
     * 15, a value RewardContentType does not use.
     */
    public static final class ContentType {
        public static final ContentType INSTANCE = new ContentType();
        /**
         * Video is 1 here and in RewardContentType, VideoType and ContentEvent, but only the first
         * two share meaning; in VideoType 1 means movie and in ContentEvent 1 means follow.
         */
        public static final int Video = 1;
        public static final int Episode = 2;
        public static final int PlayUrl = 3;
        public static final int Stream = 4;
        public static final int H5 = 5;
        public static final int Library = 6;
        public static final int Topic = 7;
        public static final int Thread = 8;
        public static final int Post = 9;
        public static final int Comment = 10;
        public static final int Person = 14;
        /**
         * ShortVideo takes 15, the one code in this class with no RewardContentType field; nothing
         * in this class uses 11 through 13.
         */
        public static final int ShortVideo = 15;
    }

    /**
     * Content event codes run 1 through 5 without gaps; BuyWatch and BuyDownload are the last two.
     */
    public static final class ContentEvent {
        public static final ContentEvent INSTANCE = new ContentEvent();
        public static final int Follow = 1;
        public static final int Favorite = 2;
        public static final int Up = 3;
        public static final int BuyWatch = 4;
        public static final int BuyDownload = 5;
    }

    /**
     * Video type codes 1 through 3; 0 is not assigned, so it matches none of them.
     */
    public static final class VideoType {
        public static final VideoType INSTANCE = new VideoType();
        public static final int VideoTypeMovie = 1;
        public static final int VideoTypeSerie = 2;
        public static final int VideoTypeVariety = 3;
    }

    /**
     * Only two post types are defined: MINE is 1 and AT_ME is 2.
     */
    public static final class PostType {
        public static final PostType INSTANCE = new PostType();
        public static final int MINE = 1;
        public static final int AT_ME = 2;
    }
}
