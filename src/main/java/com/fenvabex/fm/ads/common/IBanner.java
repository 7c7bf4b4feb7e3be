/*
 * Banner setters for a visibility flag, refresh switch and interval.
 */
package com.fenvabex.fm.ads.common;

public interface IBanner {
    void btVisible(boolean isVisible);

    void funRefreshAvailable(boolean isAvailable);

    void dataRefreshInterval(int interval);
}
