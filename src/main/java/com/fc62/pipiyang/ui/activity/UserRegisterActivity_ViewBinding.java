/*
 * Connects UserRegisterActivity to its layout. Each annotated field is looked up under a source
 * view, checked for type and stored, and the three clickable views get listeners that forward to
 * onViewClicked. Those three views are also kept here so that unbind can detach their listeners
 * after nulling the activity's fields. The one-argument constructor uses the window's decor view
 * as the source.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  /**
   * These views are held only so unbind can remove their click listeners, and unbind nulls them
   * afterwards.
   */
  private View viewSwitchEtMode;
  private View viewGetCode;
  private View viewRegister;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.et_userregister_inputPhone, "field 'mEditPhone'", AppCompatEditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_userregister_inputName, "field 'mEditName'", AppCompatEditText.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.et_userregister_inputpwd, "field 'mEditPwd'", AppCompatEditText.class);
    target.mEditContact = Utils.findRequiredViewAsType(source, R.id.et_userregister_inputContact, "field 'mEditContact'", AppCompatEditText.class);
    // A view that is both a field and a click target is found once and then cast, so a missing id
    // and a wrong type are reported separately with the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.img_userregister_switchEtMode, "field 'mImgSwitchEtMode' and method 'onViewClicked'");
    target.mImgSwitchEtMode = Utils.castView(view, R.id.img_userregister_switchEtMode, "field 'mImgSwitchEtMode'", AppCompatImageView.class);
    viewSwitchEtMode = view;
    // DebouncingOnClickListener hands taps to doClick, which passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.et_userregister_code, "field 'mEditCode'", AppCompatEditText.class);
    target.mEditAccesscode = Utils.findRequiredViewAsType(source, R.id.et_userregister_accesscode, "field 'mEditAccesscode'", AppCompatEditText.class);
    target.mNtb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'mNtb'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'mBtnGetcode' and method 'onViewClicked'");
    target.mBtnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'mBtnGetcode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button has no field, only the click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.btn_userregister_register, "method 'onViewClicked'");
    viewRegister = view;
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
    UserRegisterActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mEditName = null;
    target.mEditPwd = null;
    target.mEditContact = null;
    target.mImgSwitchEtMode = null;
    target.mEditCode = null;
    target.mEditAccesscode = null;
    target.mNtb = null;
    target.mBtnGetcode = null;

    // Removing the listeners leaves the views holding no callbacks that reach the activity.
    viewSwitchEtMode.setOnClickListener(null);
    viewSwitchEtMode = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
