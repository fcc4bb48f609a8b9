/*
 * Binds three views of a SingleMoudleActivity, namely a title bar, a RecyclerView and a
 * LoadingTip, by looking each one up under a source view and storing it in the activity's fields,
 * and clears those fields on unbind. The one-argument constructor uses the window's decor view as
 * that source.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class SingleMoudleActivity_ViewBinding implements Unbinder {
  private SingleMoudleActivity target;

  @UiThread
  public SingleMoudleActivity_ViewBinding(SingleMoudleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMoudleActivity_ViewBinding(SingleMoudleActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails with the quoted field name when the id
    // is missing or the view has another type, so the layout must hold all three ids.
    target.singleMoudleNtb = Utils.findRequiredViewAsType(source, R.id.single_moudle_ntb, "field 'singleMoudleNtb'", NormalTitleBar.class);
    target.singleMoudleirv = Utils.findRequiredViewAsType(source, R.id.single_moudleirv, "field 'singleMoudleirv'", RecyclerView.class);
    target.singleMoudleLoadedTip = Utils.findRequiredViewAsType(source, R.id.single_moudle_loadedTip, "field 'singleMoudleLoadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMoudleActivity target = this.target;
    // Clearing target first makes unbind one-shot, so a second call finds null and throws rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleMoudleNtb = null;
    target.singleMoudleirv = null;
    target.singleMoudleLoadedTip = null;
  }
}
