/*
 * Remote configuration key names for the config version and the total and single play-time limits.
 */
package com.jp.commonsdk.base.constans;

public interface CloudKeys {
    //远程配置版本
    String KEY_REMOTE_CONFIG_VC="remote_config_vc";
    //总游戏时长配置
    String KEY_TOTAL_TIME="total_time";
    //单次游戏时长配置
    String KEY_SINGLE_TIME="single_time";
}
