/*
 * Reads push-schedule settings (start hour, end hour and interval in hours) from the app-extra
 * JSON string held by SettingController, falling back to the fixed defaults 10, 22 and 1. Each
 * getter fetches its value as a string through getSettingValueByKey and parses it to an int. The
 * JSON is read again on every call, so changes show up on the next read.
 */
package com.jp.notification;

import android.content.Context;

import com.jp.commonsdk.base.setting.SettingController;
import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudParams {

    /**
     * 默认从 10 点开始
     */
    private static final int DEFAULT_PUSH_START_TIME = 10;

    /**
     * 默认从 22 点结束
     */
    private static final int DEFAULT_PUSH_END_TIME = 22;

    /**
     * 默认 1 小时推送一次
     */
    private static final int DEFAULT_PUSH_TIME_INTERVAL = 1;

    /**
     * 云端参数名称
     */

    private static final String KEY_PUSH_START_TIME = "Push_StartTime";

    /**
     * 云端参数名称
     */
    private static final String KEY_PUSH_END_TIME = "Push_EndTime";

    /**
     * 云端参数名称
     */
    private static final String KEY_PUSH_TIME_INTERVAL = "Push_Time_Interval";


    private static final String TAG = "CloudParams";
    private final Context context;

    public CloudParams(Context context) {
        this.context = context;
    }

    /**
     * 读取云端参数获取启动时间
     */
    public int getPushStartTime() {
        // A non-numeric value such as "10am" makes parseInt throw, and the default 10 is returned
        // instead; there is no range check, so 25 or -1 pass through.
        String settingValueByKey = getSettingValueByKey(KEY_PUSH_START_TIME, String.valueOf(DEFAULT_PUSH_START_TIME));
        try {
            return Integer.parseInt(settingValueByKey);
        } catch (Throwable e) {
            e.printStackTrace();
            return DEFAULT_PUSH_START_TIME;
        }
    }

    /**
     * 读取云端参数获取结束时间
     */
    public int getPushEndTime() {
        String settingValueByKey = getSettingValueByKey(KEY_PUSH_END_TIME, String.valueOf(DEFAULT_PUSH_END_TIME));
        try {
            return Integer.parseInt(settingValueByKey);
        } catch (Throwable e) {
            e.printStackTrace();
            return DEFAULT_PUSH_END_TIME;
        }
    }

    /**
     * 读取云端参数 获取每次推送的间隔时间
     */
    public int getPushTimeInterval() {
        String settingValueByKey = getSettingValueByKey(KEY_PUSH_TIME_INTERVAL, String.valueOf(DEFAULT_PUSH_TIME_INTERVAL));
        try {
            return Integer.parseInt(settingValueByKey);
        } catch (Throwable e) {
            e.printStackTrace();
            return DEFAULT_PUSH_TIME_INTERVAL;
        }
    }

    /**
     * Returns defaultValue when the app-extra string is empty or not valid JSON, or when the key
     * is missing or empty. Otherwise it returns the key's value as a string: {"Push_EndTime":21}
     * gives "21", because optString converts numbers to text.
     */
    public String getSettingValueByKey(String key, String defaultValue) {
        String appExtra = SettingController.getInstance().getAppExtra(context);
        String value = defaultValue;
        if (!StringUtils.isEmpty(appExtra)) {
            try {
                JSONObject jsonObject = new JSONObject(appExtra);
                if (!StringUtils.isEmpty(jsonObject.optString(key))) {
                    value = jsonObject.optString(key);
                } else {
                    // 读取不到，使用默认配置
                    value = defaultValue;
                }
                // Logs at error level on the success path too, including when the default was used
                // because the key was absent.
                LogUtils.e(TAG, "云端控制参数获取成功，key：" + key + "  value:" + value);
                if (StringUtils.isEmpty(value)) {
                    // 读取不到，使用默认配置
                    return defaultValue;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // 读取不到，使用默认配置
                value = defaultValue;
                LogUtils.e(TAG, "云端控制参数获取失败，：" + key);
            }
        }
        return value;
    }

}
