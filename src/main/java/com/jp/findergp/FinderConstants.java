/*
 * Holds the MMKV keys under which FinderPlugin stores install time and the 5-minute, 30-minute and
 * 24-hour milestone timestamps.
 */
package com.jp.findergp;

public interface FinderConstants {
    /**
     * 首次安装
     */
    public static final String KEY_INSTALL = "key_new_ins";

    /**
     * 安装5分钟
     */
    public static final String KEY_INSTALL_5M = "key_ins_5m";

    /**
     * 安装30分钟
     */
    public static final String KEY_INSTALL_30M = "key_ins_30m";

    /**
     * 安装24小时
     */
    public static final String KEY_INSTALL_24H = "key_ins_24h";
}
