/*
 * Fixed channel name strings for distribution stores and partner channels. All are final, so they
 * can be compared by value and used as switch labels.
 */
package com.jp.commonsdk.base.constans;

/**
 * 渠道常量
 */
public class ChannelConstans {
    public static final String CHUANYIN="chuanyin";
    public static final String TWO33LIANYUN = "233_lianyun";
    public static final String LIANYUN_4399 = "4399_lianyun";
    public static final String OHAYOO="ohayoo";

    public static final String GOOGLE="googleplay";
    public static final String OPPO="oppo";
    public static final String MI="mi";
    public static final String HUAWEI="huawei";
    public static final String VIVO="vivo";
    public static final String MEIZU="meizu";
}
