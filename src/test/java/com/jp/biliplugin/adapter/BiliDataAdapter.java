package com.jp.biliplugin.adapter;

import android.app.Activity;
import android.util.Log;

/** Test stand-in for the bilibili plugin's data adapter: logs each call; init fails for game "fail". */
public class BiliDataAdapter {
    private static final String TAG = "BiliDataAdapter";

    public void init(Activity activity, String gameID) {
        if ("fail".equals(gameID)) {
            throw new IllegalStateException("bilibili init failed");
        }
        Log.i(TAG, "init " + gameID);
    }

    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }

    public void onPause(Activity activity) { Log.i(TAG, "onPause"); }

    public void onStop(Activity activity) { Log.i(TAG, "onStop"); }

    public void onDestory(Activity activity) { Log.i(TAG, "onDestory"); }

    public void onExit(Activity activity) { Log.i(TAG, "onExit"); }
}
