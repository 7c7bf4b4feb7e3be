/*
 * Drives every vivo ad slot for one host activity: the base-class create hooks build the native
 * and SDK variants of banner, interstitial and rewarded slots and register them in the lists they
 * receive, and the show methods then walk a priority list of slot names and stop at the first slot
 * whose show() reports success. The rewarded slots share one listener that forwards start, reward
 * and close to native code through WJUtils.call_cpp_back and tracks whether a rewarded ad is
 * running. Channel settings from adManager configure countdowns, cooldowns and refresh intervals
 * when each slot is created, and the string-returning queries report banner and load state back to
 * the caller.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;

import com.fenvabex.fm.ads.common.BaseExecutor;
import com.fenvabex.fm.ads.common.ExposureCounterImp;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.sdk.promo.LBPromo;
import com.fenvabex.utils.BuildConfigUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.ToastUtils;

import java.util.List;

import wj.utils.WJUtils;

/**
 * @Package: com.fenvabex.ads.vivo
 * @Description: vivo广告平台 处理逻辑
 */

public class VIVOExecutor extends BaseExecutor {
    /**
     * Each placement has a native and an SDK variant, and the priority lists choose between them
     * by the names "NATIVE" and "SDK".
     */
    private VIVONatBnAd mNativeBanner;
    private VIVOGenBnAd mSDKBanner;

    private VIVONatInterAd mNativeInter;
    private VIVOGenInterAd mSDKInter;

    /**
     * Three rewarded slots tried in rewardPriority order; the two interstitials are flagged as
     * reward ads so that closing them counts as a reward.
     */
    private VIVORewardedVideo mRewardedVideo;
    private VIVONatInterAd mRewardedNativeInter;
    private VIVOGenInterAd mRewardedSDKInter;

    /**
     * Set on a rewarded START event and cleared on CLOSE, so it is true only while a rewarded ad
     * is on screen.
     */
    private boolean isRewardedStart;

    public boolean isRewardedStart() {
        return isRewardedStart;
    }

    public VIVOExecutor(Activity hostActivity) {
        super(hostActivity);
    }

    private final static long ONE_HOUR = 60 * 60 * 1000L;

    /**
     * Rewarded ads unlock once the time since build reaches the configured number of hours; for
     * example a countdown of 24 needs 24 × 3,600,000 ms, and the default of 0 unlocks them at
     * once. The long ONE_HOUR makes the product long-typed.
     */
    public boolean isRewardedAdsAvailable(){
        return (System.currentTimeMillis() - BuildConfigUtils.getBuildTime()) >= adManager.getChannelManageInfo().getGetFreeEffectCountdown() * ONE_HOUR;
    }

    /**
     * Default channel values: banners prefer native and refresh every 45 s, interstitials prefer
     * native with a 3 s close countdown and a promo every 4th show, rewarded fallbacks have a 5 s
     * close countdown, and ads are switched on.
     */
    @Override
    protected AdParamInfo buildDefaultParam() {
        AdParamInfo adParams = new AdParamInfo();
        AdParamInfo.ChannelManageInfo channelManageInfo = new AdParamInfo.ChannelManageInfo();
        channelManageInfo.setBanIfClickRefresh(true);
        channelManageInfo.setBanIfDisCloseButt(true);
        channelManageInfo.setBanOriginPriority("NATIVE|SDK");
        channelManageInfo.setBanRefreshInterval(45);
        channelManageInfo.setInterNatiInterval(0);
        channelManageInfo.setInterCloseCountdown(3);
        channelManageInfo.setInterInterDisInterval(4);
        channelManageInfo.setInterOriginPriority("NATIVE|SDK");
        channelManageInfo.setGetFreeInterCloseCountdown(5);
        channelManageInfo.setGetFreeEffectCountdown(0);
        channelManageInfo.setGetFreeOriginPriority("NATIVE|SDK");
        AdParamInfo.SDKManageInfo sdkManageInfo = new AdParamInfo.SDKManageInfo();
        sdkManageInfo.setIfAdOpen(true);
        adParams.setSdkManageInfo(sdkManageInfo);
        adParams.setChannelManageInfo(channelManageInfo);
        return adParams;
    }

    @Override
    protected void createRewarded(List list) {
        // The same three codes are sent for START, REWARDED and CLOSE from any of the three
        // rewarded slots, so native code cannot tell which slot produced them.
        IEventListener listener = new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum event) {
                if(event == EventEnum.START){
                    WJUtils.call_cpp_back(0, "3", 54);
                    isRewardedStart = true;
                }else if(event == EventEnum.CLOSE){
                    WJUtils.call_cpp_back(0, "3", 55);
                    isRewardedStart = false;
                }else if(event == EventEnum.REWARDED){
                    WJUtils.call_cpp_back(0, "3", 53);
                }
            }
        };

        mRewardedVideo = new VIVORewardedVideo(mHostActivity);
        mRewardedVideo.setPosId(VIVOIds.VIDEO);
        mRewardedVideo.addAdEventListener(listener);
        list.add(mRewardedVideo);

        mRewardedNativeInter = new VIVONatInterAd(mHostActivity);
        mRewardedNativeInter.setPosId(VIVOIds.VIDEO_NAT_INTER);
        mRewardedNativeInter.setRewardAd(true);
        // Close-button countdown and exposure delay come from the rewarded ("GetFree") channel
        // settings rather than the interstitial ones.
        mRewardedNativeInter.btCountdown(adManager.getChannelManageInfo().getGetFreeInterCloseCountdown());
        mRewardedNativeInter.btExposureDelay(adManager.getChannelManageInfo().getGetFreeDelayCloseCountdown());
        mRewardedNativeInter.addAdEventListener(listener);
        list.add(mRewardedNativeInter);

        mRewardedSDKInter = new VIVOGenInterAd(mHostActivity);
        mRewardedSDKInter.setPosId(VIVOIds.VIDEO_GEN_INTER);
        mRewardedSDKInter.setRewardAd(true);
        mRewardedSDKInter.addAdEventListener(listener);
        list.add(mRewardedSDKInter);
    }

    @Override
    protected void createInter(List list) {
        // Interstitial events need no handling here, so the listener is left empty.
        IEventListener listener = new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum event) {
            }
        };

        // Inter
        mNativeInter = new VIVONatInterAd(mHostActivity);
        mNativeInter.setPosId(VIVOIds.NAT_INTER);
        mNativeInter.btCountdown(adManager.getChannelManageInfo().getInterCloseCountdown());
        mNativeInter.btExposureDelay(adManager.getChannelManageInfo().getInterDelayCloseCountdown());
        // Both interstitial variants share the same exposure cooldown value.
        mNativeInter.exposureCD(adManager.getChannelManageInfo().getInterNatiInterval());
        mNativeInter.addAdEventListener(listener);
        list.add(mNativeInter);

        mSDKInter = new VIVOGenInterAd(mHostActivity);
        mSDKInter.setPosId(VIVOIds.GEN_INTER);
        mSDKInter.exposureCD(adManager.getChannelManageInfo().getInterNatiInterval());
        mSDKInter.addAdEventListener(listener);
        list.add(mSDKInter);
    }

    @Override
    protected void createBanner(List list) {
        IEventListener listener = new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum event) {
            }
        };

        mNativeBanner = new VIVONatBnAd(mHostActivity);
        mNativeBanner.setPosId(VIVOIds.NAT_BANNER);
        // Only the native banner takes the close-button and click-refresh options; the SDK
        // banner's versions of these setters do nothing.
        mNativeBanner.btVisible(adManager.getChannelManageInfo().isBanIfDisCloseButt());
        mNativeBanner.dataRefreshInterval(adManager.getChannelManageInfo().getBanRefreshInterval());
        mNativeBanner.funRefreshAvailable(adManager.getChannelManageInfo().isBanIfClickRefresh());
        mNativeBanner.addAdEventListener(listener);
        list.add(mNativeBanner);

        mSDKBanner = new VIVOGenBnAd(mHostActivity);
        mSDKBanner.setPosId(VIVOIds.GEN_BANNER);
        mSDKBanner.dataRefreshInterval(adManager.getChannelManageInfo().getBanRefreshInterval());
        mSDKBanner.addAdEventListener(listener);
        list.add(mSDKBanner);
    }

    @Override
    public void showInter() {
        if(isDisabled()){
            return;
        }
        // With an interval n > 0, the promo interstitial is tried before each show whose next
        // count is a multiple of n; with n = 4 and 3 earlier shows, (3 + 1) % 4 == 0 selects it.
        // If the promo cannot show, the normal priority list runs.
        int promoAdInterval = adManager.getChannelManageInfo().getInterInterDisInterval();
        if(promoAdInterval > 0 && (ExposureCounterImp.getInstance().getShowCount() + 1) % promoAdInterval == 0){
            LogUtils.D("show promo ad.");
            if( LBPromo.getInstance().showInterstitial()){
                return;
            }
        }
        if (interPriority == null) {
            return;
        }
        // Names are tried in list order; unknown names are skipped, and if nothing shows the call
        // simply returns.
        for (String str : interPriority) {
            switch (str) {
                case "NATIVE":
                    if (mNativeInter.show()) {
                        return;
                    }
                    break;
                case "SDK":
                    if (mSDKInter.show()) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showBanner() {
        if(isDisabled()){
            return;
        }
        if (bannerPriority == null) {
            return;
        }
        for (String str : bannerPriority) {
            switch (str) {
                case "NATIVE":
                    // Whichever banner shows first closes the other, so at most one of the two is
                    // visible at a time.
                    if (mNativeBanner.show()) {
                        mSDKBanner.close();
                        return;
                    }
                    break;
                case "SDK":
                    if (mSDKBanner.show()) {
                        mNativeBanner.close();
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void hideBanner() {
        if(isDisabled()){
            return;
        }
        // Both banners are closed regardless of which one is showing.
        mSDKBanner.close();
        mNativeBanner.close();
    }

    @Override
    public void showRewarded() {
        if(isDisabled()){
            return;
        }
        // While rewards are still locked, the ad is skipped and the full START, REWARDED, CLOSE
        // sequence is sent straight away, so the caller still grants the reward.
        if (!isRewardedAdsAvailable()){
            WJUtils.call_cpp_back(0, "3", 54);
            WJUtils.call_cpp_back(0, "3", 53);
            WJUtils.call_cpp_back(0, "3", 55);
        }else{
            if (rewardPriority != null) {
                for (String str : rewardPriority) {
                    switch (str) {
                        // Rewarded priority uses "SDK_VIDEO" for the video slot besides "NATIVE"
                        // and "SDK" for the two interstitial fallbacks.
                        case "SDK_VIDEO":
                            if (mRewardedVideo.show()) {
                                return;
                            }
                            break;
                        case "NATIVE":
                            if (mRewardedNativeInter.show()) {
                                return;
                            }
                            break;
                        case "SDK":
                            if (mRewardedSDKInter.show()) {
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // Reached only when no rewarded slot could show; the toast tells the user either that
            // loading is still underway or that the network is down.
            if (DeviceUtils.isNetworkConnected()) {
                ToastUtils.show("正在获取...");
            } else {
                ToastUtils.show("网络错误，请连接网络后重试。");
            }
        }
    }

    @Override
    public void removeAllAd() {
        onDestroy();
    }

    @Override
    public String bannerIsShown() {
        if(isDisabled()){
            return "N";
        }
        // Returns "Y" if either banner is loaded and its container is actually visible on screen,
        // otherwise "N".
        if (mSDKBanner != null && mSDKBanner.isAdShown()){
            return "Y";
        }
        if (mNativeBanner != null && mNativeBanner.isAdShown()){
            return "Y";
        }
        return "N";
    }

    @Override
    public String getBannerWH() {
        if(isDisabled()){
            return "{0,0}";
        }
        if (mSDKBanner != null && mSDKBanner.isAdShown()){
            return mSDKBanner.getAdWH();
        }
        if (mNativeBanner.isAdShown()){
            return mNativeBanner.getAdWH();
        }
        return "{0," + ConvertUtils.dip2px(55.0F) + "}";
    }

    @Override
    public String rewardedIsLoaded() {
        // "1" when any of the three rewarded slots has a loaded ad, otherwise "0".
        return (mRewardedVideo.isAdLoaded()|| mRewardedSDKInter.isAdLoaded() || mRewardedNativeInter.isAdLoaded())?"1":"0";
    }

    public String interIsLoaded() {
        return (mSDKInter.isAdLoaded() || mNativeInter.isAdLoaded()) ? "1" : "0";
    }
}
