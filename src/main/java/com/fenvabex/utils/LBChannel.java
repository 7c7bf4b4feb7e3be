/*
 * Wraps the Channel enum, which defines a single value.
 */
package com.fenvabex.utils;

public class LBChannel {
    public enum Channel {
        GOOGLEPLAY
    }
}
