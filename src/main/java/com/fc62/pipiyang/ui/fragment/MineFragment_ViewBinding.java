/*
 * Connects MineFragment's layout to the fragment. Two views are stored in its mineUserPortrait and
 * phoneView fields. Twelve clickable rows all call the same onViewClicked, which must tell them
 * apart by the view it receives. The constructor requires every id to be present in source, and
 * unbind reverses all of it once, clearing the fragment's fields and each row's listener.
 */
package com.fc62.pipiyang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each row is kept here only so that unbind can remove its listener.
   */
  private View myWordView;
  private View myHotquestionView;
  private View myCourseView;
  private View myCorrigendumView;
  private View myAnswerView;
  private View logoutLoginView;
  private View modifyPasswordView;
  private View modifyActiveView;
  private View myQuestionView;
  private View myCollectionView;
  private View putQuestionView;
  private View forumModuleView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field if the id is missing or the view is not an
    // ImageView, so a layout mismatch shows up at bind time instead of on first use.
    target.mineUserPortrait = Utils.findRequiredViewAsType(source, R.id.mine_user_portrait, "field 'mineUserPortrait'", ImageView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.mine_user_phone, "field 'phoneView'", TextView.class);
    // Only the view is kept; it is not written into the fragment, and the handler receives it as
    // its argument.
    view = Utils.findRequiredView(source, R.id.mine_my_word, "method 'onViewClicked'");
    myWordView = view;
    // The library's debouncing listener drops a tap that arrives before an earlier tap's handling
    // has been released on the main thread, across all debounced views, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_hotquestion, "method 'onViewClicked'");
    myHotquestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_course, "method 'onViewClicked'");
    myCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_corrigendum, "method 'onViewClicked'");
    myCorrigendumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_answer, "method 'onViewClicked'");
    myAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row uses the same handler as the navigation rows, so any difference in behaviour
    // lies in onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_logout_login, "method 'onViewClicked'");
    logoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_modify_password, "method 'onViewClicked'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_modify_active, "method 'onViewClicked'");
    modifyActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_question, "method 'onViewClicked'");
    myQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_collection, "method 'onViewClicked'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_put_question, "method 'onViewClicked'");
    putQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the twelve rows; adding a row needs a lookup and a listener here plus
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.mine_forum_module, "method 'onViewClicked'");
    forumModuleView = view;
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
    // Copies the target into a local before clearing the field, so the fragment's fields can still
    // be nulled afterwards.
    MineFragment target = this.target;
    // Calling unbind twice throws here, before anything has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its references to the destroyed view hierarchy.
    target.mineUserPortrait = null;
    target.phoneView = null;

    // Each listener is removed before its reference is dropped, so the rows no longer reach the
    // fragment through their listeners.
    myWordView.setOnClickListener(null);
    myWordView = null;
    myHotquestionView.setOnClickListener(null);
    myHotquestionView = null;
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    myCorrigendumView.setOnClickListener(null);
    myCorrigendumView = null;
    myAnswerView.setOnClickListener(null);
    myAnswerView = null;
    logoutLoginView.setOnClickListener(null);
    logoutLoginView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    modifyActiveView.setOnClickListener(null);
    modifyActiveView = null;
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    putQuestionView.setOnClickListener(null);
    putQuestionView = null;
    forumModuleView.setOnClickListener(null);
    forumModuleView = null;
  }
}
