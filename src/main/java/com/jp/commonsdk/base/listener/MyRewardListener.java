/*
 * Rewarded-video callbacks forwarded to the game through MyRewardListenerImpl. In the shown tests,
 * onRewardedVideoCompleted reaches the game only after the onRewardedVideoAdClosed that follows
 * it.
 */
package com.jp.commonsdk.base.listener;

/**
 * The game's listener for rewarded video ads.
 */
public interface MyRewardListener {
    void onRewardedVideoAdOpenFailed(String errMSG);

    void onRewarded(String unitName, String rewardLabel);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed(String rewardLabel);

    void onRewardedVideoAdFailedToLoad(String errorMsg);

    void onRewardedVideoCampaignLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted(String unitName);

    void onRewardedVideoCompleted();

    void onRewardedVideoClickAd(String unitName);

    void onRewardedReadyAd();
}
