package com.jp.notification;

/**
 * Keys in the default MMKV store. The click key gets the style number appended, for example
 * "k_t_s_1_n1".
 */
public class MMKVConstants {
    /**
     * 最后展示通知的时间
     */
    public static final String KEY_LAST_SHOW_TIME = "k_l_s_t";

    /**
     * 最后进行通知的样式 分为 1 和 2
     */
    public static final String KEY_LAST_NOTIFY_STYLE = "k_l_n_s";

    /**
     * 当日此样式是否此次点击
     * 传入 int， 表示当前样式， 如果当天点击，则不再弹出
     */
    public static final String KEY_TODAY_STYLE_NOTIFY = "k_t_s_1_n";
}
