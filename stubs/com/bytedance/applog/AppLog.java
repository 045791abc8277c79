/*
 * Stand-in for the AppLog analytics SDK (the SDK is not served). It keeps the header, the
 * profile and the events, and logs each event with its parameters under the tag "AppLog"
 * (and to the config's logger where logging is enabled); nothing is uploaded.
 */
package com.bytedance.applog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";
    private static final List<IDataObserver> observers = new ArrayList<>();
    private static final List<String> events = new ArrayList<>();
    private static final JSONObject profile = new JSONObject();
    private static HashMap<String, Object> header = new HashMap<>();
    private static InitConfig config;
    private static boolean encryptAndCompress = true;

    public static synchronized void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init appId:" + initConfig.appId + " channel:" + initConfig.channel + " encrypt:" + encryptAndCompress);
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static synchronized void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }

    public static synchronized void setHeaderInfo(HashMap<String, Object> headerInfo) {
        header = new HashMap<>(headerInfo);
        log("header " + header);
    }

    /** The server-given session id; the stand-in has no server, so none. */
    public static String getSsid() {
        return "";
    }

    public static void onEventV3(String event) {
        onEventV3(event, new JSONObject());
    }

    public static void onEventV3(String event, Bundle params) {
        JSONObject json = new JSONObject();
        try {
            for (String key : params.keySet()) {
                json.put(key, params.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onEventV3(event, json);
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        events.add(event + " " + params);
        log("event " + event + " " + params);
    }

    public static synchronized void profileSet(JSONObject properties) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                profile.put(key, properties.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        log("profile " + profile);
    }

    private static void log(String msg) {
        Log.i(TAG, msg);
        if (config != null && config.logEnable && config.logger != null) {
            config.logger.log(msg, null);
        }
    }
}
