/*
 * AdjustUtilsTest counts these log lines under the AdjustPlugin tag to show that each reflective
 * call arrived with its arguments.
 */
package com.jp.adjustplugin;

import android.app.Activity;
import android.util.Log;

/** Test stand-in for the Adjust plugin: logs each call that reaches it. */
public class AdjustPlugin {
    private static final String TAG = "AdjustPlugin";

    public static void initAdjust(Activity activity, String appToken, String environmentSandbox, String environmentProduction,
                                  String eventSubscribeUnfollow, String eventSubscribeFollow, String eventChargeButton) {
        // Only the token and the last event argument are logged, which is what the test's expected
        // text "initAdjust app_token charge" matches.
        Log.i(TAG, "initAdjust " + appToken + " " + eventChargeButton);
    }

    public static void trackEvent(String eventToken) { Log.i(TAG, "trackEvent " + eventToken); }

    public static void trackRevenue(String eventToken, double amount, String currency) {
        // The double is joined into the string as text, so 0.25 appears as "0.25".
        Log.i(TAG, "trackRevenue " + eventToken + " " + amount + " " + currency);
    }
}
