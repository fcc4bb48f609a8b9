/*
 * Binds the video-play screen's views into fields of a VideoPlayActivity, and later clears them.
 * The two-argument constructor looks up each view by resource id under a source view and assigns
 * it to the matching activity field. unbind() nulls those same fields and drops its reference to
 * the activity. The activity's view fields are valid only between construction and unbind().
 * unbind() may run only once, because a second call finds target null and throws.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fc62.pipiyang.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind(), which is how a repeated
   * unbind() is detected.
   */
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searches from the window's decor view, so the lookups can reach any view in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    // The target is stored before the lookups so that unbind() can reach the same activity later.
    this.target = target;

    // Every lookup is required. If the id is missing under source, or the view is not of the given
    // class, Butter Knife throws an exception whose message includes the quoted field description.
    // The layout must therefore already be inflated when this constructor runs.
    target.mSurface = Utils.findRequiredViewAsType(source, R.id.video_play_surface_view, "field 'mSurface'", SurfaceView.class);
    target.mLayoutIntercept = Utils.findRequiredViewAsType(source, R.id.video_play_intercept, "field 'mLayoutIntercept'", FrameLayout.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.video_play_top_back, "field 'mImageBack'", RelativeLayout.class);
    target.mTextFileName = Utils.findRequiredViewAsType(source, R.id.video_play_file_name, "field 'mTextFileName'", TextView.class);
    target.mTextBattery = Utils.findRequiredViewAsType(source, R.id.video_play_mediacontroller_Battery, "field 'mTextBattery'", TextView.class);
    target.mTextSystemTime = Utils.findRequiredViewAsType(source, R.id.video_play_mediacontroller_time, "field 'mTextSystemTime'", TextView.class);
    target.mLayoutTopTitle = Utils.findRequiredViewAsType(source, R.id.video_play_layout_title, "field 'mLayoutTopTitle'", RelativeLayout.class);
    target.mPlayerImageinfo = Utils.findRequiredViewAsType(source, R.id.video_play_overlay_imageinfo, "field 'mPlayerImageinfo'", ImageView.class);
    // These two use the untyped lookup, so the fields receive a plain View with no class check.
    target.mVerticalBarProgress = Utils.findRequiredView(source, R.id.video_play_verticalbar_progress, "field 'mVerticalBarProgress'");
    target.mVerticalBar = Utils.findRequiredView(source, R.id.video_play_verticalbar, "field 'mVerticalBar'");
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.video_play_overlay_textinfo, "field 'mInfo'", TextView.class);
    target.videoPlayOverlayInfo = Utils.findRequiredViewAsType(source, R.id.video_play_overlay_info, "field 'videoPlayOverlayInfo'", RelativeLayout.class);
    target.mImagePlayPluse = Utils.findRequiredViewAsType(source, R.id.video_play_pluse, "field 'mImagePlayPluse'", ImageView.class);
    target.mTextCurrentTime = Utils.findRequiredViewAsType(source, R.id.video_play_time, "field 'mTextCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.video_play_seekbar_video, "field 'mSeekBar'", SeekBar.class);
    target.mTextTotalTime = Utils.findRequiredViewAsType(source, R.id.video_play_text_length, "field 'mTextTotalTime'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.video_play_overlay_boom, "field 'mLayoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below can
    // still reach it.
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's view references. Code that reads these fields
    // after unbind() sees null.
    target.mSurface = null;
    target.mLayoutIntercept = null;
    target.mImageBack = null;
    target.mTextFileName = null;
    target.mTextBattery = null;
    target.mTextSystemTime = null;
    target.mLayoutTopTitle = null;
    target.mPlayerImageinfo = null;
    target.mVerticalBarProgress = null;
    target.mVerticalBar = null;
    target.mInfo = null;
    target.videoPlayOverlayInfo = null;
    target.mImagePlayPluse = null;
    target.mTextCurrentTime = null;
    target.mSeekBar = null;
    target.mTextTotalTime = null;
    target.mLayoutBottom = null;
  }
}
