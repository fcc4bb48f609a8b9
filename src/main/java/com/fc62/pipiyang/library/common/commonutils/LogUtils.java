/*
 * Writes a JSON string to the debug log under the tag AppConfig.DEBUG_TAG.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.util.Log;

import com.fc62.pipiyang.library.common.baseapp.AppConfig;

/**
 * 日志
 */
public class LogUtils {

    public static void logjson(String json) {
        Log.d(AppConfig.DEBUG_TAG, json);
    }
}
