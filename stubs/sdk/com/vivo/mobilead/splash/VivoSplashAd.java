// Stand-in for vivo's ad SDK: a splash drawn in code over the activity, gone after 3 s or a skip.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;

public class VivoSplashAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public VivoSplashAd(final Activity activity, final String posId, final SplashADListener listener, final SplashAdParams params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(1, "empty placement id"));
                } else {
                    present(activity, posId, listener, params);
                }
            }
        });
    }

    private void present(Activity activity, String posId, final SplashADListener listener, SplashAdParams params) {
        final ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(0xFF4A148C);
        TextView text = new TextView(activity);
        text.setText(params.title + "\n" + params.desc + "\nvivo splash " + posId);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                content.removeView(view);
                listener.onADDismissed();
            }
        };
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(24, 8, 24, 8);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacks(dismiss);
                dismiss.run();
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        mHandler.postDelayed(dismiss, 3000);
    }
}
