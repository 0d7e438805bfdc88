/*
 * Serializable record for one line of an order: goods identity, fees and a value kept as strings,
 * picture references, and int flags. Most string getters map null to the empty string, but three
 * do not, so callers must tell them apart.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

public class dd_sp_Bean implements Serializable {

    String id;
    String goodsId;
    String goodsName;
    String icon;
    /**
     * Fee, cost and value amounts are held as strings rather than numbers, so any arithmetic needs
     * parsing by the caller, and an unset amount reads as an empty string.
     */
    String supportFee;
    String washCost;
    String packFee;
    String value;
    String receivePic;
    String receivePic2;
    String picBeforeWash;
    /**
     * isPack, isSupport and field are ints that read 0 until set; only their raw values are
     * stored, with no range check.
     */
    int isPack;
    int isSupport;
    int field;
    String goodsCategory;

    public String getId() {
        return null == id ? "" : id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return null == goodsName ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsId() {
        return null == goodsId ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIcon() {
        return null == icon ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSupportFee() {
        return null == supportFee ? "" : supportFee;
    }

    public void setSupportFee(String supportFee) {
        this.supportFee = supportFee;
    }

    public String getWashCost() {
        return null == washCost ? "" : washCost;
    }

    public void setWashCost(String washCost) {
        this.washCost = washCost;
    }

    public int getIsPack() {
        return isPack;
    }

    public void setIsPack(int isPack) {
        this.isPack = isPack;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public String getPackFee() {
        return null == packFee ? "" : packFee;
    }

    public void setPackFee(String packFee) {
        this.packFee = packFee;
    }

    public String getValue() {
        return null == value ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getReceivePic() {
        return null == receivePic ? "" : receivePic;
    }

    public void setReceivePic(String receivePic) {
        this.receivePic = receivePic;
    }

    /**
     * Unlike the getters above, this returns null when unset, so guard before calling string
     * methods on the result.
     */
    public String getReceivePic2() {
        return receivePic2;
    }

    public void setReceivePic2(String receivePic2) {
        this.receivePic2 = receivePic2;
    }

    /**
     * Like getReceivePic2, this returns null rather than the empty string when never set.
     */
    public String getPicBeforeWash() {
        return picBeforeWash;
    }

    public void setPicBeforeWash(String picBeforeWash) {
        this.picBeforeWash = picBeforeWash;
    }

    public int getField() {
        return field;
    }

    public void setField(int field) {
        this.field = field;
    }

    /**
     * Returns null when unset, as the two picture getters above do.
     */
    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }
}
