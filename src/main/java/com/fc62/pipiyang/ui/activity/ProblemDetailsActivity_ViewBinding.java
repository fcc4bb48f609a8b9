/*
 * Binds the activity's annotated view fields to views found under a root view. It also routes
 * clicks on the collection and thumbs-up rows to onViewClicked through debouncing listeners.
 * unbind nulls those fields and removes the listeners, and it can succeed only once per binding.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class ProblemDetailsActivity_ViewBinding implements Unbinder {
  private ProblemDetailsActivity target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View collectionRlView;

  private View fabulousRlView;

  @UiThread
  public ProblemDetailsActivity_ViewBinding(ProblemDetailsActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemDetailsActivity_ViewBinding(final ProblemDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or has the wrong type, and its error names the quoted
    // field.
    target.problemDetailsNtb = Utils.findRequiredViewAsType(source, R.id.problem_details_ntb, "field 'problemDetailsNtb'", NormalTitleBar.class);
    target.problemDetailsIrv = Utils.findRequiredViewAsType(source, R.id.problem_details_irv, "field 'problemDetailsIrv'", RecyclerView.class);
    target.problemDetailsLoadedTip = Utils.findRequiredViewAsType(source, R.id.problem_details_loadedTip, "field 'problemDetailsLoadedTip'", LoadingTip.class);
    target.problemDetailsCollectionTv = Utils.findRequiredViewAsType(source, R.id.problem_details_collection_tv, "field 'problemDetailsCollectionTv'", TextView.class);
    target.problemDetailsFabulousTv = Utils.findRequiredViewAsType(source, R.id.problem_details_fabulous_tv, "field 'problemDetailsFabulousTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_details_collection_rl, "method 'onViewClicked'");
    collectionRlView = view;
    // The debouncing listener ignores a repeat click that arrives right after a handled one, so a
    // quick double tap sends one presenter request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_details_fabulous_rl, "method 'onViewClicked'");
    fabulousRlView = view;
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
    ProblemDetailsActivity target = this.target;
    // `target` is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemDetailsNtb = null;
    target.problemDetailsIrv = null;
    target.problemDetailsLoadedTip = null;
    target.problemDetailsCollectionTv = null;
    target.problemDetailsFabulousTv = null;

    // Removing the listeners stops the views from keeping the activity alive through `target`.
    collectionRlView.setOnClickListener(null);
    collectionRlView = null;
    fabulousRlView.setOnClickListener(null);
    fabulousRlView = null;
  }
}
