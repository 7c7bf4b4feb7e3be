/*
 * Connects the game's native bridge to vivo ads and the vivo SDK. start logs in, registers this
 * object as the ad JNI listener and creates the ad executor that every ad request and lifecycle
 * callback goes through. Integer action codes arrive in onHandleMessage (commands) and
 * onHandleRetStringMessage (queries returning strings), and codes not handled here go to the base
 * class. Exit goes through the vivo exit dialog.
 */
package com.fenvabex.libraryvivounit;

import android.os.Message;
import android.text.TextUtils;

import com.fenvabex.ads.vivo.VIVOExecutor;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.ChartboostLevel;
import com.fenvabex.jni.JNIAdHandler;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.LogUtils;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class WJUtilsVivoNative extends WJUtils implements JNIAdHandler {

    /**
     * Null until start runs. The activity lifecycle methods below dereference it without a check,
     * so they rely on start having been called first.
     */
    private VIVOExecutor mVIVOAd;
    private static final String GOOGLE_PLAY_URL = "https://play.google.com/";

    public WJUtilsVivoNative() {
        LogUtils.D("INTO THIS WJUtilsVivoNative");
    }

    @Override
    public void start(WJUtilsInterface activity) {
        super.start(activity);
        VivoIAPImplement.getInstance().login(getActivity());

        AdUtils.addAdJniListener(this);
        mVIVOAd = new VIVOExecutor(getActivity());
        mVIVOAd.onCreate();
    }

    @Override
    public void showChartboost(ChartboostLevel level) {
        if (level == null) {
            return;
        }

        // Cases fall through without break. A play-button request on a later launch therefore
        // meets the resume-gap check, and any request that passes reaches showInter. Example:
        // paused at 10,000 and resumed at 95,000 gives 85,000, which is not above 90 * 1000, so no
        // interstitial is shown.
        switch (level) {
            case LEVEL_CLICK_PLAY_BUTTON:
                if (isFirstOpen()) {
                    return;
                }
                // 非首次打开时按恢复间隔判断
            case LEVEL_RESUME:
                if (onResumeTime - onPausedTime <= 90 * 1000) {
                    return;
                }

            case LEVEL_PICTURE:
            case LEVEL_LOADING_IN_GAME:
            case LEVEL_LOADING_OUT_GAME:
                mVIVOAd.showInter();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean onHandleMessage(Message msg) {
        // The base class gets first claim on each code. Codes neither handles return false.
        if (super.onHandleMessage(msg))
            return true;

        boolean ret = true;
        String param = msg.getData().getString("param");
        switch (msg.what) {
            case 51: {
                LogUtils.D("play video: " + nativeIsV2());
                if (nativeIsV2()) {
                    mVIVOAd.showRewarded();
                } else {
                    mVIVOAd.showInter();
                }
                break;
            }
            case 2: {
                sendMail(param);
                break;
            }
            case 12: {
                mVIVOAd.param(param);
                mVIVOAd.showBanner();
                break;
            }
            case 13:
                mVIVOAd.hideBanner();
                break;
            case 31: {
                // Params "1" and "2" suppress the interstitial; null, empty or any other value
                // shows it.
                if (!TextUtils.isEmpty(param)
                        && ("1".equals(param) || "2".equals(param))) {
                    //跳过HomeScreen广告位
                    LogUtils.D("skip chartboost home screen ad location");
                    break;
                }

                mVIVOAd.showInter();
                break;
            }
            case 135:
                mVIVOAd.showInter();
                break;
            // 已处理, 无需操作
            case 19:
            case 20:
            case 21:
            case 25:
                break;
            case 35:
                mVIVOAd.onDestroy();
                break;
            default:
                ret = false;
        }

        return ret;
    }

    @Override
    protected String onHandleRetStringMessage(int actionType, String param) {
        String ret = null;
        switch (actionType) {
            case 118:
                ret = mVIVOAd.interIsLoaded();
                break;
            case 52:
                // When offline, rewarded availability is reported as "0" without asking the
                // executor.
                if (!DeviceUtils.isNetworkConnected()) {
                    ret = "0";
                } else {
                    ret = mVIVOAd.rewardedIsLoaded();
                }
                break;
            case 136:
                ret = "Y";
                break;
            case 102:
                ret = mVIVOAd.getBannerWH();
                break;
            case 105:
                ret = DeviceUtils.getDeviceIdV2();
                break;
            case 36:
            case 57:
                ret = mVIVOAd.bannerIsShown();
                break;
            case 79:
                ret = "0";
                break;
        }

        // A null from the switch or from an executor query falls back to the base class, so
        // unknown codes and unanswered queries both get the parent's answer.
        if (ret == null)
            ret = super.onHandleRetStringMessage(actionType, param);

        return ret;
    }

    @Override
    protected boolean canExitGame() {
        // Returns false at once so the caller does not exit. The game ends later only if the user
        // confirms in the vivo exit dialog; cancel leaves it running.
        VivoIAPImplement.getInstance().exit(getActivity(), new VivoIAPImplement.IExitCallBack() {
            @Override
            public void onExit() {
                exitGame();
            }
            @Override
            public void onCancel() { }
        });
        return false;
    }

    @Override
    public void registerIap() {

    }

    @Override
    public void unRegisterIap() {

    }

    @Override
    protected void requestIap(String iapId) {
    }

    @Override
    protected String getPlatformMoreGameUrl() {
        return null;
    }

    @Override
    public void extractObbFile() {}

    @Override
    public void registerNotification() {

    }

    @Override
    public String getStoreName() {
        return "VIVO";
    }

    @Override
    public String getPlatformName() {
        return "GooglePlay";
    }

    @Override
    protected void onActivityCreate() {

    }

    @Override
    protected void onActivityStart() {
        mVIVOAd.onStart();
    }

    @Override
    protected void onActivityStop() {
        mVIVOAd.onStop();
    }

    @Override
    protected void onActivityPause() {
        mVIVOAd.onPause();
    }

    @Override
    protected void onActivityResume() {
        mVIVOAd.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVIVOAd.onDestroy();
    }

    @Override
    public String onBackKeyPressed() {
        // Returns "1" while a rewarded ad is in progress, and "0" otherwise, including before
        // start has created the executor.
        return mVIVOAd != null && mVIVOAd.isRewardedStart()?"1":"0";
    }

    public static void sendMail(String param) {
        String to = null;
        String subject = null;
        String body = null;
        String name = null;

        // param must be non-null and is split on "|" into to, subject, body and name. String.split
        // drops trailing empty fields, so "a@b|Hi||" yields only two parts and body stays null. An
        // empty first field leaves the recipient null.
        String[] all = param.split("\\|");
        if (!"".equals(all[0])) {
            to = all[0];
        }
        if (all.length >= 2) {
            subject = all[1];
        }
        if (all.length >= 3) {
            body = all[2];
        }
        if (all.length >= 4) {
            name = all[3];
        }

        if (name != null) {
            if (body != null && body.contains(GOOGLE_PLAY_URL)) {
                body = body.substring(0, body.indexOf(GOOGLE_PLAY_URL));
                body = body + "请打开“软件商店”搜索 “" + AppInfoUtils.getAppName() + "”。";
            } else {
                body = "请打开“软件商店”搜索 “" + AppInfoUtils.getAppName() + "”。";
            }
        }

        sendMail(to == null ? null : new String[]{to}, subject, body, name);
    }
}
