/*
 * Builds and sends an analytics event carrying the remote-config version and the minutes since the
 * previous report. The fetch time is kept in key-value storage, and the parameter map is flattened
 * into a JSON array string holding one object.
 */
package com.jp.coresdk.utils;

import android.content.Context;

import com.jp.commonsdk.base.constans.BaseConstans;
import com.jp.commonsdk.base.constans.CloudKeys;
import com.jp.commonsdk.base.constans.KVConstants;
import com.jp.commonsdk.base.setting.SettingController;
import com.jp.commonsdk.base.utils.KVUtils;
import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.StatHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoreHelper {
    public static final String REMOTE_CONFIG_VC = "jp_remote_config_vc";
    private static final String TAG = CoreHelper.class.getSimpleName();

    public static void reportFetchRemoteConfig(Context context){
        LogUtils.e(TAG, "reportFetchRemoteConfig start");
        String vcStr = SettingController.getInstance().getLastSettingValueByKey(context,CloudKeys.KEY_REMOTE_CONFIG_VC, String.valueOf(0));
        Map<String, Long> param = new HashMap<>();
        // The stored value defaults to "0"; a non-numeric stored value makes parseLong throw and
        // ends the report.
        param.put("text",Long.parseLong(vcStr));
        long lastTime = KVUtils.get().getLong(KVConstants.REMOTE_CONFIG_FETCH_TIME, 0L);//上次获取到远程配置的时间
        // The first report has no stored time, so it carries only "text". Later ones add whole
        // elapsed minutes, truncated by integer division.
        if(lastTime>0){
            param.put("duration", (System.currentTimeMillis() - lastTime)/BaseConstans.MINUTE_IN_MILLIS);
        }
        // Stored after the duration is computed, so the next report measures from this call.
        KVUtils.get().put(KVConstants.REMOTE_CONFIG_FETCH_TIME,System.currentTimeMillis());
        StatHelper.finderGlobalOnEventV3(context, REMOTE_CONFIG_VC, getStatJsonArray(param));
    }

    /**
     * Example: {text=3, duration=12} yields [{"text":3,"duration":12}], with key order following
     * HashMap iteration. A null value throws inside the loop, the catch skips the final put, and
     * the result is "[]".
     */
    public static String getStatJsonArray(Map<String, Long> param) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        LogUtils.e(TAG, "params=" + param);

        try {
            for (Map.Entry<String, Long> entry : param.entrySet()) {

                LogUtils.e(TAG, "key=" + entry.getKey() + ";value=" + entry.getValue());
                jsonObject.put(entry.getKey(), entry.getValue().longValue());
            }
            jsonArray.put(jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonArray.toString();
    }
}
