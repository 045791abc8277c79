/*
 * Wraps a game's ad listener for one unit and ad type. Each SDK callback is logged, forwarded to
 * the wrapped listener when it is not null, and then reported through an AdActionReport built in
 * the constructor. A successful show also records the show time through ShowADController.
 * Forwarding happens before reporting, so a throw from the game's listener skips the report. In
 * the load, show and close callbacks that throw is caught and printed, while onClick and
 * onAdOpened let it propagate. Three callbacks do nothing.
 */
package com.jp.commonsdk.base.listenerImpl;

import android.content.Context;

import com.jp.commonsdk.base.listener.MyAdListener;
import com.jp.commonsdk.base.report.AdActionReport;
import com.jp.commonsdk.base.show.ShowADController;
import com.jp.commonsdk.base.utils.LogUtils;

/**
 * 不影响业务逻辑和广告逻辑的
 * 增加了一些统计数据
 * <p>
 * 自动处理了回调的逻辑
 */
public class MyAdListenerImpl implements MyAdListener {
    private static final String TAG = "MyAdListenerImpl";

    /**
     * Ad type string, passed as the first argument of every report.
     */
    private String mAdtype;
    private MyAdListener mMyAdListener;

    /**
     * A null listener only disables forwarding. mAdActionReport is always assigned here, and the
     * field is private, so the null checks on it below always pass.
     */
    public MyAdListenerImpl(Context context, String talnenixUnitName, String adtype, MyAdListener adListener) {



        mAdtype = adtype;
        mMyAdListener = adListener;

        this.mContext=context;
        mTalnenixUnitName=talnenixUnitName;

        mAdActionReport = new AdActionReport(context);
        LogUtils.e(TAG, "MyAdListenerImpl joypacid:"+mTalnenixUnitName+" adType:"+adtype);
    }

    /**
     * Context handed to ShowADController when a show succeeds.
     */
    private Context mContext;

    private String mTalnenixUnitName;
    private AdActionReport mAdActionReport;

    @Override
    public void onAdLoaded() {
        try {
            LogUtils.e(TAG, "MyAdListenerImpl onAdLoaded mAdtype:" + mAdtype + " talnenixID:" + mTalnenixUnitName);
            if (mMyAdListener != null) {
                mMyAdListener.onAdLoaded();
            }
            if (mAdActionReport != null) {
                // Load results are reported as a status plus a detail: "Success" with the callback
                // name, or "Fail" with the SDK error text. The last argument, the event position,
                // is always empty for this listener.
                mAdActionReport.loadCallBack(mAdtype, mTalnenixUnitName, "Success", "onAdLoaded", "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToLoad(String errorMSG) {
        try {
            LogUtils.e(TAG, "MyAdListenerImpl onAdFailedToLoad mAdtype:" + mAdtype + " errorMsg:" + errorMSG + " talnenixID:" + mTalnenixUnitName);
            if (mMyAdListener != null) {
                mMyAdListener.onAdFailedToLoad(errorMSG);
            }
            if (mAdActionReport != null) {
                mAdActionReport.loadCallBack(mAdtype, mTalnenixUnitName, "Fail", errorMSG, "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(String adPosition,String eventPosition) {
        LogUtils.e(TAG, "MyAdListenerImpl onClick mAdtype:" + mAdtype+" mTalnenixUnitName:"+mTalnenixUnitName);
        if (mMyAdListener != null) {
            // adPosition and eventPosition reach only the game; the click report uses an empty
            // position.
            mMyAdListener.onClick(adPosition,eventPosition);
        }
        if (mAdActionReport != null) {
            mAdActionReport.clickInfo(mAdtype, mTalnenixUnitName, "");
        }
    }




    @Override
    public void onAdOpened(String unitName) {
        LogUtils.e(TAG, "MyAdListenerImpl 游戏需要这个回调 onAdOpened mAdtype:" + mAdtype);
        if (mMyAdListener != null) {
            // Opening is only forwarded, with no report.
            mMyAdListener.onAdOpened(unitName);
        }
    }

    @Override
    public void onShowSuccess(String unitName) {
        try {
            LogUtils.e(TAG, "MyAdListenerImpl onShowSuccess mAdtype:" + mAdtype + " talnenixID:" + mTalnenixUnitName);
            if (mMyAdListener != null) {
                mMyAdListener.onShowSuccess(unitName);
            }
            // The show time is recorded only here, not on close. It happens after the game is told
            // of the show and before the show report.
            ShowADController.updateAdShowTime(mContext, mAdtype, mTalnenixUnitName);
            if (mAdActionReport != null) {
                LogUtils.e(TAG, "===MyAdListenerImpl 上报完成展示数据 adtype:" + mAdtype);
                mAdActionReport.triggerShowAPIResult(mAdtype, mTalnenixUnitName, "Success", "onShowSuccess", "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowFailed(String sdkErrMsg) {
        try {
            LogUtils.e(TAG, "MyAdListenerImpl onShowFailed mAdtype:" + mAdtype + "  sdkErrMsg:" + sdkErrMsg + " talnenixID:" + mTalnenixUnitName);
            if (mMyAdListener != null) {
                mMyAdListener.onShowFailed(sdkErrMsg);
            }
            if (mAdActionReport != null) {
                mAdActionReport.triggerShowAPIResult(mAdtype, mTalnenixUnitName, "Fail", sdkErrMsg, "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {

        try {
            LogUtils.e(TAG, "MyAdListenerImpl onAdClosed talnenixID:" + mTalnenixUnitName + " mAdtype:" + mAdtype);
            if (mMyAdListener != null) {
                mMyAdListener.onAdClosed();
            }
            if (mAdActionReport != null) {
                LogUtils.e(TAG, "===MyAdListenerImpl 上报完成展示数据 adtype:" + mAdtype);
                // A close is reported as another successful show result, with onAdClosed as the
                // detail. One display can therefore yield two success reports: one from
                // onShowSuccess and one from onAdClosed.
                mAdActionReport.triggerShowAPIResult(mAdtype, mTalnenixUnitName, "Success", "onAdClosed", "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * This method, onReadyAd and onRequestAd are left empty, so these events are neither forwarded
     * nor reported.
     */
    @Override
    public void onAdLeftApplication() {


    }

    @Override
    public void onReadyAd() {

    }

    @Override
    public void onRequestAd() {

    }



}
