/*
 * Assigns MyCollectionActivity's title bar, list and loading tip from views found by id, and sets
 * them back to null on unbind.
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the view is absent or of another class, so a
    // layout missing any of the three ids fails when binding.
    target.mineCollectionNtb = Utils.findRequiredViewAsType(source, R.id.mine_collection_ntb, "field 'mineCollectionNtb'", NormalTitleBar.class);
    target.mineCollectionIrv = Utils.findRequiredViewAsType(source, R.id.mine_collection_irv, "field 'mineCollectionIrv'", RecyclerView.class);
    target.mineCollectionLoadedTip = Utils.findRequiredViewAsType(source, R.id.mine_collection_loadedTip, "field 'mineCollectionLoadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionNtb = null;
    target.mineCollectionIrv = null;
    target.mineCollectionLoadedTip = null;
  }
}
