/*
 * Serializable order record holding address, people, payment and status fields plus a lazily
 * created list of dd_sp_Bean line items. Two helpers turn the int payType and status codes into
 * fixed Chinese display labels and return the empty string for codes they don't cover. Equality
 * and hashing use only id, so collections treat two instances with the same id as one order
 * whatever their other fields, including the isselect flag and goodsCounts. Most string getters
 * map null to the empty string.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class dingdanBean implements Serializable {

    String createDate;
    String sum;
    String tzName;
    String id;
    String orderNum;
    /**
     * Status code read by getStatusSr; only 0 through 8 have labels.
     */
    int status;
    String addressId;
    String addressName;
    String addressPhone;
    String addressDetail;
    String couponPrice;
    String remarks;
    String uid;
    String userName;
    String userIcon;
    /**
     * Payment code read by getpayTypeSr; only 0, 1 and 2 have labels.
     */
    int payType;
    String tzId;
    String tzPhone;
    /**
     * tzNeedPic and sjNeedPic are plain ints that read 0 until set.
     */
    int tzNeedPic;
    int sjNeedPic;
    List<dd_sp_Bean> atOrderDetailList;

    /**
     * Maps payType to one of three labels: 0, 1 and 2 each give their own string, while any other
     * value, for example 3 or -1, falls to the default branch and leaves the empty string.
     */
    public String getpayTypeSr(){
        String payTypeSr = "";
        switch (payType) {
            case 0:
                payTypeSr = "微信";
                break;
            case 1:
                payTypeSr = "支付宝";
                break;
            case 2:
                payTypeSr = "余额";
                break;
            default:
                break;
        }
        return payTypeSr;
    }

    /**
     * Creates and stores an empty list the first time it is read while unset, so items added to
     * the returned list stay on this order and callers never iterate null.
     */
    public List<dd_sp_Bean> getAtOrderDetailList() {
        if (null == atOrderDetailList){
            atOrderDetailList = new ArrayList<>();
        }
        return atOrderDetailList;
    }

    public void setAtOrderDetailList(List<dd_sp_Bean> atOrderDetailList) {
        this.atOrderDetailList = atOrderDetailList;
    }

    /**
     * Selection flag kept on the order object itself; equals and hashCode ignore it, so toggling
     * it does not change how the order behaves in a set or map.
     */
    boolean isselect;

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    /**
     * Two orders are equal when their ids match under Objects.equals, so two instances whose id is
     * null are also equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof dingdanBean)) return false;
        dingdanBean rsBean = (dingdanBean) o;
        return Objects.equals(id, rsBean.id);
    }

    /**
     * Hashes only id to stay consistent with equals; changing id after the order is put in a
     * HashSet, or used as a HashMap key, leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * This count is stored separately from atOrderDetailList, and nothing here keeps the two in
     * step.
     */
    int goodsCounts;

    public int getGoodsCounts() {
        return goodsCounts;
    }

    public void setGoodsCounts(int goodsCounts) {
        this.goodsCounts = goodsCounts;
    }

    /**
     * Maps status 0 through 8 to one label each; with no default case, any other code, such as 9,
     * returns the empty string set first.
     */
    public String getStatusSr(){
        String statusSr = "";
        switch (status){
            case 0:statusSr="待付款";break;
            case 1:statusSr="已下单";break;
            case 2:statusSr="团长已收衣";break;
            case 3:statusSr="送往洗衣中心";break;
            case 4:statusSr="清洗中";break;
            case 5:statusSr="送回中";break;
            case 6:statusSr="团长已签收";break;
            case 7:statusSr="待评价";break;
            case 8:statusSr="已完成";break;
        }
        return statusSr;
    }

    public String getId() {
        return null == id ? "" : id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return null == orderNum ? "" : orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSum() {
        return null == sum ? "" : sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTzName() {
        return null == tzName ? "" : tzName;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }

    public String getCreateDate() {
        return null == createDate ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddressId() {
        return null == addressId ? "" : addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return null == addressName ? "" : addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressPhone() {
        return null == addressPhone ? "" : addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getAddressDetail() {
        return null == addressDetail ? "" : addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getCouponPrice() {
        return null == couponPrice ? "" : couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getRemarks() {
        return null == remarks ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUid() {
        return null == uid ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return null == userName ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return null == userIcon ? "" : userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTzId() {
        return null == tzId ? "" : tzId;
    }

    public void setTzId(String tzId) {
        this.tzId = tzId;
    }

    public String getTzPhone() {
        return null == tzPhone ? "" : tzPhone;
    }

    public void setTzPhone(String tzPhone) {
        this.tzPhone = tzPhone;
    }

    public int getTzNeedPic() {
        return tzNeedPic;
    }

    public void setTzNeedPic(int tzNeedPic) {
        this.tzNeedPic = tzNeedPic;
    }

    public int getSjNeedPic() {
        return sjNeedPic;
    }

    public void setSjNeedPic(int sjNeedPic) {
        this.sjNeedPic = sjNeedPic;
    }
}
