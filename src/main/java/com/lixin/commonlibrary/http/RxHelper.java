/*
 * Static FlowableTransformers for use with compose. One turns a non-success answer into an error,
 * and the other sets the threads a request runs on.
 */
package com.lixin.commonlibrary.http;

import com.lixin.commonlibrary.base.BaseResponse;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * status 为 1 的应答原样传下去，其他的变成带服务器 message 的 ApiException。
     */
    public static <T extends BaseResponse> FlowableTransformer<T, T> handleMyResult() {
        return upstream -> upstream.map(response -> {
            if (response.getStatus() != 1) {
                // Throwing inside map ends the Flowable with onError carrying this exception, so
                // no onNext follows. For example, an answer with status 0 becomes ApiException(0,
                // message).
                throw new ApiException(response.getStatus(), response.getMessage());
            }
            return response;
        });
    }

    /**
     * 请求在 io 线程上执行，结果回到主线程。
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn moves the request off the main thread, and observeOn delivers results on the
        // main thread, where views may be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
