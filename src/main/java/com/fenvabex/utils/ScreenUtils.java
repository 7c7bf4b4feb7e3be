/*
 * Returns the activity's current orientation from its resources' configuration, not the requested
 * one.
 */
package com.fenvabex.utils;

import android.app.Activity;

public class ScreenUtils {
    /** Configuration.ORIENTATION_PORTRAIT / ORIENTATION_LANDSCAPE */
    public static int getActivityScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
