/*
 * Base activity for the splash screen. Subclasses supply the screen orientation and the default ad
 * params, and the shared AdManager switches to those params before the no-argument hook runs, so
 * the hook and anything it starts read this splash's settings. next() is the only way out to the
 * game screen.
 */
package com.fenvabex.fm.ads;

import android.app.Activity;
import android.os.Bundle;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.fm.utils.IntentUtils;

/**
 * 开屏基类: 先设置屏幕方向和广告参数, 再调用子类的 onCreate()
 */
public abstract class BaseSplashAdActivity extends Activity {
    protected AdManager adManager;
    private boolean mJumped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configScreenOrientation();
        adManager = AdManager.getInstance();
        // Must run before onCreate(), because the subclass hook may ask AdManager for channel or
        // SDK settings.
        adManager.setDefaultParam(buildDefaultParam());
        onCreate();
    }

    protected void onCreate() {
    }

    protected abstract AdParamInfo buildDefaultParam();

    protected abstract void configScreenOrientation();

    /**
     * 进入游戏, 只执行一次
     */
    protected void next() {
        // Later calls return here, so the game activity is started and the splash finished only
        // once, even if more than one callback calls next().
        if (mJumped)
            return;
        mJumped = true;
        IntentUtils.getsInstance().jumpSplashNextAct(this);
    }
}
