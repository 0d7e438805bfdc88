/*
 * Team leader record filled by Gson, with string getters that return empty text instead of null.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

/**
 * 团长。Serializable：列表放进 Intent 交给地图界面，lat/lng 用作地图上的坐标。
 */
public class tuanzhangBean implements Serializable {

    String id;
    String name;
    String phone;
    String address;
    String icon;
    /**
     * Primitive coordinates: an absent lat or lng reads as 0.0, not null.
     */
    double lat;
    double lng;

    public String getId() {
        return null == id ? "" : id;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public String getPhone() {
        return null == phone ? "" : phone;
    }

    public String getAddress() {
        return null == address ? "" : address;
    }

    public String getIcon() {
        return null == icon ? "" : icon;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
