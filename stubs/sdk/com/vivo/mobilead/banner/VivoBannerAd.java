// Stand-in for vivo's ad SDK: a banner drawn in code that names its placement.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mView;
    private boolean mDestroyed;

    public VivoBannerAd(Activity activity, String posId, final IAdListener listener) {
        if (TextUtils.isEmpty(posId)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(new VivoAdError(1, "empty placement id"));
                }
            });
            return;
        }
        mView = new FrameLayout(activity);
        mView.setBackgroundColor(0xFF0D47A1);
        TextView title = new TextView(activity);
        title.setText("vivo banner " + posId);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        mView.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density)));
        final TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 0, 16, 0);
        mView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDestroyed) return;
                if (v == close) listener.onAdClosed();
                else listener.onAdClick();
            }
        };
        title.setOnClickListener(click);
        close.setOnClickListener(click);
        // onAdShow the first time a drawing pass finds the view on screen
        mView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mView.isShown()) {
                    mView.getViewTreeObserver().removeOnPreDrawListener(this);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdShow();
                        }
                    });
                }
                return true;
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void setRefresh(int seconds) {
        // the stand-in's content never changes, so there is nothing to refresh
    }

    public View getAdView() {
        return mView;
    }

    public void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
