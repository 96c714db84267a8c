/*
 * Binds CouponActivity's top bar and coupon RecyclerView from its layout and clears them again on
 * unbind, with the base class binding handling the shared views first.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    // Each lookup throws at once, naming the field, if the layout lacks that id or the view there
    // has another type.
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.accompany_coupon_rv, "field 'couponRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // The target doubles as the bound flag, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.couponRv = null;

    super.unbind();
  }
}
