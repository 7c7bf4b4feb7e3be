/*
 * Base executor for one ad platform. onCreate installs the subclass's default params on AdManager,
 * splits the banner, interstitial and rewarded priority strings, lets the subclass fill one list
 * per kind of ad, then calls onCreate on each ad. Later lifecycle calls and param() reach every
 * created ad in banner, interstitial, rewarded order.
 */
package com.fenvabex.fm.ads.common;

import android.app.Activity;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.fm.ads.mg.AdParamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a platform's ad executor: takes the default params, creates the ads and passes the
 * lifecycle and the game's param on to them.
 */
public abstract class BaseExecutor {
    protected Activity mHostActivity;
    protected AdManager adManager;
    protected String[] bannerPriority, interPriority, rewardPriority;
    private final List<BaseAdsImp> mAds = new ArrayList<>();

    public BaseExecutor(Activity hostActivity) {
        mHostActivity = hostActivity;
    }

    public void onCreate() {
        adManager = AdManager.getInstance();
        adManager.setDefaultParam(buildDefaultParam());
        // The priority arrays are filled before the create calls, so subclasses can read them
        // there.
        AdParamInfo.ChannelManageInfo info = adManager.getChannelManageInfo();
        bannerPriority = split(info.getBanOriginPriority());
        interPriority = split(info.getInterOriginPriority());
        rewardPriority = split(info.getGetFreeOriginPriority());
        List<BaseAdsImp> banners = new ArrayList<>(), inters = new ArrayList<>(), rewards = new ArrayList<>();
        createBanner(banners);
        createInter(inters);
        createRewarded(rewards);
        mAds.addAll(banners);
        mAds.addAll(inters);
        mAds.addAll(rewards);
        // 广告位id、次数等已在create中设置, 这里再统一创建
        for (BaseAdsImp ad : mAds) ad.onCreate();
    }

    private static String[] split(String priority) {
        // Example: "a|b|c" gives {"a","b","c"}; null stays null and "" gives {""}.
        return priority == null ? null : priority.split("\\|");
    }

    public void onStart() {
        for (BaseAdsImp ad : mAds) ad.onStart();
    }

    public void onStop() {
        for (BaseAdsImp ad : mAds) ad.onStop();
    }

    public void onPause() {
        for (BaseAdsImp ad : mAds) ad.onPause();
    }

    public void onResume() {
        for (BaseAdsImp ad : mAds) ad.onResume();
    }

    public void onDestroy() {
        for (BaseAdsImp ad : mAds) ad.onDestroy();
    }

    public void param(String param) {
        for (BaseAdsImp ad : mAds) ad.param(param);
    }

    protected boolean isDisabled() {
        // Ads count as disabled while the SDK switch ifAdOpen is false, which is its default.
        return !adManager.getSdkManageInfo().isIfAdOpen();
    }

    protected abstract AdParamInfo buildDefaultParam();

    /**
     * Raw lists; subclasses add their BaseAdsImp instances, which onCreate then merges.
     */
    protected abstract void createBanner(List list);

    protected abstract void createInter(List list);

    protected abstract void createRewarded(List list);

    public abstract void showInter();

    public abstract void showBanner();

    public abstract void hideBanner();

    public abstract void showRewarded();

    public abstract void removeAllAd();

    public abstract String bannerIsShown();

    public abstract String getBannerWH();

    public abstract String rewardedIsLoaded();
}
