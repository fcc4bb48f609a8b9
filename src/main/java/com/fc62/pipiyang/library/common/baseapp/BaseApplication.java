/*
 * Stores itself in a static field during onCreate, so getAppContext returns null until the
 * application has been created.
 */
package com.fc62.pipiyang.library.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类，提供全局的 Context
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
