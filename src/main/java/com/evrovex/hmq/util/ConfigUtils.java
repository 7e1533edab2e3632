package com.evrovex.hmq.util;

/** Player switches from the server config (HMSQApplication.serverConfig), with defaults when the config has none. */
public class ConfigUtils {

    /** The module's own "happy" ads (config "happy_ad" = 1). */
    public static boolean isHappyAdEnabled() {
        return CommonUtils.configOn("happy_ad");
    }

    /** How many danmaku an episode loads (config "danmu_count", default 500). */
    public static int getDanmuConfig() {
        return number(CommonUtils.config("danmu_count"), 500);
    }

    /** Decoder errors tolerated before the player changes source (config "codec_error_limit", default 3). */
    public static int getCodecErrorLimit() {
        return number(CommonUtils.config("codec_error_limit"), 3);
    }

    /** After a pause this long (minutes, config "ad_refresh_minutes", default 30) playback restarts with an ad check. */
    public static int getAdRefreshMinutes() {
        return number(CommonUtils.config("ad_refresh_minutes"), 30);
    }

    private static int number(String value, int def) {
        return value == null || value.trim().isEmpty() ? def : CommonUtils.parseIntSafe(value);
    }
}
