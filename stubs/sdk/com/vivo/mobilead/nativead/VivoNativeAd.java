// Stand-in for vivo's ad SDK: a native ad whose one response names its placement.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.Collections;

public class VivoNativeAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final NativeAdListener mListener;

    public VivoNativeAd(Activity activity, String posId, NativeAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onNoAD(new AdError(1, "empty placement id"));
                } else {
                    mListener.onADLoaded(Collections.singletonList(new NativeResponse(mPosId)));
                }
            }
        });
    }
}
