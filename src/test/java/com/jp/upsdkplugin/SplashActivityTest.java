/*
 * Runs SplashActivity under different settings and steps the main looper to check when it hands
 * over to GameActivity, what it puts in its ad container and which AppLog events it sends. Ads
 * come from ATSplashAd and ATNativeSplash, whose callbacks run on the main looper.
 */
package com.jp.upsdkplugin;

import static com.jp.TestConfig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jp.commonsdk.R;
import com.jp.commonsdk.base.setting.SettingController;
import com.jp.example.GameActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The splash opened the game once and finished. */
    private static void assertHandedOverOnce(SplashActivity splash) {
        // Takes the first started intent and then requires no second one, so a double start fails
        // the check.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pinSplashShowsAdTicksThenOpensGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ImageView image = splash.findViewById(R.id.iv_splash);
        FrameLayout container = splash.findViewById(R.id.fl_splash);
        // The splash image is loaded but hidden while the ad placeholder fills the container.
        assertEquals(R.mipmap.talnenix_splash_cn_port, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        // Pausing and resuming after the click must neither restart nor end the wait: the game
        // opens 3000 ms after show, matching ATSplashAd's SHOW_MILLIS.
        controller.pause().resume(); // the ad page opened and was left before the countdown ended
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        assertHandedOverOnce(splash);
        assertEquals(1, logged("AppLog", "event Get_Ad {\"AdType\":\"Splash\",\"success\":1}"));
        assertEquals(1, logged("AppLog", "event APP_Ads_Show"));
        assertEquals(1, logged("AppLog", "event APP_Ads_Click"));
        assertEquals(1, logged("AppLog", "event Ad_Show {\"ad_type\":\"splash\",\"unit_name\":\"talnenix_splash\",\"result\":\"Success\""));
    }

    @Test
    public void nativeSplashShowsSplashAdUntilDismissed() throws Exception {
        // The nativeSplash setting switches to ATNativeSplash, which ticks each second and ends at
        // 3000 ms, so nothing opens at 2900 and the game opens at 3000.
        basic("nativeSplash", "true");
        SplashActivity splash = launch();
        FrameLayout container = splash.findViewById(R.id.fl_splash);
        assertEquals(1, container.getChildCount());
        assertEquals(1, logged("AppLog", "event APP_Ads_Show"));
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertHandedOverOnce(splash);
        // The native path logs Get_Ad with success 0 even though its ad was shown.
        assertEquals(1, logged("AppLog", "event Get_Ad {\"AdType\":\"Splash\",\"success\":0}"));
    }

    @Test
    public void sdkNotInitialisedGoesToGameAfterWaiting() {
        // With the SDK flag cleared no ad is requested, and the splash waits 800 ms before opening
        // the game.
        SettingController.getInstance().mSDKHasInit = false;
        // A splash destroyed before its wait ends must never open the game.
        SplashActivity destroyed = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        idle(800);
        assertNull(shadowOf(destroyed).getNextStartedActivity());
        SplashActivity splash = launch();
        idle(700);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertHandedOverOnce(splash);
        assertEquals(0, logged("AppLog", "event Ad_IsReady"));
    }

    @Test
    public void imageFollowsSplashImgKeyAndOrientation() throws Exception {
        basic("splash_img_key", "splash_img_gohome");
        // Orientation key 2 requests landscape and picks the gohome landscape image.
        basic("splash_orientation_key", "2");
        SplashActivity splash = launch();
        ImageView image = splash.findViewById(R.id.iv_splash);
        assertEquals(R.mipmap.gohome_splash_land, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
    }

    @Test
    public void unitWithoutThirdPartyIdGoesStraightToGame() throws Exception {
        // This unit has no third-party placement id, so the ad answers no-ad at once and the game
        // opens during setup, leaving the container empty.
        basic("unit_splash_setting_name", "talnenix_splash_without_id");
        SplashActivity splash = launch();
        assertHandedOverOnce(splash);
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.fl_splash)).getChildCount());
        assertEquals(1, logged("AppLog", "event Get_Ad {\"AdType\":\"Splash\",\"success\":0}"));
        assertEquals(1, logged("AppLog", "event Ad_Load {\"ad_type\":\"splash\",\"unit_name\":\"talnenix_splash_without_id\",\"result\":\"Fail\""));
    }

    @Test
    public void secondLaunchWithinIntervalGoesStraightToGame() {
        SplashActivity first = launch();
        // After the first splash hands over, a second launch inside the show interval skips the ad
        // and logs Ad_IsReady with is_ready 0 once.
        idle(3000);
        assertHandedOverOnce(first);
        SplashActivity second = launch();
        assertHandedOverOnce(second);
        assertEquals(0, ((FrameLayout) second.findViewById(R.id.fl_splash)).getChildCount());
        assertEquals(1, logged("AppLog", "event Ad_IsReady {\"ad_type\":\"splash\",\"unit_name\":\"talnenix_splash\",\"is_ready\":\"0\"}"));
    }
}
