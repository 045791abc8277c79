package com.jp.baiduplugin;

import android.app.Activity;
import android.util.Log;

/** Test stand-in for the baidu plugin's data adapter: logs each call. */
public class BaiduDataAdapter {
    private static final String TAG = "BaiduDataAdapter";

    public void init(Activity activity, String gameID) { Log.i(TAG, "init " + gameID); }

    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }

    public void onExit(Activity activity) { Log.i(TAG, "onExit"); }
}
