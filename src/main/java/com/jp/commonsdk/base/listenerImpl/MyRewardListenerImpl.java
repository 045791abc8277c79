/*
 * Wraps a game's rewarded-video listener. Each SDK callback is logged, usually forwarded to the
 * wrapped listener, and reported through an AdActionReport under the type "rewardvideo". One flag,
 * mIsPlayComplete, is cleared by onRewardedVideoStarted and set by onRewardedVideoCompleted.
 * onRewardedVideoAdClosed reads it to decide whether to tell the game the video completed and
 * whether to report a reward. For the game to see completion, the SDK must therefore call started,
 * then completed, then closed. setEventPosition supplies the position attached to most reports.
 */
package com.jp.commonsdk.base.listenerImpl;

import android.content.Context;

import com.jp.commonsdk.base.listener.MyRewardListener;
import com.jp.commonsdk.base.report.AdActionReport;
import com.jp.commonsdk.base.show.ShowADController;
import com.jp.commonsdk.base.utils.LogUtils;

/**
 * 自动处理了回调的逻辑
 */
public class MyRewardListenerImpl implements MyRewardListener {
    private static final String TAG = "MyRewardListenerImpl";

    private MyRewardListener mMyRewardListener;
    /**
     * True from onRewardedVideoCompleted until the next onRewardedVideoStarted; starts false.
     */
    private boolean mIsPlayComplete;
    private AdActionReport mAdActionReport;

    private String mTalnenixUnitName;
    /**
     * Set only by setEventPosition.
     */
    private String mEventPosition;
    private Context mContext;


    /**
     * Wraps the game's reward listener and reports each stage for unit talnenixUnitName as type
     * "rewardvideo". mEventPosition stays null until setEventPosition runs, so reports sent
     * earlier carry null.
     */
    public MyRewardListenerImpl(Context context, String talnenixUnitName, MyRewardListener listener) {

        this.mContext=context;
        mMyRewardListener = listener;
        mAdActionReport = new AdActionReport(context);
        mIsPlayComplete = false;
        this.mTalnenixUnitName = talnenixUnitName;
        LogUtils.e(TAG, "MyRewardListenerImpl joypacid:"+mTalnenixUnitName);
    }



    @Override
    public void onRewardedVideoAdOpenFailed(String errMSG) {
        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoAdOpenFailed errMSG:" + errMSG + "  joypacid:"+mTalnenixUnitName);
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewardedVideoAdOpenFailed(errMSG);
            }
            if (mAdActionReport != null) {
                // An open failure is reported as a failed show, with the SDK message as the
                // detail.
                mAdActionReport.triggerShowAPIResult("rewardvideo", mTalnenixUnitName, "Fail", errMSG, mEventPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewarded(String unitName, String rewardLabel) {

        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewarded offerJson:" + unitName + "  eventPosition:" + rewardLabel+"  talnenixID:"+mTalnenixUnitName);
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewarded(unitName, rewardLabel);
            }
            // This reward report uses the SDK's rewardLabel as its position, not mEventPosition,
            // and is sent whatever mIsPlayComplete holds. A completed video can therefore be
            // reported as rewarded twice: once here and once on close.
            if (mAdActionReport != null) {
                mAdActionReport.rewardedInfo(mTalnenixUnitName, "Success", "onRewarded", rewardLabel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoAdLeftApplication");
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewardedVideoAdLeftApplication();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String rewardLabel) {
        try {
            // Trace of started, completed, closed: the flag goes false, then true, and the close
            // forwards completion and sends one reward report. For started then closed, the flag
            // stays false and neither happens.
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoAdClosed mIsPlayComplete:" + mIsPlayComplete);
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewardedVideoAdClosed(rewardLabel);
                // The game gets onRewardedVideoCompleted here, after the close, and only when
                // playback finished. The SDK's own completion call is not forwarded.
                if (mIsPlayComplete) {
                    mMyRewardListener.onRewardedVideoCompleted();
                }
            }
            // Not reset on close, so a second close without a new start would report the reward
            // and tell the game again.
            if (mIsPlayComplete) {
                if (mAdActionReport != null) {
                    mAdActionReport.rewardedInfo(mTalnenixUnitName, "Success", "onRewardedVideoAdClosed", mEventPosition);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(String errorMsg) {
        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoAdFailedToLoad errorCode:" + errorMsg+" talnenixID:"+mTalnenixUnitName);
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewardedVideoAdFailedToLoad(errorMsg);
            }
            if (mAdActionReport != null) {
                // Load failures here and load readiness in onRewardedReadyAd both go through
                // loadCallBack, as "Fail" and "Success" respectively.
                mAdActionReport.loadCallBack("rewardvideo", mTalnenixUnitName, "Fail", errorMsg, mEventPosition);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoCampaignLoaded() {
        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoCampaignLoaded");
            if (mMyRewardListener != null) {
                // Campaign-loaded, opened and left-application events are only forwarded, with no
                // report.
                mMyRewardListener.onRewardedVideoCampaignLoaded();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoAdOpened");
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewardedVideoAdOpened();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoStarted(String unitName) {
        LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoStarted talnenixID:"+mTalnenixUnitName);

        // The log call sits outside the try, so only the forwarding and the steps after it are
        // guarded.
        try {
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewardedVideoStarted(unitName);
            }
            // Clearing the flag here stops a completion from an earlier play from carrying over to
            // this one. A throw from the game's listener above skips this reset.
            mIsPlayComplete = false;

            // Show time is recorded at video start, not at completion.
            ShowADController.updateAdShowTime(mContext, "rewardvideo", mTalnenixUnitName);

            if (mAdActionReport != null) {
                mAdActionReport.triggerShowAPIResult("rewardvideo", mTalnenixUnitName, "Success", "onRewardedVideoStarted", mEventPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoCompleted   joypacid:"+mTalnenixUnitName);
            // Completion is not forwarded to the game here; only the flag and a show report
            // change.
            mIsPlayComplete = true;

            if (mAdActionReport != null) {
                mAdActionReport.triggerShowAPIResult("rewardvideo", mTalnenixUnitName, "Success", "onRewardedVideoCompleted", mEventPosition);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoClickAd(String unitName) {
        LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedVideoClickAd");
        // No try here, so an exception from the game's listener or from the report propagates to
        // the SDK caller.
        if (mMyRewardListener != null) {
            mMyRewardListener.onRewardedVideoClickAd(unitName);
        }
        if (mAdActionReport != null) {
            mAdActionReport.clickInfo("rewardvideo", mTalnenixUnitName, mEventPosition);
        }

    }

    @Override
    public void onRewardedReadyAd() {
        try {
            LogUtils.e(TAG, "===MyRewardListenerImpl reward onRewardedReadyAd talnenixID:"+mTalnenixUnitName);
            if (mMyRewardListener != null) {
                mMyRewardListener.onRewardedReadyAd();
            }
            if (mAdActionReport != null) {
                mAdActionReport.loadCallBack("rewardvideo", mTalnenixUnitName, "Success", "onRewardedReadyAd", mEventPosition);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called at any time. Reports already sent keep the old value, and later ones use the
     * new one.
     */
    public void setEventPosition(String rewardLabel) {
        this.mEventPosition = rewardLabel;
        LogUtils.e(TAG, "===MyRewardListenerImpl setEventPosition:"+this.mEventPosition);
    }
}
