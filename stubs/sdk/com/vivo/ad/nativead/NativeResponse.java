// Stand-in for vivo's ad SDK: one native ad; its images point at this machine, where nothing is served.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import com.fenvabex.utils.LogUtils;

public class NativeResponse {
    private final String mPosId;

    public NativeResponse(String posId) {
        mPosId = posId;
    }

    public int getAdType() {
        return 2;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getTitle() {
        return "vivo native " + mPosId;
    }

    public String getDesc() {
        return "A stand-in ad with nothing behind it.";
    }

    public String getIconUrl() {
        return "http://localhost/vivo-stand-in/icon.png";
    }

    public String getImgUrl() {
        return "http://localhost/vivo-stand-in/img.png";
    }

    public void onClicked(View view) {
        LogUtils.D("vivo native clicked: " + mPosId);
    }

    public void onExposured(View view) {
        LogUtils.D("vivo native exposed: " + mPosId);
    }
}
