/*
 * Routes clicks on clear_admin_list, clear_ticket and jinyan_list to the fragment's onViewClicked,
 * which tells them apart by view id. Each view is kept in a field only so unbind can remove its
 * listener.
 */
package com.evtenix.peiwan.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

/**
 * Wires the three buttons to onViewClicked through DebouncingOnClickListener, which ignores rapid
 * repeat clicks.
 */
public class LiveControlFragment_ViewBinding implements Unbinder {
  private LiveControlFragment target;

  private View view2131296625;

  private View view2131296628;

  private View viewJinyanList;

  @UiThread
  public LiveControlFragment_ViewBinding(final LiveControlFragment target, View source) {
    this.target = target;

    View view;
    // Every id is required, so binding a layout that lacks one throws.
    view = Utils.findRequiredView(source, R.id.clear_admin_list, "method 'onViewClicked'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_ticket, "method 'onViewClicked'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinyan_list, "method 'onViewClicked'");
    viewJinyanList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: target is cleared first, so a second call throws. Then all three
    // listeners are detached so the views no longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    viewJinyanList.setOnClickListener(null);
    viewJinyanList = null;
  }
}
