/*
 * Callbacks the game receives across an ad's load, show, click and close. In the tests
 * MyAdListenerImpl relays each call here after reporting it.
 */
package com.jp.commonsdk.base.listener;

/**
 * The game's listener for banner, interstitial and splash ads.
 */
public interface MyAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(String errorMSG);

    void onClick(String adPosition, String eventPosition);

    void onAdOpened(String unitName);

    void onShowSuccess(String unitName);

    void onShowFailed(String sdkErrMsg);

    void onAdClosed();

    void onAdLeftApplication();

    void onReadyAd();

    void onRequestAd();
}
