/*
 * Converts dp to pixels, rounding to nearest; 9dp at density 1.5 gives 14.
 */
package com.fenvabex.utils;

public class ConvertUtils {
    public static int dip2px(float dp) {
        float density = UtilsManager.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
