/*
 * Relays ad requests from native game code to Java listeners: showChartboost posts to the main
 * thread, maps the level number to an enum value, and calls every registered listener in the order
 * they were added.
 */
package com.fenvabex.jni;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdUtils {
    private static final List<JNIAdHandler> sListeners = new ArrayList<>();

    public static void addAdJniListener(JNIAdHandler listener) {
        sListeners.add(listener);
    }

    /**
     * 游戏(C++)调用, 在主线程通知所有监听者; 超出范围的level传null
     */
    public static void showChartboost(final int level) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ChartboostLevel[] levels = ChartboostLevel.values();
                // Example: 2 gives LEVEL_PICTURE; 5 or -1 gives null.
                ChartboostLevel l = level >= 0 && level < levels.length ? levels[level] : null;
                for (JNIAdHandler listener : sListeners) {
                    listener.showChartboost(l);
                }
            }
        });
    }
}
