/*
 * Groups a RecyclerView, its GridImageAdapter, the picked LocalMedia items, a list of image
 * strings and two int settings under one string key, so one object carries everything a single
 * image grid needs.
 */
package com.elvora.yiguanjia.myBean;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.yiguanjia.myAdapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapterBean {

    String key;
    RecyclerView recycle;
    GridImageAdapter adapter;
    List<LocalMedia> selectList;
    List<String> upImgList;
    /**
     * max and req are plain ints that read 0 until set.
     */
    int max;
    int req;

    /**
     * Returns the empty string when no key was set, so lookups by key never meet null.
     */
    public String getKey() {
        return key==null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RecyclerView getRecycle() {
        return recycle;
    }

    public void setRecycle(RecyclerView recycle) {
        this.recycle = recycle;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(GridImageAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Creates and stores the list on its first read, so items added to the returned list persist;
     * setting null only makes the next read start a fresh empty list, and getUpImgList below works
     * the same way.
     */
    public List<LocalMedia> getSelectList() {
        if (selectList==null){
            selectList = new ArrayList<>();
        }
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public List<String> getUpImgList() {
        if (upImgList==null){
            upImgList = new ArrayList<>();
        }
        return upImgList;
    }

    public void setUpImgList(List<String> upImgList) {
        this.upImgList = upImgList;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getReq() {
        return req;
    }

    public void setReq(int req) {
        this.req = req;
    }
}
