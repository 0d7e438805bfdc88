/*
 * Base presenter that pairs a view with the requests made for it; subclasses register each
 * subscription through addSubscribe between attachView and detachView.
 */
package com.lixin.commonlibrary.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 保存每个请求的订阅，界面离开时全部取消，回调不会再落到已销毁的界面上。
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {

    protected V mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear() disposes every held subscription but keeps the composite usable, so the same
        // presenter can attach again and add new requests; dispose() would refuse later additions.
        mCompositeDisposable.clear();
    }
}
