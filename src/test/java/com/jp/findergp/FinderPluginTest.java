/*
 * Exercises FinderPlugin against the AppLog log. Init reads the stored attribution JSON into the
 * header, events go out one per array element, and profile calls update the header and the
 * profile. A timed check reports each install milestone once.
 */
package com.jp.findergp;

import static com.jp.TestConfig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jp.commonsdk.base.utils.StatHelper;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinderPluginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initConfiguresAppLogAndSetsHeader() {
        // The attribution JSON is committed before init so init finds it in talnenix_sp and copies
        // it into the user_source header.
        app.getSharedPreferences("talnenix_sp", 0).edit().putString("adjust_callback_json", "{\"network\":\"Organic\"}").commit();
        FinderPlugin.init(app);
        assertTrue(logged("AppLog", "init appId:100001 channel:googleplay encrypt:false") > 0);
        String header = lastLog("AppLog");
        assertTrue(header, header.contains("user_source={\"network\":\"Organic\"}") && header.contains("pkgname=com.jp.coresdk"));
    }

    @Test
    public void onEventV3SendsEachElementUntilABadOne() {
        FinderPlugin.onEventV3(app, "two", "[{\"a\":1},{\"a\":2}]");
        assertEquals(1, logged("AppLog", "event two {\"a\":1}"));
        assertEquals(1, logged("AppLog", "event two {\"a\":2}"));
        // The number 3 in second place ends the sending: the element before it is logged, the one
        // after it is not.
        FinderPlugin.onEventV3(app, "bad", "[{\"a\":1},3,{\"a\":2}]");
        assertEquals(1, logged("AppLog", "event bad {\"a\":1}"));
        assertEquals(0, logged("AppLog", "event bad {\"a\":2}"));
    }

    @Test
    public void statHelperReachesFinderByReflection() {
        // StatHelper reaches the plugin by reflection, so the event must show up in the same
        // AppLog log as a direct call.
        StatHelper.finderGlobalOnEventV3(app, "Stat", "[{\"v\":1}]");
        assertEquals(1, logged("AppLog", "event Stat {\"v\":1}"));
    }

    @Test
    public void logXEventAndProfilesReachAppLog() throws Exception {
        FinderPlugin.logXEvent("x_event");
        assertEquals(1, logged("AppLog", "event x_event {}"));
        FinderPlugin.profileSet(app, "{\"campaign\":\"c1\"}");
        assertEquals(1, logged("AppLog", "user_source={\"campaign\":\"c1\"}"));
        assertTrue(lastLog("AppLog").startsWith("profile {") && lastLog("AppLog").contains("\"campaign\":\"c1\""));
        // not a JSON object: the header still changes, the profile does not
        FinderPlugin.profileSet(app, "not json");
        assertTrue(lastLog("AppLog").contains("user_source=not json"));
        assertEquals(1, logged("AppLog", "profile {"));
        FinderPlugin.finderProfileSet(new JSONObject().put("level", 3));
        assertTrue(lastLog("AppLog").startsWith("profile {") && lastLog("AppLog").contains("\"level\":3"));
    }

    @Test
    public void installMilestonesAreEachSentOnce() throws Exception {
        // the app start began the check: every 30 s, then every 60 s once a milestone is sent
        idle(30);
        assertTrue(awaitLog("AppLog", "event NewInstall"));
        long now = System.currentTimeMillis();
        // Moving the stored install time 40 minutes back makes both the 5M and the 30M milestones
        // due at the next check, and each is sent once.
        MMKV.defaultMMKV().encode(FinderConstants.KEY_INSTALL, now - 40 * FinderPlugin.MINUTE_IN_MILLIS);
        idle(30);
        assertTrue(awaitLog("AppLog", "\"time\":\"30M\""));
        assertEquals(1, logged("AppLog", "\"time\":\"5M\""));
        // At 25 hours the 24H milestone is due; the 60-second idle matches the longer period that
        // applies after a milestone.
        MMKV.defaultMMKV().encode(FinderConstants.KEY_INSTALL, now - 25 * FinderPlugin.HOUR_IN_MILLIS);
        idle(60);
        assertTrue(awaitLog("AppLog", "\"time\":\"24H\""));
        // Two more minutes of checks must resend nothing, so every milestone count stays at 1.
        idle(120);
        Thread.sleep(300);
        assertEquals(1, logged("AppLog", "event NewInstall"));
        assertEquals(1, logged("AppLog", "\"time\":\"5M\""));
        assertEquals(1, logged("AppLog", "\"time\":\"30M\""));
        assertEquals(1, logged("AppLog", "\"time\":\"24H\""));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
