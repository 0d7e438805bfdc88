/*
 * Gson fills data with the type declared in ApiUrl; clothesCount reads 0 when the response omits
 * it.
 */
package com.elvora.yiguanjia.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

/**
 * 带一个 data 的应答。订单列表的应答还带衣物件数 clothesCount。
 */
public class BaseObjectBean<T> extends BaseResponse {

    T data;
    int clothesCount;

    public T getData() {
        return data;
    }

    public int getClothesCount() {
        return clothesCount;
    }
}
