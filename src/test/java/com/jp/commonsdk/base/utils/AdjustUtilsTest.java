package com.jp.commonsdk.base.utils;

import static com.jp.TestConfig.logged;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Adjust plugin is the test stand-in com.jp.adjustplugin.AdjustPlugin; the Adjust SDK is absent. */
@RunWith(RobolectricTestRunner.class)
public class AdjustUtilsTest {
    @Test
    public void callsReachThePluginByReflection() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdjustUtils.initAdjust(activity, "app_token", "sandbox", "production", "unfollow", "follow", "charge");
        AdjustUtils.trackEvent("event_1");
        AdjustUtils.trackRevenue("revenue_1", 0.25, "USD");
        assertEquals(1, logged("AdjustPlugin", "initAdjust app_token charge"));
        assertEquals(1, logged("AdjustPlugin", "trackEvent event_1"));
        assertEquals(1, logged("AdjustPlugin", "trackRevenue revenue_1 0.25 USD"));
    }

    @Test
    public void callsToTheAbsentSdkAreDropped() {
        AdjustUtils.trackEventReflect("event_2");
        AdjustUtils.trackRevenueReflect("revenue_2", 0.25, "USD");
        assertEquals(1, logged("AdjustUtils", "trackEventReflect start"));
        assertEquals(0, logged("AdjustUtils", "trackEventReflect end"));
        assertEquals(0, logged("AdjustUtils", "trackRevenueReflect end"));
    }
}
