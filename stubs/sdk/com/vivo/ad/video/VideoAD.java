// Stand-in for vivo's ad SDK: a rewarded video ad whose one response names its placement.
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenvabex.utils.LogUtils;

public class VideoAD implements ActivityBridge {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final VideoAdListener mListener;

    public VideoAD(Activity activity, String posId, VideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onAdFailed("empty placement id");
                } else {
                    mListener.onAdLoad(new VideoADResponse(mPosId, mListener));
                }
            }
        });
    }

    @Override
    public void onResume() {
        LogUtils.D("vivo video resume");
    }

    @Override
    public void onPause() {
        // the stand-in's "video" is a timer, it keeps running
        LogUtils.D("vivo video pause");
    }
}
