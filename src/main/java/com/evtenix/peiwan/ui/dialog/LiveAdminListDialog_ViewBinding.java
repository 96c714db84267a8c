/*
 * Connects LiveAdminListDialog's fields and its close click to views found under a source view.
 * The constructor looks up recy and title, requiring each id to exist with the expected type. It
 * also attaches a debounced listener to rl_close that calls the dialog's onClick. unbind undoes
 * this exactly once: it nulls the fields, removes the listener, and throws if called again.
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

public class LiveAdminListDialog_ViewBinding implements Unbinder {
  private LiveAdminListDialog target;

  private View view7f0906b4;

  @UiThread
  public LiveAdminListDialog_ViewBinding(LiveAdminListDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws, and the message contains the
    // quoted description.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    // The close view is kept so that unbind can remove its listener later.
    view7f0906b4 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap runs
    // onClick once.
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
    LiveAdminListDialog target = this.target;
    // Clearing target here marks the binding as used, so a second unbind fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.title = null;

    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
  }
}
