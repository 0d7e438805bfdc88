/*
 * Base fragment for the presenter pattern. It inflates getLayoutId's layout without attaching it
 * to the container and keeps the host context from onAttach. It ties the presenter's attach and
 * detach to the fragment's view rather than to the fragment, so a fragment whose view is rebuilt
 * attaches again each time. The loading hooks do nothing unless a subclass overrides them.
 */
package com.lixin.commonlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 所有片段的基类。子类在 super.onViewCreated 之前给 mPresenter 赋值。
 * onViewCreated 依次：ButterKnife、presenter 接过界面，然后 initView、initListener、initData。
 */
public abstract class BaseCommonFragment<P extends BasePresenter<BaseView>> extends Fragment implements BaseView {

    protected Context mContext;
    protected P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Throws NullPointerException if the subclass left mPresenter null, since nothing here
        // creates it.
        mPresenter.attachView(this);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Undoes the attach from onViewCreated, so a later onViewCreated for the same fragment
        // attaches afresh rather than twice.
        mPresenter.detachView();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void lazyLoad();

    /**
     * 布局中 TitleBar 的 id，没有时返回 0（现有片段都没有标题栏）。
     */
    protected abstract int getTitleBar();

    protected abstract void onRightClickListener(View v);

    /**
     * 处理请求失败：由子类决定如何提示。
     */
    public abstract void handleThrowable(Throwable throwable);

    /**
     * 交给所在界面设置状态栏，见 BaseCommonMvpActivity.setStatusBar。
     */
    protected void setStatusBar(boolean darkFont) {
        ((BaseCommonMvpActivity<?>) getActivity()).setStatusBar(darkFont);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
