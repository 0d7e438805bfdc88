/*
 * Contract a presenter follows to take and release its view.
 */
package com.lixin.commonlibrary.base;

/**
 * presenter 在界面创建时接过界面，界面销毁时放开。
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
