/*
 * Shows a vivo native ad as a splash screen with a skip button that counts down. onCreate builds
 * the loader and layout, styles the close view as the skip button, attaches the layout and calls
 * show. show posts the ad request with a short delay and arms a timeout that reports
 * EXPOSURE_ERROR if the layout never appears. When an ad arrives, intoView binds it, reveals the
 * layout and starts the countdown. A finished countdown, a skip tap or unusable data each report
 * CLOSE. countdown must be called before onCreate to change the length.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.ISplash;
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
import java.util.Locale;

public class VIVONativeSplashAd extends BaseAdsImp implements ISplash, OVNativeLayout.AdCountDownListener, NativeAdListener {
    /**
     * Formatted with the remaining count on each tick; the %d receives the value passed to onTick.
     */
    private static final String SKIP_TXT = "跳过 %d";
    private VivoNativeAd mSplash;
    private OVNativeLayout mAdView;
    /**
     * countdown accepts only values above 1, so 3 replaces this 5 but 1 leaves it at 5.
     */
    private int mCountDownTime = 5;

    VIVONativeSplashAd(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSplash = new VivoNativeAd(getHostActivity(), getPosId(), this);
        mAdView = new OVNativeLayout(getHostActivity(), position());
        mAdView.closeParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mAdView.closeParam.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mAdView.closeParam.topMargin = ConvertUtils.dip2px(8);
        mAdView.closeParam.rightMargin = ConvertUtils.dip2px(8);
        // The skip button is styled here but made visible only in onCountDownStart; tapping it
        // calls next.
        mAdView.close(mAdView.closeParam).textSize(12).background(R.drawable.ad_countdown_background).
                clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        next();
                    }
                });
        mAdView.tag().text("").visible();
        // mCountDownTime is read here, so a countdown call after onCreate has no effect.
        mAdView.setCountDownTimes(0, mCountDownTime);
        getRootViewGroup().addView(mAdView.self);
        show();
    }

    /**
     * Only reports CLOSE; the host reacts to the event, and the layout itself is not hidden here.
     */
    private void next() {
        event(EventEnum.CLOSE);
    }

    private void checkTimeOut() {
        // The check runs 5000 ms after show. Because load waits 500 ms before requesting, the ad
        // has about 4.5 s from request to being on screen.
        getHANDLER().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdView.self != null && !mAdView.self.isShown()) {
                    event(EventEnum.EXPOSURE_ERROR);
                }
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        event(EventEnum.DESTROY);
        if (mSplash != null) {
            mSplash = null;
        }
        if (mAdView != null)
            mAdView.destroy();
    }


    @Override
    public void load() {
        if (mSplash != null) {
            event(EventEnum.LOAD);
            // The 500 ms delay applies to every load, including the one started from onCreate
            // through show.
            getHANDLER().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSplash.loadAd();
                }
            }, 500);
        }
    }

    @Override
    public boolean show() {
        load();
        checkTimeOut();
        // Always false, because the result arrives later through events.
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
        return ImplementWayEnum.NATIVE;
    }

    @Override
    public void onCountDownStart() {
        mAdView.close().text(null).visible();
    }

    @Override
    public void onTick(int remain) {
        mAdView.close().text(String.format(Locale.CHINA, SKIP_TXT, remain));
    }

    @Override
    public void onFinish() {
        // CLOSE is reported when the countdown runs out, then the skip button is hidden.
        event(EventEnum.CLOSE);
        mAdView.close().gone();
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
        // No null check on mAdView is needed, because onCreate creates it before any load can
        // start.
        if (mAdView.self != null) {
            adClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.onClicked(v);
                    // A click reports CLICK but does not load a replacement, unlike the banner and
                    // interstitial.
                    event(EventEnum.CLICK);
                }
            };
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(adImgUrl)) {
                        mAdView.image(adImgUrl).click(adClickListener);
                    } else {
                        // Missing content ends the splash through next, so the host moves on
                        // instead of waiting for the timeout.
                        next();
                        return;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(adIconUrl)) {
                        mAdView.icon(adIconUrl).title(adTitle).des(adDesc).clickButton(R.string.click_download).click(adClickListener);
                    } else if (!TextUtils.isEmpty(adImgUrl)) {
                        mAdView.image(adImgUrl).click(adClickListener);
                    } else {
                        next();
                        return;
                    }
                    break;
                default:
                    next();
                    return;
            }
            event(EventEnum.EXPOSURE);
            data.onExposured(mAdView.self);
            if (adLogoBitmap != null) {
                mAdView.logo(adLogoBitmap);
            } else {
                mAdView.tag().text(R.string.ad_mark).background(R.drawable.ad_native_tag_background);
            }
            // The layout is revealed only after binding, and the countdown starts immediately,
            // with no exposure delay.
            mAdView.show();
            mAdView.startCountDown(this);
        }
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        LogUtils.D("ad loaded. ");
        if (list != null && list.size() > 0) {
            event(EventEnum.LOAD_SUCCESS);
            NativeResponse data = list.get(0);
            intoView(data);
        } else
            event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
    }


    @Override
    public void countdown(int minTime) {
        if (minTime > 1)
            mCountDownTime = minTime;
    }


}
