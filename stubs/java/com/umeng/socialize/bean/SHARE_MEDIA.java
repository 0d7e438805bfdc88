// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, not served): the platforms signed in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
