/*
 * Counts activities between start and stop to detect leaving and returning to the app, notifying
 * one listener whose methods default to doing nothing. The callbacks other than start and stop are
 * empty.
 */
package com.elvora.yiguanjia.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 按已启动的 Activity 个数判断应用在前台还是后台：个数降到 0 时离开应用，
 * 离开后再升到 1 时回到应用，两种变化都告诉登记的监听。App 在 onCreate 里登记本类。
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    public interface AppLifecycleCallbacks {
        default void onBackToApp() {
        }

        default void onLeaveApp() {
        }
    }

    private static ActivityManager instance;

    /**
     * Activities started and not yet stopped; when one activity opens another, the new one starts
     * before the old one stops, so the count stays above 0.
     */
    private int startedCount;
    /**
     * Starts false, so the first activity of a fresh launch does not report a return.
     */
    private boolean left;
    private AppLifecycleCallbacks listener;

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 只保留最后登记的监听：MainActivity 每次创建都会登记，旧的那个不再通知。
     */
    public void registerListener(AppLifecycleCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Example: a home press takes the count from 1 to 0 and sets left; reopening takes it back
        // to 1 and reports the return once.
        if (startedCount == 1 && left) {
            left = false;
            if (listener != null) {
                listener.onBackToApp();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            left = true;
            if (listener != null) {
                listener.onLeaveApp();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
