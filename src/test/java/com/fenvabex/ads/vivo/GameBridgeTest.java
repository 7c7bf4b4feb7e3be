/*
 * Exercises the game-facing side of the vivo utilities: how start-up wires the ad executor, the
 * mail message, the exit dialog, the synchronous question codes, and the ad lifecycle. Each test
 * starts the game through GameTestBase, sends numbered messages or questions as the native game
 * would, then checks the resulting intents, dialogs or ad events.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.BaseExecutor;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.game.GameActivity;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.ChartboostLevel;
import com.fenvabex.libraryvivounit.WJUtilsVivoNative;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameBridgeTest extends GameTestBase {
    /**
     * Text that replaces a store link in the mail body; it asks the reader to open the software
     * store and search for the game by name.
     */
    private static final String HINT = "请打开“软件商店”搜索 “示例游戏”。";

    private Intent sentMail() {
        // Takes the next Activity started from the application; sendMail wraps the mail Intent in
        // a chooser, so the mail itself is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startCreatesTheExecutorWithEveryAdLoadingAndListensForAdLevels() {
        GameActivity activity = startGame();
        assertSame(activity, activity.getUtils().getActivity());
        // Codes 118 and 52 both answer "1" right after start.
        assertEquals("1", ask(118));
        assertEquals("1", ask(52));
        VIVONatInterAd inter = executorAd("mNativeInter");
        // Firing the picture level through AdUtils reaches the listener the game registered and
        // shows the native interstitial.
        AdUtils.showChartboost(ChartboostLevel.LEVEL_PICTURE.ordinal());
        idle(0);
        assertTrue(inter.isAdShown());
    }

    @Test
    public void mailOpensAChooserWithTheStoreHintInPlaceOfTheLink() {
        startGame();
        // The param splits on | into recipient, subject, body and chooser title, and the link in
        // the body becomes HINT, leaving "see " in front.
        msg(2, "a@b.c|Hi|see https://play.google.com/x|Game");
        Intent mail = sentMail();
        assertArrayEquals(new String[]{"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("see " + HINT, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailBodyStaysWithoutANameAndIsOnlyTheHintWithoutALink() {
        startGame();
        // Only three fields and an empty recipient, so no address extra is set, and with no fourth
        // field the body keeps its link.
        WJUtilsVivoNative.sendMail("|S|see https://play.google.com/x");
        Intent mail = sentMail();
        assertNull(mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("see https://play.google.com/x", mail.getStringExtra(Intent.EXTRA_TEXT));
        // With four fields and no link, the whole body becomes HINT.
        WJUtilsVivoNative.sendMail("a@b.c|S|plain text|Game");
        assertEquals(HINT, sentMail().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitShowsTheVivoDialogWhereCancelStaysAndConfirmEndsTheGame() {
        GameActivity activity = startGame();
        msg(1, "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses, and the Activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());
        // A second exit request brings a fresh dialog, and confirming it finishes the Activity.
        msg(1, "");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answersTheGamesQuestionsAndLeavesUnknownCodesToTheBase() {
        startGame();
        // Code 105 gives a non-empty id that is the same on each ask.
        String deviceId = ask(105);
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, ask(105));
        assertEquals("Y", ask(136));
        assertEquals("0", ask(79));
        // Codes 3 and 4 get the store and platform names through WJUtils' own switch, while 999
        // matches no case and yields null.
        assertEquals("VIVO", ask(3));
        assertEquals("GooglePlay", ask(4));
        assertNull(ask(999));
    }

    @Test
    public void adsWithoutAPlacementIdReportNoFill() {
        Activity activity = plainActivity();
        // One of each splash and interstitial kind, none given a placement id.
        BaseAdsImp[] ads = {new VIVOGenSplashAd(activity), new VIVONativeSplashAd(activity),
                new VIVONatInterAd(activity), new VIVOGenInterAd(activity)};
        for (BaseAdsImp ad : ads) {
            List<EventEnum> events = record(ad);
            ad.onCreate();
            // One second is enough for each ad to report LOAD_FAILED and stay unloaded.
            idle(1);
            assertTrue(ad.getClass().getSimpleName(), events.contains(EventEnum.LOAD_FAILED));
            assertFalse(ad.isAdLoaded());
        }
    }

    @Test
    public void lifecycleReachesTheAdsAndMessage35DestroysThem() {
        startGame();
        // Listeners go on every ad in the executor's list before anything happens, so each later
        // DESTROY is caught.
        List<BaseAdsImp> ads = field(BaseExecutor.class, executor(), "mAds");
        List<List<EventEnum>> events = new ArrayList<>();
        for (BaseAdsImp ad : ads) {
            events.add(record(ad));
        }
        VIVORewardedVideo video = executorAd("mRewardedVideo");
        assertTrue(video.show());
        idle(1);
        game.pause();
        assertFalse("pausing mid-video drops the played video", video.isAdLoaded());
        msg(35, "");
        int destroyed = 0;
        for (List<EventEnum> adEvents : events) {
            destroyed += adEvents.contains(EventEnum.DESTROY) ? 1 : 0;
        }
        // every ad but the two SDK interstitials, which have nothing to release, reports DESTROY
        assertEquals(ads.size() - 2, destroyed);
    }
}
