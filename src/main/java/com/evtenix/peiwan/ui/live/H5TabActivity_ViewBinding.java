/*
 * Binds H5TabActivity's pager and tab layout and routes clicks on the back control to its onClick;
 * unbind undoes this and may run only once per binding.
 */
package com.evtenix.peiwan.ui.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class H5TabActivity_ViewBinding extends BaseActivity_ViewBinding {
  private H5TabActivity target;

  private View view7f090177;

  @UiThread
  public H5TabActivity_ViewBinding(H5TabActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5TabActivity_ViewBinding(final H5TabActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tablayout'", TabLayout.class);
    // The back view is kept in a field so unbind can detach its listener; required lookups throw
    // if the layout lacks the id.
    view7f090177 = Utils.findRequiredView(source, R.id.click_back, "method 'onClick'");
    view7f090177.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    H5TabActivity target = this.target;
    // Because target is cleared first, a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tablayout = null;

    view7f090177.setOnClickListener(null);
    view7f090177 = null;

    super.unbind();
  }
}
