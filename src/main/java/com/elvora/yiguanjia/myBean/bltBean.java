/*
 * getPic returns empty text rather than null when the image address is absent.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

/**
 * 首页轮播图的一张。
 */
public class bltBean implements Serializable {

    String pic;

    public String getPic() {
        return null == pic ? "" : pic;
    }
}
