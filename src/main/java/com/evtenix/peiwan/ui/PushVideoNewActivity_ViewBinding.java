/*
 * Binds the views of PushVideoNewActivity for ButterKnife. The constructor looks up the input
 * field and the thumbnail image into the activity's fields. It routes clicks on the input row, the
 * push view and the cancel view to the activity's single onClick through debounced listeners.
 * unbind undoes this by clearing the fields and listeners, and it can run only once per binding.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class PushVideoNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PushVideoNewActivity target;

  /**
   * These three clickable views are kept here so unbind can detach their listeners, because the
   * activity holds no reference to them.
   */
  private View rlInputView;
  private View tvPushView;
  private View tvCancelView;

  @UiThread
  public PushVideoNewActivity_ViewBinding(PushVideoNewActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushVideoNewActivity_ViewBinding(final PushVideoNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.videoThumbIv = Utils.findRequiredViewAsType(source, R.id.videoplayer_iv, "field 'videoThumbIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_input, "method 'onClick'");
    rlInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushVideoNewActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.videoThumbIv = null;

    rlInputView.setOnClickListener(null);
    rlInputView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base binding is released last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
