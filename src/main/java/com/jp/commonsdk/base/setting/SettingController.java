package com.jp.commonsdk.base.setting;

import android.content.Context;

import com.jp.commonsdk.base.constans.BaseConstans;
import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The app's settings: one JSON object from the assets file that app_setting_name names.
 */
public class SettingController {
    private static final String TAG = "SettingController";
    private static final String KEY_APP_EXTRA = "app_extra";
    private static final String KEY_UNIT_IDS = "unit_ids";
    private static final SettingController instance = new SettingController();

    /**
     * True once the settings are loaded.
     */
    public boolean mSDKHasInit = false;
    private JSONObject mSettings = new JSONObject();

    public static SettingController getInstance() {
        return instance;
    }

    public void init(Context context) {
        String fileName = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(BaseConstans.APP_SETTING_NAME);
        try (InputStream in = context.getAssets().open(fileName)) {
            mSettings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            mSDKHasInit = true;
            LogUtils.i(TAG, "settings loaded from " + fileName);
        } catch (Throwable e) {
            LogUtils.e(TAG, "settings not loaded from " + fileName + ": " + e);
        }
    }

    public String getLastSettingValueByKey(Context context, String key, String defaultValue) {
        return mSettings.optString(key, defaultValue);
    }

    /**
     * The app extra JSON (push window and interval), empty when not set.
     */
    public String getAppExtra(Context context) {
        return mSettings.optString(KEY_APP_EXTRA);
    }

    /**
     * The third-party unit id of a unit of the given ad type, empty when the settings hold none.
     */
    public String getThridPartUnitID(Context context, String adType, String unitName) {
        JSONObject units = mSettings.optJSONObject(KEY_UNIT_IDS);
        JSONObject typeUnits = units == null ? null : units.optJSONObject(adType);
        return typeUnits == null ? "" : typeUnits.optString(unitName);
    }
}
