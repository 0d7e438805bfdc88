// Stand-in for com.youth.banner.Banner (Banner 1.4.x, not served): one ImageView per item, drawn by the
// ImageLoader, showing the next item every delay, with a row of dots under them.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** The style the code sets: a dot for each item. */
    private static final int CIRCLE_INDICATOR = 1;
    /** The indicator gravity the code sets: dots in the middle. */
    private static final int CENTER = 6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mBannerStyle;
    private int mIndicatorGravity;
    private int mDelayTime;
    private List<?> mItems = new ArrayList<>();
    private int mCurrent;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            show(mCurrent + 1);
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        mIndicatorGravity = indicatorGravity;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void start() {
        build();
    }

    /** Shows these items in place of the current ones; null means none. */
    public void update(List<?> items) {
        mItems = items == null ? new ArrayList<>() : items;
        build();
    }

    private void build() {
        removeAllViews();
        mImageViews.clear();
        mDots.clear();
        for (Object item : mItems) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Items are stacked and switched only by visibility in show, so a finger cannot swipe
            // between them in this stub, unlike Banner, which pages its items in a ViewPager.
            addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mImageLoader.displayImage(getContext(), item, imageView);
            mImageViews.add(imageView);
        }
        if (mBannerStyle == CIRCLE_INDICATOR && mItems.size() > 1) {
            addDots();
        }
        show(0);
        restartLoop();
    }

    private void addDots() {
        int size = dp(6);
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < mItems.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            row.addView(dot, params);
            mDots.add(dot);
        }
        // Any gravity but CENTER puts the dots at the end in this stub, unlike Banner, which also
        // has a setting that places them at the start.
        int side = mIndicatorGravity == CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | side);
        params.setMargins(dp(10), 0, dp(10), dp(10));
        addView(row, params);
    }

    private void show(int index) {
        if (mImageViews.isEmpty()) {
            return;
        }
        mCurrent = index % mImageViews.size();
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.get(i).setVisibility(i == mCurrent ? VISIBLE : INVISIBLE);
        }
        for (int i = 0; i < mDots.size(); i++) {
            ((GradientDrawable) mDots.get(i).getBackground())
                    .setColor(i == mCurrent ? Color.WHITE : Color.argb(120, 255, 255, 255));
        }
    }

    /** Items move on only while the banner is on screen and has more than one. */
    private void restartLoop() {
        mHandler.removeCallbacks(mNext);
        if (isAttachedToWindow() && mImageViews.size() > 1) {
            mHandler.postDelayed(mNext, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mNext);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
