/*
 * Handles the two broadcasts that a notification can send. The do action opens the game's main
 * activity with the style extra, and the close action only removes the notification. Both cancel
 * it by the shared NotificationHandler id.
 */
package com.jp.notification;

import android.app.NotificationManager;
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
        // Style defaults to 1 when the extra is absent.
        int style = intent.getIntExtra(NotificationHandler.PUSH_PARAM, 1);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Cancelled through this context's manager: in a restarted process handleNotify has not
        // yet set NotificationHandler's.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        switch (action) {
            case NotificationHandler.NOTIFY_ACTION_DO: {
                Log.e(TAG, NotificationHandler.NOTIFY_ACTION_DO);
                // Launches before cancelling.
                startMainActivity(context, style);
                manager.cancel(NotificationHandler.NOTIFY_MESSAGE_ID);
                break;
            }
            case NotificationHandler.NOTIFY_ACTION_X: {
                Log.e(TAG, NotificationHandler.NOTIFY_ACTION_X);
                manager.cancel(NotificationHandler.NOTIFY_MESSAGE_ID);
                break;
            }
        }
    }

    private static void startMainActivity(Context context, int style) {
        try {
            // The activity class name comes from basic config; if it is missing or cannot be
            // loaded, the error is printed and nothing is launched, while the caller still cancels
            // the notification.
            String launchClass = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.BASE_GAME_MAIN_ACTIVITY_CLASS_NAME);
            Class<?> aClass = Class.forName(launchClass);
            Intent intent = new Intent(context, aClass);
            // Required because a receiver's context is not an activity, and starting an activity
            // from it without a new task fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(NotificationHandler.PUSH_PARAM, style);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
