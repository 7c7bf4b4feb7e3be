package com.fenvabex.utils;

/**
 * 没有Gradle BuildConfig, 从manifest meta-data读取
 */
public class BuildConfigUtils {
    /** 打包时间(ms); meta-data "BUILD_TIME" 以秒保存, 因为aapt会把13位毫秒数存成float */
    public static long getBuildTime() {
        // A missing key passes null, and parseLong throws NumberFormatException. Example: 1000
        // gives 1000000 ms.
        return Long.parseLong(AppInfoUtils.getMetaDataString("BUILD_TIME")) * 1000L;
    }

    /** ActivityInfo.SCREEN_ORIENTATION_*, meta-data "SCREEN_ORIENTATION" */
    public static int getScreenOrientation() {
        // A missing or non-numeric value throws NumberFormatException.
        return Integer.parseInt(AppInfoUtils.getMetaDataString("SCREEN_ORIENTATION"));
    }
}
