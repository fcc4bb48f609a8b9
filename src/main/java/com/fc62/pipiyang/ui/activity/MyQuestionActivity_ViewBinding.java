/*
 * Binds three MyQuestionActivity fields to views found by id under a root view, with no click
 * handling. unbind clears those fields once; a second call throws.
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

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    // The one-argument form searches from the window's decor view, so it covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target, View source) {
    this.target = target;

    target.mineQuestionNtb = Utils.findRequiredViewAsType(source, R.id.mine_question_ntb, "field 'mineQuestionNtb'", NormalTitleBar.class);
    target.mineQuestionIrv = Utils.findRequiredViewAsType(source, R.id.mine_question_irv, "field 'mineQuestionIrv'", RecyclerView.class);
    target.mineQuestionLoadedTip = Utils.findRequiredViewAsType(source, R.id.mine_question_loadedTip, "field 'mineQuestionLoadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionActivity target = this.target;
    // A null target means unbind already ran; it throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineQuestionNtb = null;
    target.mineQuestionIrv = null;
    target.mineQuestionLoadedTip = null;
  }
}
