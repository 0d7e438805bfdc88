/*
 * Serializable record with an id, name, phone, address, two counts and an icon, all as strings,
 * plus longitude and latitude strings; each getter maps null to the empty string.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;
import java.util.Objects;

public class renwuBean implements Serializable {

    String id;
    String name;
    String phone;
    String address;
    String orderCount;
    String goodsCount;
    String icon;
    String lng;
    String lat;

    /**
     * Equality compares six fields, id through goodsCount, and ignores icon, lng and lat, so two
     * records that differ only in position or icon count as equal. It compares the raw fields, so
     * a null name and an empty-string name differ here even though both getters return the empty
     * string.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof renwuBean)) return false;
        renwuBean rsBean = (renwuBean) o;
        return Objects.equals(id, rsBean.id) &&
                Objects.equals(name, rsBean.name) &&
                Objects.equals(phone, rsBean.phone) &&
                Objects.equals(address, rsBean.address) &&
                Objects.equals(orderCount, rsBean.orderCount) &&
                Objects.equals(goodsCount, rsBean.goodsCount);
    }

    /**
     * Hashes the same six fields as equals, so equal records share a hash; changing any of them
     * while the object sits in a hash-based collection strands it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, phone, address, orderCount, goodsCount);
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return null == phone ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return null == address ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderCount() {
        return null == orderCount ? "" : orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getGoodsCount() {
        return null == goodsCount ? "" : goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getIcon() {
        return null == icon ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLng() {
        return null == lng ? "" : lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return null == lat ? "" : lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
