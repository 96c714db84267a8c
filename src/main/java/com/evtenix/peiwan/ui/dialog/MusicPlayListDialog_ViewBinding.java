/*
 * Binds MusicPlayListDialog's list and cv fields to the recy and cv views in its layout, and
 * routes debounced taps on rl_close to the dialog's onClick. unbind reverses the binding once.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.live.music.MusicControlViewNew;

public class MusicPlayListDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind, which sets it to null to mark the bindings as cleared.
   */
  private MusicPlayListDialog target;

  private View rlCloseView;

  @UiThread
  public MusicPlayListDialog_ViewBinding(final MusicPlayListDialog target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // The cast to MusicControlViewNew fails if the view with the cv id is of another type.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", MusicControlViewNew.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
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
    MusicPlayListDialog target = this.target;
    // Throws on a second unbind, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.cv = null;

    // Detaching the close listener drops the view's reference to the dialog.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
