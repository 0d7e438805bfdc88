package com.elvora.yiguanjia.myBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一页数据。count 是符合条件的总条数，不是本页条数。
 */
public class BaseObjectListBean<T> implements Serializable {

    ArrayList<T> list;
    int count;

    /**
     * Creates and keeps an empty list on first read when none was set, so callers never get null.
     */
    public ArrayList<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public int getCount() {
        return count;
    }
}
