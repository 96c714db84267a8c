/*
 * Binds a LiveBimaiListDialog to its views: the list and title fields are looked up by id and must
 * exist, and the close view forwards debounced clicks to the dialog's onClick. unbind clears those
 * fields and the click listener, and may run only once.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class LiveBimaiListDialog_ViewBinding implements Unbinder {
  private LiveBimaiListDialog target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View view_rl_close;

  @UiThread
  public LiveBimaiListDialog_ViewBinding(final LiveBimaiListDialog target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view_rl_close = view;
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
    LiveBimaiListDialog target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.title = null;

    view_rl_close.setOnClickListener(null);
    view_rl_close = null;
  }
}
