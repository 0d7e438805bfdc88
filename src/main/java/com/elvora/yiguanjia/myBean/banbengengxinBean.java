/*
 * Version reply filled by Gson; each getter turns a missing field into empty text, so callers can
 * compare or display it without null checks.
 */
package com.elvora.yiguanjia.myBean;

import java.io.Serializable;

/**
 * 服务器上的最新版本：版本号、用 "#_#" 连起来的更新说明、APK 下载地址。
 */
public class banbengengxinBean implements Serializable {

    String version;
    String content;
    String url;

    public String getVersion() {
        return null == version ? "" : version;
    }

    public String getContent() {
        return null == content ? "" : content;
    }

    public String getUrl() {
        return null == url ? "" : url;
    }
}
