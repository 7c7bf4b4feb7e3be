package com.fenvabex.fm.ads.mg;

/**
 * Shared ad manager; answers from the params of the executor or splash now running.
 */
public class AdManager {
    private static AdManager sInstance;
    private AdParamInfo mParam;

    public static void init() {
        // Every call replaces the shared instance; earlier params are lost.
        sInstance = new AdManager();
    }

    public static AdManager getInstance() {
        return sInstance;
    }

    public void setDefaultParam(AdParamInfo param) {
        mParam = param;
    }

    public AdParamInfo.ChannelManageInfo getChannelManageInfo() {
        // Throws NullPointerException if setDefaultParam() has not been called with a non-null
        // value.
        return mParam.getChannelManageInfo();
    }

    public AdParamInfo.SDKManageInfo getSdkManageInfo() {
        return mParam.getSdkManageInfo();
    }
}
