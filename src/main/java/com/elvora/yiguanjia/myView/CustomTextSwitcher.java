/*
 * Rotates through strings with a self-reposting runnable on the view's handler, stopped when the
 * view detaches; every child the factory makes is a single-line, ellipsized 14sp text view.
 */
package com.elvora.yiguanjia.myView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播一组文字的 TextSwitcher（首页公告）：bindData 给文字，startSwitch 按间隔切到下一条。
 */
public class CustomTextSwitcher extends TextSwitcher {

    /**
     * Held by reference, so later edits by the caller change what rotates.
     */
    private List<String> data = new ArrayList<>();
    private int index;
    private long interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start: with 3 strings, index 2 becomes 0.
            index = (index + 1) % data.size();
            setText(data.get(index));
            // Reposts itself, so the rotation runs until removeCallbacks.
            postDelayed(this, interval);
        }
    };

    public CustomTextSwitcher(Context context) {
        this(context, null);
    }

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView tv = new TextView(context);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(14);
            tv.setTextColor(Color.parseColor("#333333"));
            return tv;
        });
    }

    public void setInAnimation(int animId) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), animId));
    }

    public void setOutAnimation(int animId) {
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), animId));
    }

    public void bindData(List<String> list) {
        data = list;
        index = 0;
    }

    /**
     * 先显示第一条，之后每 interval 毫秒换下一条；再次调用会重新开始。
     */
    public void startSwitch(long interval) {
        // Cancels a pending step first so repeated calls never run two rotations at once.
        removeCallbacks(next);
        this.interval = interval;
        // Needs a non-empty list, since get(0) throws on an empty one; setCurrentText shows the
        // first entry without animation.
        setCurrentText(data.get(0));
        // A single string is shown without scheduling the loop.
        if (data.size() > 1) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so no step runs after the view leaves the window.
        removeCallbacks(next);
    }
}
