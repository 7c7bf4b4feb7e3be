package wj.utils;

import android.content.Context;

/**
 * attachBaseContext may be called freely; it has no effect.
 */
public class MultiDexApplicationDelegte {
    public void attachBaseContext(Context base) {
        // minSdk 21+: the platform (ART) loads every dex itself, nothing to do here.
    }
}
