/*
 * Serializable holder for a uid string and two int flags, isBand and isCheck; the uid getter maps
 * null to the empty string, and the flags read 0 until set.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

public class login_Bean implements Serializable {

    String uid;
    int isBand;
    int isCheck;

    public String getUid() {
        return null == uid ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIsBand() {
        return isBand;
    }

    public void setIsBand(int isBand) {
        this.isBand = isBand;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
