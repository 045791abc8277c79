/*
 * Decides whether a unit may be shown by comparing the time since its last recorded show with its
 * ad type's interval. updateAdShowTime must be called when a unit is shown; it stores the time in
 * MMKV under a key per type and unit. showAdByStrategy reads that time back. A missing time counts
 * as 0, so sinceLastShow becomes the whole epoch time and the show passes.
 */
package com.jp.commonsdk.base.show;

import android.content.Context;

import com.jp.commonsdk.base.constans.BaseConstans;
import com.jp.commonsdk.base.setting.SettingController;
import com.jp.commonsdk.base.utils.KVUtils;
import com.jp.commonsdk.base.utils.LogUtils;

/**
 * Show strategy: a unit is not shown again within its ad type's show interval (seconds, from
 * the settings key "[adType]_show_interval"; 0 when unset).
 */
public class ShowADController {
    private static final String TAG = "ShowADController";

    public static void updateAdShowTime(Context context, String adType, String unitName) {
        KVUtils.get().put(showTimeKey(adType, unitName), System.currentTimeMillis());
    }

    public void showAdByStrategy(Context context, String adType, String unitName, ShowAdListenerImpl listener) {
        long interval = 0;
        try {
            // A value that is not a whole number, such as "soon", throws and leaves interval at 0.
            // The show then passes unless the clock moved back.
            interval = Long.parseLong(SettingController.getInstance().getLastSettingValueByKey(context, adType + "_show_interval", "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        long sinceLastShow = System.currentTimeMillis() - KVUtils.get().getLong(showTimeKey(adType, unitName), 0L);
        LogUtils.i(TAG, "showAdByStrategy adType:" + adType + " unitName:" + unitName + " interval:" + interval + " sinceLastShow:" + sinceLastShow);
        // With interval 60 and the last show 10 s ago, 10,000 ms is below 60 s, so onShowFail is
        // called. The check is strict, so a gap of exactly the interval passes.
        if (sinceLastShow < interval * BaseConstans.SECOND_IN_MILLIS) {
            listener.onShowFail("shown " + sinceLastShow + " ms ago, interval " + interval + " s");
        } else {
            listener.onShowSuccess("interval passed");
        }
    }

    /**
     * The key holds both type and unit, so the same unit name under another type keeps its own
     * time, as the tests check.
     */
    private static String showTimeKey(String adType, String unitName) {
        return "ad_show_time_" + adType + "_" + unitName;
    }
}
