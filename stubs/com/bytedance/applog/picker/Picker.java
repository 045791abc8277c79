/*
 * Stand-in for the AppLog analytics SDK's visual event picker (the SDK is not served); the
 * stand-in has no visual picking.
 */
package com.bytedance.applog.picker;

import android.app.Application;

import com.bytedance.applog.InitConfig;

public class Picker {
    public Picker(Application application, InitConfig config) {
    }
}
