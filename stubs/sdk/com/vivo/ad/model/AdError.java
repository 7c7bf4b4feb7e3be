// Stand-in for vivo's ad SDK: the error of a splash or native ad load.
package com.vivo.ad.model;

public class AdError {
    private final int mCode;
    private final String mMsg;

    public AdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getErrorCode() {
        return mCode;
    }

    public String getErrorMsg() {
        return mMsg;
    }

    @Override
    public String toString() {
        return mCode + "|" + mMsg;
    }
}
