package com.jp;

import com.jp.commonsdk.base.setting.SettingController;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;

import java.lang.reflect.Field;
import java.util.Properties;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/** Test helpers: change the config the app start loaded (it is loaded again for each test) and read the log. */
public final class TestConfig {
    public static void basic(String key, String value) throws Exception {
        ((Properties) field(TalnenixPropertiesUtils.getInstance(), "mProperties")).setProperty(key, value);
    }

    public static void setting(String key, Object value) throws Exception {
        ((JSONObject) field(SettingController.getInstance(), "mSettings")).put(key, value);
    }

    /** Count of log lines of the tag that contain the text. */
    public static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    public static String lastLog(String tag) {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    /** Waits up to 5 s for a line of the tag with the text, written by another thread. */
    public static boolean awaitLog(String tag, String text) throws InterruptedException {
        for (int i = 0; i < 100 && logged(tag, text) == 0; i++) {
            Thread.sleep(50);
        }
        return logged(tag, text) > 0;
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
