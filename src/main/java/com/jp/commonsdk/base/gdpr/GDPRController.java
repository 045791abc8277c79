/*
 * Fetches consent settings over the network and passes the result to a caller's listener.
 * requestGDPR builds a request user id and hands it to GDPRRequestController.requestSetting,
 * wrapped in an inner listener that logs each outcome and forwards it. A null caller listener is
 * allowed; the result is then only logged.
 */
package com.jp.commonsdk.base.gdpr;

import android.content.Context;

import com.jp.commonsdk.base.gdpr.net.GDPRRequestController;
import com.jp.commonsdk.base.gdpr.net.IGDPRRequestListener;
import com.jp.commonsdk.base.utils.CommonDeviceUtil;
import com.jp.commonsdk.base.utils.LogUtils;

/**
 * gdpr 管理类
 */
public class GDPRController{

    private static final String TAG = "GDPRController";

    /**
     * Success and failure both reach the caller's listener.
     */
    public void requestGDPR(final Context context, final IGDPRRequestListener listener) {


        //根据网络获取设置
        String userId = System.currentTimeMillis() + CommonDeviceUtil.getJPID(context);
        // The id is the current time in milliseconds followed by the device id, so each call sends
        // a different id. For example, a time of 1234 and a device id of abc give 1234abc.
        GDPRRequestController.requestSetting(context, userId, new IGDPRRequestListener() {
            @Override
            public void onSuccess(int code, GDPRResponseEntity entity) {
                // Exceptions thrown by the caller's onSuccess are caught and printed. onFaile has
                // no such guard, so an exception thrown there propagates out of the callback.
                try {
                    LogUtils.e(TAG, "GDPRController onSuccess cod:" + code + "  entity:" + entity);

                    if (listener != null) {
                        listener.onSuccess(code, entity);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(String msg) {
                LogUtils.e(TAG, "GDPRController onFaile msg:" + msg);
                if (listener != null) {
                    listener.onFaile(msg);
                }
            }
        });
    }
}
