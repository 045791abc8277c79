/*
 * Exercises the show-interval rule through a helper that turns the listener's answer into "show"
 * or "no". The tests rely on the loaded settings holding a splash interval long enough to refuse
 * an immediate repeat, while interstitial passes right after a show.
 */
package com.jp.commonsdk.base.show;

import static com.jp.TestConfig.setting;
import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowADControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String decide(String adType, String unitName) {
        // An array lets the anonymous listener write back. showAdByStrategy calls the listener
        // before it returns, so answer[0] is set here.
        String[] answer = new String[1];
        new ShowADController().showAdByStrategy(context, adType, unitName, new ShowAdListenerImpl() {
            @Override
            public void onShowSuccess(String reason) {
                answer[0] = "show";
            }

            @Override
            public void onShowFail(String reason) {
                answer[0] = "no";
            }
        });
        return answer[0];
    }

    @Test
    public void unitIsNotShownAgainWithinItsTypesInterval() {
        assertEquals("show", decide("splash", "u1"));
        ShowADController.updateAdShowTime(context, "splash", "u1");
        assertEquals("no", decide("splash", "u1"));
        // Times are kept per unit, so u2 is not affected by u1's show.
        assertEquals("show", decide("splash", "u2"));
        ShowADController.updateAdShowTime(context, "interstitial", "u1");
        // Interstitial passes even with a time stored just now, so its interval in these settings
        // is 0 or unset.
        assertEquals("show", decide("interstitial", "u1"));
    }

    @Test
    public void badIntervalSettingMeansNoInterval() throws Exception {
        // An unparsable value falls back to 0, so even a show recorded this instant passes.
        setting("splash_show_interval", "soon");
        ShowADController.updateAdShowTime(context, "splash", "u1");
        assertEquals("show", decide("splash", "u1"));
    }
}
