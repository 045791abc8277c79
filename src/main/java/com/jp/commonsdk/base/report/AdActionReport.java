/*
 * Maps ad callbacks to analytics events named by the constants below. Each public method lists its
 * fields as name/value pairs in a fixed order, and report puts them into the JSON in that same
 * order. The tests match the logged text in that order, so reordering pairs breaks them. The only
 * state is the Context given at construction.
 */
package com.jp.commonsdk.base.report;

import android.content.Context;

import com.jp.commonsdk.base.utils.StatHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad action reports: each method sends one event through StatHelper, its arguments as the one
 * element of a JSON array.
 */
public class AdActionReport {
    private static final String EVENT_AD_LOAD = "Ad_Load";
    private static final String EVENT_AD_CLICK = "Ad_Click";
    private static final String EVENT_AD_SHOW = "Ad_Show";
    private static final String EVENT_AD_REWARDED = "Ad_Rewarded";
    private static final String EVENT_AD_IS_READY = "Ad_IsReady";

    private final Context mContext;

    public AdActionReport(Context context) {
        mContext = context;
    }

    /**
     * For example, loadCallBack("interstitial", "inter_1", "Success", null, null) sends
     * [{"ad_type":"interstitial","unit_name":"inter_1","result":"Success"}], with both null fields
     * dropped.
     */
    public void loadCallBack(String adType, String unitName, String result, String msg, String eventPosition) {
        report(EVENT_AD_LOAD, "ad_type", adType, "unit_name", unitName, "result", result, "msg", msg, "event_position", eventPosition);
    }

    public void clickInfo(String adType, String unitName, String eventPosition) {
        report(EVENT_AD_CLICK, "ad_type", adType, "unit_name", unitName, "event_position", eventPosition);
    }

    public void triggerShowAPIResult(String adType, String unitName, String result, String msg, String eventPosition) {
        report(EVENT_AD_SHOW, "ad_type", adType, "unit_name", unitName, "result", result, "msg", msg, "event_position", eventPosition);
    }

    public void rewardedInfo(String unitName, String result, String msg, String eventPosition) {
        report(EVENT_AD_REWARDED, "unit_name", unitName, "result", result, "msg", msg, "event_position", eventPosition);
    }

    public void isReadyAds(String adType, String unitName, String isReady) {
        report(EVENT_AD_IS_READY, "ad_type", adType, "unit_name", unitName, "is_ready", isReady);
    }

    /**
     * keyValues alternate name and value; a null value is left out.
     */
    private void report(String eventKey, String... keyValues) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Stepping by two needs an even count. Every caller here passes whole pairs, so i + 1
            // stays in range.
            for (int i = 0; i < keyValues.length; i += 2) {
                // If a name appeared twice, the later value would replace the earlier one.
                jsonObject.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even when the object is empty. The third argument is the string form
        // of the one-element array, not the bare object.
        StatHelper.finderGlobalOnEventV3(mContext, eventKey, new JSONArray().put(jsonObject).toString());
    }
}
