/*
 * Turns a vivo native ad into a banner that refreshes itself at a set interval. onCreate builds
 * the ad loader with this class as its listener, adds the layout to the root view and calls load.
 * load starts one repeating timer, and each tick requests a new ad. onADLoaded passes the first
 * response to intoView, which fills the layout by ad type and reports exposure. close hides the
 * layout, and a click restarts the timer. btVisible takes effect only if called before onCreate;
 * dataRefreshInterval takes effect the next time load starts a timer.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBanner;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.fm.utils.AdTimerUtils;
import com.fenvabex.libraryvivounit.R;
import com.fenvabex.utils.LogUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class VIVONatBnAd extends BaseAdsImp implements IBanner, NativeAdListener {
    private VivoNativeAd mBanner;
    private OVNativeLayout mAdView;
    /**
     * Period passed to AdTimerUtils.timerInterval; dataRefreshInterval keeps it within 15 to 120,
     * so a request for 10 is ignored and 45 stays.
     */
    private int mRefreshInterval = 45;
    /**
     * Read only in onCreate, so changing it afterwards neither adds nor removes the close button.
     */
    private boolean mEnableCloseButton = true;

    VIVONatBnAd(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing this as listener routes load results to onADLoaded and onNoAD below.
        mBanner = new VivoNativeAd(getHostActivity(), getPosId(), this);
        mAdView = new OVNativeLayout(getHostActivity(), position());
        if (mEnableCloseButton) {
            mAdView.close().background(R.drawable.ad_close).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            }).visible();
        }
        // The tag starts empty and is filled with the ad mark in intoView only when the response
        // has no logo bitmap.
        mAdView.tag().text("").visible();
        // The layout is attached once here; show only changes its layout params afterwards.
        getRootViewGroup().addView(mAdView.self);
        load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling mBanner makes this branch run at most once and makes later timer ticks skip
        // loadAd, because onTick checks for null.
        if (mBanner != null) {
            event(EventEnum.DESTROY);
            mBanner = null;
        }
    }

    @Override
    public boolean isAdShown() {
        // View.isShown is true only when the view is attached and it and all its ancestors are
        // visible, so a loaded but hidden banner counts as not shown.
        return isAdLoaded() && mAdView.self != null && mAdView.self.isShown();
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
        return ImplementWayEnum.NATIVE;
    }

    @Override
    public void load() {
        // The guard keeps a second timer from stacking on the first, so calls from close while the
        // timer runs add nothing; the next tick fetches the new ad.
        if (!AdTimerUtils.intervalTaskRunning(this))
            AdTimerUtils.timerInterval(this, mRefreshInterval, new AdTimerUtils.AdNext() {
                        @Override
                        public void onTick(long number) {
                            if (mBanner != null) {
                                event(EventEnum.LOAD);
                                mBanner.loadAd();
                            }
                        }
                    }
            );
    }

    @Override
    public boolean show() {
        boolean result = false;
        // Returns false and leaves the layout untouched when nothing has loaded yet.
        if (isAdLoaded() && mAdView.self != null) {
            result = true;
            mAdView.show();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // bannerIsTop, from BaseAdsImp, chooses the top or bottom edge; the ad is also centred
            // horizontally and sized to wrap its content.
            layoutParams.addRule(bannerIsTop() ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mAdView.self.setLayoutParams(layoutParams);
        }
        return result;
    }

    @Override
    public void close() {
        event(EventEnum.CLOSE);
        event(EventEnum.EXPOSURE_ERROR);
        // The layout is hidden rather than removed, so the next successful load can fill and reuse
        // it.
        mAdView.hide();
        load();
    }

    private void intoView(final NativeResponse data) {
        if (data == null)
            return;
        final int type = data.getAdType();
        View.OnClickListener adClickListener;
        final Bitmap adLogoBitmap = data.getAdLogo();
        String adTitle = data.getTitle();
        String adDesc = data.getDesc();
        String adIconUrl = data.getIconUrl();
        String adImgUrl = data.getImgUrl();
        LogUtils.D("data :\n{" + type + "\n" + adTitle + "\n" + adDesc + "\n" + adIconUrl + "\n" + adImgUrl + "\n" + adLogoBitmap + "}");
        //渲染UI布局
        if (mAdView != null && mAdView.self != null) {
            adClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.onClicked(v);
                    // refresh cancels the current timer and restarts it, so the next scheduled
                    // fetch is timed from the click rather than from the previous tick.
                    refresh();
                    event(EventEnum.CLICK);
                }
            };
            // Type 1 needs an image URL. Type 2 uses the icon, title and description with a
            // download button and falls back to the image, so type 2 with an empty icon and a set
            // image shows the image layout. Any other type, or a case with no URL, calls close and
            // returns before exposure is reported.
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(adImgUrl)) {
                        mAdView.image(adImgUrl).click(adClickListener);
                    } else {
                        close();
                        return;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(adIconUrl)) {
                        mAdView.icon(adIconUrl).title(adTitle).des(adDesc).clickButton(R.string.click_download).click(adClickListener);
                    } else if (!TextUtils.isEmpty(adImgUrl)) {
                        mAdView.image(adImgUrl).click(adClickListener);
                    } else {
                        close();
                        return;
                    }
                    break;
                default:
                    close();
                    return;
            }
            // Exposure is reported to the SDK and the event sink only after the content has been
            // bound.
            data.onExposured(mAdView.self);
            event(EventEnum.EXPOSURE);
            if (adLogoBitmap != null) {
                mAdView.logo(adLogoBitmap);
            } else {
                mAdView.tag().text(R.string.ad_mark).background(R.drawable.ad_native_tag_background);
            }
            mAdView.adRequestSuccess();
        }
    }

    private void refresh() {
        AdTimerUtils.cancelByTag(VIVONatBnAd.this);
        load();
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        LogUtils.D("ad loaded. ");
        // A null or empty list reports no event at all, not even LOAD_FAILED.
        if (list != null && list.size() > 0) {
            event(EventEnum.LOAD_SUCCESS);
            NativeResponse data = list.get(0);
            intoView(data);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
        // The timer keeps running after a failure, so the next tick tries again.
        mAdView.adRequestFailed();
    }

    @Override
    public void btVisible(boolean isVisible) {
        mEnableCloseButton = isVisible;
    }

    @Override
    public void funRefreshAvailable(boolean isAvailable) {
//        VIVO暂无更新策略
    }

    @Override
    public void dataRefreshInterval(int adRefreshInterval) {
        // Both ends are inclusive: 120 is accepted and 121 leaves the current value unchanged.
        if (15 <= adRefreshInterval && adRefreshInterval <= 120) {
            mRefreshInterval = adRefreshInterval;
        }
    }

}
