/*
 * Forwards attribution tracking calls to classes found by name at runtime, so this module compiles
 * and runs whether or not those libraries are packaged. The first three methods call static
 * methods on a plugin wrapper class, while the two Reflect variants build the SDK's event object
 * themselves and pass it to its static trackEvent. Every failure is caught as a Throwable and only
 * printed, whether the class is absent, a signature differs or the target throws, so a call
 * quietly does nothing. No state is kept, and each call resolves its class and method anew.
 */
package com.jp.commonsdk.base.utils;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AdjustUtils {
    private static final String TAG = "AdjustUtils";

    /**
     * The lookup must match the target's parameter list exactly, an Activity then six Strings in
     * this order, or getMethod throws and initialization is skipped.
     */
    public static void initAdjust(Activity activity, String appToken, String environmentSandbox, String environmentProduction, String eventSubscribeUnfollow, String eventSubscribeFollow, String eventChargeButton) {
        try {
            Log.e(TAG, "AdjustUtils initAdjust start appToken:" + appToken);
            Class<?> clazz = Class.forName("com.jp.adjustplugin.AdjustPlugin");
            Method method = clazz.getMethod("initAdjust", Activity.class, String.class, String.class, String.class, String.class, String.class, String.class);
            // The null receiver works only because the target is static; the end log below is
            // reached only when invoke returns, so a missing end line in logcat marks a failed
            // call.
            method.invoke(null, activity, appToken, environmentSandbox, environmentProduction, eventSubscribeUnfollow, eventSubscribeFollow, eventChargeButton);
            Log.e(TAG, "AdjustUtils initAdjust end appToken:" + appToken);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    public static void trackEvent(String eventToken){
        try {
            Log.e(TAG, "AdjustUtils trackEvent start eventToken:" + eventToken);
            Class<?> clazz = Class.forName("com.jp.adjustplugin.AdjustPlugin");
            Method method = clazz.getMethod("trackEvent", String.class);
            method.invoke(null, eventToken);
            Log.e(TAG, "AdjustUtils trackEvent end eventToken:" + eventToken);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    public static void trackRevenue(String eventToken, double amount, String currency){
        try {
            Log.e(TAG, "AdjustUtils trackRevenue start eventToken:" + eventToken);
            Class<?> clazz = Class.forName("com.jp.adjustplugin.AdjustPlugin");
            // Double.TYPE names the primitive double parameter, and invoke unboxes the autoboxed
            // amount, for example 4.99, back into it.
            Method method = clazz.getMethod("trackRevenue", String.class, Double.TYPE, String.class);
            method.invoke(null, eventToken, amount, currency);
            Log.e(TAG, "AdjustUtils trackRevenue end eventToken:" + eventToken);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    public static void trackEventReflect(String eventToken) {
        try {
            LogUtils.e(TAG, "trackEventReflect start eventToken:" + eventToken);
            Class<?> adjustEventClass = Class.forName("com.adjust.sdk.AdjustEvent");
            Constructor<?> adjustEventConstructor = adjustEventClass.getConstructor(String.class);
            // Each call builds a new event object from the token, so nothing carries over between
            // tracked events.
            Object adjustEvent = adjustEventConstructor.newInstance(eventToken);
            Class<?> adjustHelperClass = Class.forName("com.adjust.sdk.Adjust");
            Method trackEventMethod = adjustHelperClass.getMethod("trackEvent", adjustEventClass);
            trackEventMethod.invoke(null, adjustEvent);
            LogUtils.e(TAG, "trackEventReflect end eventToken:" + eventToken);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void trackRevenueReflect(String eventToken, double amount, String currency) {
        try {
            LogUtils.e(TAG, "trackRevenueReflect start eventToken:" + eventToken);
            Class<?> adjustEventClass = Class.forName("com.adjust.sdk.AdjustEvent");
            Constructor<?> adjustEventConstructor = adjustEventClass.getConstructor(String.class);
            Object adjustEvent = adjustEventConstructor.newInstance(eventToken);
            // The revenue is set on the event object before it is tracked; tracking first would
            // send the event with no amount or currency attached.
            Method setRevenueMethod = adjustEventClass.getMethod("setRevenue", double.class, String.class);
            setRevenueMethod.invoke(adjustEvent, amount, currency);
            Class<?> adjustHelperClass = Class.forName("com.adjust.sdk.Adjust");
            Method trackEventMethod = adjustHelperClass.getMethod("trackEvent", adjustEventClass);
            trackEventMethod.invoke(null, adjustEvent);
            LogUtils.e(TAG, "trackRevenueReflect end eventToken:" + eventToken);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
