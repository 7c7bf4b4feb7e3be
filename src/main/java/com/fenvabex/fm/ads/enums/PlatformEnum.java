/*
 * Ad platforms returned by IBehavior.platform(); one value defined.
 */
package com.fenvabex.fm.ads.enums;

public enum PlatformEnum {
    VIVO
}
