/*
 * Checks that the ad and reward listener wrappers pass each callback on to the game's listener and
 * report each step as an analytics event. For ads, it also checks that they record the show time
 * that the show strategy reads. The game's listeners are dynamic proxies that record method names.
 * Reports are checked by counting AppLog lines that contain the expected JSON text.
 */
package com.jp.commonsdk.base.listenerImpl;

import static com.jp.TestConfig.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.jp.commonsdk.base.listener.MyAdListener;
import com.jp.commonsdk.base.listener.MyRewardListener;
import com.jp.commonsdk.base.show.ShowADController;
import com.jp.commonsdk.base.show.ShowAdListenerImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenerImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so each test starts with an empty list.
     */
    private final List<String> gameCalls = new ArrayList<>();

    /** The game's listener: records the name of each call. */
    @SuppressWarnings("unchecked")
    private <T> T game(Class<T> type) {
        // The handler returns null for every method, which fits because all listener methods are
        // void.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            gameCalls.add(method.getName());
            return null;
        });
    }

    @Test
    public void adListenerForwardsReportsAndKeepsShowTime() throws Exception {
        // Arguments are the unit name, then the ad type, then the game's listener.
        MyAdListenerImpl listener = new MyAdListenerImpl(context, "inter_1", "interstitial", game(MyAdListener.class));
        listener.onAdLoaded();
        listener.onShowSuccess("inter_1");
        listener.onClick("top", "level_end");
        listener.onAdClosed();
        listener.onAdFailedToLoad("no fill");
        // Order and count show that each callback is forwarded once, at the time it is called.
        assertEquals(Arrays.asList("onAdLoaded", "onShowSuccess", "onClick", "onAdClosed", "onAdFailedToLoad"), gameCalls);
        assertEquals(1, logged("AppLog", "event Ad_Load {\"ad_type\":\"interstitial\",\"unit_name\":\"inter_1\",\"result\":\"Success\""));
        assertEquals(1, logged("AppLog", "event Ad_Show {\"ad_type\":\"interstitial\",\"unit_name\":\"inter_1\",\"result\":\"Success\",\"msg\":\"onShowSuccess\""));
        assertEquals(1, logged("AppLog", "event Ad_Click {\"ad_type\":\"interstitial\",\"unit_name\":\"inter_1\""));
        assertEquals(1, logged("AppLog", "\"msg\":\"onAdClosed\""));
        // A load failure reports result Fail, with the error text as msg.
        assertEquals(1, logged("AppLog", "\"result\":\"Fail\",\"msg\":\"no fill\""));

        // The 60 s interval is set after the callbacks, and no updateAdShowTime call is made here,
        // so the refusal shows that the calls above stored a show time for interstitial/inter_1.
        setting("interstitial_show_interval", 60);
        boolean[] refused = new boolean[1];
        new ShowADController().showAdByStrategy(context, "interstitial", "inter_1", new ShowAdListenerImpl() {
            @Override
            public void onShowSuccess(String reason) {
            }

            @Override
            public void onShowFail(String reason) {
                refused[0] = true;
            }
        });
        // onShowFail is called synchronously, so the flag is set by the time this runs.
        assertTrue(refused[0]);
    }

    @Test
    public void rewardIsReportedOnCloseOnlyAfterCompletion() {
        MyRewardListenerImpl listener = new MyRewardListenerImpl(context, "reward_1", game(MyRewardListener.class));
        // The position set here appears as event_position in the later reports.
        listener.setEventPosition("shop");
        listener.onRewardedVideoStarted("reward_1");
        listener.onRewardedVideoAdClosed("shop");
        // Closing without a completion gives no Ad_Rewarded report.
        assertEquals(0, logged("AppLog", "event Ad_Rewarded"));
        assertEquals(Arrays.asList("onRewardedVideoStarted", "onRewardedVideoAdClosed"), gameCalls);

        listener.onRewardedVideoStarted("reward_1");
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed("shop");
        assertEquals(1, logged("AppLog", "event Ad_Rewarded {\"unit_name\":\"reward_1\",\"result\":\"Success\",\"msg\":\"onRewardedVideoAdClosed\",\"event_position\":\"shop\"}"));
        // Two starts give two reports, each carrying the position.
        assertEquals(2, logged("AppLog", "\"msg\":\"onRewardedVideoStarted\",\"event_position\":\"shop\""));
        // The game sees onRewardedVideoCompleted only after the close that follows it, not when
        // the wrapper receives it.
        assertEquals(Arrays.asList("onRewardedVideoStarted", "onRewardedVideoAdClosed", "onRewardedVideoStarted", "onRewardedVideoAdClosed", "onRewardedVideoCompleted"), gameCalls);
    }
}
