/*
 * Holds shared constants: preference file names, preference key strings for ad counters and app
 * settings, version strings, the server base address, a debug flag and millisecond time spans.
 * Many fields are public static but not final, so any code can reassign them at runtime and every
 * later reader sees the new value.
 */
package com.jp.commonsdk.base.constans;

/**
 * 这里做一下基础的常量处理
 */
public class BaseConstans {
    public static String SP_FILE_NAME = "talnenix_sp";

    public static String SP_FILE_NAME_EXC = "exc_log";

    //记录超时使用缓存
    public static String TIME_OUT_USE_CACHE = "time_out_use_cache";

    /**
     * Both versions are plain strings and not final, so they can be overwritten before they are
     * read.
     */
    public static String SDK_VERSION = "1.6.6";
    public static String API_VERSION = "1.0.4";

    public static final String BASE_URL = "https://server.example/";
    //友盟的渠道
    public static String UMENG_CHANNEL = "umeng_channel";
    public static final boolean DEBUG = true;
    public static final String DEBUG_KEY = "debug";

    public static final String KEY_GET_AD_ADJUST = "key_get_ad_adjust";
    public static final String KEY_GET_AD_SUCC_ADJUST = "key_get_ad_succ_adjust";
    public static final String KEY_SINGLE_PLAY_ADJUST = "key_single_play_adjust";
    public static final String KEY_TOTAL_PLAY_ADJUST = "key_total_play_adjust";
    public static final String USE_TIME_STAT = "use_time_stat";

    //初始化的时候基础数据
    public static String BASE_GAME_MAIN_ACTIVITY_CLASS_NAME = "base_game_main_activity_class_name";
    //app设置相关的key
    public static String APP_SETTING_APPID = "app_setting_appid";
    public static String APP_SETTING_NAME = "app_setting_name";
    public static String APP_SETTING_DEF_VALUE_KEY = "app_settting_def_key";
    public static String UNIT_EXIT_SETTING_NAME = "unit_exit_setting_name";
    public static String UNIT_SPLASH_SETTING_NAME = "unit_splash_setting_name";
    //时间，常用时间常量
    public static final long MINUTE_IN_MILLIS = 60000;
    /**
     * Each span is built from a smaller one: 60 × 1000 = 60000, 60 × 60000 = 3600000, 24 × 3600000
     * = 86400000, 7 × 86400000 = 604800000. All are long, so sums of them do not overflow int.
     */
    public static final long SECOND_IN_MILLIS = 1000;
    public static final long HOUR_IN_MILLIS = 3600000;
    public static final long DAY_IN_MILLIS = 86400000;
    public static final long WEEK_IN_MILLIS = 604800000;
}
