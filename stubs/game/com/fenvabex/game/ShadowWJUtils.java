// Stand-in for the game's C++ side (JNI): a Robolectric shadow answering WJUtils' native functions.
package com.fenvabex.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import wj.utils.WJUtils;

@Implements(WJUtils.class)
public class ShadowWJUtils {
    /** Every call_cpp_back the game got, as "type,param,code". */
    public static final List<String> CALLBACKS = new ArrayList<>();
    /** Whether the game takes rewarded ads; a test may set it otherwise. */
    public static boolean isV2 = true;

    @Implementation
    protected static void call_cpp_back(int type, String param, int code) {
        String call = type + "," + param + "," + code;
        CALLBACKS.add(call);
        System.out.println("game <- call_cpp_back(" + call + ")");
    }

    @Implementation
    protected static boolean nativeIsV2() {
        return isV2;
    }

    public static void reset() {
        CALLBACKS.clear();
        isV2 = true;
    }
}
