/*
 * Binds the six views of a ListModuleActivity to its fields by id and clears them again in unbind.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class ListModuleActivity_ViewBinding implements Unbinder {
  private ListModuleActivity target;

  @UiThread
  public ListModuleActivity_ViewBinding(ListModuleActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListModuleActivity_ViewBinding(ListModuleActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // used in the error raised when a view is missing or has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.curriclum_subject_rv, "field 'mCourseRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.curriclum_content_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.curriculum_content_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListModuleActivity target = this.target;
    // unbind may run only once; a second call throws, because target is cleared before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCourseRecyclerView = null;
    target.mContentRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLlContent = null;
    target.mLoading = null;
  }
}
