/*
 * Assigns ActiveActivity's title bar and two text fields from views found by id, and sends the
 * button's clicks to onViewClicked. The binding keeps the target so that unbind can set those
 * fields to null and remove the click listener. After unbind, the binding cannot be used again.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class ActiveActivity_ViewBinding implements Unbinder {
  private ActiveActivity target;

  private View btnView;

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target) {
    // Searches the activity's whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
    target.mEtBooks = Utils.findRequiredViewAsType(source, R.id.et_books, "field 'mEtBooks'", EditText.class);
    target.mEtGenerate = Utils.findRequiredViewAsType(source, R.id.et_generate, "field 'mEtGenerate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtBooks = null;
    target.mEtGenerate = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
