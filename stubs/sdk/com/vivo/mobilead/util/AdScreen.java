// Stand-in for vivo's ad SDK: the plain full-screen view its interstitial, splash and video show.
package com.vivo.mobilead.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdScreen {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** Puts a solid view over the activity: the text centred, the mark (close or skip) at the top right. */
    public static View show(Activity activity, int color, String text, View.OnClickListener onText,
                            String mark, View.OnClickListener onMark) {
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(color);
        TextView title = new TextView(activity);
        title.setText(text);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        if (onText != null) {
            title.setOnClickListener(onText);
        }
        view.addView(title, new FrameLayout.LayoutParams(MATCH, MATCH));
        TextView close = new TextView(activity);
        close.setText(mark);
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(onMark);
        view.addView(close, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(MATCH, MATCH));
        return view;
    }

    public static void remove(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
