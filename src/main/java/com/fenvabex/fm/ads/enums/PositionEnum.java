/*
 * Ad placements; BaseAdsImp and OVNativeLayout branch on them.
 */
package com.fenvabex.fm.ads.enums;

public enum PositionEnum {
    BANNER, INTERSTITIAL, SPLASH, VIDEO
}
