/*
 * Key names for values in a key-value store that track play time. They cover accumulated totals,
 * whether each play-time report has fired, the start times of the current counting periods, the
 * entry time, and when remote config was last fetched.
 */
package com.jp.commonsdk.base.constans;

public class KVConstants {
    //通用的上报时间 用于通用控制逻辑
    public static final String TOTAL_PLAY_TIME="total_play_time";
    public static final String SINGLE_TOTAL_PLAY_TIME="single_total_play_time";

    //是否 触发了 对应上报事件 true为触发了
    public static final String IS_REPORT_TOTAL_PLAY="is_report_total_play";
    public static final String IS_REPORT_SINGLE_PLAY="is_report_single_play";

    //进入时间
    public static final String ENTER_TIME="enter_time";

    //totalplay 当前这次开始的时间
    public static final String TOTAL_PLAY_START_TIME="total_play_start_time";
    //singleplay 当前这次开始的时间
    public static final String SINGLE_PLAY_START_TIME="single_play_start_time";
    //远程配置fetch的时间
    public static final String REMOTE_CONFIG_FETCH_TIME="remote_config_fetch_time";
}
