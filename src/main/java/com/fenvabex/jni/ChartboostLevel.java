/*
 * Ad spots the game sends as ordinals 0 to 4, decoded by AdUtils.
 */
package com.fenvabex.jni;

/**
 * 游戏传来的广告位置, 按ordinal传递, 顺序不可变
 */
public enum ChartboostLevel {
    LEVEL_CLICK_PLAY_BUTTON,
    LEVEL_RESUME,
    LEVEL_PICTURE,
    LEVEL_LOADING_IN_GAME,
    LEVEL_LOADING_OUT_GAME
}
