/*
 * Holds the fully qualified class names the SDK uses to load vendor code through reflection, plus
 * a few channel strings. A check class belongs to a vendor SDK; finding it decides whether the
 * matching adapter or Application class from a plugin module is loaded. Since these are plain
 * strings, renaming or moving a plugin class produces no compile error, only a lookup failure at
 * run time.
 */
package com.jp.coresdk.utils;

/**
 * Only static final String fields. These are compile-time constants and are inlined into the
 * classes that read them, so a changed value takes effect only after those classes are recompiled.
 */
public class CoreConstant {

    //百度应用中心Application类名
    public static final String BAIDU_APPLICATION_CLASS = "com.jp.baiduplugin.BaiduApplication";
    //百度广告适配器类
    public static final String BAIDU_AD_CHECK_CLASS = "com.duoku.alone.ssp.DuoKuAdSDK";
    /**
     * BAIDU_LOGIN_CHECK_CLASS and BAIDU_DATA_CHECK_CLASS hold the same SDK class name, so a build
     * with the Baidu login SDK also passes DataManager's Baidu data check.
     */
    public static final String BAIDU_AD_ADAPTER_CLASS = "com.jp.baiduplugin.BaiduADAdapter";
    //233广告适配器类
    public static final String LINAN233_AD_APTER_CLASS = "com.jp.ad233.TwoThreeAdAdapter";
    //百度登录检查类名
    public static final String BAIDU_LOGIN_CHECK_CLASS = "com.duoku.platform.single.DKPlatform";
    //百度登录适配器类名
    public static final String BAIDU_LOGIN_ADAPTER_CLASS = "com.jp.baiduplugin.BaiduLoginAdapter";
    //百度统计检测类名
    public static final String BAIDU_DATA_CHECK_CLASS = "com.duoku.platform.single.DKPlatform";
    //百度统计适配器类名
    public static final String BAIDU_DATA_ADAPTER_CLASS = "com.jp.baiduplugin.BaiduDataAdapter";


    //bilibili检查类名
    public static final String BILIBILI_CHECK_CLASS = "com.bsgamesdk.android.BSGameSdk";
    //哔哩哔哩登录适配器类名
    public static final String BILIBILI_LOGIN_ADAPTER_CLASS = "com.jp.biliplugin.adapter.BiliLoginAdpter";
    //哔哩哔哩广告适配器类名
    public static final String BILIBILI_AD_ADAPTER_CALSS = "com.jp.biliplugin.adapter.BiliAdAdapter";
    //哔哩哔哩数据采集检测类名
    public static final String BILIBILI_DATA_CHECK_CLASS = "com.bsgamesdk.android.dc.DataCollect";
    //哔哩哔哩数据采集适配器类名
    public static final String BILIBILI_DATA_ADAPTER_CLASS = "com.jp.biliplugin.adapter.BiliDataAdapter";

    //oppo联运登录适配器类名
    public static final String OPPO_LOGIN_ADAPTER_CALSS = "com.jp.oppoplugin.OppoLoginAdpter";
    //oppo联运广告类名
    public static final String OPPO_AD_ADAPTER_CALSS = "com.jp.oppoadplugin.OppoAdAdapter";
    //阿里(UC)登录检查类名
    public static final String ALI_CHECK_CLASS = "cn.uc.gamesdk.UCGameSdk";
    /**
     * Same value as ALI_CHECK_CLASS; both names detect the same UC SDK entry class.
     */
    public static final String ALI_LOGIN_CHECK_CLASS = "cn.uc.gamesdk.UCGameSdk";
    //阿里(UC)登录适配器类名
    public static final String ALI_LOGIN_ADAPTER_CALSS = "com.jp.ucplugin.adapter.UCLoginAdpter";
    //阿里广告检测类
    public static final String ALI_AD_CHECK_CLASS = "cn.sirius.nga.NGASDK";
    //阿里广告适配器类名
    public static final String ALI_AD_ADAPTER_CALSS = "com.jp.aliplugin.adapter.AliADAdapter";
    //谷歌广告检测类
    public static final String ADMOB_AD_CHECK_CLASS = "com.google.android.gms.ads.MobileAds";
    //头条检测类
    public static final String TOUTIAO_PLUGIN_CHECK_CLASS = "com.ss.union.game.sdk.SsGameApi";
    //穿银广告适配器类名
    public static final String CHUANYIN_AD_APTER_CLASS = "com.jp.chuanyin.ChuanYinADAdapter";
    /**
     * Application class paired with the ChuanYin ad adapter, loaded by name like the adapters.
     */
    public static final String CHUANYIN_AD_APPLICATION_CLASS = "com.jp.chuanyin.ChuanYinApplication";
    //头条登陆适配器类名
    public static final String TOUTIAO_LOGIN_ADAPTER_CLASS = "com.jp.ttplugin.ToutiaoLoginAdapter";
    //华为插件Application类名
    public static final String HUAWEI_GAME_APPLICATION_CLASS = "com.jp.huweiplugln.HuaweiApplication";
    //华为登录适配器类名
    public static final String HUAWEI_GAME_ADAPTER_CLASS = "com.jp.huweiplugln.HuaweiLoginAdapter";
    //华为广告适配器类名
    public static final String HUAWEI_AD_APTER_CLASS = "com.jp.adhuawei.HuaweiAdAdapter";

    /**
     * Application class of the Huawei ad plugin, paired with HUAWEI_AD_APTER_CLASS.
     */
    public static final String HUAWEI_AD_APPLICATION_CLASS = "com.jp.adhuawei.HuaweiAdApplication";

    //腾讯优量广告检测类
    public static final String YYB_AD_CHECK_CLASS = "com.qq.e.ads.banner.ADSize";
    //腾讯优量广告AD适配器类名
    public static final String YYB_AD_ADAPTER_CALSS = "com.jp.yybadplugin.YYBADAdapter";

    /**
     * Login adapter of the YYB plugin module. The YYB data adapter from the same module is chosen
     * after checking YYB_PLUGIN_CHECK_CLASS.
     */
    public static final String YYB_LOGIN_ADAPTER_CALSS = "com.jp.yybplugin.YybLoginAdpter";
    //腾讯应用宝检测类
    public static final String YYB_PLUGIN_CHECK_CLASS = "com.tencent.ysdk.api.YSDKApi";
    //腾讯应用宝统计适配器类名
    public static final String YYB_DATA_ADAPTER_CLASS = "com.jp.yybplugin.YybDataAdapter";

    //vivo插件检测类
    public static final String VIVO_PLUGIN_CHECK_CLASS = "com.vivo.unionsdk.open.VivoUnionSDK";
    //vivo广告适配器类名
    public static final String VIVO_AD_ADAPTER_CLASS = "com.jp.vivoadplugin.VIVOADAdapter";

    /**
     * The Mi plugin entries come as Application and adapter pairs with no check class defined
     * here.
     */
    public static final String MI_LOGIN_APPLICATION = "com.jp.miplugin.payandlogin.MiApplication";
    public static final String MI_LOGIN_ADAPTER_CLASS = "com.jp.miplugin.payandlogin.MiLoginAdapter";
    public static final String MI_AD_APPLICATION = "com.jp.miadplugin.MiAdApplication";
    public static final String MI_AD_ADAPTER_CLASS = "com.jp.miadplugin.MiADAdapter";
    //vivo登录类名
    public static final String VIVO_LOGIN_ADAPTER_CALSS = "com.jp.vivoplugin.ViVoLoginAdpter";
    //金立登录适配器类名
    public static final String JINLI_LOGIN_ADAPTER_CLASS = "com.jp.jinliplugin.JinliLoginAdapter";
    //金立登录插件检测类名
    public static final String JINL_PLUGIN_CHECK_CLASS = "com.gionee.game.offlinesdk.floatwindow.AppInfo";
    //wifi插件检测类名
    public static final String WIFI_APPLICATION_CHECK_CLASS = "com.wifi.openapi.WKConfig";
    //wifi application 类名
    public static final String WIFI_APPLICATION_CLASS = "com.jp.wifiplugin.WifiApplication";
    //Ohayoo广告Application类名
    public static final String OHAYOO_AD_APPLICATION = "com.jp.ohayooadplugin.OhayooApplication";
    //Ohayoo广告适配类名
    public static final String OHAYOO_AD_ADAPTER_CLASS = "com.jp.ohayooadplugin.OhayooAdapter";
    //频道KEY，友盟统计渠道
    public static final String CHANNEL_KEY = "umeng_channel";
    //4399
    public static final String FOURTN_PLUGIN_CHECK_CLASS = "cn.m4399.operate.SingleOperateCenter";
    /**
     * DataManager tries this data adapter last, and only when FOURTN_PLUGIN_CHECK_CLASS can be
     * found.
     */
    public static final String FOURTN_DATA_ADAPTER_CLASS = "com.jp.m4399rechargesdk.FourThreeNineDataAdapter";

    /**
     * TapTap ad adapter; no matching check class is defined here.
     */
    public static final String TAPTAP_AD_ADAPTER_CALSS = "com.jp.taptapplugin.adapter.TapAdAdapter";

    public static final String MEIZU_AD_APPLICATION_CLASS = "com.jp.mzadplugin.MeizuAdApplication";
    public static final String MEIZU_AD_APTER_CLASS = "com.jp.mzadplugin.MZADAdapter";
    /**
     * A channel value rather than a class name, unlike the surrounding constants.
     */
    public static final String CHANNEL_TOUTIAO = "toutiao";

    /**
     * Application class of the 4399 ad plugin, paired with FOUR_AD_APTER_CLASS below.
     */
    public static final String FOUR_AD_APPLICATION_CLASS = "com.jp.ad4399.FourAdApplication";
    public static final String FOUR_AD_APTER_CLASS = "com.jp.ad4399.FourAdAdapter";

    /**
     * HyperBid plugin pair: an Application class and an ad adapter.
     */
    public static final String HYPERBID_AD_APPLICATION_CLASS = "com.jp.adhyperbid.HyperBidADApplication";
    public static final String HYPERBID_AD_APTER_CLASS = "com.jp.adhyperbid.HyperBidADAdapter";

    /**
     * Momoyu plugin pair: an Application class and an ad adapter.
     */
    public static final String MOMOYU_AD_APPLICATION_CLASS = "com.jp.momoyuadplguin.MomoyuAdApplication";
    public static final String MOMOYU_AD_APTER_CLASS = "com.jp.momoyuadplguin.MomoyuAdAdapter";

    /**
     * Max plugin pair: an Application class and an ad adapter.
     */
    public static final String MAX_AD_APPLICATION_CLASS = "com.jp.admax.MaxAdApplication";
    public static final String MAX_AD_APTER_CLASS = "com.jp.admax.MaxAdAdapter";

    /**
     * Check class of the 4399 ad union SDK, separate from FOURTN_PLUGIN_CHECK_CLASS, which detects
     * the 4399 operate SDK.
     */
    public static final String A_4399_PLUGIN_CHECK_CLASS = "com.mob4399.adunion.AdUnionSDK";
    public static final String A_4399_AD_ADAPTER_CALSS = "com.jp.a4399plugin.a4399ADAdapter";

    /**
     * UpSDK plugin pair: an Application class and an ad adapter.
     */
    public static final String UPSDK_AD_APPLICATION_CLASS = "com.jp.upsdkplugin.UpSDKAdApplication";
    public static final String UPSDK_AD_ADAPTER_CLASS = "com.jp.upsdkplugin.UpSDKADAdapter";

    public static final String MEITU_LOGIN_APPLICATION_CLASS = "com.jp.meituplugin.MeituApplication";
    public static final String MEITU_LOGIN_ADAPTER_CLASS = "com.jp.meituplugin.adapter.MeituLoginAdapter";
    /**
     * Meitu SDK class whose presence gates the Meitu login plugin above.
     */
    public static final String MEITU_LOGIN_CHECK_CLASS = "com.meitu.library.gamecenter.MTOnlineGameSDK";


}
