/*
 * Binds the five view fields of a CurriculumFragment from its inflated layout and clears them on
 * unbind. The constructor must run before the fragment uses those fields, and unbind may succeed
 * only once.
 */
package com.fc62.pipiyang.ui.fragment;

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

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws when source lacks the id or the view has
    // another type, naming the field in the message.
    target.curriclumSubjectRv = Utils.findRequiredViewAsType(source, R.id.curriclum_subject_rv, "field 'curriclumSubjectRv'", RecyclerView.class);
    target.curriclumContentRv = Utils.findRequiredViewAsType(source, R.id.curriclum_content_rv, "field 'curriclumContentRv'", RecyclerView.class);
    target.curriculumLoadingtipView = Utils.findRequiredViewAsType(source, R.id.curriculum_loadingtip_view, "field 'curriculumLoadingtipView'", LoadingTip.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.curriculum_content_swipe, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.curriclum_video_message_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views after unbind, so its code
    // must not touch them afterwards.
    target.curriclumSubjectRv = null;
    target.curriclumContentRv = null;
    target.curriculumLoadingtipView = null;
    target.swipeLayout = null;
    target.mLinearLayout = null;
  }
}
