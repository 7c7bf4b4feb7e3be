package com.fenvabex.fm.ads.common;

import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;

/**
 * What every ad is: it loads, shows, and tells its position, platform and origin.
 */
public interface IBehavior {
    void load();

    boolean show();

    /**
     * BaseAdsImp.event() uses position() for interstitial counting and reward filtering.
     */
    PositionEnum position();

    PlatformEnum platform();

    ImplementWayEnum origin();
}
