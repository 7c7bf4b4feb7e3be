// Stand-in for vivo's ad SDK: a loaded video; playing it shows a plain full-screen view for 5 s.
package com.vivo.ad.video;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VideoADResponse {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final VideoAdListener mListener;
    private long mStart;

    VideoADResponse(String posId, VideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void playVideoAD(Activity activity) {
        final ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(0xFF212121);
        TextView title = new TextView(activity);
        title.setText("vivo video " + mPosId);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        view.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                content.removeView(view);
                mListener.onVideoCompletion();
                mListener.onVideoCloseAfterComplete();
            }
        };
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacks(end);
                content.removeView(view);
                mListener.onVideoClose((int) (SystemClock.uptimeMillis() - mStart));
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
