/*
 * Connects the shared ad framework to the AppLovin MAX SDK. It initializes the SDK, may show a
 * one-time consent overlay, and runs interstitial and rewarded ads, passing each SDK callback on
 * to the listeners the framework sets. initAd must run first because it stores mActivity, which
 * initInterstitial and the overlay use. Rewarded ads are created and loaded in loadReward and
 * shown in showReward. When the ad closes, onAdHidden reads mIsRewardSuccess and
 * mRewardEventPosition to report the reward result. Banner and native methods only log or do
 * nothing.
 */
package com.talnenix.admax;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.talnenix.commonsdk.base.adapter.AbstractADAdapterImpl;
import com.talnenix.commonsdk.base.listener.MyAdListener;
import com.talnenix.commonsdk.base.listener.MyRewardListener;
import com.talnenix.commonsdk.base.listenerImpl.MyRewardListenerImpl;
import com.talnenix.commonsdk.base.utils.TalnenixPropertiesUtils;
import com.talnenix.commonsdk.base.utils.LogUtils;
import com.talnenix.commonsdk.base.utils.SpUtils;
import com.talnenix.commonsdk.base.utils.StringUtils;

public class MaxAdAdapter extends AbstractADAdapterImpl {
    public static final String TAG = "MaxAdAdapter";
    /**
     * Both codes are sent as strings to the reward listener's onRewarded and
     * onRewardedVideoAdClosed, from onAdHidden or from its delayed check.
     */
    private static final String REWARD_FAILURE = "0";//奖励失败
    private static final String REWARD_SUCCESS = "1";//奖励成功

    /**
     * Set only in initAd. initInterstitial and the consent overlay use it instead of their own
     * activity argument, so they depend on initAd having run.
     */
    private Activity mActivity;

    private MaxInterstitialAd mInterstitialAd;
    /**
     * Read when each interstitial callback fires, not when the listener is registered, so it can
     * be set before or after initInterstitial. While it is null, events are only logged.
     */
    private MyAdListener mIntersMyAdListener;

    private MaxRewardedAd mRewardVideoAd;
    /**
     * Assigned only when setRewardListener gets a MyRewardListenerImpl. Any other MyRewardListener
     * type leaves this field unchanged, and reward events then reach no one.
     */
    private MyRewardListenerImpl mMyRewardAdListener;
    //是否已获得奖励
    private boolean mIsRewardSuccess;

    /**
     * Set by showReward and passed back with every onRewarded call, including the delayed one, so
     * the caller can tell which placement the result belongs to.
     */
    private String mRewardEventPosition;

    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs the
     * adapter. Its only use is the 800 ms delayed reward check in onAdHidden, and handleMessage
     * adds no behaviour of its own.
     */
    private Handler mHandler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void initAd(final Activity activity, String adkey) {
        try {
            LogUtils.e(TAG, "MaxAdAdapter init start");
            mActivity = activity;
            // The mediation provider is set on the SDK instance before initializeSdk is called.
            // Everything after that runs inside the initialization callback.
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    try {
                        LogUtils.e(TAG, "MaxAdAdapter sdk初始化成功");
                        // Only the exact string "true" from the basic config turns on verbose SDK
                        // logging and opens the mediation debugger.
                        String debug = TalnenixPropertiesUtils.getInstance().getBasicConfigValue("debug");
                        if("true".equals(debug)){//调试模式
                            AppLovinSdk.getInstance(mActivity).getSettings().setVerboseLogging(true);
                            AppLovinSdk.getInstance(mActivity).showMediationDebugger();
                            LogUtils.e(TAG, "MaxAdAdapter 打开debug开关");
                        }
                        //弹框GDPR
                        boolean hasShowGdpr = SpUtils.getBooleanValueFromSP(mActivity, SP_KEY_SHOW_GDPR,false);
                        // The flag is written only when a button is clicked. If the user never
                        // clicks either button, the overlay is offered again on the next initAd.
                        if(hasShowGdpr){
                            LogUtils.e(TAG, "MaxAdAdapter gdpr已经弹过 return");
                        }else{
                            // The overlay is shown only when the SDK reports that a consent dialog
                            // applies. In every other state nothing is shown and nothing is
                            // stored.
                            if(appLovinSdkConfiguration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES){
                                LogUtils.e(TAG, "MaxAdAdapter 欧洲地区弹出 gdpr");
                                ViewGroup container = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
                                // Kept in a field so that removeGDPRView, called from either
                                // button, can find the view and detach it later.
                                mGdprView = View.inflate(mActivity.getApplicationContext(), R.layout.layout_gdpr,null);
                                removeGDPRView();
                                Button agree = (Button) mGdprView.findViewById(R.id.bt_agree);
                                Button reject = (Button) mGdprView.findViewById(R.id.bt_reject);
                                agree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        LogUtils.e(TAG, "MaxAdAdapter 点击了同意按钮");
                                        // Agree grants consent, marks the user as not
                                        // age-restricted and clears do-not-sell. It then removes
                                        // the overlay and stores the flag so the overlay is not
                                        // shown again.
                                        AppLovinPrivacySettings.setHasUserConsent(true, mActivity);
                                        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, mActivity);
                                        AppLovinPrivacySettings.setDoNotSell(false, mActivity);
                                        removeGDPRView();
                                        SpUtils.setParam(mActivity, SP_KEY_SHOW_GDPR, true);
                                    }
                                });
                                reject.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        LogUtils.e(TAG, "MaxAdAdapter 点击了拒绝按钮");
                                        // Reject withholds consent and sets do-not-sell, and also
                                        // marks the user as not age-restricted. It then removes
                                        // the overlay and stores the same flag as Agree.
                                        AppLovinPrivacySettings.setHasUserConsent(false, mActivity);
                                        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, mActivity);
                                        AppLovinPrivacySettings.setDoNotSell(true, mActivity);
                                        removeGDPRView();
                                        SpUtils.setParam(mActivity, SP_KEY_SHOW_GDPR, true);
                                    }
                                });
                                // Added at full size on top of the activity's content view, so it
                                // covers the app until one of the buttons removes it.
                                container.addView(mGdprView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    /**
     * SharedPreferences key for the flag, read in initAd and set to true by either consent button.
     */
    private static final String SP_KEY_SHOW_GDPR = "show_gdpr_max";

    private View mGdprView;

    /**
     * Removes the view only if it currently has a parent, so a second call after removal does
     * nothing.
     */
    private void removeGDPRView() {
        if(mGdprView != null && mGdprView != null && mGdprView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mGdprView.getParent();
            parent.removeView(mGdprView);
        }
    }

    @Override
    public void initInterstitial(Activity activity, String unitid) {
        LogUtils.e(TAG, "MaxAdAdapter initInterstitial start interstitialUnitId:" + unitid);
        // Built with mActivity from initAd, not the activity argument. Each call replaces the
        // previous instance without destroying it.
        mInterstitialAd = new MaxInterstitialAd(unitid,mActivity);
        mInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (mIntersMyAdListener != null) {
                    mIntersMyAdListener.onAdLoaded();
                }
                LogUtils.e(TAG, "MaxAdAdapter onInterstitialAdLoaded:" + maxAd.getNetworkName());
            }

            @Override
            public void onAdLoadFailed(String s, int i) {
                if (mIntersMyAdListener != null) {
                    mIntersMyAdListener.onAdFailedToLoad(s);
                }
                LogUtils.e(TAG, "MaxAdAdapter onInterstitialAdLoadFail msg:" + s + " i:" + i);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (mIntersMyAdListener != null) {
                    // One display event is reported twice, first as opened and then as a
                    // successful show.
                    mIntersMyAdListener.onAdOpened();
                    mIntersMyAdListener.onShowSuccess();
                }
                LogUtils.e(TAG, "MaxAdAdapter onInterstitialAdShow:" + maxAd.getNetworkName());
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (mIntersMyAdListener != null) {
                    mIntersMyAdListener.onAdClosed();
                }
                LogUtils.e(TAG, "MaxAdAdapter onInterstitialAdClose");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (mIntersMyAdListener != null) {
                    // Clicks are reported with the literal tag "intertitial", and no ad details
                    // are passed.
                    mIntersMyAdListener.onClick("intertitial");
                }
                LogUtils.e(TAG, "MaxAdAdapter onInterstitialAdClicked");
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, int i) {
                if (mIntersMyAdListener != null) {
                    // The integer error code is turned into a string because the listener takes a
                    // String.
                    mIntersMyAdListener.onShowFailed(""+i);
                }
                LogUtils.e(TAG, "MaxAdAdapter onInterstitialAdVideoError:" + i);
            }
        });
    }

    @Override
    public void loadInterstitial(String unitid) {
        try {
            LogUtils.e(TAG, "MaxAdAdapter loadInterstitial start unitId:" + unitid);

            // The unit id is only checked for emptiness here. The ad that loads is the one bound
            // to the unit id given to initInterstitial.
            if (StringUtils.isEmpty(unitid)) {
                LogUtils.e(TAG, "MaxAdAdapter loadInterstitial unitid is null return");
                return;
            }
            // Needs initInterstitial to have created mInterstitialAd. If it has not, the resulting
            // exception is caught below and only printed.
            mInterstitialAd.loadAd();
            LogUtils.e(TAG, "MaxAdAdapter loadInterstitial end");
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReadyInterstitial() {
        // Stays false when initInterstitial has not run or when isReady throws.
        boolean isReady = false;
        try {
            LogUtils.e(TAG, "MaxAdAdapter isReadyInterstitial start");
            if (mInterstitialAd != null) {
                isReady = mInterstitialAd.isReady();
                LogUtils.e(TAG, "MaxAdAdapter isReadyInterstitial end:" + isReady);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return isReady;
    }

    @Override
    public void showInterstitial(Activity activity) {
        try {
            LogUtils.e(TAG, "MaxAdAdapter showInterstitial start");
            if (mInterstitialAd == null) {
                Log.e(TAG, "MaxAdAdapter showInterstitial=null return");
                return;
            }
            // Shows the ad without checking isReady first, so callers are expected to check
            // isReadyInterstitial themselves.
            mInterstitialAd.showAd();
            LogUtils.e(TAG, "MaxAdAdapter showInterstitial end");
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void closeInterstitial() {
        try {
            LogUtils.e(TAG, "MaxAdAdapter closeInterstitial");
            // Closing is the same as destroying. mInterstitialAd keeps pointing to the destroyed
            // instance, and only initInterstitial replaces it.
            destroyInterstitial();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void destroyInterstitial() {
        try {
            LogUtils.e(TAG, "MaxAdAdapter destroyInterstitial");
            if(mInterstitialAd != null){
                mInterstitialAd.destroy();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void initReward(Activity activity, String unitId) {
        LogUtils.e(TAG, "MaxAdAdapter initReward unitId:" + unitId);
    }

    @Override
    public void loadReward(Activity activity, String unitId) {
        try {
            LogUtils.e(TAG, "MaxAdAdapter loadReward start unitId:" + unitId);
            if (StringUtils.isEmpty(unitId)) {
                LogUtils.e(TAG, "MaxAdAdapter loadReward unitid is null return");
                return;
            }

            // The SDK supplies the instance for this unit id, and a new listener replaces the old
            // one on every load.
            mRewardVideoAd = MaxRewardedAd.getInstance(unitId, activity);
            mRewardVideoAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                    // Cleared when playback starts, so a reward left over from an earlier ad does
                    // not count for this one.
                    mIsRewardSuccess = false;
                    LogUtils.e(TAG, "MaxAdAdapter reward onRewardedVideoStarted:" + ad.getNetworkName());
                    if (mMyRewardAdListener != null) {
                        mMyRewardAdListener.onRewardedVideoStarted();
                    }
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    //视频播放完成
                    LogUtils.e(TAG, "MaxAdAdapter reward onRewardedVideoCompleted");
                    if (mMyRewardAdListener != null) {
                        mMyRewardAdListener.onRewardedVideoCompleted();
                    }
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    LogUtils.e(TAG, "MaxAdAdapter reward onUserRewarded");
                    // The only place the flag becomes true. onAdHidden or its delayed check reads
                    // it to choose between REWARD_SUCCESS and REWARD_FAILURE.
                    mIsRewardSuccess = true;
                }

                @Override
                public void onAdLoaded(com.applovin.mediation.MaxAd maxAd) {
                    LogUtils.e(TAG, "MaxAdAdapter reward onAdLoaded :" + maxAd.getNetworkName());
                    if (mMyRewardAdListener != null) {
                        mMyRewardAdListener.onRewardedReadyAd();
                    }
                }

                @Override
                public void onAdLoadFailed(String s, int i) {
                    LogUtils.e(TAG, "MaxAdAdapter reward onAdLoadFailed:" + s + " i:" + i);
                    if (mMyRewardAdListener != null) {
                        mMyRewardAdListener.onRewardedVideoAdFailedToLoad(s);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    LogUtils.e(TAG, "MaxAdAdapter reward onAdDisplayed networkName:" + maxAd.getNetworkName() + " unitid:" + maxAd.getAdUnitId());
                    if (mMyRewardAdListener != null) {
                        mMyRewardAdListener.onRewardedVideoAdOpened();
                    }
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    try {
                        LogUtils.e(TAG, "MaxAdAdapter reward onAdHidden networkName:" + maxAd.getNetworkName() + " unitid:" + maxAd.getAdUnitId());

                        // If the reward arrived before the close, success is reported at once. The
                        // flag is reset only when a listener exists, otherwise it stays true until
                        // the next onRewardedVideoStarted.
                        if (mIsRewardSuccess) {
                            if (mMyRewardAdListener != null) {
                                mMyRewardAdListener.onRewarded(REWARD_SUCCESS, mRewardEventPosition);
                                mMyRewardAdListener.onRewardedVideoAdClosed(REWARD_SUCCESS);
                                Log.e(TAG,"UpSDK onRewardedVideoAdClosed 激励成功 ");
                                mIsRewardSuccess = false;
                            }
                        } else {
                            // 奖励回调可能晚于关闭回调，延迟判断
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // With no reward listener at check time, nothing is reported
                                    // and the flag is simply cleared.
                                    if (mMyRewardAdListener == null) {
                                        mIsRewardSuccess = false;
                                        return;
                                    }
                                    if (mIsRewardSuccess) {
                                        mMyRewardAdListener.onRewarded(REWARD_SUCCESS, mRewardEventPosition);
                                        mMyRewardAdListener.onRewardedVideoAdClosed(REWARD_SUCCESS);
                                        Log.e(TAG,"UpSDK onRewardedVideoAdClosed 延迟处理激励 激励成功 ");
                                    } else {
                                        mMyRewardAdListener.onRewarded(REWARD_FAILURE, mRewardEventPosition);
                                        mMyRewardAdListener.onRewardedVideoAdClosed(REWARD_FAILURE);
                                        Log.e(TAG,"UpSDK onRewardedVideoAdClosed 延迟处理激励 激励失败 ");
                                    }
                                    // Cleared after either outcome, so the next ad starts from no
                                    // reward.
                                    mIsRewardSuccess = false;
                                }
                            }, 800);
                        }
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    LogUtils.e(TAG, "MaxAdAdapter reward onAdClicked");
                    if (mMyRewardAdListener != null) {
                        mMyRewardAdListener.onRewardedVideoClickAd();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, int i) {
                    LogUtils.e(TAG, "MaxAdAdapter reward onAdDisplayFailed " + i);
                    try {
                        if (mMyRewardAdListener != null) {
                            // The integer display error code is passed to the listener as a
                            // string.
                            mMyRewardAdListener.onRewardedVideoAdOpenFailed(""+i);
                        }
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });
            // Loading starts only after the listener is attached, so onAdLoaded and onAdLoadFailed
            // reach it.
            mRewardVideoAd.loadAd();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void showReward(Activity activity, String eventPosition) {
        try {
            LogUtils.e(TAG, "MaxAdAdapter showReward start " + "  eventPosition:" + eventPosition);
            if (mRewardVideoAd == null) {
                LogUtils.e(TAG, "MaxAdAdapter mRewardVideoAd=null return");
                return;
            }

            // The event position goes both to the listener and to mRewardEventPosition, which the
            // close handling later sends back with onRewarded.
            if (mMyRewardAdListener != null) {
                mMyRewardAdListener.setEventPosition(eventPosition);
            }
            mRewardEventPosition = eventPosition;
            // Shows the ad without checking isReady, so readiness is left to the caller through
            // isReady.
            mRewardVideoAd.showAd();

            LogUtils.e(TAG, "MaxAdAdapter showReward end");
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady(String unitid) {
        boolean isReady = false;
        LogUtils.e(TAG, "MaxAdAdapter reward isReady start");
        if (mRewardVideoAd != null) {
            isReady = mRewardVideoAd.isReady();
            LogUtils.e(TAG, "MaxAdAdapter reward isReady end:" + isReady);
        }
        return isReady;
    }

    @Override
    public void setInterstitialListener(MyAdListener myAdListener) {
        LogUtils.e(TAG, "MaxAdAdapter setInterstitialListener:" + myAdListener);
        mIntersMyAdListener = myAdListener;
    }

    @Override
    public void setRewardListener(MyRewardListener myAdListener) {
        LogUtils.e(TAG, "MaxAdAdapter setRewardListener:" + myAdListener);
        // Listeners that are not MyRewardListenerImpl are dropped without notice, and the previous
        // value is kept.
        if (myAdListener instanceof MyRewardListenerImpl) {
            mMyRewardAdListener = (MyRewardListenerImpl) myAdListener;
        }
    }

    @Override
    public void initBanner(Activity activity, String unitId, int count) {
        LogUtils.e(TAG, "MaxAdAdapter initBanner position:" + count + " uniid:" + unitId);
    }

    @Override
    public void setBannerAlign(int direction) {
        LogUtils.e(TAG, "MaxAdAdapter setBannerAlign :" + direction);
    }


    @Override
    public void loadBanner(Activity activity, int locateType, String unitId, String adMobBannerUnitId) {
        Log.e(TAG, "MaxAdAdapter nativeBanner loadNativeBanner start :" + unitId);

    }

    @Override
    public boolean isReadyBanner() {
        LogUtils.e(TAG, "MaxAdAdapter nativeBanner");
        return false;
    }

    @Override
    public void showBanner() {
        LogUtils.e(TAG, "MaxAdAdapter nativeBanner showNativeBanner start");

    }

    @Override
    public void hideBanner(Activity activity) {
        LogUtils.e(TAG, "MaxAdAdapter nativeBanner hideNativeBanner start");

    }

    @Override
    public void destroyBanner() {
        LogUtils.e(TAG, "MaxAdAdapter nativeBanner destroyNativeBanner start");

    }

    @Override
    public void setBannerListener(MyAdListener myAdListener) {
        LogUtils.e(TAG, "MaxAdAdapter setBannerListener:" + myAdListener);

    }

    @Override
    public void onDestory() {
        try {
            LogUtils.e(TAG, "MaxAdAdapter onDestory start");
            if (mInterstitialAd != null) {
                mInterstitialAd.destroy();
            }
            if (mRewardVideoAd != null) {
                mRewardVideoAd.destroy();
                mRewardVideoAd = null;
            }

        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void initNative(Activity activity, String unitId) {
        LogUtils.e(TAG, "MaxAdAdapter initNative start:" + unitId);
    }

    @Override
    public void loadNative(String nativeUnitId) {
        LogUtils.e(TAG, "MaxAdAdapter loadNative start unitId:" + nativeUnitId);
    }

    @Override
    public void showNative(float leftMargin, float topMargin, float width, float height) {
    }

    @Override
    public void hideNative() {

    }

    @Override
    public boolean isReadyNative() {
        return false;
    }

    @Override
    public void destroyNative() {

    }

    @Override
    public void setNativeListener(MyAdListener myAdListener) {

    }


}
