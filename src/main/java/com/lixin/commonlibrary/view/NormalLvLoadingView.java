/*
 * Empty-list placeholder: a FrameLayout holding one centered TextView. Callers set the tip text
 * once and then report each load state through showLvNullTips.
 */
package com.lixin.commonlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 列表为空时的提示，子视图在代码中创建。开始时隐藏。
 */
public class NormalLvLoadingView extends FrameLayout {

    private final TextView tipsView;

    public NormalLvLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipsView = new TextView(context);
        // The tip is centered in whatever size the layout gives this view.
        addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * loading：列表还在加载；nullTips：列表为空。只有加载完且为空时才显示提示。
     */
    public void showLvNullTips(boolean loading, boolean nullTips) {
        // Only (loading false, nullTips true) shows the tip. (true, true) stays hidden while a
        // load runs, and (false, false) hides it once rows exist.
        setVisibility(!loading && nullTips ? VISIBLE : GONE);
    }

    public void setNullTipsString(String tips) {
        tipsView.setText(tips);
    }
}
