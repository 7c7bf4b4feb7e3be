// Stand-in for the game maker's statistics service: it only keeps the app, nothing is sent.
package com.fenvabex.statistics.service;

import android.app.Application;

public class GameEventStatistics {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApplication() {
        return sApp;
    }
}
