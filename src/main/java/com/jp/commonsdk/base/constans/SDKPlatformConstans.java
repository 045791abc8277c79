/*
 * Platform ids kept as strings, in two groups. First- and third-party platforms are numbered from
 * 1, and second-party platforms from 100.
 */
package com.jp.commonsdk.base.constans;

/**
 * 平台的常量定义
 */
public class SDKPlatformConstans {

    //第一方/第三方平台id
    public static final String UPARPU = "1";
    /**
     * Several names repeat those in ChannelConstans, but here they hold numeric ids rather than
     * channel names. For example, VIVO is "4" here but "vivo" there.
     */
    public static final String IRONSOURSE = "2";
    public static final String SHAREIT = "3";
    public static final String VIVO = "4";
    public static final String OPPO = "5";
    public static final String MI = "6";
    public static final String HUAWEI = "7";
    public static final String MZ = "8";
    public static final String LIANYUN_4399 = "9";
    /**
     * The numbering skips 10 and 11, so an id cannot be derived from a constant's position in the
     * list.
     */
    public static final String MAX = "12";
    public static final String CHUANYIN = "13";
    public static final String LIANYUN_233 = "14";
    public static final String HYPERBID = "15";
    public static final String MOMOYU = "16";
    public static final String OHAYOO = "17";



    //第二方
    public static final String TOUTIAO = "100";
    public static final String BAIDU = "101";
    public static final String TAPTAP = "102";
    public static final String JINNI = "103";
    public static final String MEITU = "104";
    public static final String WIFI = "105";
    public static final String BILI = "106";
    public static final String ALI = "107";
    /**
     * The second group also skips 108 and 110.
     */
    public static final String YYB = "109";
    public static final String MZ_GAME = "111";



}
