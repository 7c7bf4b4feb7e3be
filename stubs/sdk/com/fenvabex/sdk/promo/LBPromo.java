// Stand-in for the game maker's house-ad (promo) service: no campaign unless a test gives one.
package com.fenvabex.sdk.promo;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LBPromo {
    private static final LBPromo INSTANCE = new LBPromo();
    private Activity mActivity;
    private String mCampaign;

    public static LBPromo getInstance() {
        return INSTANCE;
    }

    /** The campaign to show over the given activity; null takes it away. */
    public void setCampaign(Activity activity, String campaign) {
        mActivity = activity;
        mCampaign = campaign;
    }

    public boolean showInterstitial() {
        if (mCampaign == null) {
            return false;
        }
        final ViewGroup content = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        final TextView view = new TextView(mActivity);
        view.setText(mCampaign + "\n×");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFBF360C);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(view);
            }
        });
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }
}
