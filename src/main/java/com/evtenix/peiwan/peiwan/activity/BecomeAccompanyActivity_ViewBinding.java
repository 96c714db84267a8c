/*
 * Connects the join screen's layout to its activity by binding the top bar field and one view
 * whose debounced clicks call the activity's onClick. The clicked view is kept privately so unbind
 * can detach its listener. unbind nulls the target's field, may run only once, and then releases
 * the base bindings.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class BecomeAccompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BecomeAccompanyActivity target;

  private View view7f090040;

  @UiThread
  public BecomeAccompanyActivity_ViewBinding(BecomeAccompanyActivity target) {
    // Searches from the window's decor view, so both bound ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeAccompanyActivity_ViewBinding(final BecomeAccompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    // A missing id throws an exception naming the method, so the layout must keep this id.
    view = Utils.findRequiredView(source, R.id.accompany_home_top_attribute_iv, "method 'onClick'");
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BecomeAccompanyActivity target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;

    // Removing the listener drops its reference to the activity, which the view would otherwise
    // keep alive.
    view7f090040.setOnClickListener(null);
    view7f090040 = null;

    super.unbind();
  }
}
