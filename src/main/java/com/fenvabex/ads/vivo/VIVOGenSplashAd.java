/*
 * Requests a vivo SDK splash ad when the slot is created and reports its lifecycle as framework
 * events. load() builds the request parameters, forces portrait orientation and creates the splash
 * ad with this object as listener, or skips straight to the next screen when the orientation is
 * undefined. The SDK drives display itself, so show() does nothing, and onADPresent counts as both
 * load success and exposure.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.fm.utils.IntentUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.ScreenUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * @Package: com.fenvabex.ads.vivo
 * @Description: VIVO开屏广告处理类
 */

public class VIVOGenSplashAd extends BaseAdsImp implements SplashADListener {
    VIVOGenSplashAd(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        load();
    }

    @Override
    public void load() {
        SplashAdParams.Builder adBuilder = new SplashAdParams.Builder();
        // The fetch timeout is passed to the SDK, and the title and description are the text the
        // splash screen shows.
        adBuilder.setFetchTimeout(3000)
                .setTitle("示例工作室")
                .setDesc("带你畅游童话世界");
        int screenOrientation = ScreenUtils.getActivityScreenOrientation(getHostActivity());
        if (screenOrientation != Configuration.ORIENTATION_UNDEFINED) {
            getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The created ad object is not kept; its results reach this class only through the
            // SplashADListener callbacks.
            new VivoSplashAd(getHostActivity(), getPosId(), this, adBuilder.build());
            event(EventEnum.LOAD);
        } else {
            // With an undefined orientation, no ad is requested and the host moves straight on to
            // the next activity.
            IntentUtils.getsInstance().jumpSplashNextAct(getHostActivity());
        }
    }

    @Override
    public boolean show() {
        // Always false, since display is handled by the SDK after load().
        return false;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.SPLASH;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.VIVO;
    }

    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.SDK;
    }

    @Override
    public void onADDismissed() {
        event(EventEnum.CLOSE);
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError);
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onADPresent() {
        event(EventEnum.LOAD_SUCCESS);
        event(EventEnum.EXPOSURE);
    }

    @Override
    public void onADClicked() {
        event(EventEnum.CLICK);
    }

}
