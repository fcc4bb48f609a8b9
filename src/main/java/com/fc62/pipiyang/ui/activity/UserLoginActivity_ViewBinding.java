/*
 * Assigns UserLoginActivity's input fields, title bar and two images from views found by id, and
 * sends clicks from five views to the one onViewClicked(View) method. Each clickable view is kept
 * in its own field so that unbind can remove its listener. unbind also sets the activity's fields
 * to null and works only once.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  /**
   * Kept only for unbind, including three buttons that have no field in the activity.
   */
  private View switchEtModeView;
  private View selecthistoryView;
  private View forgetpwdView;
  private View goregisterView;
  private View loginView;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the id is missing or the view is not an AppCompatEditText.
    target.mEdittext_inputName = Utils.findRequiredViewAsType(source, R.id.et_userlogin_inputuser, "field 'mEdittext_inputName'", AppCompatEditText.class);
    target.mEdittext_inputPwd = Utils.findRequiredViewAsType(source, R.id.et_userlogin_inputpwd, "field 'mEdittext_inputPwd'", AppCompatEditText.class);
    // This view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_userlogin_switchEtMode, "field 'mImgSwitchEtMode' and method 'onViewClicked'");
    // castView checks the type and throws with the field name if the view is not an
    // AppCompatImageView.
    target.mImgSwitchEtMode = Utils.castView(view, R.id.img_userlogin_switchEtMode, "field 'mImgSwitchEtMode'", AppCompatImageView.class);
    switchEtModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'toolbar'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_userlogin_selecthistory, "field 'mImgUserloginSelecthistory' and method 'onViewClicked'");
    target.mImgUserloginSelecthistory = Utils.castView(view, R.id.img_userlogin_selecthistory, "field 'mImgUserloginSelecthistory'", AppCompatImageView.class);
    selecthistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Buttons bound only for clicks get no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_userlogin_forgetpwd, "method 'onViewClicked'");
    forgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_userlogin_goregister, "method 'onViewClicked'");
    goregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_userlogin_login, "method 'onViewClicked'");
    loginView = view;
    // Debouncing means a fast second tap on login does not send a second call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittext_inputName = null;
    target.mEdittext_inputPwd = null;
    target.mImgSwitchEtMode = null;
    target.toolbar = null;
    target.mImgUserloginSelecthistory = null;

    // Each listener is removed through the view this binding kept, so the clean-up does not depend
    // on the activity fields cleared above.
    switchEtModeView.setOnClickListener(null);
    switchEtModeView = null;
    selecthistoryView.setOnClickListener(null);
    selecthistoryView = null;
    forgetpwdView.setOnClickListener(null);
    forgetpwdView = null;
    goregisterView.setOnClickListener(null);
    goregisterView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
