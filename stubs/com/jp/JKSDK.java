/*
 * Stand-in for the keep-alive SDK JKSDK (not served): it keeps nothing alive, it logs that
 * each hook ran.
 */
package com.jp;

import android.content.Context;
import android.util.Log;

public class JKSDK {
    private static final String TAG = "JKSDK";

    public static void attachBaseContext(Context context) {
        Log.i(TAG, "attachBaseContext " + context.getPackageName());
    }

    public static void kk(Context context) {
        Log.i(TAG, "kk " + context.getPackageName());
    }
}
