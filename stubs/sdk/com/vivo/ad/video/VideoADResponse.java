// Stand-in for vivo's ad SDK: a loaded video; playing it shows a plain full-screen view for 5 s.
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.vivo.mobilead.util.AdScreen;

public class VideoADResponse {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final VideoAdListener mListener;
    private long mStart;
    private View mView;

    VideoADResponse(String posId, VideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void playVideoAD(Activity activity) {
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                AdScreen.remove(mView);
                mListener.onVideoCompletion();
                mListener.onVideoCloseAfterComplete();
            }
        };
        mView = AdScreen.show(activity, 0xFF212121, "vivo video " + mPosId, null, "×", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacks(end);
                AdScreen.remove(mView);
                mListener.onVideoClose((int) (SystemClock.uptimeMillis() - mStart));
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mStart = SystemClock.uptimeMillis();
                mListener.onVideoStart();
                mHandler.postDelayed(end, 5000);
            }
        });
    }
}
