/*
 * Shared base for this package's fragments: each one gets a fresh myPresenter, request errors
 * become short toasts, and the base class's loading calls also show a shared loading dialog.
 */
package com.elvora.yiguanjia.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lixin.commonlibrary.base.BaseCommonFragment;
import com.lixin.commonlibrary.http.ApiException;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.yiguanjia.presenter.myPresenter;

public abstract class BaseFragment extends BaseCommonFragment<myPresenter> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated so the presenter already exists for anything the
        // base class starts from there.
        mPresenter = new myPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        throwable.printStackTrace();
        // Only an ApiException with a non-empty display message reaches the user; any other
        // throwable is just printed.
        if (throwable instanceof ApiException) {
            String displayMessage = ((ApiException) throwable).getDisplayMessage();
            if (!TextUtils.isEmpty(displayMessage)) {
                ToastUtils.showShort(displayMessage);
            }
        }
    }
    @Override
    public void showError(Throwable throwable, int tag) {
        handleThrowable(throwable);
    }
    @Override
    public void showLoading(){
        super.showLoading();
        DialogUtils.getInstance().showLoading(mContext);
    }
    @Override
    public void dismissLoading(){
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

}
