/*
 * Base state shared by every ad: host activity, position id, the game's param string, event
 * listeners, a loaded flag and the time of the last exposure. Subclasses report through event(),
 * which updates that state before telling each listener, and show their view with
 * showAdByDisplayer(), which puts it in a lazily created full-screen layer over the host's content
 * view. The lifecycle hooks do nothing here; BaseExecutor calls them on every ad it creates.
 */
package com.fenvabex.fm.ads.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every ad: id, param, listeners, loaded flag, exposure cooldown and the views over the host.
 */
public abstract class BaseAdsImp implements IBehavior {
    private final Activity mHostActivity;
    private final List<IEventListener> mListeners = new ArrayList<>();
    private String mPosId;
    /**
     * Raw comma-separated string from the game; bannerIsTop() reads its third value.
     */
    private String mParam;
    private boolean mRewardAd;
    /**
     * elapsedRealtime of the last exposure, -1 before the first.
     */
    private long mExposureTime = -1;
    /**
     * Created on the first getHANDLER() call and bound to the main looper.
     */
    private Handler mHandler;
    /**
     * Added to the host's content view on the first getRootViewGroup() call; nothing in this class
     * removes it.
     */
    private RelativeLayout mRootView;
    /**
     * The view placed by showAdByDisplayer; null before the first show and after close.
     */
    private View mDisplayer;
    /**
     * Set by LOAD_SUCCESS and cleared by LOAD_FAILED in event(); subclasses can also write it
     * directly.
     */
    protected boolean isCached;

    public BaseAdsImp(Activity hostActivity) {
        mHostActivity = hostActivity;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public Activity getHostActivity() {
        return mHostActivity;
    }

    public void setPosId(String posId) {
        mPosId = posId;
    }

    public String getPosId() {
        return mPosId;
    }

    public void param(String param) {
        mParam = param;
    }

    public String param() {
        return mParam;
    }

    /**
     * The param's third comma value "-1" puts the banner at the top.
     */
    public boolean bannerIsTop() {
        if (TextUtils.isEmpty(mParam)) {
            return false;
        }
        // Example: "0,0,-1" gives true; "0,0", "0,0,1" and "0,0, -1" give false, since values are
        // not trimmed.
        String[] values = mParam.split(",");
        return values.length >= 3 && "-1".equals(values[2]);
    }

    public void addAdEventListener(IEventListener listener) {
        mListeners.add(listener);
    }

    /**
     * Marks this ad as a rewarded placement, so its REWARDED reaches the listeners.
     */
    public void setRewardAd(boolean rewardAd) {
        mRewardAd = rewardAd;
    }

    protected void event(EventEnum event) {
        // State changes before the listeners run, so a listener already sees the new isAdLoaded()
        // and exposure time.
        if (event == EventEnum.LOAD_SUCCESS) {
            isCached = true;
        } else if (event == EventEnum.LOAD_FAILED) {
            isCached = false;
        } else if (event == EventEnum.EXPOSURE) {
            mExposureTime = SystemClock.elapsedRealtime();
            // Only interstitial exposures go into the shared counter.
            if (position() == PositionEnum.INTERSTITIAL) {
                ExposureCounterImp.getInstance().addShowCount();
            }
        } else if (event == EventEnum.REWARDED && !mRewardAd && position() != PositionEnum.VIDEO) {
            // 非激励广告不下发奖励
            return;
        }
        // Every other event, including REWARDED from a rewarded ad or a VIDEO position, reaches
        // all listeners in the order they were added.
        for (IEventListener listener : mListeners) {
            listener.onEvent(this, event);
        }
    }

    public boolean isAdLoaded() {
        return isCached;
    }

    public boolean isAdShown() {
        // isShown() also needs the view attached to a window and every ancestor visible.
        return mDisplayer != null && mDisplayer.isShown();
    }

    public void close() {
        closeAdByDisplayer();
    }

    public String getAdWH() {
        // Falls back to the first child of the root layer when nothing is displayed; a 720x100
        // view gives "{720,100}", no view gives "{0,0}", and sizes read 0 before layout.
        View view = mDisplayer != null ? mDisplayer
                : mRootView != null && mRootView.getChildCount() > 0 ? mRootView.getChildAt(0) : null;
        return view == null ? "{0,0}" : "{" + view.getWidth() + "," + view.getHeight() + "}";
    }

    /**
     * True when nothing was exposed yet or at least the given seconds passed since the last exposure.
     */
    protected boolean interIsCDFinish(int seconds) {
        // Example with seconds = 30: last exposure at 100000 ms elapsed, a check at 125000 gives
        // false and one at 130000 gives true.
        return mExposureTime < 0 || SystemClock.elapsedRealtime() - mExposureTime >= seconds * 1000L;
    }

    protected Handler getHANDLER() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * This ad's own layer over the host activity's content, made on first use.
     */
    protected ViewGroup getRootViewGroup() {
        if (mRootView == null) {
            mRootView = new RelativeLayout(mHostActivity);
            // android.R.id.content is the activity's content frame, so this layer sits above the
            // game's own views.
            ViewGroup content = mHostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mRootView;
    }

    /**
     * Puts the view full-screen over the game.
     */
    protected void showAdByDisplayer(View view) {
        // A view can have only one parent, so it is detached before being added to the layer.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        getRootViewGroup().addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        view.setVisibility(View.VISIBLE);
        // Raises it above any views already in the layer.
        view.bringToFront();
        mDisplayer = view;
    }

    protected void closeAdByDisplayer() {
        if (mDisplayer != null) {
            if (mDisplayer.getParent() != null) {
                ((ViewGroup) mDisplayer.getParent()).removeView(mDisplayer);
            }
            // After this, isAdShown() is false and getAdWH() falls back to the root layer's first
            // child.
            mDisplayer = null;
        }
    }
}
