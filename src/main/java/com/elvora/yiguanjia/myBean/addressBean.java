package com.elvora.yiguanjia.myBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省、市或区，children 是下一级。
 */
public class addressBean implements Serializable {

    String code;
    String name;
    ArrayList<addressBean> children;

    public String getCode() {
        return null == code ? "" : code;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    /**
     * null when the area has no lower level; renzheng_Activity checks for that.
     */
    public ArrayList<addressBean> getChildren() {
        return children;
    }
}
