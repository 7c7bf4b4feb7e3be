// Stand-in for vivo's game-union SDK (sign-in and exit dialog); there is no account here.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenvabex.utils.LogUtils;

public class VivoUnionSDK {
    private static String sAppId;

    public static void initSdk(Context context, String appId, boolean debug) {
        sAppId = appId;
        LogUtils.D("vivo union stand-in init: " + appId);
    }

    public static String getAppId() {
        return sAppId;
    }

    public static void login(Activity activity) {
        LogUtils.D("vivo union stand-in login: no account to sign in");
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
