/*
 * Sets up the AppLog analytics SDK from basic config values, forwards events, header info and
 * profile data to it, and runs a background loop that reports how long ago the app was installed.
 * init must run first: it initialises MMKV and AppLog, applies the stored callback JSON as header
 * info, then calls startEventCheck. That loop posts a message on its own HandlerThread, and each
 * message reschedules itself and then runs eventCheck. eventCheck stores milestone timestamps in
 * the default MMKV store and adjusts the shared DELAY_TIME. Once all three milestones are stored,
 * the loop stops and its thread quits.
 */
package com.jp.findergp;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.picker.Picker;
import com.jp.commonsdk.base.utils.CommonDeviceUtil;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;
import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.SpUtils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinderPlugin {

    // 毫秒
    public static final long SECOND_IN_MILLIS = 1000;
    public static final long MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS;
    public static final long HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS;
    public static final long DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS;
    public static final long WEEK_IN_MILLIS = 7 * DAY_IN_MILLIS;
    private static final int ACTION_DO = 101;
    /**
     * Shared between the handler and eventCheck: the handler schedules the next tick with the
     * current value, and eventCheck changes it afterwards, so a new delay takes effect one tick
     * later.
     */
    private static long DELAY_TIME = 30000;
    /**
     * Reassigned by every startEventCheck call; the anonymous handler reschedules through this
     * field, not through itself.
     */
    private static Handler handler;
    private static final String TAG = "FinderPlugin";

    public static void init(Application application) {
        // Must run before startEventCheck, since eventCheck reads MMKV.defaultMMKV().
        MMKV.initialize(application);
        String finderAppid = TalnenixPropertiesUtils.getInstance().getBasicConfigValue("huoshan_app_id");
        String umengChannel = TalnenixPropertiesUtils.getInstance().getBasicConfigValue("umeng_channel");
        String debug = TalnenixPropertiesUtils.getInstance().getBasicConfigValue("debug");
        LogUtils.i(TAG, "FinderPlugin init start finder_appid:" + finderAppid + " umeng_channel:" + umengChannel);
        InitConfig initConfig = new InitConfig(finderAppid, umengChannel);
        initConfig.setUriConfig(1);
        initConfig.setAbEnable(true);
        // 用于可视化埋点
        initConfig.setPicker(new Picker(application, initConfig));
        initConfig.setAutoStart(true);
        initConfig.setPicker(new Picker(application, initConfig));
        initConfig.setAutoTrackEnabled(true);
        initConfig.setH5CollectEnable(false);
        // Only the exact config value "debug" routes SDK logs to LogUtils and sends data
        // unencrypted and uncompressed; any other value, including a missing one, takes the
        // encrypted branch.
        if ("debug".equals(debug)) {
            initConfig.setLogger(new ILogger() {
                @Override
                public void log(String s, Throwable throwable) {
                    LogUtils.i(TAG, "s:" + s);
                }
            });
            AppLog.setEncryptAndCompress(false);
            initConfig.setLogEnable(true);
        } else {
            AppLog.setEncryptAndCompress(true);
            initConfig.setLogEnable(false);
        }

        // Added before AppLog.init; of these callbacks only onRemoteIdGet acts, and it only logs
        // the values it receives.
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {
            }

            @Override
            public void onRemoteIdGet(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
                LogUtils.i(TAG, "FinderPlugin init b:" + b + " s:" + s + "  s1:" + s1 + " s2:" + s2 + " s3:" + s3 + " s4:" + s4 + " s5:" + s5);
            }

            @Override
            public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {
            }

            @Override
            public void onAbVidsChange(String s, String s1) {
            }

            @Override
            public void onIdLoaded(String s, String s1, String s2) {
            }
        });

        AppLog.init(application, initConfig);
        // The callback JSON stored in shared preferences under "adjust_callback_json" becomes
        // user_source in the header; a later profileSet call replaces the header with a new value.
        String json = SpUtils.getStrValueFromSP(application.getApplicationContext(), "adjust_callback_json");
        setFinderHeadInfo(application.getApplicationContext(), json);

        LogUtils.i(TAG, "FinderPlugin init end");
        startEventCheck();
    }


    /**
     * Replaces the AppLog header with user_source plus device and package fields read through
     * CommonDeviceUtil; if any lookup throws, the error is printed and setHeaderInfo is not
     * reached.
     */
    public static void setFinderHeadInfo(Context context, String userSource) {
        try {
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("user_source", userSource);
            stringObjectMap.put("version_code", CommonDeviceUtil.getAppVersionCode(context));
            stringObjectMap.put("pkgname", CommonDeviceUtil.getPackageName(context));
            stringObjectMap.put("android_id", CommonDeviceUtil.getAndroidID(context));
            stringObjectMap.put("device_id", CommonDeviceUtil.getGAID(context));
            AppLog.setHeaderInfo(stringObjectMap);
            LogUtils.i(TAG, "setFinderHeadInfo：" + stringObjectMap);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Expects event to be a JSON array of objects and sends one AppLog event per element under the
     * same key, so [{"a":1},{"b":2}] sends two events. If the text is not an array, nothing is
     * sent; if element 2 is not an object, elements 0 and 1 have already gone out and the rest are
     * dropped.
     */
    public static void onEventV3(Context context, String eventKey, String event) {
        try {
            LogUtils.i(TAG, "onEventV3 eventKey:" + eventKey + " eventJsonArrayStr" + event + "  AppLog.getSsid：" + AppLog.getSsid());
            JSONArray jsonArray = new JSONArray(event);
            JSONObject jsonObject = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                AppLog.onEventV3(eventKey, jsonObject);
                LogUtils.i(TAG, "AppLog.onEventV3 上报 eventKey：" + eventKey + " jsonObject:" + jsonObject);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends an event with no parameters; unlike the other senders here, nothing is caught.
     */
    public static void logXEvent(String eventName) {
        LogUtils.i(TAG, "logXEvent name:" + eventName);
        AppLog.onEventV3(eventName);
    }

    /**
     * The header is updated first, so if adjustCallBack is not a JSON object the header still
     * carries it while the profile call is skipped.
     */
    public static void profileSet(Context context, String adjustCallBack) {
        try {
            setFinderHeadInfo(context, adjustCallBack);
            AppLog.profileSet(new JSONObject(adjustCallBack));
            LogUtils.i(TAG, "profileSet adjustCallBack:" + adjustCallBack);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Passes the object straight to AppLog, with no header update and no exception handling.
     */
    public static void finderProfileSet(JSONObject adjustJsonObject) {
        AppLog.profileSet(adjustJsonObject);
    }

    // =============================================================== 事件自动上报 ===============================================================

    /**
     * 开启事件检测
     */
    private static void startEventCheck() {
        // Each call starts a new thread named event-check; the loop ends only when eventCheck
        // quits this looper.
        HandlerThread handlerThread = new HandlerThread("event-check");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Reschedules before running the check, so a delay set inside eventCheck applies
                // one tick later. For example, when 5M is first reported at 5 min 30 s, the next
                // check is still 30 s later and the one after that 60 s later.
                if (msg.what == ACTION_DO) {
                    handler.sendEmptyMessageDelayed(ACTION_DO, DELAY_TIME);
                    eventCheck();
                }
            }
        };
        handler.removeCallbacksAndMessages(null);
        // The first check runs one DELAY_TIME after init, not immediately, so on a first start
        // NewInstall is reported about 30 s in.
        handler.sendEmptyMessageDelayed(ACTION_DO, DELAY_TIME);
    }

    /**
     * 事件检测
     */
    private static void eventCheck() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The key persists in MMKV, so this branch runs once per store: it records now as the
        // install time, reports NewInstall and leaves the milestones to later ticks.
        if (!mmkv.containsKey(FinderConstants.KEY_INSTALL)) {
            long todayMillis = System.currentTimeMillis();
            mmkv.encode(FinderConstants.KEY_INSTALL, todayMillis);
            AppLog.onEventV3("NewInstall");
            return;
        }

        long startMillis = mmkv.decodeLong(FinderConstants.KEY_INSTALL);
        // Elapsed milliseconds since the stored install time; the milestones compare it with a
        // strict greater-than, so exactly 5 minutes does not yet count.
        long time = System.currentTimeMillis() - startMillis;
        // Bit 1 marks the 5-minute milestone, bit 2 the 30-minute one and bit 4 the 24-hour one; a
        // bit is set when its milestone is reported now or was stored earlier.
        int flag = 0;

        // Runs once, and several milestones can be reported in one pass. For example, at time = 40
        // minutes with none stored, the 5M and 30M events both go out and flag ends as 3.
        do {
            // [0,5分钟]，第一次进来，时间肯定小于5M，标识是否0-5分钟进行过检测
            if (!mmkv.containsKey(FinderConstants.KEY_INSTALL_5M)) {
                if (time > 5 * MINUTE_IN_MILLIS) {
                    long todayMillis = System.currentTimeMillis();
                    mmkv.encode(FinderConstants.KEY_INSTALL_5M, todayMillis);
                    Bundle params = new Bundle();
                    params.putString("time", "5M");
                    AppLog.onEventV3("UserAlive2", params);
                    flag |= 1;
                }
            } else {
                flag |= 1;
            }

            // [5,30分钟]，标识是否5-30分钟进行过检测
            if (!mmkv.containsKey(FinderConstants.KEY_INSTALL_30M)) {
                if (time > 30 * MINUTE_IN_MILLIS) {
                    long todayMillis = System.currentTimeMillis();
                    mmkv.encode(FinderConstants.KEY_INSTALL_30M, todayMillis);
                    Bundle params = new Bundle();
                    params.putString("time", "30M");
                    AppLog.onEventV3("UserAlive2", params);
                    // 超过30分钟，降低频率
                    DELAY_TIME = MINUTE_IN_MILLIS;
                    flag |= 2;
                }
            } else {
                flag |= 2;
            }

            // [30分钟,24小时]，标识是否30分钟-24小时进行过检测
            if (!mmkv.containsKey(FinderConstants.KEY_INSTALL_24H)) {
                if (time > 24 * HOUR_IN_MILLIS) {
                    long todayMillis = System.currentTimeMillis();
                    mmkv.encode(FinderConstants.KEY_INSTALL_24H, todayMillis);
                    Bundle params = new Bundle();
                    params.putString("time", "24H");
                    AppLog.onEventV3("UserAlive2", params);
                    flag |= 4;
                }
            } else {
                flag |= 4;
            }
        } while (false);
        // 都没有执行过，需要快速检测
        if (flag == 0) {
            // 0 means no milestone yet, so check every 30 s. 1 to 6 means some are done, so every
            // 60 s. 7 stops the loop and its thread, though the next init runs one check that
            // stops them again.
            DELAY_TIME = 30000;
        } else if (flag < 7) {
            // 部分执行过，低频检测
            DELAY_TIME = MINUTE_IN_MILLIS;
        } else {
            //全部执行过，那么无需再检测
            handler.removeCallbacksAndMessages(null);
            // Clearing messages first drops the tick that handleMessage queued before this check;
            // quitSafely then ends the thread.
            handler.getLooper().quitSafely();
        }
    }
}
