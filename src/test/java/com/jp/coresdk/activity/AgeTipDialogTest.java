/*
 * Builds a Robolectric activity, shows an AgeTipDialog on it and checks three things: the dialog
 * fills the screen width, it ignores back presses and outside touches, and tapping its close icon
 * both dismisses it and runs the callback passed to the constructor.
 */
package com.jp.coresdk.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jp.commonsdk.base.utils.ScreenUtils;
import com.jp.coresdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgeTipDialogTest {
    @Test
    public void fullWidthUncancelableDialogClosesByItsIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the callback, since a captured local must
        // stay effectively final.
        boolean[] closed = new boolean[1];
        AgeTipDialog dialog = new AgeTipDialog(activity, () -> closed[0] = true);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(ScreenUtils.getScreenWidth(activity), dialog.getWindow().getAttributes().width);
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.iv_close_tips).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(closed[0]);
    }
}
