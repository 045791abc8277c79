/*
 * Gathers identifiers from the Context. Only the generated id keeps state, in the SDK's
 * SharedPreferences. The other values are read from the system on each call. The version code
 * lookup falls back to 0 and the advertising id lookup to "" when they fail.
 */
package com.jp.commonsdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.jp.commonsdk.base.constans.BaseConstans;

import java.util.UUID;

public class CommonDeviceUtil {
    private static final String TAG = "CommonDeviceUtil";
    private static final String KEY_JP_ID = "jp_id";

    /**
     * The SDK's own device id: made on the first call and kept in the SDK's preferences.
     */
    public static synchronized String getJPID(Context context) {
        // The method is static synchronized and so holds the class lock: two first calls in one
        // process cannot both create an id. apply writes to disk asynchronously, but the in-memory
        // preferences already hold the value for the next read.
        SharedPreferences sp = context.getSharedPreferences(BaseConstans.SP_FILE_NAME, Context.MODE_PRIVATE);
        String jpId = sp.getString(KEY_JP_ID, null);
        if (StringUtils.isEmpty(jpId)) {
            // A UUID without its dashes: 32 hex characters.
            jpId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_JP_ID, jpId).apply();
        }
        return jpId;
    }

    public static int getAppVersionCode(Context context) {
        try {
            // 0 stands for a failed lookup, such as NameNotFoundException.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAndroidID(Context context) {
        // Nothing here replaces a null from the system.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The advertising id from Google Play services, looked up by reflection; empty where the
     * services are absent or give none.
     */
    public static String getGAID(Context context) {
        try {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            // getAdvertisingIdInfo is static, hence the null target. Any exception it throws,
            // including one wrapped by invoke, ends in the catch and gives "".
            Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Object id = info.getClass().getMethod("getId").invoke(info);
            // A null id also gives "".
            return id == null ? "" : id.toString();
        } catch (Throwable e) {
            LogUtils.i(TAG, "getGAID unavailable: " + e);
            return "";
        }
    }
}
