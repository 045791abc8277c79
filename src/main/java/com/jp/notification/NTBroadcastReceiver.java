package com.jp.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.jp.commonsdk.base.constans.BaseConstans;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;

public class NTBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NTBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Style falls back to 1 when the extra is absent.
        int int1 = intent.getIntExtra(NotificationHandler.PUSH_PARAM, 1);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case NotificationHandler.NOTIFY_ACTION_DO: {
                Log.e(TAG, NotificationHandler.NOTIFY_ACTION_DO);
                // Launches before cancelling. closeNotify does nothing if handleNotify has not yet
                // run in this process, since the manager is still null then.
                startMainActivity(context, int1);
                NotificationHandler.closeNotify();
                break;
            }
            case NotificationHandler.NOTIFY_ACTION_X: {
                Log.e(TAG, NotificationHandler.NOTIFY_ACTION_X);
                NotificationHandler.closeNotify();
                break;
            }
        }
    }

    /**
     * The class name comes from config. A missing value or class is printed and no activity
     * starts. NEW_TASK is needed because a receiver context is not an activity.
     */
    private static void startMainActivity(Context context, int dataInt) {
        try {
            String launchClass = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.BASE_GAME_MAIN_ACTIVITY_CLASS_NAME);
            Class<?> aClass = Class.forName(launchClass);
            Intent intent = new Intent(context, aClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(NotificationHandler.PUSH_PARAM, dataInt);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
