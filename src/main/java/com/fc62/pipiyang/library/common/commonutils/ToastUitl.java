/*
 * Shows short or long toasts through the application context, so callers need no activity. Each
 * call creates and shows a new Toast, and earlier ones are not cancelled.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.widget.Toast;

import com.fc62.pipiyang.library.common.baseapp.BaseApplication;

/**
 * Toast 工具，每次都新建一个
 */
public class ToastUitl {

    public static void showShort(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
