/*
 * On API 24 and later, caps a popup whose height is MATCH_PARENT to the space below its anchor
 * before showing it as a drop-down.
 */
package com.fc62.pipiyang.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Android 7.0 起 MATCH_PARENT 高的 PopupWindow 用 showAsDropDown 会盖住锚点，这里改为只占锚点下方
 */
public class Solve7PopupWindow extends PopupWindow {

    public Solve7PopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24 && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // For a display 1920 px tall and an anchor whose bottom is at 300, the height becomes
            // 1620. The new height persists, so later calls skip this branch.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
