/*
 * Starts a background heartbeat that calls NotificationHandler.handleNotify on its own
 * HandlerThread, so the show conditions are rechecked every 20 seconds without a system scheduler.
 */
package com.jp.notification;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.jp.commonsdk.base.utils.LogUtils;
import com.tencent.mmkv.MMKV;

/**
 * 执行触发的时机
 */
public class NotificationTrigger {
    public static final String TAG = "NotificationTrigger";

    private static final String DEFAULT_WORK_NAME = "notification_work";
    // 默认检查间隔：15分钟
    private static final long DEFAULT_CHECK_INTERVAL = 15 * 60;

    private static final int ACTION_DO = 101;

    private static final long DELAY_TIME = 20 * 1000;
    private static Handler handler;

    /**
     * Each call starts another thread and replaces handler; the first check comes 20 s after init,
     * not immediately.
     */
    public static void init(Context context) {
        MMKV.initialize(context);
        HandlerThread handlerThread = new HandlerThread("notification");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The next tick is queued after handleNotify returns, so ticks are 20 s plus the
                // check's own run time apart.
                if (msg.what == ACTION_DO) {
                    NotificationHandler.handleNotify(context);
                    handler.sendEmptyMessageDelayed(ACTION_DO, DELAY_TIME);
                }
            }
        };
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(ACTION_DO, DELAY_TIME);
        LogUtils.e(TAG, "执行init notification trigger 成功");
    }
}
