/*
 * Binds FoundPwdActivity's annotated fields to the views found under a source view, wires the
 * three clickable views to its onViewClicked, and undoes all of it in unbind. Each lookup is
 * required and carries a description naming the field and method it serves. The clickable views
 * are kept in fields here so that unbind can detach their listeners after the activity's
 * references are cleared.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class FoundPwdActivity_ViewBinding implements Unbinder {
  private FoundPwdActivity target;

  private View beforeGetCodeView;
  private View afterGetCodeView;
  private View getCodeAgainView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public FoundPwdActivity_ViewBinding(FoundPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundPwdActivity_ViewBinding(final FoundPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mNtb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'mNtb'", NormalTitleBar.class);
    target.mEtUserfoundpwdInputPhone = Utils.findRequiredViewAsType(source, R.id.et_userfoundpwd_inputPhone, "field 'mEtUserfoundpwdInputPhone'", AppCompatEditText.class);
    target.mEtUserfoundpwdInputCode = Utils.findRequiredViewAsType(source, R.id.et_userfoundpwd_inputName, "field 'mEtUserfoundpwdInputCode'", AppCompatEditText.class);
    target.mEtUserfoundpwdInputpwd = Utils.findRequiredViewAsType(source, R.id.et_userfoundpwd_inputpwd, "field 'mEtUserfoundpwdInputpwd'", AppCompatEditText.class);
    target.afterGetCode = Utils.findRequiredViewAsType(source, R.id.ll_foundpwd_aftergetCode, "field 'afterGetCode'", LinearLayout.class);
    target.beforeGetCode = Utils.findRequiredViewAsType(source, R.id.ll_foundpwd_beforegetCode, "field 'beforeGetCode'", LinearLayout.class);
    // The same view is both the field and the click target: it is found once, cast to TextView for
    // the field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_foundpwd_getCode, "field 'btn_beforeGetCode' and method 'onViewClicked'");
    target.btn_beforeGetCode = Utils.castView(view, R.id.btn_foundpwd_getCode, "field 'btn_beforeGetCode'", TextView.class);
    beforeGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick passes
    // the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_foundpwd_finish, "field 'btn_afterGetCode' and method 'onViewClicked'");
    target.btn_afterGetCode = Utils.castView(view, R.id.btn_foundpwd_finish, "field 'btn_afterGetCode'", TextView.class);
    afterGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userfoundpwd_getcodeAgain, "field 'mGetcodeAgain' and method 'onViewClicked'");
    target.mGetcodeAgain = Utils.castView(view, R.id.tv_userfoundpwd_getcodeAgain, "field 'mGetcodeAgain'", TextView.class);
    getCodeAgainView = view;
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
    FoundPwdActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields is what the handler's null check on mGetcodeAgain relies on to
    // ignore late countdown messages.
    target.mNtb = null;
    target.mEtUserfoundpwdInputPhone = null;
    target.mEtUserfoundpwdInputCode = null;
    target.mEtUserfoundpwdInputpwd = null;
    target.afterGetCode = null;
    target.beforeGetCode = null;
    target.btn_beforeGetCode = null;
    target.btn_afterGetCode = null;
    target.mGetcodeAgain = null;

    // Listeners are removed from the remembered views so that the click callbacks no longer hold
    // the activity.
    beforeGetCodeView.setOnClickListener(null);
    beforeGetCodeView = null;
    afterGetCodeView.setOnClickListener(null);
    afterGetCodeView = null;
    getCodeAgainView.setOnClickListener(null);
    getCodeAgainView = null;
  }
}
