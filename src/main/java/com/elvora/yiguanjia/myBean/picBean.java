/*
 * Serializable wrapper for one pic string whose getter returns the empty string instead of null.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

public class picBean implements Serializable {

    String pic;

    public String getPic() {
        return null == pic ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
