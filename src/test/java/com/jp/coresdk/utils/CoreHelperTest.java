/*
 * Checks the remote-config report sent through AppLog and the JSON array built from a stat map.
 */
package com.jp.coresdk.utils;

import static com.jp.TestConfig.logged;
import static org.junit.Assert.*;

import android.content.Context;

import com.jp.commonsdk.base.utils.KVUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreHelperTest {
    @Test
    public void reportsSettingsVersionAndMinutesSinceLastReport() {
        Context context = RuntimeEnvironment.getApplication();
        CoreHelper.reportFetchRemoteConfig(context);
        assertEquals(1, logged("AppLog", "event jp_remote_config_vc {\"text\":3}"));
        // A time 150000 ms ago is 2.5 minutes, and the report gives it as a duration of 2, so the
        // minutes are truncated. The first report, made with no stored time, had no duration
        // field.
        KVUtils.get().put("remote_config_fetch_time", System.currentTimeMillis() - 150000);
        CoreHelper.reportFetchRemoteConfig(context);
        assertEquals(1, logged("AppLog", "event jp_remote_config_vc {\"duration\":2,\"text\":3}"));
    }

    @Test
    public void statJsonArrayWrapsTheParamsInOneObject() {
        assertEquals("[{\"text\":3}]", CoreHelper.getStatJsonArray(Collections.singletonMap("text", 3L)));
        assertEquals("[{}]", CoreHelper.getStatJsonArray(Collections.emptyMap()));
        // A null value yields an empty array, while an empty map still yields one empty object.
        assertEquals("[]", CoreHelper.getStatJsonArray(Collections.singletonMap("text", null)));
    }
}
