package com.fenvabex.fm.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Repeating timers on the main thread, one per tag.
 */
public class AdTimerUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * One runnable per tag; a new timer on the same tag replaces the old one.
     */
    private static final Map<Object, Runnable> TASKS = new HashMap<>();

    public interface AdNext {
        void onTick(long number);
    }

    /**
     * First tick one period after the start, then every period; ticks are numbered from 1.
     */
    public static void timerInterval(Object tag, final long seconds, final AdNext next) {
        // Stops any timer already on this tag before starting the new one.
        cancelByTag(tag);
        Runnable task = new Runnable() {
            private long number;

            @Override
            public void run() {
                // 先排下一次, 回调里可取消
                HANDLER.postDelayed(this, seconds * 1000);
                // Ticks are numbered from 1. Example: seconds 5 ticks 1 at 5 s, 2 at 10 s.
                next.onTick(++number);
            }
        };
        TASKS.put(tag, task);
        HANDLER.postDelayed(task, seconds * 1000);
    }

    public static boolean intervalTaskRunning(Object tag) {
        // Stays true until cancelByTag(); a timer never ends by itself.
        return TASKS.containsKey(tag);
    }

    public static void cancelByTag(Object tag) {
        Runnable task = TASKS.remove(tag);
        if (task != null) {
            HANDLER.removeCallbacks(task);
        }
    }
}
