// Stand-in for com.umeng.socialize.PlatformConfig (Umeng share SDK, not served). The stand-in sign-in
// needs no WeChat app id, so it keeps nothing.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
