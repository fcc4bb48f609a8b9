/*
 * Keeps one static stack of live pages, which BaseActivity adds to on create and removes from on
 * destroy.
 */
package com.fc62.pipiyang.library.common.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈，便于一次关闭全部页面
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy so that removals during finishing cannot disturb the loop. Clearing
        // afterwards means later removeActivity calls from the finishing pages find nothing to
        // remove.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
