/*
 * Checks what application start has already done by the time a test runs: the configured
 * application class, the loaded settings name, the SDK init flag and one log line from each
 * plugin. It then follows the activity counter through one activity's life and calls the
 * keep-alive plugin hooks a second time.
 */
package com.jp.coresdk.core;

import static com.jp.TestConfig.logged;
import static org.junit.Assert.*;

import android.app.Application;

import com.jp.commonsdk.base.setting.SettingController;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;
import com.jp.example.GameActivity;
import com.jp.kl.KlPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TalnenixApplicationTest {
    @Test
    public void appStartLoadsSdkStartsPluginsAndCountsActivities() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TalnenixApplication);
        assertEquals("talnenix_setting.json", TalnenixPropertiesUtils.getInstance().getBasicConfigValue("app_setting_name"));
        assertTrue(SettingController.getInstance().mSDKHasInit);
        assertEquals(1, logged("FinderPlugin", "FinderPlugin init end"));
        assertEquals(1, logged("JKSDK", "attachBaseContext"));
        assertEquals(1, logged("JKSDK", "kk"));
        assertEquals(1, logged("NotificationTrigger", "成功"));

        // The counter is read relative to its value after start, so activities created earlier in
        // the process do not affect the result.
        int before = TalnenixApplication.getActivityCount();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        assertEquals(before + 1, TalnenixApplication.getActivityCount());
        // the hot-start check runs on resume; without the oppo plugin it opens nothing
        assertEquals(1, logged("TalnenixApplication", "没有集成oppo"));
        // Pause and stop without destroy bring the count back down, so the counter follows started
        // activities, not created ones.
        game.pause().stop();
        assertEquals(before, TalnenixApplication.getActivityCount());
    }

    @Test
    public void keepAlivePluginReachesJKSDK() {
        KlPlugin.attach(RuntimeEnvironment.getApplication());
        KlPlugin.create(RuntimeEnvironment.getApplication());
        // The counts are two because application start already logged each line once; these calls
        // add the second.
        assertEquals(2, logged("JKSDK", "attachBaseContext"));
        assertEquals(2, logged("JKSDK", "kk"));
    }
}
