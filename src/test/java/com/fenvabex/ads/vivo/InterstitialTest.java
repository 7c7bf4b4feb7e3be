/*
 * Covers when the native interstitial, the SDK interstitial and the promo campaign show. The tests
 * cover requests by message 31 and 135, the close button's countdown, the fallback when the native
 * ad has nothing, every fourth show going to the promo, the ads-off switch, a per-ad cooldown, and
 * the resume and play-button levels that depend on time spent away. The exposure counter is
 * compared with its earlier value rather than from zero, and the promo campaign is cleared after
 * each test.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.widget.TextView;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.common.ExposureCounterImp;
import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.game.GameActivity;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.ChartboostLevel;
import com.fenvabex.sdk.promo.LBPromo;
import com.vivo.ad.model.AdError;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class InterstitialTest extends GameTestBase {

    private static int shows() {
        // A process-wide show count, so tests compare against the value before they act.
        return ExposureCounterImp.getInstance().getShowCount();
    }

    private static void level(ChartboostLevel level) {
        AdUtils.showChartboost(level.ordinal());
        idle(0);
    }

    @After
    public void noCampaign() {
        // LBPromo is a singleton, so a campaign set by one test would otherwise reach the next.
        LBPromo.getInstance().setCampaign(null, null);
    }

    @Test
    public void interstitialShowsWithItsCloseButtonCountingDownFirst() {
        startGame();
        VIVONatInterAd inter = executorAd("mNativeInter");
        assertEquals("1", ask(118));
        msg(31, "");
        assertTrue(inter.isAdShown());
        TextView close = (TextView) ((OVNativeLayout) field(VIVONatInterAd.class, inter, "mAdView")).close().getView();
        // The close button starts at "3" and cannot be clicked; after three seconds its text
        // clears and a click closes the ad.
        assertEquals("3", close.getText().toString());
        assertFalse(close.isClickable());
        idle(3);
        assertEquals("", close.getText().toString());
        assertTrue(close.performClick());
        assertFalse(inter.isAdShown());
        // Message 135 is another request, and it shows the interstitial again.
        msg(135, "");
        assertTrue(inter.isAdShown());
    }

    @Test
    public void message31SkipsForParams1And2() {
        startGame();
        VIVONatInterAd inter = executorAd("mNativeInter");
        // The params "1" and "2" make message 31 show nothing.
        msg(31, "1");
        msg(31, "2");
        assertFalse(inter.isAdShown());
    }

    @Test
    public void nativeFirstThenTheSdkInterstitialWhenNativeHasNone() {
        startGame();
        VIVONatInterAd inter = executorAd("mNativeInter");
        // A no-fill on the native ad makes the next request fall back to the SDK interstitial,
        // whose view shows "vivo interstitial" and adds one show.
        inter.onNoAD(new AdError(1, "none"));
        int before = shows();
        msg(31, "");
        assertFalse(inter.isAdShown());
        assertNotNull(shownText(game.get().getWindow().getDecorView(), "vivo interstitial"));
        assertEquals(before + 1, shows());
    }

    @Test
    public void everyNthShowAsksThePromoUnlessTheIntervalIsZero() {
        GameActivity activity = startGame();
        VIVONatInterAd inter = executorAd("mNativeInter");
        LBPromo.getInstance().setCampaign(activity, "house ad");
        // Shows and closes until the next show would be a multiple of 4, at most four times: from
        // a count of 0 it shows three times and stops at 3, so the next request is the fourth.
        for (int i = 0; i < 4 && (shows() + 1) % 4 != 0; i++) {
            msg(31, "");
            inter.close();
        }
        msg(31, "");
        // That fourth request goes to the promo campaign, shown as "house ad", instead of the
        // interstitial.
        assertFalse(inter.isAdShown());
        assertNotNull(shownText(activity.getWindow().getDecorView(), "house ad"));
        // An interval of 0 turns the promo turn off, so the next request shows the interstitial.
        AdManager.getInstance().getChannelManageInfo().setInterInterDisInterval(0);
        msg(31, "");
        assertTrue(inter.isAdShown());
    }

    @Test
    public void nothingShowsWhileAdsAreOff() {
        startGame();
        // With ads off, banner and interstitial requests show nothing, and code 102 reports {0,0}
        // rather than the hidden-banner {0,55}.
        AdManager.getInstance().getSdkManageInfo().setIfAdOpen(false);
        msg(12, "0,0,-1");
        msg(31, "");
        assertFalse(((VIVONatInterAd) executorAd("mNativeInter")).isAdShown());
        assertEquals("N", ask(36));
        assertEquals("{0,0}", ask(102));
    }

    @Test
    public void cooldownKeepsTheNextShowBack() {
        Activity activity = plainActivity();
        VIVONatInterAd inter = new VIVONatInterAd(activity);
        inter.setPosId("p");
        // A 30-second cooldown between exposures.
        inter.exposureCD(30);
        inter.onCreate();
        idle(0);
        assertTrue(inter.show());
        inter.close();
        idle(1);
        // One second after closing, show still answers true, but nothing appears while the
        // cooldown runs.
        assertTrue(inter.show());
        assertFalse(inter.isAdShown());
        idle(29);
        // At 1 + 29 = 30 s the cooldown has passed and the ad shows.
        inter.show();
        assertTrue(inter.isAdShown());
    }

    @Test
    public void resumeLevelShowsOnlyAfterMoreThan90SecondsAway() {
        startGame();
        VIVONatInterAd inter = executorAd("mNativeInter");
        game.pause();
        // Ninety seconds away is not enough, because the resume level needs strictly more.
        idle(90);
        game.resume();
        level(ChartboostLevel.LEVEL_RESUME);
        assertFalse(inter.isAdShown());
        game.pause();
        // Ninety-one seconds away passes the rule.
        idle(91);
        game.resume();
        level(ChartboostLevel.LEVEL_RESUME);
        assertTrue(inter.isAdShown());
    }

    @Test
    public void playButtonLevelSkipsTheFirstOpenThenFallsThroughToTheResumeRule() {
        // Two fresh launches: the first finds no "opened" flag in preferences and counts as a
        // first open, and the second finds the flag the first start wrote.
        for (int open = 1; open <= 2; open++) {
            ((List<?>) field(AdUtils.class, null, "sListeners")).clear();
            // The listeners are cleared first, or the previous game's AdUtils listener would react
            // to this game's levels.
            game = Robolectric.buildActivity(GameActivity.class).setup();
            VIVONatInterAd inter = executorAd("mNativeInter");
            game.pause();
            // Thirty seconds away, so nothing shows on either open.
            idle(30);
            game.resume();
            level(ChartboostLevel.LEVEL_CLICK_PLAY_BUTTON);
            assertFalse(inter.isAdShown());
            game.pause();
            // Ninety-one seconds away, so the level falls through to the resume rule on the second
            // open.
            idle(91);
            game.resume();
            level(ChartboostLevel.LEVEL_CLICK_PLAY_BUTTON);
            assertEquals("shown only after the first open", open == 2, inter.isAdShown());
        }
        // An ordinal past the known levels is fired last, and the test fails if that throws.
        AdUtils.showChartboost(99);
        idle(0);
    }
}
