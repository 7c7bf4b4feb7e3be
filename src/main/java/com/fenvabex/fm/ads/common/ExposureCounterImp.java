/*
 * Process-wide interstitial exposure count; only code in this package, such as BaseAdsImp.event,
 * can increment it.
 */
package com.fenvabex.fm.ads.common;

/**
 * Counts interstitial exposures (shared by all interstitials).
 */
public class ExposureCounterImp {
    private static final ExposureCounterImp INSTANCE = new ExposureCounterImp();
    private int mShowCount;

    public static ExposureCounterImp getInstance() {
        return INSTANCE;
    }

    public int getShowCount() {
        return mShowCount;
    }

    void addShowCount() {
        mShowCount++;
    }
}
