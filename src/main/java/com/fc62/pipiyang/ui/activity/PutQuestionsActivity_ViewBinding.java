/*
 * Connects PutQuestionsActivity's annotated fields to views found under a root view, and sends
 * clicks on the type row and the submit text to onViewClicked. The two clickable views are kept in
 * fields so that unbind can detach their listeners. unbind may run only once; it clears every
 * bound field and the target.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonwidget.NoScrollGridView;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;

public class PutQuestionsActivity_ViewBinding implements Unbinder {
  private PutQuestionsActivity target;

  private View view2131231000;

  private View view2131230998;

  @UiThread
  public PutQuestionsActivity_ViewBinding(PutQuestionsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutQuestionsActivity_ViewBinding(final PutQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.putquestionTitlebar = Utils.findRequiredViewAsType(source, R.id.putquestion_titlebar, "field 'putquestionTitlebar'", NormalTitleBar.class);
    target.putquestionSelectTypeText = Utils.findRequiredViewAsType(source, R.id.putquestion_select_type_text, "field 'putquestionSelectTypeText'", TextView.class);
    // The clickable row is first found as a plain View. That one reference can then be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.putquestion_type_rl, "field 'putquestionTypeRl' and method 'onViewClicked'");
    target.putquestionTypeRl = Utils.castView(view, R.id.putquestion_type_rl, "field 'putquestionTypeRl'", RelativeLayout.class);
    view2131231000 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.putquestionContentEt = Utils.findRequiredViewAsType(source, R.id.putquestion_content_et, "field 'putquestionContentEt'", AppCompatEditText.class);
    target.putquestionPhotoGridview = Utils.findRequiredViewAsType(source, R.id.putquestion_photo_gridview, "field 'putquestionPhotoGridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.putquestion_submit_text, "field 'putquestionSubmitText' and method 'onViewClicked'");
    target.putquestionSubmitText = Utils.castView(view, R.id.putquestion_submit_text, "field 'putquestionSubmitText'", TextView.class);
    view2131230998 = view;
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
    PutQuestionsActivity target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.putquestionTitlebar = null;
    target.putquestionSelectTypeText = null;
    target.putquestionTypeRl = null;
    target.putquestionContentEt = null;
    target.putquestionPhotoGridview = null;
    target.putquestionSubmitText = null;

    // Clearing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
  }
}
