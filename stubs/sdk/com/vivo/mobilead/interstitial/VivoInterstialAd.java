// Stand-in for vivo's ad SDK: an interstitial drawn in code over the activity.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdScreen;

public class VivoInterstialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private final IAdListener mListener;

    public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void load() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onAdFailed(new VivoAdError(1, "empty placement id"));
                } else {
                    mListener.onAdReady();
                }
            }
        });
    }

    public void showAd() {
        AdScreen.show(mActivity, 0xFF1B5E20, "vivo interstitial " + mPosId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClick();
            }
        }, "×", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdScreen.remove((View) v.getParent());
                mListener.onAdClosed();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
            }
        });
    }
}
