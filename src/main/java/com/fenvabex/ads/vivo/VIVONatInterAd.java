/*
 * Shows a vivo native ad as an interstitial with a close button that counts down before it can be
 * used. onCreate builds the loader and layout, hands the layout the exposure delay and countdown
 * values, and starts a first load. onADLoaded only caches the first response unless a click asked
 * for a replacement. show, once the cooldown in mShowCD allows it, puts the layout up through
 * showAdByDisplayer, draws the cached response and starts the countdown. The countdown callbacks
 * disable the close button and then enable it again. btCountdown and btExposureDelay must be
 * called before onCreate, because their values are passed to the layout only there.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IInterstitial;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.libraryvivounit.R;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class VIVONatInterAd extends BaseAdsImp implements IInterstitial, OVNativeLayout.AdCountDownListener, NativeAdListener {
    private OVNativeLayout mAdView;
    private VivoNativeAd mInter;

    /**
     * Last response delivered by the SDK. It is never cleared, so a later show redraws the same
     * response until a new load replaces it.
     */
    private NativeResponse mAdDataCached;
    //    展示控制
    private int mShowCD;
    /**
     * This field and mCountDownTime default to 0 and are read only in onCreate.
     */
    private int mExposureDelay;
    private int mCountDownTime;
    /**
     * Set by a click so that the next onADLoaded draws its response at once instead of only
     * caching it.
     */
    private boolean mClicked;

    VIVONatInterAd(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInter = new VivoNativeAd(getHostActivity(), getPosId(), this);
        mAdView = new OVNativeLayout(getHostActivity(), position());
        FrameLayout.LayoutParams closeParam = mAdView.closeParam;
        // The close button is made a fixed 14 dp square, large enough for the countdown digits
        // drawn at text size 10.
        closeParam.width = ConvertUtils.dip2px(14);
        closeParam.height = ConvertUtils.dip2px(14);
        mAdView.close(closeParam).textSize(10).background(R.drawable.ad_close).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        }).visible();
        mAdView.tag().text("").visible();
        // Values are copied at this point, so later btExposureDelay or btCountdown calls do not
        // reach the layout.
        mAdView.setCountDownTimes(mExposureDelay, mCountDownTime);
        load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        event(EventEnum.DESTROY);
        if (mInter != null) {
            mInter = null;
        }
        // The layout is released here, unlike the banner, which only drops its loader.
        if (mAdView != null)
            mAdView.destroy();
    }

    @Override
    public void load() {
        if (mInter != null) {
            event(EventEnum.LOAD);
            mInter.loadAd();
        }
    }

    @Override
    public void onCountDownStart() {
        // While the countdown runs, the close button shows only the remaining count and ignores
        // taps.
        mAdView.close().text("").clickable(false).background(R.drawable.ad_close_background);
    }

    @Override
    public void onTick(int remain) {
        mAdView.close().text(String.valueOf(remain));
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the close icon returns and tapping it calls close.
        mAdView.close().text("").clickable(true).background(R.drawable.ad_close);
    }

    @Override
    public boolean show() {
        // Stays true when the cooldown has not passed or the ad is already up; it becomes false
        // only when nothing is loaded and a load is started instead.
        boolean result = true;
        // interIsCDFinish, from BaseAdsImp, is given mShowCD, which stays 0 until exposureCD is
        // called.
        if (interIsCDFinish(mShowCD)) {
            if (isAdShown()) {
                LogUtils.I("ad is already show. ");
            } else if (isAdLoaded()) {
                showAdByDisplayer(mAdView.self);
                intoView(mAdDataCached);
                // intoView closes the ad when the response has nothing to draw.
                if (isAdShown()) {
                    // Passing this makes onCountDownStart, onTick and onFinish drive the close
                    // button's look.
                    mAdView.startCountDown(this);
                    event(EventEnum.START);
                }
            } else {
                load();
                result = false;
            }
        } else
            LogUtils.I("ad isn't cd finish. ");
        return result;
    }

    @Override
    public void close() {
        event(EventEnum.CLOSE);
        closeAdByDisplayer();
        // A replacement asked for by a click is no longer drawn once the ad is closed.
        mClicked = false;
        // Reloading right away gives the next show a fresh mAdDataCached.
        load();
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
        return ImplementWayEnum.NATIVE;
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
                    refresh();
                    event(EventEnum.CLICK);
                }
            };
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(adImgUrl)) {
                        // Unlike the banner, each drawn branch calls show on the layout itself,
                        // because the interstitial relies on intoView to make the content visible.
                        mAdView.image(adImgUrl).click(adClickListener).show();
                    } else {
                        close();
                        return;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(adIconUrl)) {
                        mAdView.icon(adIconUrl).title(adTitle).des(adDesc).clickButton(R.string.click_download).click(adClickListener).show();
                    } else if (!TextUtils.isEmpty(adImgUrl)) {
                        mAdView.image(adImgUrl).click(adClickListener).show();
                    } else {
                        close();
                        return;
                    }
                    break;
                default:
                    close();
                    return;
            }
            data.onExposured(mAdView.self);
            event(EventEnum.EXPOSURE);
            // Every rendered interstitial reports REWARDED together with EXPOSURE.
            event(EventEnum.REWARDED);
            if (adLogoBitmap != null) {
                mAdView.logo(adLogoBitmap);
            } else {
                mAdView.tag().text(R.string.ad_mark).background(R.drawable.ad_native_tag_background);
            }
        }
    }

    private void refresh() {
        mClicked = true;
        // The clicked response stays on screen until onADLoaded replaces it in place.
        load();
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        LogUtils.D("ad loaded. ");
        if (list != null && list.size() > 0) {
            event(EventEnum.LOAD_SUCCESS);
            mAdDataCached = list.get(0);
            // Without a pending click the response is only cached, for example a load started by
            // close waits for the next show.
            if (mClicked) {
                intoView(mAdDataCached);
                mClicked = false;
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
        // Clearing the flag means a later load, started for another reason, will not redraw the
        // layout unexpectedly.
        mClicked = false;
    }

    @Override
    public void btCountdown(int countdown) {
        mCountDownTime = countdown;
    }

    @Override
    public void btExposureDelay(int delay) {
        mExposureDelay = delay;
    }

    @Override
    public void promoExposureTime(int promoExposureTime) {
//        VIVO暂无此策略
    }

    @Override
    public void exposureCD(int exposureCD) {
        // Read on every show, so it can be changed at any time.
        mShowCD = exposureCD;
    }

}
