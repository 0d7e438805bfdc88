/*
 * Callbacks a presenter uses to drive the screen's loading display and error display.
 */
package com.lixin.commonlibrary.base;

/**
 * 界面一侧：presenter 通过它显示加载框和错误。
 */
public interface BaseView {

    void showLoading();

    void dismissLoading();

    /**
     * code 由发起请求的一方给出，让同一界面能分辨是哪个请求失败。
     */
    void showError(Throwable e, int code);
}
