/*
 * Adapts a vivo SDK interstitial to the framework's interstitial slot. onCreate builds the SDK ad
 * and starts a load; show() plays it only after the exposure cooldown has passed and an ad is
 * loaded, and otherwise requests a new load. SDK callbacks are turned into framework events, and
 * every close reloads so the next show has an ad ready.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IInterstitial;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * @Package: com.fenvabex.ads.vivo
 * @Description: VIVO插屏广告处理类
 */

public class VIVOGenInterAd extends BaseAdsImp implements IInterstitial, IAdListener {
    private VivoInterstialAd mInter;
    /**
     * Cooldown value set by exposureCD and passed to interIsCDFinish on each show.
     */
    private int mShowCD;

    VIVOGenInterAd(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInter = new VivoInterstialAd(getHostActivity(), getPosId(), this);
        load();
    }

    @Override
    public void load() {
        if (mInter != null) {
            event(EventEnum.LOAD);
            mInter.load();
        }
    }

    @Override
    public boolean show() {
        boolean isShown = true;
        // While the cooldown is still running, show() returns true without showing, so the
        // executor's priority loop stops at this slot. When no ad is loaded, a load starts and
        // false is returned.
        if (interIsCDFinish(mShowCD)) {
            if (isAdLoaded()) {
                if (mInter != null) {
                    mInter.showAd();
                    return isShown;
                }
            } else {
                load();
            }
            isShown = false;
        } else {
            LogUtils.I("ad isn't cd finish. ");
        }
        return isShown;
    }

    @Override
    public void btCountdown(int countdown) {

    }

    @Override
    public void btExposureDelay(int delay) {

    }

    @Override
    public void exposureCD(int showCD) {
        this.mShowCD = showCD;
    }

    @Override
    public void promoExposureTime(int promoExposureTime) {

    }

    @Override
    public PositionEnum position() {
        return PositionEnum.INTERSTITIAL;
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
    public void onAdShow() {
        LogUtils.D("on ad show.");
        event(EventEnum.EXPOSURE);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onAdReady() {
        event(EventEnum.LOAD_SUCCESS);
    }

    @Override
    public void onAdClick() {
        event(EventEnum.CLICK);
    }

    @Override
    public void onAdClosed() {
        // REWARDED is sent before CLOSE on every close, so when this slot is used as a rewarded
        // fallback the listener forwards the reward first; the reload then readies the next ad.
        event(EventEnum.REWARDED);
        event(EventEnum.CLOSE);
        load();
    }
}
