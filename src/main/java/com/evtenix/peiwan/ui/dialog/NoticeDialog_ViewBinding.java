/*
 * Binds NoticeDialog's tv_name and tv_time to the layout's TextViews and sends debounced taps on
 * the card view to onViewClicked. unbind clears them and may be called once.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as released.
   */
  private NoticeDialog target;

  private View cardView;

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    View view;
    // The card is a required view, so a layout without it fails during binding.
    view = Utils.findRequiredView(source, R.id.card, "method 'onViewClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;

    // The listener is removed so the card view no longer refers to the dialog.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
