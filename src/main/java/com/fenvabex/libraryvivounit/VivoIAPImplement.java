/*
 * Wraps the vivo union SDK for initialization, login and the exit dialog behind one lazily created
 * shared instance. init is static and separate from the instance: it reads the app id from
 * manifest meta-data and starts the SDK. exit reports the user's choice back through
 * IExitCallBack.
 */
package com.fenvabex.libraryvivounit;

import android.app.Activity;
import android.content.Context;

import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.LogUtils;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoIAPImplement {
    /**
     * Double-checked locking takes the lock only while the instance is still null, so later calls
     * return the existing object without synchronizing.
     */
    public static VivoIAPImplement getInstance(){
        if (instance == null){
            synchronized (VivoIAPImplement.class){
                if (instance == null){
                    instance = new VivoIAPImplement();
                }
            }
        }
        return instance;
    }

    private static VivoIAPImplement instance = null;

    public static void init(Context context){
        String vivoAPPID = AppInfoUtils.getMetaDataString("VIVO_IAP_APP_ID");
        // Without the VIVO_IAP_APP_ID meta-data entry the SDK is never initialized, and only a
        // debug log records it.
        if (vivoAPPID == null) {
            LogUtils.D("WJUtils   init failed param is null");
        } else {
            VivoUnionSDK.initSdk(context, vivoAPPID, false);
        }
    }

    /**
     * Vivo Login
     */
    void login(Activity activity){
        // Any exception from the SDK login is logged and swallowed, so the caller gets no sign
        // that login failed.
        try {
            VivoUnionSDK.login(activity);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.E("login exception: " + e.toString());
        }
    }

    /**
     * Vivo exit
     */
    void exit(Activity act, final IExitCallBack callBack) {
        // callBack must be non-null: the dialog's cancel maps to onCancel and its confirm to
        // onExit.
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                callBack.onCancel();
            }
            @Override
            public void onExitConfirm() {
                callBack.onExit();
            }
        });
    }

    /**
     * Vivo Pay
     */
    public void pay() {

    }


    public interface IExitCallBack {
        void onExit();
        void onCancel();
    }
}
