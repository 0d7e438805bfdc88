/*
 * Adds a single url string to the base response; its getter returns the empty string when unset.
 */
package com.elvora.yiguanjia.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class files_return_Bean extends BaseResponse {

    String url;

    public String getUrl() {
        return url==null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
