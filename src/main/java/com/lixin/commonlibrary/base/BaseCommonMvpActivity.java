/*
 * Base screen for the presenter pattern. Besides the steps its class comment lists, it registers
 * each instance with JActivityManager. When getTitleBar gives a non-zero id, it wires that
 * TitleBar so its left button finishes the screen and its right button goes to
 * onRightClickListener. onDestroy undoes both the presenter attach and the registration.
 * setStatusBar flips only the light-status-bar bit in the decor view's system UI flags and leaves
 * the other bits as they are.
 */
package com.lixin.commonlibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.JActivityManager;

import butterknife.ButterKnife;

/**
 * 所有界面的基类。子类在 super.onCreate 之前给 mPresenter 赋值。
 * onCreate 依次：布局、ButterKnife、presenter 接过界面、加入界面栈、标题栏，
 * 然后 initView、initListener、initData。
 */
public abstract class BaseCommonMvpActivity<P extends BasePresenter<BaseView>> extends FragmentActivity implements BaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Throws NullPointerException if the subclass did not set mPresenter before calling
        // super.onCreate.
        mPresenter.attachView(this);
        JActivityManager.getInstance().addActivity(this);
        // 0 means no title bar. Any other id must name a TitleBar in the layout just set, or
        // findViewById gives null or the wrong type and the listener setup fails.
        if (getTitleBar() != 0) {
            TitleBar titleBar = findViewById(getTitleBar());
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }

                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    onRightClickListener(v);
                }
            });
        }
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        JActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * 布局中 TitleBar 的 id，没有标题栏时返回 0。
     */
    protected abstract int getTitleBar();

    /**
     * 标题栏右侧按钮被点击。
     */
    protected abstract void onRightClickListener(View v);

    protected abstract void retryStart();

    /**
     * darkFont 为 true 时状态栏用深色文字和图标（浅色背景），false 时用浅色。
     */
    protected void setStatusBar(boolean darkFont) {
        View decor = getWindow().getDecorView();
        // Reads the current flags first so that setting or clearing one bit keeps the rest. For
        // example, flags 0x0400 with darkFont true become 0x2400, since
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is 0x2000; with false they stay 0x0400.
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
