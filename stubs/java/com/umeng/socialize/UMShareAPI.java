// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, not served): WeChat sign-in. It signs in
// the account its setting names, the System properties wechat.openid, wechat.name, wechat.gender and
// wechat.iconurl; with no wechat.openid it fails as when WeChat is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Reports onStart, then onComplete with {openid, name, gender, iconurl} or onError, on the main thread. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        String openid = System.getProperty("wechat.openid");
        handler.post(() -> listener.onStart(platform));
        if (openid == null || openid.isEmpty()) {
            handler.post(() -> listener.onError(platform, ACTION_GET_INFO, new Exception("未安装微信")));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("name", System.getProperty("wechat.name"));
        data.put("gender", System.getProperty("wechat.gender"));
        data.put("iconurl", System.getProperty("wechat.iconurl"));
        handler.post(() -> listener.onComplete(platform, ACTION_GET_INFO, data));
    }
}
