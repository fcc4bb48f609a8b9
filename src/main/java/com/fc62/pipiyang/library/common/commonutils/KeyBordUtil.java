/*
 * Hides the soft keyboard for the window that the given view belongs to.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyBordUtil {

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window; flag 0 sets no
        // extra hide condition.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
