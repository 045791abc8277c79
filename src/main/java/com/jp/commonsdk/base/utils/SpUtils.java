package com.jp.commonsdk.base.utils;

import android.content.Context;

import com.jp.commonsdk.base.constans.BaseConstans;

public class SpUtils {
    /**
     * Reads from the SDK's SharedPreferences file; null when the key is absent.
     */
    public static String getStrValueFromSP(Context context, String key) {
        return context.getSharedPreferences(BaseConstans.SP_FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
