/*
 * Checks AdjustUtils by two routes. The plugin route is confirmed by the logging AdjustPlugin
 * class. The direct route into the Adjust SDK, which is not started here, is confirmed through log
 * lines.
 */
package com.jp.commonsdk.base.utils;

import static com.jp.TestConfig.logged;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Adjust plugin is the test stand-in com.jp.adjustplugin.AdjustPlugin; the Adjust SDK is the real one, not initialised. */
@RunWith(RobolectricTestRunner.class)
public class AdjustUtilsTest {
    @Test
    public void callsReachThePluginByReflection() {
        // An activity that is built but not started is enough, since the plugin methods only log.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdjustUtils.initAdjust(activity, "app_token", "sandbox", "production", "unfollow", "follow", "charge");
        AdjustUtils.trackEvent("event_1");
        AdjustUtils.trackRevenue("revenue_1", 0.25, "USD");
        // A count of 1 for each line shows that each call arrived once, with its arguments in
        // order.
        assertEquals(1, logged("AdjustPlugin", "initAdjust app_token charge"));
        assertEquals(1, logged("AdjustPlugin", "trackEvent event_1"));
        assertEquals(1, logged("AdjustPlugin", "trackRevenue revenue_1 0.25 USD"));
    }

    @Test
    public void directCallsReachTheAdjustSdk() {
        AdjustUtils.trackEventReflect("event_2");
        AdjustUtils.trackRevenueReflect("revenue_2", 0.25, "USD");
        // The uninitialised SDK logs this line under its Adjust tag once for each direct call, the
        // revenue call included, hence 2.
        assertEquals(2, logged("Adjust", "can't perform trackEvent"));
        // AdjustUtils writes an end line after each direct call, even though the SDK refused it.
        assertEquals(1, logged("AdjustUtils", "trackEventReflect end eventToken:event_2"));
        assertEquals(1, logged("AdjustUtils", "trackRevenueReflect end eventToken:revenue_2"));
    }
}
