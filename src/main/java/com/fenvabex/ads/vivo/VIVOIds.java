/*
 * Holds the vivo app id and ad placement ids, each read once from the app's metadata under the
 * named key when the class is first used. APPID is public for SDK setup in the application class;
 * the rest are package-private and assigned to ad slots through setPosId.
 */
package com.fenvabex.ads.vivo;

import com.fenvabex.utils.AppInfoUtils;

/**
 * @Package: com.fenvabex.ads.vivo
 * @Description: vivo广告位id配置
 */

public class VIVOIds {
    public static final String APPID = AppInfoUtils.getMetaDataString("VIVO_AD_APP_ID");

    static final String GEN_SPLASH = AppInfoUtils.getMetaDataString("VIVO_SDK_SPLASH_ID");
    static final String GEN_BANNER = AppInfoUtils.getMetaDataString("VIVO_SDK_BANNER_ID");
    static final String GEN_INTER = AppInfoUtils.getMetaDataString("VIVO_SDK_INTERSTITIAL_ID");

    static final String NAT_SPLASH = AppInfoUtils.getMetaDataString("VIVO_NATIVE_SPLASH_ID");
    static final String NAT_BANNER = AppInfoUtils.getMetaDataString("VIVO_NATIVE_BANNER_ID");
    static final String NAT_INTER = AppInfoUtils.getMetaDataString("VIVO_NATIVE_INTERSTITIAL_ID");

    static final String VIDEO_GEN_INTER = AppInfoUtils.getMetaDataString("VIVO_REWARDED_SDK_INTERSTITIAL_ID");
    static final String VIDEO_NAT_INTER = AppInfoUtils.getMetaDataString("VIVO_REWARDED_NATIVE_INTERSTITIAL_ID");
    static final String VIDEO = AppInfoUtils.getMetaDataString("VIVO_REWARDED_SDK_VIDEO_ID");
}
