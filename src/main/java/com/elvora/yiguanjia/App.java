/*
 * Keeps a static handle to the running Application, sets up the utility library and registers the
 * shared activity lifecycle tracker in onCreate, while push and social login setup waits in
 * initSDK for a later call.
 */
package com.elvora.yiguanjia;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.elvora.yiguanjia.util.ActivityManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 应用入口。推送和微信登录的 SDK 要等用户同意协议后由 initSDK() 启动。
 */
public class App extends Application {

    private static final String UMENG_APPKEY = "yiguanjia-umeng-appkey";
    private static final String UMENG_CHANNEL = "umeng";
    /** UMConfigure 的设备类型：手机 */
    private static final int UMENG_DEVICE_TYPE_PHONE = 1;
    private static final String WEIXIN_APP_ID = "yiguanjia-weixin-appid";
    private static final String WEIXIN_APP_SECRET = "yiguanjia-weixin-secret";

    /**
     * Written in onCreate, so getInstance returns null until then.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup calls so anything they reach can already use
        // getInstance.
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        // 前后台切换的通知（MainActivity 回到前台时检查更新）
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }

    /**
     * 启动推送和友盟（微信登录）。登录页勾选协议和自动登录时调用，可能调用多次。
     */
    public void initSDK() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        UMConfigure.init(this, UMENG_APPKEY, UMENG_CHANNEL, UMENG_DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
    }
}
