/*
 * Binds three views of PlayListFragment's layout to its fields by id and throws at bind time when
 * one is missing or of another class. unbind nulls them again.
 */
package com.evtenix.peiwan.ui.live.music;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class PlayListFragment_ViewBinding implements Unbinder {
  private PlayListFragment target;

  @UiThread
  public PlayListFragment_ViewBinding(final PlayListFragment target, View source) {
    this.target = target;

    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swip = null;
    target.recy = null;
    target.count = null;
  }
}
