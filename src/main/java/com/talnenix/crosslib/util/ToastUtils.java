/*
 * Shows a long toast by handing the display work to ThreadUtils.runUIThread with the given
 * activity.
 */
package com.talnenix.crosslib.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {
	private static final String TAG = "ToastUtils";

	public static final String DOWNLOAD_START_TOAST = "开始下载";

	public static void toastLong(final Activity activity, final String toastStr) {
		ThreadUtils.runUIThread(activity, new Runnable() {
			public void run() {
				// Any failure while showing the toast is printed and swallowed, so it never
				// reaches the caller.
				try {
					Toast.makeText(activity, toastStr, Toast.LENGTH_LONG).show();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}
}
