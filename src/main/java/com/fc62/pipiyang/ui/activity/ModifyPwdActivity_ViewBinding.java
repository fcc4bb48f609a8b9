/*
 * Connects a ModifyPwdActivity's view fields to views found by id under a root view, and sends
 * clicks on two of those views to the activity's onViewClicked. The constructor does every lookup
 * and attaches the listeners, so the layout must already be in place when it runs. unbind reverses
 * this: it clears the fields, then the listeners. A second call fails instead of clearing twice.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the field on the activity is
   * cleared separately.
   */
  private View tvModifypwdGetcodeView;

  private View btnModifypwdGetCodeView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches the whole window by using its decor view as the root, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mNtb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'mNtb'", NormalTitleBar.class);
    target.mEtModifypwdVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_modifypwd_verifyCode, "field 'mEtModifypwdVerifyCode'", AppCompatEditText.class);
    target.mEtModifypwdInputpwd = Utils.findRequiredViewAsType(source, R.id.et_modifypwd_inputpwd, "field 'mEtModifypwdInputpwd'", AppCompatEditText.class);
    target.mTvModifypwdPhone = Utils.findRequiredViewAsType(source, R.id.tv_modifypwd_phone, "field 'mTvModifypwdPhone'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_modifypwd_getcode, "field 'mTvModifypwdGetcode' and method 'onViewClicked'");
    target.mTvModifypwdGetcode = Utils.castView(view, R.id.tv_modifypwd_getcode, "field 'mTvModifypwdGetcode'", TextView.class);
    tvModifypwdGetcodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This button has no field on the activity; only its listener is wired, and the view is kept
    // here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_modifypwd_getCode, "method 'onViewClicked'");
    btnModifypwdGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind throws here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNtb = null;
    target.mEtModifypwdVerifyCode = null;
    target.mEtModifypwdInputpwd = null;
    target.mTvModifypwdPhone = null;
    target.mTvModifypwdGetcode = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held by
    // these views.
    tvModifypwdGetcodeView.setOnClickListener(null);
    tvModifypwdGetcodeView = null;
    btnModifypwdGetCodeView.setOnClickListener(null);
    btnModifypwdGetCodeView = null;
  }
}
