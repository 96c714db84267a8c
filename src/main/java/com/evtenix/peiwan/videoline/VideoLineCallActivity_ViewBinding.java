/*
 * Binds VideoLineCallActivity's background image and video view by id, searching the window's
 * decor view when given only the activity, and throws if either view is missing. unbind nulls both
 * fields, throws if the binding was already cleared, then lets the base binding clear its own
 * fields.
 */
package com.evtenix.peiwan.videoline;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class VideoLineCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoLineCallActivity target;

  @UiThread
  public VideoLineCallActivity_ViewBinding(VideoLineCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLineCallActivity_ViewBinding(VideoLineCallActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type fails here, with the quoted field name in the
    // error.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tx_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tx_video'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    VideoLineCallActivity target = this.target;
    // A repeat unbind is rejected because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tx_video = null;

    super.unbind();
  }
}
