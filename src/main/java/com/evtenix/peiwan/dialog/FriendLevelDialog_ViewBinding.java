/*
 * Connects the dialog's cancel view to its onClick handler, and unbind detaches that handler
 * again.
 */
package com.evtenix.peiwan.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class FriendLevelDialog_ViewBinding implements Unbinder {
  private FriendLevelDialog target;

  private View view2131296874;

  @UiThread
  public FriendLevelDialog_ViewBinding(FriendLevelDialog target) {
    // Looks up views in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendLevelDialog_ViewBinding(final FriendLevelDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks the cancel view.
    view = Utils.findRequiredView(source, R.id.fiend_level_cancel_tv, "method 'onClick'");
    view2131296874 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
