/*
 * Wraps the vivo SDK banner in a FrameLayout added to the host's root view group. onCreate must
 * run before load(), since load() and removeAd() use that container. Each load() destroys the
 * previous banner and builds a new one that stays hidden until show() confirms an ad is loaded and
 * places the container at the top or bottom from the slot's param string. SDK callbacks are turned
 * into framework events, and an SDK close triggers close() followed by a fresh load().
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBanner;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * @Package: com.fenvabex.ads.vivo
 * @Description: VIVO横幅广告处理类
 */

public class VIVOGenBnAd extends BaseAdsImp implements IBanner, IAdListener {
    private VivoBannerAd mBanner;
    private FrameLayout mAdContainer;
    /**
     * Refresh interval handed to the SDK on each load; stays at 45 unless dataRefreshInterval
     * gives a value in range.
     */
    private int mRefreshInterval = 45;


    VIVOGenBnAd(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAdContainer = new FrameLayout(getHostActivity());
        getRootViewGroup().addView(mAdContainer);
        load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            // The DESTROY event fires only if a banner was ever created.
            event(EventEnum.DESTROY);
            mBanner.destroy();
        }
    }

    @Override
    public void close() {
        if (mAdContainer != null) {
            event(EventEnum.CLOSE);
            // INVISIBLE hides the banner but keeps its layout space, unlike the GONE used after a
            // load.
            mAdContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isAdShown() {
        // isShown() also needs every ancestor to be visible, so a hidden parent makes this false.
        return isAdLoaded() && mAdContainer != null && mAdContainer.isShown();
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.BANNER;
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
    public void load() {
        // The old banner is destroyed and its view taken out before a new one is made, so neither
        // the SDK nor the container holds two.
        removeAd();
        mBanner = new VivoBannerAd(getHostActivity(), getPosId(), this);
        mBanner.setRefresh(mRefreshInterval);
        View bannerView = mBanner.getAdView();
        if (bannerView != null) {
            mAdContainer.addView(bannerView);
        }
        // A freshly loaded banner starts hidden; show() is what makes it visible.
        mAdContainer.setVisibility(View.GONE);
    }

    private void removeAd() {
        if (mBanner != null) {
            mBanner.destroy();
        }
        mAdContainer.removeAllViews();
    }

    @Override
    public boolean show() {
        boolean isShown = false;
        if (isAdLoaded() && mAdContainer != null) {
            // The third comma-separated field of param() picks the edge: "-1" places the banner at
            // the top and anything else at the bottom, so "0,0,-1" gives top-centered. With fewer
            // than three fields, the existing layout is kept.
            if (!TextUtils.isEmpty(param())) {
                String[] paramArray = param().split(",");
                if (paramArray.length >= 3) {
                    boolean isTop = "-1".equals(paramArray[2]);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(isTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mAdContainer.setLayoutParams(layoutParams);
                }
            }
            mAdContainer.setVisibility(View.VISIBLE);
            isShown = true;
        }
        return isShown;
    }

    @Override
    public void btVisible(boolean isVisible) {

    }

    @Override
    public void funRefreshAvailable(boolean isAvailable) {

    }

    @Override
    public void dataRefreshInterval(int interval) {
        // Values outside 15 to 120 are ignored. A new value takes effect at the next load(), not
        // on the banner already built.
        if (15 <= interval && interval <= 120) {
            this.mRefreshInterval = interval;
        }
    }

    @Override
    public void onAdShow() {
        event(EventEnum.EXPOSURE);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtils.E("ad failed. " + vivoAdError.getErrorCode() + " | " + vivoAdError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onAdReady() {
        LogUtils.D("ad loaded. ");
        event(EventEnum.LOAD_SUCCESS);
    }

    @Override
    public void onAdClick() {
        event(EventEnum.CLICK);
    }

    @Override
    public void onAdClosed() {
        LogUtils.D("onAdClosed:");
        // Hides the closed banner, then builds a replacement at once so a later show() has one
        // ready.
        close();
        load();
    }


    @Override
    public String getAdWH() {
        // Width is always reported as 100; only the height comes from the container.
        return "{100," + mAdContainer.getHeight() + "}";
    }
}
