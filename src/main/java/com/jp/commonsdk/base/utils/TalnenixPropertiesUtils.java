/*
 * Loads the basic config into one process-wide Properties and answers lookups from it. init must
 * run before any read; until then every lookup returns null.
 */
package com.jp.commonsdk.base.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's basic config, from assets/talnenix.properties.
 */
public class TalnenixPropertiesUtils {
    private static final String TAG = "TalnenixPropertiesUtils";
    private static final String CONFIG_FILE_NAME = "talnenix.properties";
    private static final TalnenixPropertiesUtils instance = new TalnenixPropertiesUtils();

    private final Properties mProperties = new Properties();

    public static TalnenixPropertiesUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE_NAME)) {
            // Clearing before loading makes a second init replace the config, not merge into it.
            // If the file cannot be opened, the catch runs before the clear, so earlier values
            // stay.
            mProperties.clear();
            mProperties.load(in);
            LogUtils.i(TAG, "basic config loaded: " + mProperties.stringPropertyNames());
        } catch (Throwable e) {
            LogUtils.e(TAG, "basic config not loaded: " + e);
        }
    }

    /**
     * Null when the key is not set.
     */
    public String getBasicConfigValue(String key) {
        return mProperties.getProperty(key);
    }
}
