/*
 * Butter Knife binding that finds the required sw_refresh SwipeRefreshLayout for
 * BlackListActivity. It searches the window's decor view unless a root is given. On unbind it
 * clears that field before the base class clears its own bindings.
 */
package com.evtenix.peiwan.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class BlackListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // Guards against a repeated unbind. target is set to null right after this check, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;

    super.unbind();
  }
}
