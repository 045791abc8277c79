/*
 * Hooks the SDK into the Application's startup in a set order. attachBaseContextApplication loads
 * the basic config. onCreateApplication then initializes MMKV, loads the settings file, whose name
 * comes from that config, and starts the Finder plugin if it is present.
 */
package com.jp.coresdk.core;

import android.app.Application;
import android.content.Context;

import com.jp.commonsdk.base.setting.SettingController;
import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

/**
 * The SDK's part of the Application's lifecycle.
 */
public class CoreLifeCycleManger {
    private static final String TAG = "CoreLifeCycleManger";
    private static final CoreLifeCycleManger instance = new CoreLifeCycleManger();

    public static CoreLifeCycleManger getInstance() {
        return instance;
    }

    public void attachBaseContextApplication(Application application, Context base) {
        TalnenixPropertiesUtils.getInstance().init(base);
    }

    public void onCreateApplication(Application application) {
        // MMKV must be ready before KVUtils is used, and SettingController reads the basic config
        // loaded in attachBaseContextApplication, so this must follow that call.
        MMKV.initialize(application);
        SettingController.getInstance().init(application);
        // Optional plugin, started by reflection; skipped where it is not integrated.
        try {
            Class<?> finderPlugin = Class.forName("com.jp.findergp.FinderPlugin");
            Method init = finderPlugin.getMethod("init", Application.class);
            // init is called on the class, with a null target. Exceptions thrown inside init also
            // reach the catch below.
            init.invoke(null, application);
        } catch (Throwable e) {
            LogUtils.e(TAG, "没有集成finder,不执行 init");
            e.printStackTrace();
        }
    }
}
