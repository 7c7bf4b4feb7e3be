/*
 * Sets up the app at process start: after the base application's own setup, it initializes the
 * shared ad manager, then the vivo ad SDK with the app id from VIVOIds, then the vivo in-app
 * purchase layer.
 */
package com.fenvabex.ads.vivo;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.libraryvivounit.VivoIAPImplement;
import com.vivo.mobilead.manager.VivoAdManager;

import wj.utils.BaseApplication;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initADSDK();
        VivoIAPImplement.init(this);
    }

    /**
     * The shared ad manager is initialized before the vivo SDK, and both run before the purchase
     * layer starts in onCreate.
     */
    private void initADSDK() {
        AdManager.init();
        VivoAdManager.getInstance().init(getApplicationContext(), VIVOIds.APPID);
    }
}
