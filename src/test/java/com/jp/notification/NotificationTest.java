/*
 * Tests the reminder notification. A push-time window and interval are written into the app_extra
 * setting, then handleNotify or the app-start trigger is run, and posted notifications are counted
 * on the NotificationManager shadow. Broadcasts to NTBroadcastReceiver are checked for opening the
 * game and cancelling the reminder.
 */
package com.jp.notification;

import static com.jp.TestConfig.setting;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jp.example.GameActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * The current hour is read once and windows are built around it, so the tests pass at any time
     * of day.
     */
    private final int hour = DateUtils.getCurrentHour24();

    private static void window(int start, int end) throws Exception {
        // Hours go in as strings, and the interval is set to 1, which the interval test shows
        // means one hour between reminders.
        setting("app_extra", "{\"Push_StartTime\":\"" + start + "\",\"Push_EndTime\":\"" + end + "\",\"Push_Time_Interval\":\"1\"}");
    }

    private int shown() {
        return shadowOf(manager).size();
    }

    @Test
    public void appStartTriggerPostsReminderInsideWindow() throws Exception {
        window(hour, hour + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The post may arrive after the looper idle, so real time is polled for up to 5 seconds,
        // in 100 steps of 50 ms.
        for (int i = 0; i < 100 && shown() == 0; i++) {
            Thread.sleep(50);
        }
        Notification notification = shadowOf(manager).getNotification(NotificationHandler.NOTIFY_MESSAGE_ID);
        assertEquals(NotificationHandler.NOTIFY_MESSAGE_CHANNEL_ID, notification.getChannelId());
        assertEquals(R.layout.layout_notification, notification.contentView.getLayoutId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntents()[0];
        assertEquals(GameActivity.class.getName(), open.getComponent().getClassName());
        // The content intent opens the game with push_param 1, and the inflated view carries the
        // first style's tip, background and button.
        assertEquals(1, open.getIntExtra(NotificationHandler.PUSH_PARAM, 0));
        assertTrue(NotificationHandler.getLastNotifyTime() > 0);
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.tips_1), ((TextView) view.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(R.drawable.bg_1, shadowOf(view.findViewById(R.id.rl_root_view).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_bg_1, shadowOf(view.findViewById(R.id.tv_do).getBackground()).getCreatedFromResId());
    }

    @Test
    public void windowStartIsInclusiveAndEndExclusive() throws Exception {
        // A window ending at the current hour shows nothing, while one starting at it shows a
        // reminder, so start is inclusive and end exclusive.
        window(hour - 1, hour);
        NotificationHandler.handleNotify(app);
        assertEquals(0, shown());
        window(hour, hour + 1);
        NotificationHandler.handleNotify(app);
        assertEquals(1, shown());
    }

    @Test
    public void intervalHoldsBackAndStylesAlternate() throws Exception {
        window(0, 24);
        NotificationHandler.handleNotify(app);
        assertEquals(1, shown());
        // The first reminder uses style 2, and a second call straight after is held back by the
        // one-hour interval.
        assertEquals(2, NotificationHandler.getLastNotifyStyle());
        manager.cancelAll();
        NotificationHandler.handleNotify(app);
        assertEquals(0, shown());
        // Setting the last time 3601000 ms back, one hour and one second, passes the interval, and
        // the style switches to 1.
        NotificationHandler.saveLastNotifyTime(System.currentTimeMillis() - 3601000);
        NotificationHandler.handleNotify(app);
        assertEquals(1, shown());
        assertEquals(1, NotificationHandler.getLastNotifyStyle());
    }

    @Test
    public void clickSavedTodayStopsReminder() throws Exception {
        window(0, 24);
        // A click saved for today blocks reminders even inside a full-day window.
        NotificationHandler.saveTodayNotifyClick(2);
        NotificationHandler.handleNotify(app);
        assertEquals(0, shown());
    }

    @Test
    public void cloudParamsFallBackToDefaultsOnBadValues() throws Exception {
        // The params are made before the setting is written, and each getter still reflects the
        // value current at the call.
        CloudParams params = new CloudParams(app);
        // The word ten and the empty string fall back to 10 and 22, while the bare number 3 is
        // accepted as the interval.
        setting("app_extra", "{\"Push_StartTime\":\"ten\",\"Push_EndTime\":\"\",\"Push_Time_Interval\":3}");
        assertEquals(10, params.getPushStartTime());
        assertEquals(22, params.getPushEndTime());
        assertEquals(3, params.getPushTimeInterval());
        // Text that is not JSON gives the defaults, start 10 and interval 1.
        setting("app_extra", "not json");
        assertEquals(10, params.getPushStartTime());
        assertEquals(1, params.getPushTimeInterval());
    }

    @Test
    public void actionDoOpensGameWithPushParamAndCancels() throws Exception {
        window(0, 24);
        NotificationHandler.handleNotify(app);
        app.sendBroadcast(new Intent(app, NTBroadcastReceiver.class).setAction(NotificationHandler.NOTIFY_ACTION_DO).putExtra(NotificationHandler.PUSH_PARAM, 2));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra(NotificationHandler.PUSH_PARAM, 0));
        // The game is started from a receiver, outside any activity, so the new-task flag is
        // expected; the reminder is cancelled as well.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, shown());
    }

    @Test
    public void actionXCancelsOnly() throws Exception {
        window(0, 24);
        NotificationHandler.handleNotify(app);
        Field handlerManager = NotificationHandler.class.getDeclaredField("notificationManager");
        handlerManager.setAccessible(true);
        // Clearing the handler's static manager mimics a fresh process; the X action must still
        // cancel the reminder and start no activity.
        handlerManager.set(null, null); // the process restarted, the notification stayed
        app.sendBroadcast(new Intent(app, NTBroadcastReceiver.class).setAction(NotificationHandler.NOTIFY_ACTION_X));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shown());
    }
}
