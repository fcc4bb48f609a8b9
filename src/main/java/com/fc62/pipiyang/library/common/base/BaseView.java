/*
 * Callbacks a view implements to show or stop loading and report error messages.
 */
package com.fc62.pipiyang.library.common.base;

public interface BaseView {
    void showLoading(String title);
    void stopLoading();
    void showErrorTip(String msg);
}
