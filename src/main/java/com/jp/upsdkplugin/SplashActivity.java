/*
 * Shows a splash screen with a configured background image and, once the ad SDK reports itself
 * initialised, asks a show strategy whether to display a splash ad, then loads either a standard
 * splash ad or a native-assembled splash into the frame. Load failure, load timeout, dismiss,
 * skip, countdown end, strategy refusal and errors in onCreate all end in goToMainActivity, whose
 * mHasGoMain guard starts the main activity at most once per instance. Handler messages act as
 * fallback timers. The click, pause, resume and countdown flags together keep the main screen from
 * opening while an ad's own page is in front. Show and click events go by reflection to a
 * reporting plugin chosen by the configured channel.
 */
package com.jp.upsdkplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.splash.api.ATNativeSplash;
import com.anythink.nativead.splash.api.ATNativeSplashListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.jp.commonsdk.R;
import com.jp.commonsdk.base.constans.BaseConstans;
import com.jp.commonsdk.base.constans.ChannelConstans;
import com.jp.commonsdk.base.listenerImpl.MyAdListenerImpl;
import com.jp.commonsdk.base.report.AdActionReport;
import com.jp.commonsdk.base.setting.SettingController;
import com.jp.commonsdk.base.show.ShowADController;
import com.jp.commonsdk.base.show.ShowAdListenerImpl;
import com.jp.commonsdk.base.utils.AdjustUtils;
import com.jp.commonsdk.base.utils.DIPUtils;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;
import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.StatHelper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    private static String TAG = "SplashActivity";

    private boolean mTriggerOnPause = false;//程序是否触发onpause
    /**
     * Set by the click callback of either ad path and never reset, so after one click it stays
     * true for the rest of this instance.
     */
    private boolean mHasClickAd = false;//是否点击广告
    /**
     * Only the native-assembled splash's countdown sets this, so onResume's exit on a click
     * applies to that path alone.
     */
    private boolean mAdTimeOver = false;//是否广告倒计时结束
    private String mOrientation;//开屏屏幕旋转方向
    /**
     * Set before the main-activity class is even looked up, so a failed lookup also blocks every
     * later attempt.
     */
    private boolean mHasGoMain = false;//是否已经打开了主界面
    /**
     * Set true by either path's no-ad callback and false by its loaded callback; the WHAT_DELAY1
     * and WHAT_DELAY2 timers navigate only while it is true.
     */
    private boolean mAdLoadFailed = false;//开屏加载失败
    /**
     * Runs on the main looper. WHAT_DELAY1 and WHAT_DELAY2 are fallback exits that act only after
     * a failed load; WHAT_DELAY3 re-checks SDK initialisation once and either shows the ad or
     * gives up.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Log.e(TAG, "SplashActivity mHandler what:" + msg.what);
                if (msg.what == WHAT_DELAY1 || msg.what == WHAT_DELAY2) {
                    if (mAdLoadFailed) {
                        Log.e(TAG, "SplashActivity mHandler loadfailed 1.5秒或者3秒后跳转到主界面");
                        goToMainActivity();
                    }
                } else if (msg.what == WHAT_DELAY3) {
                    if (SettingController.getInstance().mSDKHasInit) {
                        Log.e(TAG, "SplashActivity mHandler WHAT_DELAY3 sdk已经初始化成功 showSplashAD");
                        // 800 ms have already passed waiting for the SDK, so 800 + 2200 keeps the
                        // WHAT_DELAY1 fallback at about 3000 ms after onCreate, the same as the
                        // default when the SDK is ready at once.
                        HANDLER_POST_DELAY_TIME = 2200;
                        showSplashAD();
                    } else {
                        Log.e(TAG, "SplashActivity mHandler WHAT_DELAY3 sdk尚未初始化 goToMainActivity");
                        goToMainActivity();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };
    private FrameLayout flSplashView;
    /**
     * Message codes for the handler: 1 and 2 are posted by showSplashAD, 3 by onCreate.
     */
    private static final int WHAT_DELAY1 = 1, WHAT_DELAY2 = 2, WHAT_DELAY3 = 3;
    /**
     * Not final and static: the handler lowers it to 2200 before a delayed showSplashAD, and that
     * value then holds for every later instance in the same process.
     */
    private static long HANDLER_POST_DELAY_TIME = 3000;//默认3S
    /**
     * Delay for WHAT_DELAY2, so showSplashAD's two fallbacks fire at 1500 ms and at
     * HANDLER_POST_DELAY_TIME (3000 or 2200 ms).
     */
    private static final long HANDLER_POST_DELAY_TIME2 = 1500;
    /**
     * Single wait for SDK initialisation. There is no second retry: if the SDK still isn't ready
     * when WHAT_DELAY3 fires, the splash leaves for the main screen.
     */
    private static final long HANDLER_POST_DELAY_TIME3 = 800;
    private ImageView ivTalnenix;

    /**
     * Event key for the load-status report built by reportSplashAdStatus.
     */
    public static final String STAT_KEY_GET_AD = "Get_Ad";//获取广告数据
    /**
     * Only this exact value selects landscape images and forced landscape in onResume; any other
     * value, including a missing one, takes the portrait branch.
     */
    public static final String SPLASH_ORIENTATION_LANDSCAPE = "2";//开屏横屏
    public static final String SPLASH_ORIENTATION_KEY = "splash_orientation_key";//开屏屏幕旋转方向
    public static final String SPLASH_IMG_KEY = "splash_img_key";//开屏插屏切图
    public static final String SPLASH_IMG_CN_COMMON = "splash_img_china";//开屏插屏切图 cn 包
    public static final String SPLASH_IMG_GO_HOME = "splash_img_gohome";//开屏插屏切图 gohome 包
    public static final String NATIVE_SPLASH_KEY = "nativeSplash";//原生开屏
    public static final String SPLASH_IMG_DRAW_DEFENCE_GP="splash_img_draw_defence_gp";//开屏插屏切图 drawdefence gp 包
    public static final String SPLASH_IMG_DRAW_DEFENCE_CN="splash_img_draw_defence_cn";//开屏插屏切图 drawdefence cn包
    public static final String SPLASH_IMG_SNIPER_GP="sniper_img_sniper_gp";//开屏插屏切图 sniperzombie gp 包
    public static final String SPLASH_IMG_SNIPER_CN="sniper_img_sniper_cn";//开屏插屏切图 sniperzombie cn包
    public static final String SPLASH_IMG_HIDECAT_CN="hidecat_img_cn";//开屏插屏切图 hidecat cn包
    /**
     * Passed with TICK_TIME to the ATNativeSplash constructor in showPinSplash.
     */
    private static final long MAX_REQUEST_TIME = 2000;
    private static final long TICK_TIME = 3000;


    /**
     * Picks the background image, shows the placeholder views, then either starts the ad flow now
     * or defers it by 800 ms until the SDK is ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splash);
            ivTalnenix = findViewById(R.id.iv_splash);
            flSplashView = findViewById(R.id.fl_splash);
            // Config values decide the image: three keys choose by orientation, four always use
            // their portrait image, and an unknown or absent key falls to the default pair.
            mOrientation = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(SPLASH_ORIENTATION_KEY);
            String splashImg = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(SPLASH_IMG_KEY);
            if (SPLASH_IMG_CN_COMMON.equals(splashImg)) {//cn 包的开屏图
                if (SPLASH_ORIENTATION_LANDSCAPE.equals(mOrientation)) {
                    ivTalnenix.setImageResource(R.mipmap.talnenix_splash_cn_land);
                } else {
                    ivTalnenix.setImageResource(R.mipmap.talnenix_splash_cn_port);
                }
            } else if (SPLASH_IMG_GO_HOME.equals(splashImg)) {//gohome 包的开屏图
                if (SPLASH_ORIENTATION_LANDSCAPE.equals(mOrientation)) {
                    ivTalnenix.setImageResource(R.mipmap.gohome_splash_land);
                } else {
                    ivTalnenix.setImageResource(R.mipmap.gohome_splash_port);
                }
            }else if (SPLASH_IMG_DRAW_DEFENCE_GP.equals(splashImg)){
                ivTalnenix.setImageResource(R.mipmap.draw_splash_gp_port);
            }else if (SPLASH_IMG_DRAW_DEFENCE_CN.equals(splashImg)){
                ivTalnenix.setImageResource(R.mipmap.draw_splash_cn_port);
            }else if (SPLASH_IMG_SNIPER_GP.equals(splashImg)){
                ivTalnenix.setImageResource(R.mipmap.sniper_splash_port_gp);
            }else if (SPLASH_IMG_SNIPER_CN.equals(splashImg)){
                ivTalnenix.setImageResource(R.mipmap.sniper_splash_port_cn);
            }else if (SPLASH_IMG_HIDECAT_CN.equals(splashImg)){
                ivTalnenix.setImageResource(R.mipmap.hidecat_splash_cn_port);
            }else {
                if (SPLASH_ORIENTATION_LANDSCAPE.equals(mOrientation)) {
                    ivTalnenix.setImageResource(R.mipmap.talnenix_splash_inter_land);
                } else {
                    ivTalnenix.setImageResource(R.mipmap.talnenix_splash_inter_port);
                }
            }

            // The image stays up until an ad reports loaded; both loaded callbacks hide it so the
            // ad in the frame shows.
            ivTalnenix.setVisibility(View.VISIBLE);
            flSplashView.setVisibility(View.VISIBLE);
            // The SDK flag is read once here; the deferred path re-reads it only once more, in the
            // WHAT_DELAY3 branch.
            if (SettingController.getInstance().mSDKHasInit) {
                LogUtils.e(TAG, "SplashActivity sdk初始化成功");
                showSplashAD();
            } else {
                mHandler.sendEmptyMessageDelayed(WHAT_DELAY3, HANDLER_POST_DELAY_TIME3);
                LogUtils.e(TAG, "SplashActivity sdk尚未初始化 等待1秒");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "SplashActivity oncreate error goToMainActivity");
            goToMainActivity();
        }
    }

    /**
     * Asks ShowADController whether the strategy allows a splash. On success the "nativeSplash"
     * config picks the standard or the native-assembled ad; on refusal it goes to the main screen.
     * The fallback timers are posted right after the request, whatever the strategy decides.
     */
    private void showSplashAD() {
        try {
            Log.e(TAG, "SplashActivity showSplashAD start");
            AdActionReport adActionReport = new AdActionReport(getApplicationContext());//数据埋点
            // splashAdUnitId is the app's own unit key used for the strategy and reporting;
            // splashUnitID is the third-party id derived from it and handed to the ad SDK.
            String splashAdUnitId = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.UNIT_SPLASH_SETTING_NAME);
            String splashUnitID = SettingController.getInstance().getThridPartUnitID(getApplicationContext(), "splash", splashAdUnitId);
            // Shared by both ad paths to relay loaded, failed and shown events under the app's
            // unit key.
            MyAdListenerImpl splashAdListener = new MyAdListenerImpl(getApplicationContext(), splashAdUnitId, "splash", null);//广告展示监听类
            Log.e(TAG, "SplashActivity talnenixUnitId:" + splashAdUnitId + "  unitID:" + splashUnitID);
            new ShowADController().showAdByStrategy(getApplicationContext(), "splash", splashAdUnitId, new ShowAdListenerImpl() {
                @Override
                public void onShowSuccess(String reason) {
                    try {
                        LogUtils.e(TAG, "AdManager showSplash onShowSuccess talnenixShowAdReason:" + reason);
                        if (adActionReport != null) {
                            adActionReport.isReadyAds("splash", splashAdUnitId, "true");//数据收集
                        }
                        AdjustUtils.trackEventReflect(TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.KEY_GET_AD_ADJUST));
                        // Only the exact string "true" selects the standard splash; anything else,
                        // including null, uses the native-assembled splash.
                        if ("true".equals(TalnenixPropertiesUtils.getInstance().getBasicConfigValue(NATIVE_SPLASH_KEY))) {
                            LogUtils.e(TAG, "AdManager onShowSuccess showSplash 显示原生的splash");
                            showSplash(splashUnitID, splashAdListener);
                        } else {
                            LogUtils.e(TAG, "AdManager onShowSuccess showPinSplash 显示拼的splash");
                            showPinSplash(splashUnitID, splashAdListener);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShowFail(String reason) {
                    LogUtils.e(TAG, "AdManager showSplash onShowFail 策略设置不展示 showFail reason:" + reason);
                    if (adActionReport != null) {
                        adActionReport.isReadyAds("splash", splashAdUnitId, "0");//数据收集
                    }
                    // The strategy refusal has no ad to wait for, so it leaves immediately; the
                    // timers posted below then find mHasGoMain already set.
                    goToMainActivity();
                }
            });
            // Example from onCreate with the SDK ready: WHAT_DELAY2 at 1500 ms and WHAT_DELAY1 at
            // 3000 ms, both ignored unless mAdLoadFailed is true and the guard is still clear.
            mHandler.sendEmptyMessageDelayed(WHAT_DELAY1, HANDLER_POST_DELAY_TIME);
            mHandler.sendEmptyMessageDelayed(WHAT_DELAY2, HANDLER_POST_DELAY_TIME2);
            Log.e(TAG, "SplashActivity showSplashAD end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //原生的开屏
    ATSplashAd splashAd;

    /**
     * Creates a standard splash ad whose listener shows it once loaded and leaves on timeout,
     * no-ad or dismiss. A cached ad is shown at once; otherwise a load is started and onAdLoaded
     * does the show.
     */
    private void showSplash(String splashUnitID, MyAdListenerImpl splashAdListener) {
        // Read right after setContentView, so these are the sizes declared for the frame, not
        // measured pixels.
        ViewGroup.LayoutParams layoutParams = flSplashView.getLayoutParams();
        splashAd = new ATSplashAd(this, splashUnitID, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                try {
                    Log.e(TAG, "SplashActivity 原生开屏 onAdLoaded");
                    // Clearing the flag keeps the handler fallbacks from pulling the user away
                    // from an ad that did load.
                    mAdLoadFailed = false;
                    ivTalnenix.setVisibility(View.GONE);
                    splashAd.show(SplashActivity.this, flSplashView);
                    splashAdListener.onAdLoaded();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoadTimeout() {
                LogUtils.e(TAG, "SplashActivity 原生开屏 onAdLoadTimeout");
                goToMainActivity();
            }

            @Override
            public void onNoAdError(AdError adError) {
                // Flag is set before navigating so a later fallback timer also sees the failure;
                // the guard in goToMainActivity absorbs the duplicate call.
                mAdLoadFailed = true;
                splashAdListener.onAdFailedToLoad(adError.getFullErrorInfo());
                goToMainActivity();
                Log.e(TAG, "SplashActivity 原生开屏 onNoAdError msg :" + adError.getDesc() + " mAdLoadFailed:" + mAdLoadFailed);
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                Log.e(TAG, "SplashActivity 原生开屏 onAdShow:" + adInfo.getNetworkFirmId());
                reportSplashAdShow(adInfo);
                AdjustUtils.trackRevenue(TalnenixPropertiesUtils.getInstance().getBasicConfigValue("sp_ecpm_token"), adInfo.getEcpm(), adInfo.getCurrency());
                splashAdListener.onShowSuccess("");
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                reportSplashAdClick(adInfo);
                // Read by onResume; on this path mAdTimeOver is never set, so leaving after a
                // click relies on onAdDismiss.
                mHasClickAd = true;
                Log.e(TAG, "SplashActivity 原生开屏 onAdClick:" + adInfo.getNetworkFirmId());
            }

            // Dismissal, whether by skip or by the ad's own end, is the normal exit of the
            // standard splash.
            public void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd iatSplashEyeAd) {
                Log.e(TAG, "SplashActivity 原生开屏 onAdDismiss:" + adInfo.getNetworkFirmId());
                goToMainActivity();
            }
        }, 5000, "");

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localMap);
        boolean hasReady = splashAd.isAdReady();

        // Only the cached-ad branch tracks the load-success event here; a fresh load tracks
        // nothing for success in this method.
        if (hasReady) {
            Log.i(TAG, "SplashAd is ready to show.");
            AdjustUtils.trackEventReflect(TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.KEY_GET_AD_SUCC_ADJUST));
            splashAd.show(this, flSplashView);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
        // Reports 1 or 0 from readiness at request time, not the outcome of the load started just
        // above.
        reportSplashAdStatus(hasReady ? 1 : 0);
        ATSplashAd.checkSplashDefaultConfigList(this, splashUnitID, null);
    }

    //拼的开屏广告
    private void showPinSplash(String splashUnitID, MyAdListenerImpl splashAdListener) {
        // Size hint for the assembled splash: the display width minus 20 dp converted to pixels,
        // and a fixed height of 200 dp converted to pixels.
        Map<String, Object> map = new HashMap<String, Object>();
        int screenWidth = getResources().getDisplayMetrics().widthPixels - DIPUtils.dip2px(this, 20);
        int screenHeight = DIPUtils.dip2px(this, 200);
        map.put("key_width", screenWidth);
        map.put("key_height", screenHeight);
        // The instance is not stored; construction starts the request and its listener drives
        // everything after, including the countdown that ends in onAdTimeOver.
        new ATNativeSplash(this, flSplashView, null, splashUnitID, map, MAX_REQUEST_TIME, TICK_TIME, new ATNativeSplashListener() {
            @Override
            public void onAdLoaded() {
                try {
                    Log.e(TAG, "SplashActivity Develop callback onAdLoaded");
                    mAdLoadFailed = false;
                    ivTalnenix.setVisibility(View.GONE);
                    AdjustUtils.trackEventReflect(TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.KEY_GET_AD_SUCC_ADJUST));
                    // Unlike the standard path, the status here reflects the actual load outcome,
                    // 1 on load and 0 on no-ad.
                    reportSplashAdStatus(1);
                    splashAdListener.onAdLoaded();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNoAdError(String msg) {
                // Same order as the standard path: flag first so the timers see it, then report,
                // then leave.
                mAdLoadFailed = true;
                reportSplashAdStatus(0);
                splashAdListener.onAdFailedToLoad(msg);
                goToMainActivity();
                Log.e(TAG, "SplashActivity Develop callback onNoAdError :" + msg + " mAdLoadFailed:" + mAdLoadFailed);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.e(TAG, "SplashActivity Develop callback onAdShow");
                reportSplashAdShow(atAdInfo);
                AdjustUtils.trackRevenue(TalnenixPropertiesUtils.getInstance().getBasicConfigValue("sp_ecpm_token"), atAdInfo.getEcpm(), atAdInfo.getCurrency());
                splashAdListener.onShowSuccess("");
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.e(TAG, "SplashActivity Develop callback onAdClick");
                reportSplashAdClick(atAdInfo);
                // Read by onAdTimeOver together with mTriggerOnPause to decide whether leaving now
                // would hide an open ad page.
                mHasClickAd = true;
            }

            @Override
            public void onAdSkip() {
                Log.e(TAG, "SplashActivity Develop callback onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdTimeOver() {
                try {
                    Log.e(TAG, "SplashActivity onAdTimeOver mHasClickAd:" + mHasClickAd + "  mTriggerOnPause:" + mTriggerOnPause);
                    mAdTimeOver = true;
                    // A click without a pause, or whose ad page was already left again, means no ad
                    // page is open, so leave now. A click with a pause not yet resumed is left for
                    // onResume, so the main screen doesn't start behind the ad page.
                    if (mHasClickAd) {
                        if (!mTriggerOnPause) {
                            Log.e(TAG, "SplashActivity onAdTimeOver 广告被点击 但是没有触发onPause 为下载类广告,没有广告页面 直接goToMainActivity");
                            goToMainActivity();
                        } else {
                            Log.e(TAG, "SplashActivity onAdTimeOver 广告被点击并且触发onPause 为非下载类广告,有广告页面 不执行goToMainActivity 在onresume处理");
                        }
                    } else {
                        Log.e(TAG, "SplashActivity onAdTimeOver 没有点击广告 直接打开 goToMainActivity");
                        goToMainActivity();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // Ticks are only logged; the countdown's end is handled by onAdTimeOver.
            @Override
            public void onAdTick(long l) {
                Log.e(TAG, "SplashActivity Develop callback onAdTick:" + l);
            }
        });
    }


    /**
     * Wraps one object in an array, e.g. ("Splash", 1) gives [{"AdType":"Splash","success":1}]. A
     * JSONException is only printed, so the array still holds whatever fields were added before
     * it.
     */
    private static String getFinderReportJsonArray(String eventPrefix, int isReady) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AdType", eventPrefix);
            jsonObject.put("success", isReady);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
        return jsonArray.toString();
    }

    /**
     * 开屏广告加载状态埋点
     */
    private void reportSplashAdStatus(int isReady) {
        StatHelper.finderGlobalOnEventV3(this, STAT_KEY_GET_AD, getFinderReportJsonArray("Splash", isReady));
    }


    /**
     * The Google channel goes through finderGpReport with the offer JSON; every other channel
     * calls the static report_ad_show on an optional plugin class by reflection. A missing class
     * or method is caught and printed, so nothing is reported and the splash flow continues.
     */
    private void reportSplashAdShow(ATAdInfo atAdInfo) {
        String umengChannel = TalnenixPropertiesUtils.getInstance().getBasicConfigValue("umeng_channel");//UmengChannel获取
        if (ChannelConstans.GOOGLE.equals(umengChannel)) {
            finderGpReport("APP_Ads_Show", UpSdkUtils.INSTANCE.getOfferJsonArray(atAdInfo, " SplashAd", " SplashAd"));
        } else {
            try {
                Class abcPlugin = Class.forName("com.jp.abcplugin.ABCPlugin");
                // getMethod matches the exact parameter list, so the primitive double for eCPM
                // must match the plugin's signature or lookup fails with NoSuchMethodException.
                Method report_ad_show = abcPlugin.getMethod("report_ad_show", String.class, String.class, String.class, String.class, double.class, String.class, String.class);
                // A null receiver works only because the target is static.
                report_ad_show.invoke(null, "SplashAd", "SplashAd", atAdInfo.getAdsourceId(), atAdInfo.getNetworkPlacementId(), atAdInfo.getEcpm(), UpSdkUtils.INSTANCE.getString(atAdInfo.getEcpm()), atAdInfo.getCurrency());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors reportSplashAdShow for clicks, with a four-string signature on the non-Google path.
     */
    private void reportSplashAdClick(ATAdInfo atAdInfo) {
        String umengChannel = TalnenixPropertiesUtils.getInstance().getBasicConfigValue("umeng_channel");//UmengChannel获取
        if (ChannelConstans.GOOGLE.equals(umengChannel)) {
            finderGpReport("APP_Ads_Click", UpSdkUtils.INSTANCE.getOfferJsonArray(atAdInfo, " SplashAd", " SplashAd"));
        } else {
            try {
                Class abcPlugin = Class.forName("com.jp.abcplugin.ABCPlugin");
                Method report_ad_click = abcPlugin.getMethod("report_ad_click", String.class, String.class, String.class, String.class);
                report_ad_click.invoke(null, "SplashAd", "SplashAd", atAdInfo.getAdsourceId(), atAdInfo.getNetworkPlacementId());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Calls a static onEventV3(Context, String, String) on an optional plugin with the application
     * context. If the plugin is not in the build, the lookup throws and the event is dropped after
     * printing.
     */
    private void finderGpReport(String eventKey, String eventJsonStr) {
        try {
            LogUtils.i(TAG, "onEventV3 eventKey:" + eventKey + " eventJsonStr:" + eventJsonStr);
            Class finderPlugin = Class.forName("com.jp.findergp.FinderPlugin");
            Method onEventV3 = finderPlugin.getMethod("onEventV3", Context.class, String.class, String.class);
            onEventV3.invoke(null, getApplicationContext(), eventKey, eventJsonStr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies landscape when configured and leaves the splash if the user clicked and the
     * countdown already ended while the ad page was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mOrientation = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(SPLASH_ORIENTATION_KEY);
            Log.e(TAG, "SplashActivity onResume orientation:" + mOrientation);
            if (SPLASH_ORIENTATION_LANDSCAPE.equals(mOrientation)) {
                //此处为横屏
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
            //在当前界面处理广告点击才会触发onResume
            //广告被点击++++++
            //返回原界面+++++++
            //1）下载类：回到 主界面进入游戏
            //2）非下载类：还在开屏界面的原因---是非下载类页面打开广告页面
            Log.e(TAG, "SplashActivity onResume mHasClickAd:" + mHasClickAd + "  mAdTimeOver:" + mAdTimeOver);
            // This completes the case deferred by onAdTimeOver: click, pause, countdown end, then
            // return here.
            if (mHasClickAd && mAdTimeOver) {
                Log.e(TAG, "SplashActivity onResume goToMainActivity");
                goToMainActivity();
            }
            // Back in front: a countdown that ends from now on must not wait for another resume.
            mTriggerOnPause = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "SplashActivity 执行onPause ");
        // Read by onAdTimeOver and cleared by onResume. A click followed by a pause means the ad
        // opened its own page in front of this one.
        mTriggerOnPause = true;
    }

    /**
     * Pending handler messages would otherwise still run goToMainActivity on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending timers, including the SDK wait, so they don't fire after the activity
        // is gone.
        mHandler.removeMessages(WHAT_DELAY1);
        mHandler.removeMessages(WHAT_DELAY2);
        mHandler.removeMessages(WHAT_DELAY3);
    }


    /**
     * Starts the main activity named in config and closes the splash, at most once per instance.
     */
    private void goToMainActivity() {
        try {
            if (mHasGoMain) {
                Log.e(TAG, "SplashActivity goToMainActivity 已经打开了主界面 return");
                return;
            }
            mHasGoMain = true;
            // The class name comes from config; a missing or wrong value throws here, is printed,
            // and leaves the user on the splash with the guard already set.
            Class mainActivity = Class.forName(TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.BASE_GAME_MAIN_ACTIVITY_CLASS_NAME));
            Intent intent = new Intent(this, mainActivity);
            startActivity(intent);
            // Zero animations make the switch from splash to main screen immediate.
            overridePendingTransition(0, 0);
            // Finishing removes the splash from the back stack so Back from the main screen
            // doesn't return to it.
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
