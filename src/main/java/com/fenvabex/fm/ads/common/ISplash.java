/*
 * Splash ads take a minimum countdown time through countdown().
 */
package com.fenvabex.fm.ads.common;

public interface ISplash {
    void countdown(int minTime);
}
