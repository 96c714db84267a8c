/*
 * Connects LiveBaseTabDialogFragment's tab and pager fields and its close click to views under a
 * source view. Each lookup requires the id to exist with the expected type. A debounced listener
 * on rl_close calls the fragment's onClick. unbind clears the fields and the listener, and the
 * target check lets it run only once.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.evtenix.peiwan.R;

public class LiveBaseTabDialogFragment_ViewBinding implements Unbinder {
  private LiveBaseTabDialogFragment target;

  private View view7f0906b4;

  @UiThread
  public LiveBaseTabDialogFragment_ViewBinding(LiveBaseTabDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // The pager field vp is filled from the rank_vp id, and it throws if that view is missing or
    // is not a QMUIViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.rank_vp, "field 'vp'", QMUIViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    // The close view is kept so that unbind can remove its listener.
    view7f0906b4 = view;
    // The debouncing listener lets one click through and ignores rapid repeats.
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
    LiveBaseTabDialogFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
  }
}
