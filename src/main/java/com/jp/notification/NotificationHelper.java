/*
 * Builds the high-priority custom notification that NotificationHandler posts, and creates its
 * channel on Android 8.0 and later.
 */
package com.jp.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    public static final Notification generateNotification(Context context, RemoteViews remoteViews, PendingIntent pendingIntent, String channelId) {
        // Separate clones go to the collapsed, expanded and heads-up slots, so the three views do
        // not share one RemoteViews object.
        RemoteViews remoteViewsCopy = remoteViews.clone();
        RemoteViews remoteViewsCopy2 = remoteViews.clone();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViewsCopy)
                .setCustomHeadsUpContentView(remoteViewsCopy2)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setStyle(new NotificationCompat.BigPictureStyle())
                .setOngoing(false)
                .setOnlyAlertOnce(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setGroupSummary(false);

        // With a null intent, the notification body has no tap action of its own.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        return builder.build();
    }

    /**
     * Does nothing below Android 8.0, which has no channels. Creating a channel with an existing
     * id leaves settings the user has changed in place, so repeating this before every post does
     * not reset them.
     */
    public static final void createNotificationChannel(NotificationManager notificationManager, String channelId, CharSequence channelName) {
        //8.0 以上需要创建channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            //禁用DND(免打扰)情况下，会弹出横幅
            channel.setBypassDnd(true);
            //设置铃声为null，则不会有声音
            channel.setSound(null, null);
            //锁屏显示
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
