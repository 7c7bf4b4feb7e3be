/*
 * Device helpers through UtilsManager's context: a check on the active network, and a device id
 * that falls back to a stored random UUID when ANDROID_ID is empty.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) UtilsManager.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, so this returns false.
        return info != null && info.isConnected();
    }

    /**
     * ANDROID_ID; 为空时使用保存在SharedPreferences中的随机UUID
     */
    public static String getDeviceIdV2() {
        Context context = UtilsManager.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // Private preferences file that holds only this fallback id.
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        // The id is made once and saved with apply(), so later calls return the same value unless
        // the app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
