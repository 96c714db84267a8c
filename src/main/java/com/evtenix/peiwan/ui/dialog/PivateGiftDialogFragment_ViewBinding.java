/*
 * Binds PivateGiftDialogFragment's mSwRefresh field to the sw_refresh view, cast to
 * VerticalSwipeRefreshLayout, and clears it on unbind. No listeners are attached here; the
 * fragment sets the refresh listener itself.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.widget.swip_refresh.VerticalSwipeRefreshLayout;

public class PivateGiftDialogFragment_ViewBinding implements Unbinder {
  private PivateGiftDialogFragment target;

  @UiThread
  public PivateGiftDialogFragment_ViewBinding(PivateGiftDialogFragment target, View source) {
    this.target = target;

    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PivateGiftDialogFragment target = this.target;
    // Throws if unbind is called again after target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwRefresh = null;
  }
}
