// Stand-in for vivo's ad SDK: a splash drawn in code over the activity, gone after 3 s or a skip.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.util.AdScreen;

public class VivoSplashAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mView;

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
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                AdScreen.remove(mView);
                listener.onADDismissed();
            }
        };
        mView = AdScreen.show(activity, 0xFF4A148C, params.title + "\n" + params.desc + "\nvivo splash " + posId,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }, "跳过", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.removeCallbacks(dismiss);
                        dismiss.run();
                    }
                });
        listener.onADPresent();
        mHandler.postDelayed(dismiss, 3000);
    }
}
