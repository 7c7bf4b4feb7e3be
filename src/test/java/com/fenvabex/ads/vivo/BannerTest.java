/*
 * Drives the banner ads through game messages and directly. Message 12 shows a banner with a
 * comma-separated position string, 13 hides it, and codes 36, 57 and 102 report shown state and
 * size. The tests cover the choice between native and SDK banner, the native banner's refresh
 * timer and its allowed interval range, top or bottom placement, and native responses that carry
 * no content.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BannerTest extends GameTestBase {

    /** A native response of the given type with no image at all. */
    static NativeResponse response(final int type) {
        // Anonymous subclass with null icon and image URLs, so whatever the type, the banner has
        // nothing to draw.
        return new NativeResponse("p") {
            @Override
            public int getAdType() {
                return type;
            }

            @Override
            public String getIconUrl() {
                return null;
            }

            @Override
            public String getImgUrl() {
                return null;
            }
        };
    }

    private static int[] rules(View view) {
        // Works only while the view's parent is a RelativeLayout, since the cast fails otherwise;
        // a rule value of 0 means the rule is unset.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
    }

    @Test
    public void bannerShowsAtTheTopAnswersItsSizeAndHides() {
        startGame();
        // A third value of -1 places the banner at the top, as the ALIGN_PARENT_TOP check below
        // expects.
        msg(12, "0,0,-1");
        idle(1);
        assertEquals("Y", ask(36));
        assertEquals("Y", ask(57));
        assertEquals("{100,50}", ask(102));
        FrameLayout container = field(VIVOGenBnAd.class, executorAd("mSDKBanner"), "mAdContainer");
        assertTrue(rules(container)[RelativeLayout.ALIGN_PARENT_TOP] != 0);
        msg(13, "");
        assertEquals("N", ask(36));
        // Once hidden, the reported size changes from {100,50} to {0,55}.
        assertEquals("{0,55}", ask(102));
    }

    @Test
    public void nativeBannerLoadsOnItsTimerThenTakesPriorityAndClosesAndRefreshes() {
        startGame();
        VIVONatBnAd nativeBanner = executorAd("mNativeBanner");
        VIVOGenBnAd sdkBanner = executorAd("mSDKBanner");
        msg(12, "0,0,0");
        assertTrue("the native banner has not loaded yet, so the SDK one shows", sdkBanner.isAdShown());
        // Forty-five seconds let the native banner's first load finish, and the second show then
        // prefers it and hides the SDK banner.
        idle(45);
        msg(12, "0,0,0");
        assertTrue(nativeBanner.isAdShown());
        assertFalse(sdkBanner.isAdShown());
        OVNativeLayout layout = field(VIVONatBnAd.class, nativeBanner, "mAdView");
        // Recording starts after the show, so any LOAD seen later comes from a refresh.
        List<EventEnum> events = record(nativeBanner);
        idle(20);
        layout.self.performClick();
        // The click comes 20 s after the show; 44 s after the click there is no LOAD yet, and it
        // arrives one second later, 45 s after the click.
        idle(44);
        assertFalse("a click restarts the refresh timer", events.contains(EventEnum.LOAD));
        idle(1);
        assertTrue(events.contains(EventEnum.LOAD));
        layout.close().getView().performClick();
        assertFalse(nativeBanner.isAdShown());
        assertEquals("N", ask(36));
    }

    @Test
    public void refreshIntervalOutside15To120IsKeptOut() {
        Activity activity = plainActivity();
        VIVONatBnAd kept = new VIVONatBnAd(activity);
        VIVONatBnAd taken = new VIVONatBnAd(activity);
        kept.setPosId("p");
        taken.setPosId("p");
        kept.dataRefreshInterval(10);
        // 10 lies below the 15 to 120 range and is ignored, while 20 lies inside it and is taken.
        taken.dataRefreshInterval(20);
        kept.onCreate();
        taken.onCreate();
        // After 20 s only the 20 s instance has loaded, and the other still waits on its default.
        idle(20);
        assertTrue(taken.isAdLoaded());
        assertFalse(kept.isAdLoaded());
        kept.dataRefreshInterval(121);
        // 121 lies above the range and is ignored too, so at 20 + 25 = 45 s the default interval
        // has run out and the ad loads.
        idle(25);
        assertTrue("45 s stayed", kept.isAdLoaded());
    }

    @Test
    public void sdkBannerGoesToTheTopOnlyForMinusOneAndFailsWithoutAnId() {
        Activity activity = plainActivity();
        VIVOGenBnAd banner = new VIVOGenBnAd(activity);
        banner.setPosId("p");
        banner.onCreate();
        idle(0);
        FrameLayout container = field(VIVOGenBnAd.class, banner, "mAdContainer");
        // A third value of 1 is not -1, so the banner stays at the bottom.
        banner.param("0,0,1");
        assertTrue(banner.show());
        assertEquals(0, rules(container)[RelativeLayout.ALIGN_PARENT_TOP]);
        assertTrue(rules(container)[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        // No setPosId call, so this banner cannot load and show answers false.
        VIVOGenBnAd noId = new VIVOGenBnAd(activity);
        noId.onCreate();
        idle(0);
        assertFalse(noId.show());
    }

    @Test
    public void nativeAdWithoutContentClosesInsteadOfCountingAnExposure() {
        VIVONatBnAd banner = new VIVONatBnAd(plainActivity());
        banner.setPosId("p");
        banner.onCreate();
        List<EventEnum> events = record(banner);
        // Types 1, 2 and 7 each arrive with neither image nor icon; each one reports
        // EXPOSURE_ERROR, and none counts an exposure.
        banner.onADLoaded(Collections.singletonList(response(1)));
        banner.onADLoaded(Collections.singletonList(response(2)));
        banner.onADLoaded(Collections.singletonList(response(7)));
        assertFalse(events.contains(EventEnum.EXPOSURE));
        assertEquals(3, Collections.frequency(events, EventEnum.EXPOSURE_ERROR));
        banner.onNoAD(new AdError(1, "none"));
        assertFalse(banner.isAdLoaded());
    }
}
