/*
 * Interstitial setters taking whole numbers for countdowns, delays and cooldowns.
 */
package com.fenvabex.fm.ads.common;

public interface IInterstitial {
    void btCountdown(int countdown);

    void btExposureDelay(int delay);

    void exposureCD(int showCD);

    void promoExposureTime(int promoExposureTime);
}
