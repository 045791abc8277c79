/*
 * Runs the task on the activity's UI thread, at once if already on it.
 */
package com.talnenix.crosslib.util;

import android.app.Activity;

public class ThreadUtils {
	public static void runUIThread(Activity activity, Runnable runnable) {
		activity.runOnUiThread(runnable);
	}
}
