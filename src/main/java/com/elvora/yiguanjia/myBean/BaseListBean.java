/*
 * Adds a generic list payload to the base response; its getter lazily creates and keeps an empty
 * list, so callers never receive null.
 */
package com.elvora.yiguanjia.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BaseListBean <T> extends BaseResponse{

    List<T> dataList;
    public List<T> getDataList(){
        if (dataList==null){
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
