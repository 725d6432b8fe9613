package com.lp.translate.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Stack of the open activities; ViewBindingActivity adds each one when it is created and removes
 * it when it is destroyed.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity on top of the stack, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishAllActivity() {
        for (Activity activity : new Stack<Activity>() {{
            addAll(activityStack);
        }}) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Leaves the app: every open activity is finished.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
