/*
 * Serializable wrapper for a single detail string; its getter returns the empty string when the
 * field is null.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

public class xyBean implements Serializable {

    String detail;

    public String getDetail() {
        return null == detail ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
