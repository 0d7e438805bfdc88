// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng SDK, not served). Nothing is reported anywhere,
// so starting it does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
