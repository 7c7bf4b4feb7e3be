/*
 * Logs debug, error and info messages under one shared tag, "LogUtils" by default, which
 * getCONFIG().setLogTag() can change.
 */
package com.fenvabex.utils;

import android.util.Log;

public class LogUtils {
    private static final Config CONFIG = new Config();

    public static Config getCONFIG() {
        return CONFIG;
    }

    public static void D(String msg) {
        Log.d(CONFIG.tag, msg);
    }

    public static void E(String msg) {
        Log.e(CONFIG.tag, msg);
    }

    public static void I(String msg) {
        Log.i(CONFIG.tag, msg);
    }

    public static class Config {
        /**
         * Read on every log call, so a new tag applies to all later messages.
         */
        private String tag = "LogUtils";

        public void setLogTag(String tag) {
            this.tag = tag;
        }
    }
}
