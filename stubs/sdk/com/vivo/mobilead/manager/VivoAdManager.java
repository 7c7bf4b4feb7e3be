// Stand-in for vivo's ad SDK: the manager that is started with the app id.
package com.vivo.mobilead.manager;

import android.content.Context;

import com.fenvabex.utils.LogUtils;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mAppId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        mAppId = appId;
        LogUtils.D("vivo ad stand-in init: " + appId);
    }

    public String getAppId() {
        return mAppId;
    }
}
