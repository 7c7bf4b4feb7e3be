/*
 * Singleton that leaves the splash: it starts the activity whose action is the package name plus
 * BaseApplication.ACTIVITY_ACTION_HOST, then finishes the splash activity.
 */
package com.fenvabex.fm.utils;

import android.app.Activity;
import android.content.Intent;

import wj.utils.BaseApplication;

public class IntentUtils {
    private static final IntentUtils sInstance = new IntentUtils();

    public static IntentUtils getsInstance() {
        return sInstance;
    }

    /**
     * 开屏结束, 打开游戏界面并关闭开屏
     */
    public void jumpSplashNextAct(Activity activity) {
        activity.startActivity(new Intent(activity.getPackageName() + BaseApplication.ACTIVITY_ACTION_HOST));
        activity.finish();
    }
}
