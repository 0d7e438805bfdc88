/*
 * Process-wide registry of open activities held in one shared Stack. Activities add themselves
 * when created and remove themselves when destroyed, and the two bulk methods call finish on the
 * entries while leaving removal to that teardown.
 */
package com.lixin.commonlibrary.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开着的界面栈：BaseCommonMvpActivity 在 onCreate 中加入，onDestroy 中移出。
 */
public class JActivityManager {

    private static final JActivityManager instance = new JActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static JActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps two entries; remove takes out only the first of
        // them.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that is not present leaves the stack unchanged.
        activityStack.remove(activity);
    }

    /**
     * 关闭除 cls 类以外的所有界面。finish 不会立即移出栈，所以遍历时栈不变。
     */
    public void popAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : activityStack) {
            // The class comparison is exact, so subclasses of cls are finished as well.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    public void closeAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }
}
