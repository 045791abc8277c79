/*
 * Decides on each heartbeat whether to show a custom notification, builds it from a layout in one
 * of two alternating styles, and records show time, style and clicks in the default MMKV store.
 * handleNotify is the entry point: it lazily creates the shared NotificationManager and
 * CloudParams, and it returns early when either style was clicked today. Otherwise it shows the
 * notification only inside the configured hour window and only once the configured interval has
 * passed since the last showing. closeNotify does nothing until handleNotify has set the manager.
 */
package com.jp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.jp.commonsdk.base.constans.BaseConstans;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;
import com.jp.commonsdk.base.utils.LogUtils;
import com.tencent.mmkv.MMKV;

public class NotificationHandler {

    //定义通知类型的id
    public final static int NOTIFY_MESSAGE_ID = 1103;
    //定义本地浏览的channelId
    public final static String NOTIFY_MESSAGE_CHANNEL_ID = "notification_message";
    //定义本地浏览的channelName
    public final static String NOTIFY_MESSAGE_CHANNEL_NAME = "Game_Notify";
    public static final String PUSH_PARAM = "push_param";
    public static final String NOTIFY_ACTION_DO = "com.jp.notification.ACTION_DO";
    public static final String NOTIFY_ACTION_X = "com.jp.notification.ACTION_X";
    /**
     * Set by the first handleNotify call and reused afterwards; closeNotify does nothing while it
     * is null.
     */
    private static NotificationManager notificationManager;
    private static CloudParams cloudParams;

    /**
     * 通知需要新通知
     * 在需要通知的时间，心跳进行检测是否符合通知条件
     */
    public static void handleNotify(Context context) {
        MMKV.initialize(context);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (cloudParams == null) {
            cloudParams = new CloudParams(context.getApplicationContext());
        }
        // 当前 24小时制的 小时
        int currentHour24 = DateUtils.getCurrentHour24();
        // Settings are reread on every call, so changed cloud values apply from the next tick.
        int startTime = cloudParams.getPushStartTime();
        int endTime = cloudParams.getPushEndTime();
        int timeInterval = cloudParams.getPushTimeInterval();
        // This is the style saved by the previous showing; showNotify then saves the other one, so
        // showings alternate between styles 1 and 2.
        int lastNotifyStyle = getLastNotifyStyle();
        // 无论哪个样式有点击过，就不进行下面了
        if (isTodayNotifyClick(1) || isTodayNotifyClick(2)) {
            // Reached when either style was clicked today, because a click on one stops both for
            // the rest of the day.
            LogUtils.e("NotificationTrigger", "展示过并且点击了，不再展示");
            return;
        }
        // The hour window includes the start and excludes the end, so with the defaults 10 and 22,
        // 21:59 passes and 22:00 does not; if start is not below end, no hour passes. With
        // interval 1, a showing at 10:05 allows the next one after 11:05, and a never-saved time
        // of 0 always passes.
        if (
                // 在通知展示时间内
                currentHour24 >= startTime &&
                        currentHour24 < endTime &&
                        // 最后通知时间 超过 所配置的小时数了
                        (System.currentTimeMillis() - getLastNotifyTime()) > (timeInterval * BaseConstans.HOUR_IN_MILLIS)) {
            //显示通知
            closeNotify();
            showNotify(context, lastNotifyStyle);
            // Saved after showNotify returns, so the interval counts from this attempt whether or
            // not posting succeeded inside showNotify's own catch.
            saveLastNotifyTime(System.currentTimeMillis());
            LogUtils.e("NotificationTrigger", "条件满足，展示通知");
        } else {
            LogUtils.e("NotificationTrigger", "条件不满足，不展示通知");
        }
    }

    public static void closeNotify() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_MESSAGE_ID);
        }
    }

    private static void showNotify(Context context, int style) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);

        Intent intentX = new Intent(context, NTBroadcastReceiver.class);
        intentX.setPackage(context.getPackageName());
        intentX.setAction(NOTIFY_ACTION_X);
        // Every PendingIntent here uses request code NOTIFY_MESSAGE_ID, and FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching pending intent, so the latest style is what gets
        // delivered.
        PendingIntent pendingIntentX = PendingIntent.getBroadcast(context, NOTIFY_MESSAGE_ID, intentX, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.tv_close, pendingIntentX);

        // Both styles show the same tip text and differ only in their background drawables; the
        // opposite style is saved so the next showing uses it.
        if (style == 1) {
            // 第一版
            remoteViews.setCharSequence(R.id.tv_tip, "setText", context.getString(R.string.tips_1));
            remoteViews.setInt(R.id.rl_root_view, "setBackgroundResource", R.drawable.bg_1);
            remoteViews.setInt(R.id.tv_do, "setBackgroundResource", R.drawable.btn_bg_1);
            saveLastNotifyStyle(2);
        } else {
            // 第一版
            remoteViews.setCharSequence(R.id.tv_tip, "setText", context.getString(R.string.tips_1));
            remoteViews.setInt(R.id.rl_root_view, "setBackgroundResource", R.drawable.bg_2);
            remoteViews.setInt(R.id.tv_do, "setBackgroundResource", R.drawable.btn_bg_2);
            saveLastNotifyStyle(1);
        }
        PendingIntent pendingIntentDo = null;

        // 点击跳转到你的投放入口
        try {
            // When the configured main-activity class loads, tapping the notification body opens
            // it directly and the do button gets no click handler of its own. Only when the class
            // is not found does a broadcast with NOTIFY_ACTION_DO to NTBroadcastReceiver serve
            // both the body and the button.
            String launchClass = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.BASE_GAME_MAIN_ACTIVITY_CLASS_NAME);
            Class<?> aClass = Class.forName(launchClass);
            Intent intent = new Intent(context, aClass);
            intent.putExtra(PUSH_PARAM, style);
            pendingIntentDo = PendingIntent.getActivities(context, NOTIFY_MESSAGE_ID, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // 点击跳转到你的投放入口
            Intent intent = new Intent(context, NTBroadcastReceiver.class);
            intent.setPackage(context.getPackageName());
            intent.setAction(NOTIFY_ACTION_DO);
            intent.putExtra(PUSH_PARAM, style);
            pendingIntentDo = PendingIntent.getBroadcast(context, NOTIFY_MESSAGE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.tv_do, pendingIntentDo);
        }

        try {
            // The channel is created before every post, and any posting failure is printed and
            // swallowed.
            NotificationHelper.createNotificationChannel(notificationManager, NOTIFY_MESSAGE_CHANNEL_ID, NOTIFY_MESSAGE_CHANNEL_NAME);
            Notification notification = NotificationHelper.generateNotification(context, remoteViews, pendingIntentDo, NOTIFY_MESSAGE_CHANNEL_ID);
            notificationManager.notify(NOTIFY_MESSAGE_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when nothing has been saved, so the first check after install passes the interval
     * test.
     */
    public static long getLastNotifyTime() {
        return MMKV.defaultMMKV().decodeLong(MMKVConstants.KEY_LAST_SHOW_TIME, 0L);
    }

    public static void saveLastNotifyTime(long timestamp) {
        MMKV.defaultMMKV().encode(MMKVConstants.KEY_LAST_SHOW_TIME, timestamp);
    }

    public static int getLastNotifyStyle() {
        // Defaults to 1, so the first showing uses style 1.
        return MMKV.defaultMMKV().decodeInt(MMKVConstants.KEY_LAST_NOTIFY_STYLE, 1);
    }

    public static void saveLastNotifyStyle(int style) {
        MMKV.defaultMMKV().encode(MMKVConstants.KEY_LAST_NOTIFY_STYLE, style);
    }

    /**
     * The key is the base key with the style appended, so style 2 gives "k_t_s_1_n2"; the stored
     * value is whatever DateUtils.getTodayMillis returns now.
     */
    public static void saveTodayNotifyClick(int style) {
        LogUtils.e("NotificationTrigger", "saveTodayNotifyClick,style:" + style);
        long todayMillis = DateUtils.getTodayMillis();
        MMKV.defaultMMKV().encode(MMKVConstants.KEY_TODAY_STYLE_NOTIFY + style, todayMillis);
    }

    public static boolean isTodayNotifyClick(int style) {
        long clickMillis = MMKV.defaultMMKV().decodeLong(MMKVConstants.KEY_TODAY_STYLE_NOTIFY + style, 0L);
        // True only when the stored value equals today's DateUtils.getTodayMillis, so a click
        // saved on an earlier day stops counting once that value changes.
        return clickMillis == DateUtils.getTodayMillis();
    }

}
