/*
 * Lets an activity's content run under a transparent status bar, shifts views down by the bar
 * height, and can switch the bar icons to dark. setPaddingSmart is only needed after immersive has
 * let content go under the bar. One lazily created instance is shared through getInstance, and it
 * holds no other state.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    private static StatusBarUtil instance;

    public static StatusBarUtil getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new StatusBarUtil();
        }
        return instance;
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public void immersive(Activity activity) {
        Window window = activity.getWindow();
        // Lollipop and later can color the status bar directly, so the translucent flag is cleared
        // and the bar painted transparent; older versions fall back to the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = window.getDecorView().getSystemUiVisibility();
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar and LAYOUT_STABLE
            // keeps the insets steady; OR-ing with the current flags keeps those already set.
            window.getDecorView().setSystemUiVisibility(flags
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 给 view 顶部加上状态栏的高度，避免内容被状态栏盖住
     */
    public void setPaddingSmart(Context context, View view) {
        if (view == null) {
            return;
        }
        int height = getStatusBarHeight(context);
        // The bar height is added on top of the existing top padding, so each call adds it again;
        // call it once per view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
        // 固定高度时一并加高
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            // MATCH_PARENT and WRAP_CONTENT are negative, so they skip this step; a fixed 48 px
            // bar with a 24 px status bar becomes 72 px tall.
            view.getLayoutParams().height += height;
        }
    }

    /**
     * 状态栏文字图标改为深色
     */
    public void darkMode(Activity activity) {
        // The light status bar flag exists from Marshmallow on; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private int getStatusBarHeight(Context context) {
        // Looks up the system dimension by name; if the platform has none, the height is 0 and no
        // padding is added.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
