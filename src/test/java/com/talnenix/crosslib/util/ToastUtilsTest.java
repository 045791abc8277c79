/*
 * Calls ToastUtils.toastLong from a worker thread and checks that, once the main looper runs, the
 * latest toast has the given text and the long duration.
 */
package com.talnenix.crosslib.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    @Test
    public void toastLongShowsALongToastOnTheUiThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Thread worker = new Thread(() -> ToastUtils.toastLong(activity, "Download started"));
        worker.start();
        worker.join();
        // The toast is posted to the main looper, so it only appears after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
