package com.jp.commonsdk.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store over MMKV's default store; MMKV must be initialized first.
 */
public class KVUtils {
    private static final KVUtils instance = new KVUtils();

    public static KVUtils get() {
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public void put(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
