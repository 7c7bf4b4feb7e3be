/*
 * Checks the launcher splash: the native splash's skip countdown, that skipping and the end of the
 * countdown together open the game only once, and how the splash origin priority picks the path.
 * PrioritySplash injects the priority through a static field that each test sets before building
 * the activity.
 */
package com.fenvabex.ads.vivo;

import android.content.Intent;
import android.widget.TextView;

import com.fenvabex.fm.ads.mg.AdParamInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends GameTestBase {

    /** The launcher splash with another splash origin priority. */
    public static class PrioritySplash extends VIVOSplashActivity {
        /**
         * Static so a test can set it before Robolectric constructs the activity, and it persists
         * across tests.
         */
        static String priority;

        @Override
        protected AdParamInfo buildDefaultParam() {
            AdParamInfo param = super.buildDefaultParam();
            param.getChannelManageInfo().setSplashOriginPriority(priority);
            return param;
        }
    }

    private void assertGameOpenedOnce() {
        // The game opens through an implicit action built from the package name, and a null from
        // the second poll proves there was only one start.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".game_activity", next.getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nativeSplashCountsDownThenOpensTheGame() {
        ActivityController<VIVOSplashActivity> splash = Robolectric.buildActivity(VIVOSplashActivity.class).setup();
        idle(1);
        // One second in, the skip label reads 5; at 4 s it reads 2 and the game has not opened.
        assertEquals("跳过 5", shownText(splash.get().getWindow().getDecorView(), "跳过").getText().toString());
        idle(3);
        assertEquals("跳过 2", shownText(splash.get().getWindow().getDecorView(), "跳过").getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // At 6 s the countdown ends, the game opens and the splash finishes.
        idle(2);
        assertGameOpenedOnce();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void skipThenCountdownEndMovesOnOnlyOnce() {
        ActivityController<VIVOSplashActivity> splash = Robolectric.buildActivity(VIVOSplashActivity.class).setup();
        idle(1);
        // Skipping at 1 s opens the game, and letting the rest of the countdown run out does not
        // open it again.
        shownText(splash.get().getWindow().getDecorView(), "跳过").performClick();
        idle(10);
        assertGameOpenedOnce();
    }

    @Test
    public void sdkPriorityGoesThroughTheVivoSplash() {
        PrioritySplash.priority = "SDK";
        ActivityController<PrioritySplash> splash = Robolectric.buildActivity(PrioritySplash.class).setup();
        idle(1);
        // The SDK path shows the vivo splash view with the studio text, and the game opens within
        // the next 3 s.
        assertNotNull(shownText(splash.get().getWindow().getDecorView(), "示例工作室"));
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(3);
        assertGameOpenedOnce();
    }

    @Test
    public void apiOrAnUnknownPriorityOpensTheGameAtOnce() {
        // API, and BANNER as a value no path handles, both start the game at once without a splash
        // ad.
        for (String priority : new String[]{"API", "BANNER"}) {
            PrioritySplash.priority = priority;
            Robolectric.buildActivity(PrioritySplash.class).setup();
            assertGameOpenedOnce();
        }
    }
}
