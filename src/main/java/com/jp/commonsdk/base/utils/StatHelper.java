/*
 * Passes an event key and its JSON array string to a static onEventV3 on a class found by name at
 * runtime; if that class or method is missing, or the call throws, the error is only printed.
 */
package com.jp.commonsdk.base.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class StatHelper {
    private static final String TAG = "StatHelper";

    public static void finderGlobalOnEventV3(Context context, String eventKey, String eventJsonArrayStr) {
        try {
            LogUtils.i(TAG, "onEventV3 eventKey:" + eventKey + " eventJsonArrayStr:" + eventJsonArrayStr);
            Class<?> clazz = Class.forName("com.jp.findergp.FinderPlugin");
            Method method = clazz.getMethod("onEventV3", Context.class, String.class, String.class);
            method.invoke(null, context, eventKey, eventJsonArrayStr);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
}
