/*
 * Drives the DataManager singleton through init and every lifecycle forward. It then counts log
 * lines per adapter tag to see which single data adapter received the calls.
 */
package com.jp.coresdk.core;

import static com.jp.TestConfig.logged;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Uses the test stand-ins for the bilibili and baidu data plugins and their SDK check classes. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Forwards each lifecycle call once, in resume, pause, stop, destroy, exit order, so the tests
     * expect a count of exactly 1 per call.
     */
    private static void forwardAll(Activity activity) {
        DataManager.getInstance().onResume(activity);
        DataManager.getInstance().onPause(activity);
        DataManager.getInstance().onStop(activity);
        DataManager.getInstance().onDestory(activity);
        DataManager.getInstance().onExit(activity);
    }

    @Test
    public void firstPresentAdapterGetsTheLifecycle() {
        // With game id game1 the first adapter takes init and the whole lifecycle, and the next
        // one is never initialised.
        DataManager.getInstance().init(activity, "game1");
        forwardAll(activity);
        assertEquals(1, logged("BiliDataAdapter", "init game1"));
        for (String call : new String[] {"onResume", "onPause", "onStop", "onDestory", "onExit"}) {
            assertEquals(call, 1, logged("BiliDataAdapter", call));
        }
        assertEquals(0, logged("BaiduDataAdapter", "init"));
    }

    @Test
    public void adapterWhoseInitFailsIsSkipped() {
        // With game id fail the first adapter is passed over: the expected log puts init, onResume
        // and onExit on the second one and no onResume on the first.
        DataManager.getInstance().init(activity, "fail");
        forwardAll(activity);
        assertEquals(1, logged("BaiduDataAdapter", "init " + "fail"));
        assertEquals(1, logged("BaiduDataAdapter", "onResume"));
        assertEquals(1, logged("BaiduDataAdapter", "onExit"));
        assertEquals(0, logged("BiliDataAdapter", "onResume"));
    }
}
