/*
 * Bridges the native game and Android. The game posts numbered messages through call_java_message,
 * which a main-looper Handler hands to onHandleMessage, and asks synchronous questions through
 * call_java_ret_string, which onHandleRetStringMessage answers on the caller's thread. Both static
 * entry points and sendMail go through the single instance that start registers, so start must run
 * before any of them. start also records whether the app was opened before, then runs the
 * subclass's create, purchase, notification and OBB hooks in that order. Lifecycle calls stamp
 * pause and resume times and forward to the matching hooks.
 */
package wj.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Java half of the bridge to the C++ game.
 */
public abstract class WJUtils {
    /**
     * The instance the last start registered; each new start replaces it for every static entry
     * point.
     */
    private static WJUtils sInstance;

    private WJUtilsInterface mActivity;
    private Handler mHandler;
    /**
     * Fixed once in start, so it stays true for this whole run even though the stored flag is
     * written at once.
     */
    private boolean mFirstOpen;

    /**
     * Wall-clock milliseconds, stamped before the hook runs so the hook already sees the new
     * value.
     */
    protected long onPausedTime, onResumeTime;

    // The game's own functions
    public static native void call_cpp_back(int type, String param, int code);

    public static native boolean nativeIsV2();

    /**
     * Game → Java: handled later on the main thread by onHandleMessage.
     */
    public static void call_java_message(int what, String param) {
        // obtainMessage binds the message to the main-looper handler made in start; before start,
        // sInstance is null and this throws NullPointerException.
        Message msg = sInstance.mHandler.obtainMessage(what);
        // The param travels in the Bundle under the key "param"; the base handler ignores it, but
        // overrides can read it.
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.setData(data);
        // Returns at once; the handler runs later on the main thread, so the game never waits.
        msg.sendToTarget();
    }

    /**
     * Game → Java: answered at once by onHandleRetStringMessage.
     */
    public static String call_java_ret_string(int actionType, String param) {
        // No thread hand-off: overrides run on whatever thread the game calls from, and an unknown
        // code gives the game null.
        return sInstance.onHandleRetStringMessage(actionType, param);
    }

    public void start(WJUtilsInterface activity) {
        mActivity = activity;
        sInstance = this;
        SharedPreferences sp = getActivity().getSharedPreferences("wj_utils", Activity.MODE_PRIVATE);
        // Read before writing: on the first start there is no "opened" key, getBoolean falls back
        // to false and mFirstOpen becomes true, while every later start reads true and gets false.
        mFirstOpen = !sp.getBoolean("opened", false);
        sp.edit().putBoolean("opened", true).apply();
        // Bound to the main looper, so messages posted from any thread are handled on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return onHandleMessage(msg);
            }
        });
        // The hooks run only after mActivity, sInstance and mHandler are set, so they can already
        // use getActivity and receive messages.
        onActivityCreate();
        registerIap();
        registerNotification();
        extractObbFile();
    }

    public Activity getActivity() {
        return mActivity.getActivity();
    }

    /** true when the game had not been opened before this start */
    public boolean isFirstOpen() {
        return mFirstOpen;
    }

    public void onStart() {
        onActivityStart();
    }

    public void onStop() {
        onActivityStop();
    }

    public void onPause() {
        onPausedTime = System.currentTimeMillis();
        onActivityPause();
    }

    public void onResume() {
        onResumeTime = System.currentTimeMillis();
        onActivityResume();
    }

    public void onDestroy() {
        // Only purchases are released here; no other hook runs on destroy.
        unRegisterIap();
    }

    protected boolean onHandleMessage(Message msg) {
        // 1: 游戏请求退出
        if (msg.what == 1) {
            // Returning true consumes the message even when canExitGame refuses the exit.
            if (canExitGame()) {
                exitGame();
            }
            return true;
        }
        return false;
    }

    protected String onHandleRetStringMessage(int actionType, String param) {
        switch (actionType) {
            case 3:
                return getStoreName();
            case 4:
                return getPlatformName();
            default:
                return null;
        }
    }

    protected boolean canExitGame() {
        return true;
    }

    protected void exitGame() {
        getActivity().finish();
    }

    public static void sendMail(String[] to, String subject, String body, String name) {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps, and the addresses,
        // subject and text go in as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Wrapped in a chooser titled with name and started from the registered instance's
        // Activity, so start must have run.
        sInstance.getActivity().startActivity(Intent.createChooser(intent, name));
    }

    public abstract void registerIap();

    public abstract void unRegisterIap();

    protected abstract void requestIap(String iapId);

    protected abstract String getPlatformMoreGameUrl();

    public abstract void extractObbFile();

    public abstract void registerNotification();

    public abstract String getStoreName();

    public abstract String getPlatformName();

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityStop();

    protected abstract void onActivityPause();

    protected abstract void onActivityResume();

    public abstract String onBackKeyPressed();
}
