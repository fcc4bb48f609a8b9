/*
 * Assigns MainActivity's content layout and radio group from views found by id and sets both back
 * to null on unbind.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws with the field name if main_content_layout is missing or is not a LinearLayout.
    target.mainContentLayout = Utils.findRequiredViewAsType(source, R.id.main_content_layout, "field 'mainContentLayout'", LinearLayout.class);
    target.mainSwitchRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_switch_radiogroup, "field 'mainSwitchRadiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind can run only once; the target is cleared before its fields, so a repeated call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContentLayout = null;
    target.mainSwitchRadiogroup = null;
  }
}
