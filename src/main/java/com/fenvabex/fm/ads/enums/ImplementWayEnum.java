/*
 * How an ad is implemented, as returned by IBehavior.origin().
 */
package com.fenvabex.fm.ads.enums;

public enum ImplementWayEnum {
    SDK, NATIVE
}
