/*
 * Stand-in for the TopOn ad SDK's native splash (the ad SDK is not rebuilt here). Made, it
 * loads at once: for a non-empty placement id a placeholder view fills the container and shows,
 * then it ticks every second for tickTime and ends with onAdTimeOver (or onAdSkip from the skip
 * view); an empty id answers no-ad. Callbacks run on the main looper.
 */
package com.anythink.nativead.splash.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATNativeSplash {
    private static final long TICK_INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATNativeSplashListener listener;

    public ATNativeSplash(Activity activity, ViewGroup container, View skipView, String placementId, Map<String, Object> localExtra,
                          long fetchDelay, long tickTime, ATNativeSplashListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAdError("no fill for placement '" + placementId + "'");
                return;
            }
            ATAdInfo info = new ATAdInfo(placementId);
            TextView ad = new TextView(activity);
            ad.setText("Native Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(0xFFFFD54F);
            ad.setOnClickListener(v -> listener.onAdClick(info));
            container.addView(ad, new ViewGroup.LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
            if (skipView != null) {
                skipView.setOnClickListener(v -> {
                    handler.removeCallbacksAndMessages(null);
                    listener.onAdSkip();
                });
            }
            listener.onAdLoaded();
            listener.onAdShow(info);
            tick(tickTime);
        });
    }

    private void tick(long millisLeft) {
        if (millisLeft <= 0) {
            listener.onAdTimeOver();
            return;
        }
        listener.onAdTick(millisLeft);
        handler.postDelayed(() -> tick(millisLeft - TICK_INTERVAL), TICK_INTERVAL);
    }
}
