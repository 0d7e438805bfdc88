// Stand-in for com.umeng.socialize.UMShareConfig (Umeng share SDK, not served). The stand-in sign-in
// always asks the account, so the setting changes nothing.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
    }
}
