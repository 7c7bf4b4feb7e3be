/*
 * Builds a native ad view entirely in code and lets the ad code fill it through chained setters.
 * The constructor picks the shape from the position: a 60dp full-width strip for banners, a dimmed
 * full screen with a centred 300x250dp card for interstitials, and a full-screen card for any
 * other position. image() and icon() bind content and choose between the big-image view and the
 * icon group, but that choice only becomes visible when show() or adRequestSuccess() calls
 * showBound(). A main-thread Handler drives the countdown, and destroy() cancels it and detaches
 * the root view.
 */
package com.fenvabex.fm.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;

import static com.fenvabex.utils.ConvertUtils.dip2px;

/**
 * 原生广告布局, 全部在代码里创建: 大图或图标+标题+描述+按钮, 关闭按钮, 广告标识和 logo
 */
public class OVNativeLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Root view the caller attaches to its own layout; it starts GONE and only show() makes it
     * visible.
     */
    public FrameLayout self;
    /**
     * Default params of the close button, a 20dp square at the top right of the card;
     * close(params) replaces them on the view without updating this field.
     */
    public FrameLayout.LayoutParams closeParam;
    private final ImageView mImage, mIcon, mLogo;
    private final LinearLayout mIconGroup;
    private final TextView mTitle, mDes, mClose, mTag;
    private final Button mButton;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Records which content the last image() or icon() call bound; true by default, so a layout
     * given neither shows the empty big-image view.
     */
    private boolean mImageMode = true;
    /**
     * Stored by setCountDownTimes; the delay is read when startCountDown is called, the count only
     * when the first tick runs.
     */
    private int mDelaySeconds, mCountSeconds;

    public OVNativeLayout(Activity activity, PositionEnum position) {
        boolean banner = position == PositionEnum.BANNER;
        self = new FrameLayout(activity);
        FrameLayout card;
        if (banner) {
            // 横幅: 整宽 60dp, 调用方换成 WRAP_CONTENT 时靠最小尺寸保持大小
            card = self;
            self.setLayoutParams(new FrameLayout.LayoutParams(MATCH, dip2px(60)));
            self.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);
            self.setMinimumHeight(dip2px(60));
        } else {
            // 插屏: 全屏半透明遮罩, 中间 300x250 卡片; 开屏: 全屏卡片
            card = new FrameLayout(activity);
            self.setLayoutParams(new FrameLayout.LayoutParams(MATCH, MATCH));
            if (position == PositionEnum.INTERSTITIAL) {
                self.setBackgroundColor(0x99000000);
                self.addView(card, new FrameLayout.LayoutParams(dip2px(300), dip2px(250), Gravity.CENTER));
            } else
                self.addView(card, new FrameLayout.LayoutParams(MATCH, MATCH));
        }
        // Only the card turns white; for interstitials the dimmed root stays visible around it.
        card.setBackgroundColor(Color.WHITE);

        mImage = new ImageView(activity);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mImage.setBackgroundColor(Color.LTGRAY);
        // The big image fills the whole card and FIT_XY stretches it to that size without keeping
        // its aspect ratio.
        card.addView(mImage, new FrameLayout.LayoutParams(MATCH, MATCH));

        mIconGroup = new LinearLayout(activity);
        // Banners lay icon, texts and button out in one row; every other position stacks them in a
        // column.
        mIconGroup.setOrientation(banner ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        mIconGroup.setGravity(Gravity.CENTER);
        mIconGroup.setPadding(dip2px(8), dip2px(4), dip2px(8), dip2px(4));
        // Hidden until showBound() switches to icon mode.
        mIconGroup.setVisibility(View.GONE);
        card.addView(mIconGroup, new FrameLayout.LayoutParams(MATCH, MATCH));
        mIcon = new ImageView(activity);
        mIcon.setBackgroundColor(Color.GRAY);
        int iconSize = dip2px(banner ? 48 : 64);
        mIconGroup.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(banner ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        texts.setPadding(dip2px(8), dip2px(4), dip2px(8), dip2px(4));
        // In a banner the text column gets zero width and weight 1, so it takes the space left
        // between icon and button; elsewhere it spans the full width.
        mIconGroup.addView(texts, new LinearLayout.LayoutParams(banner ? 0 : MATCH, WRAP, banner ? 1 : 0));
        mTitle = new TextView(activity);
        mTitle.setTextColor(0xFF333333);
        mTitle.setTextSize(banner ? 14 : 18);
        mTitle.setMaxLines(1);
        texts.addView(mTitle);
        mDes = new TextView(activity);
        mDes.setTextColor(0xFF666666);
        mDes.setTextSize(12);
        mDes.setMaxLines(2);
        texts.addView(mDes);
        mButton = new Button(activity);
        mIconGroup.addView(mButton, new LinearLayout.LayoutParams(WRAP, WRAP));

        mClose = new TextView(activity);
        mClose.setText("×");
        mClose.setGravity(Gravity.CENTER);
        mClose.setTextColor(Color.WHITE);
        mClose.setBackgroundColor(0x66000000);
        // Hidden at first; callers reveal or style it through the AQuery that close() returns.
        mClose.setVisibility(View.GONE);
        // Kept in a field so callers can read or tweak the default placement of the close button.
        closeParam = new FrameLayout.LayoutParams(dip2px(20), dip2px(20), Gravity.TOP | Gravity.RIGHT);
        card.addView(mClose, closeParam);

        mTag = new TextView(activity);
        mTag.setTextColor(Color.WHITE);
        mTag.setTextSize(10);
        mTag.setBackgroundColor(0x66000000);
        mTag.setPadding(dip2px(2), 0, dip2px(2), 0);
        // Hidden until a caller shows it through tag(); logo() hides it again.
        mTag.setVisibility(View.GONE);
        card.addView(mTag, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM | Gravity.LEFT));

        mLogo = new ImageView(activity);
        mLogo.setVisibility(View.GONE);
        // The logo sits in the same bottom-left corner as the tag, which is why logo() hides the
        // tag.
        card.addView(mLogo, new FrameLayout.LayoutParams(WRAP, dip2px(14), Gravity.BOTTOM | Gravity.LEFT));

        // Everything stays hidden until show().
        self.setVisibility(View.GONE);
    }

    /**
     * Each call wraps the same close view in a new AQuery, so callers can set its text, visibility
     * or click handler fluently.
     */
    public AQuery close() {
        return new AQuery(mClose);
    }

    public AQuery close(FrameLayout.LayoutParams params) {
        mClose.setLayoutParams(params);
        return close();
    }

    public AQuery tag() {
        return new AQuery(mTag);
    }

    /**
     * 大图广告; 显示哪种内容在 show() 或 adRequestSuccess() 时生效
     */
    public OVNativeLayout image(String url) {
        mImageMode = true;
        // The mode flag flips right away, while AQuery fetches the URL into the view.
        new AQuery(mImage).id(mImage).image(url);
        return this;
    }

    public OVNativeLayout icon(String url) {
        // The last call wins: icon() after image() switches to the icon layout, although the big
        // image that was already requested is still loaded into its view.
        mImageMode = false;
        new AQuery(mIcon).id(mIcon).image(url);
        return this;
    }

    public OVNativeLayout title(String text) {
        mTitle.setText(text);
        return this;
    }

    public OVNativeLayout des(String text) {
        mDes.setText(text);
        return this;
    }

    public OVNativeLayout clickButton(int stringRes) {
        mButton.setText(stringRes);
        return this;
    }

    /**
     * The same listener goes on the root and the button, so a tap anywhere on the ad counts; for
     * an interstitial that includes the dimmed area around the card.
     */
    public OVNativeLayout click(View.OnClickListener listener) {
        self.setOnClickListener(listener);
        mButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Showing a logo hides the tag, since both occupy the bottom-left corner.
     */
    public void logo(Bitmap bitmap) {
        mLogo.setImageBitmap(bitmap);
        mLogo.setVisibility(View.VISIBLE);
        mTag.setVisibility(View.GONE);
    }

    /**
     * Applies mImageMode so that exactly one of the big image and the icon group is visible.
     */
    private void showBound() {
        mImage.setVisibility(mImageMode ? View.VISIBLE : View.GONE);
        mIconGroup.setVisibility(mImageMode ? View.GONE : View.VISIBLE);
    }

    public void show() {
        showBound();
        self.setVisibility(View.VISIBLE);
    }

    public void hide() {
        self.setVisibility(View.GONE);
    }

    public void destroy() {
        // Drops pending countdown runs first, so no listener callback fires after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        if (self.getParent() != null)
            ((ViewGroup) self.getParent()).removeView(self);
    }

    /**
     * 横幅请求成功: 换上新绑定的内容
     */
    public void adRequestSuccess() {
        // Unlike show(), this leaves the root's visibility alone, so a hidden banner gets its new
        // content but stays hidden.
        showBound();
    }

    /**
     * 横幅请求失败: 保留上一条广告
     */
    public void adRequestFailed() {
        // The views and the current binding are left unchanged.
        LogUtils.E("native ad request failed, keep the last ad. ");
    }

    public void setCountDownTimes(int delaySeconds, int countSeconds) {
        mDelaySeconds = delaySeconds;
        mCountSeconds = countSeconds;
    }

    /**
     * 延迟 delaySeconds 后开始: onCountDownStart, 每秒 onTick(N..1), 再过一秒 onFinish
     */
    public void startCountDown(final AdCountDownListener listener) {
        // Cancels any running countdown so two never tick at once; this clears every other
        // callback queued on mHandler as well.
        mHandler.removeCallbacksAndMessages(null);
        Runnable tick = new Runnable() {
            // -1 marks the first run, when the count is read and onCountDownStart fires.
            private int remain = -1;

            @Override
            public void run() {
                if (remain < 0) {
                    // Example with mCountSeconds = 3: start and onTick(3) at once, onTick(2) after
                    // 1s, onTick(1) after 2s, onFinish after 3s; with 0, onFinish follows
                    // onCountDownStart immediately.
                    remain = mCountSeconds;
                    listener.onCountDownStart();
                }
                if (remain > 0) {
                    listener.onTick(remain--);
                    mHandler.postDelayed(this, 1000);
                } else
                    listener.onFinish();
            }
        };
        // With no delay the first run happens on the caller's thread, so onCountDownStart and the
        // first onTick fire before startCountDown returns.
        if (mDelaySeconds > 0)
            mHandler.postDelayed(tick, mDelaySeconds * 1000L);
        else
            tick.run();
    }

    /**
     * Callbacks from later runs arrive on the main thread through mHandler.
     */
    public interface AdCountDownListener {
        void onCountDownStart();

        void onTick(int remain);

        void onFinish();
    }
}
