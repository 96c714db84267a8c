package com.evtenix.peiwan.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

/**
 * Binds the refresh layout and the list of BaseListFragment; every layout of a list fragment must
 * hold both ids.
 */
public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong view type.
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwRefresh = null;
    target.mRvContentList = null;
  }
}
