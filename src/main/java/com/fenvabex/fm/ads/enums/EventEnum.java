/*
 * Events an ad passes through BaseAdsImp.event to its listeners.
 */
package com.fenvabex.fm.ads.enums;

public enum EventEnum {
    START, CLOSE, REWARDED, LOAD, LOAD_SUCCESS, LOAD_FAILED, EXPOSURE, EXPOSURE_ERROR, CLICK, DESTROY
}
