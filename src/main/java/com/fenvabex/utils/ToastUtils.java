/*
 * Shows a short toast using UtilsManager's context.
 */
package com.fenvabex.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(UtilsManager.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
