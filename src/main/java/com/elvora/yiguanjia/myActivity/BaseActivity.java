/*
 * Base screen for the app's activities. It puts a myPresenter in place and removes the window
 * title before the common base's onCreate runs. Presenter errors and loading state go to toasts
 * and a shared loading dialog. An ApiException with a non-empty display message becomes a short
 * toast; any other throwable only prints its stack trace.
 */
package com.elvora.yiguanjia.myActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.blankj.utilcode.util.ToastUtils;
import com.lixin.commonlibrary.base.BaseCommonMvpActivity;
import com.lixin.commonlibrary.http.ApiException;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.yiguanjia.presenter.myPresenter;

//继承活动的基类
public abstract class BaseActivity extends BaseCommonMvpActivity<myPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mPresenter = new myPresenter();

        // requestWindowFeature only takes effect before any content is added to the window, so it
        // has to come ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//请求窗口去除标题
        super.onCreate(savedInstanceState);
    }

    //输出错误异常信息到控制台，接口异常时提示信息
    public void handleThrowable(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getDisplayMessage();
            // A null or empty display message shows no toast at all.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
