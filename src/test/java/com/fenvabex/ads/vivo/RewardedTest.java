/*
 * Checks the rewarded flow end to end. Message 51 asks for a reward, ShadowWJUtils.CALLBACKS
 * records what reaches the game, and code 52 reports whether a reward can be offered. The tests
 * also cover the fallback when the game is not V2, an instant reward under a large countdown, the
 * toasts when nothing can show, retries of failed video loads only while online, and which ads
 * emit REWARDED.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.game.ShadowWJUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardedTest extends GameTestBase {

    private void offline() {
        // A null active network makes the code under test see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void rewardedAdReachesTheGameAndTakesTheBackKeyWhileItRuns() {
        startGame();
        assertEquals("1", ask(52));
        msg(51, "");
        // The game receives 53 then 54 as the ad starts, and while the ad runs the back key
        // answers "1".
        assertEquals(Arrays.asList("0,3,53", "0,3,54"), ShadowWJUtils.CALLBACKS);
        assertEquals("1", game.get().getUtils().onBackKeyPressed());
        idle(5);
        OVNativeLayout layout = field(VIVONatInterAd.class, executorAd("mRewardedNativeInter"), "mAdView");
        // Closing the rewarded native interstitial after 5 s sends 55 and the back key answers "0"
        // again.
        layout.close().getView().performClick();
        assertEquals("0,3,55", ShadowWJUtils.CALLBACKS.get(2));
        assertEquals("0", game.get().getUtils().onBackKeyPressed());
        offline();
        // Offline, code 52 answers "0".
        assertEquals("0", ask(52));
    }

    @Test
    public void aGameThatIsNotV2GetsAnInterstitial() {
        // With isV2 false, message 51 shows the plain interstitial and no callback reaches the
        // game.
        ShadowWJUtils.isV2 = false;
        startGame();
        msg(51, "");
        assertTrue(((VIVONatInterAd) executorAd("mNativeInter")).isAdShown());
        assertEquals(Collections.emptyList(), ShadowWJUtils.CALLBACKS);
    }

    @Test
    public void beforeTheHoursAfterTheBuildTimeTheRewardComesAtOnce() {
        startGame();
        // A countdown of 1000000 makes message 51 reward at once: the callbacks come in the order
        // 54, 53, 55, and no ad shows.
        AdManager.getInstance().getChannelManageInfo().setGetFreeEffectCountdown(1000000);
        msg(51, "");
        assertEquals(Arrays.asList("0,3,54", "0,3,53", "0,3,55"), ShadowWJUtils.CALLBACKS);
        assertFalse(((VIVONatInterAd) executorAd("mRewardedNativeInter")).isAdShown());
    }

    @Test
    public void toastWhenNoSourceCanShowOnlineAndOffline() {
        Activity activity = plainActivity();
        VIVOExecutor executor = new VIVOExecutor(activity);
        executor.onCreate();
        // Nothing has loaded on a bare executor, so online the toast says the ad is being fetched,
        // and offline it asks the user to connect and retry.
        executor.showRewarded();
        assertEquals("正在获取...", ShadowToast.getTextOfLatestToast());
        offline();
        executor.showRewarded();
        assertEquals("网络错误，请连接网络后重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedVideoLoadRetriesOnlyWhileOnline() {
        VIVORewardedVideo video = new VIVORewardedVideo(plainActivity());
        // An empty placement id makes every load fail, and within 5 s the video has loaded and
        // failed twice, so a retry follows each failure.
        video.setPosId("");
        List<EventEnum> events = record(video);
        video.onCreate();
        idle(5);
        assertEquals(Arrays.asList(EventEnum.LOAD, EventEnum.LOAD_FAILED, EventEnum.LOAD, EventEnum.LOAD_FAILED), events);
        offline();
        idle(60);
        // Sixty seconds offline add only two events, so the retries stop without a connection.
        assertEquals(6, events.size());
    }

    @Test
    public void rewardedReachesListenersOnlyFromRewardAds() {
        Activity activity = plainActivity();
        VIVOGenInterAd inter = new VIVOGenInterAd(activity);
        List<EventEnum> events = record(inter);
        // A plain interstitial that closes emits no REWARDED, and once it is marked as a reward
        // ad, closing does emit it.
        inter.onAdClosed();
        assertFalse(events.contains(EventEnum.REWARDED));
        inter.setRewardAd(true);
        inter.onAdClosed();
        assertTrue(events.contains(EventEnum.REWARDED));
        VIVORewardedVideo video = new VIVORewardedVideo(activity);
        List<EventEnum> videoEvents = record(video);
        // Video completion alone emits exactly one REWARDED.
        video.onVideoCompletion();
        assertEquals(Collections.singletonList(EventEnum.REWARDED), videoEvents);
    }
}
