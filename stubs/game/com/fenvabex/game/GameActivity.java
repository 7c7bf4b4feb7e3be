// Stand-in for the game's activity (the C++ game can't run here): it hosts WJUtilsVivoNative and
// hands its lifecycle and back key on, as the game does.
package com.fenvabex.game;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.fenvabex.libraryvivounit.WJUtilsVivoNative;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class GameActivity extends Activity implements WJUtilsInterface {
    private WJUtilsVivoNative mUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setText("GAME");
        game.setTextColor(Color.WHITE);
        game.setBackgroundColor(Color.rgb(20, 90, 40));
        game.setGravity(Gravity.CENTER);
        setContentView(game);
        mUtils = new WJUtilsVivoNative();
        mUtils.start(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public WJUtilsVivoNative getUtils() {
        return mUtils;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUtils.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUtils.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // "1": an ad took the back key; otherwise the game asks to exit (message 1).
        String answer = mUtils.onBackKeyPressed();
        System.out.println("back key -> " + answer);
        if (!"1".equals(answer)) {
            WJUtils.call_java_message(1, "");
        }
    }
}
