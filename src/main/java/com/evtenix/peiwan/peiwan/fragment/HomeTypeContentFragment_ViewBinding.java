/*
 * Butter Knife binding for HomeTypeContentFragment. The constructor finds the list and the refresh
 * layout in the source view and stores them in the fragment's fields, and unbind nulls them.
 * findRequiredViewAsType throws when a view is missing or of another type.
 */
package com.evtenix.peiwan.peiwan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class HomeTypeContentFragment_ViewBinding implements Unbinder {
  private HomeTypeContentFragment target;

  @UiThread
  public HomeTypeContentFragment_ViewBinding(final HomeTypeContentFragment target, View source) {
    this.target = target;

    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeContentFragment target = this.target;
    // unbind may run only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContentList = null;
    target.mSwRefresh = null;
  }
}
