/*
 * Converts a dp value to whole pixels using the screen density of the application context, so it
 * works without an activity.
 */
package com.fc62.pipiyang.library.common.commonutils;

import com.fc62.pipiyang.library.common.baseapp.BaseApplication;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(int dipValue) {
        float scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5,
        // which truncates to 15.
        return (int) (dipValue * scale + 0.5f);
    }
}
