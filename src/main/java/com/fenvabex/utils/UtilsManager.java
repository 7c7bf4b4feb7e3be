/*
 * Keeps the application Context in a static field after init so getContext can hand it out, and
 * until init runs getContext returns null.
 */
package com.fenvabex.utils;

import android.app.Application;
import android.content.Context;

public class UtilsManager {
    private static Context sContext;

    public static void init(Application app) {
        sContext = app.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
