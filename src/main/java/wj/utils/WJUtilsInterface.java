/*
 * Lets WJUtils reach the hosting Activity without knowing its class.
 */
package wj.utils;

import android.app.Activity;

/**
 * 游戏Activity提供给WJUtils的接口
 */
public interface WJUtilsInterface {
    Activity getActivity();
}
