/*
 * Reads app metadata through UtilsManager's context: manifest meta-data values as strings, the
 * channel entry, and the application's label.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {
    /**
     * 读取manifest中application的meta-data, 不存在时返回null
     */
    public static String getMetaDataString(String key) {
        Context context = UtilsManager.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Non-string meta-data goes through String.valueOf, so an integer 5 comes back as "5";
            // a missing key or missing bundle gives null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getFenvabexChannel() {
        // Null when the manifest has no such entry.
        return getMetaDataString("FENVABEX_CHANNEL");
    }

    public static String getAppName() {
        Context context = UtilsManager.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
