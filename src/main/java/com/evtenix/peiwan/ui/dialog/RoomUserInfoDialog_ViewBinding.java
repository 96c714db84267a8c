/*
 * Binds RoomUserInfoDialog's views: the constructor finds each view in source by id and stores it
 * in the target's fields. Seven of those views get a DebouncingOnClickListener that forwards to
 * target.onClick. Each clickable view is also kept in a field here, so unbind can remove its
 * listener even when the target has no field for it. unbind undoes everything once and fails on a
 * second call.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.widget.UserDefaultInfoView;
import com.evtenix.peiwan.widget.UserFollowView;
import com.youth.banner.Banner;

public class RoomUserInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field also records whether unbind has already run.
   */
  private RoomUserInfoDialog target;

  private View view_info_at;

  private View view_info_msg;

  private View view_info_price;

  private View view_info_set;

  private View view_info_home;

  private View view_info_self_home;

  private View view_header_follow;

  @UiThread
  public RoomUserInfoDialog_ViewBinding(final RoomUserInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string only supplies the
    // text of that exception.
    view = Utils.findRequiredView(source, R.id.header_follow, "field 'headerFollow' and method 'onClick'");
    target.headerFollow = Utils.castView(view, R.id.header_follow, "field 'headerFollow'", UserFollowView.class);
    view_header_follow = view;
    // The debouncing listener drops extra taps that arrive while a click is still being handled,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userDefaultView = Utils.findRequiredViewAsType(source, R.id.user_default_view, "field 'userDefaultView'", UserDefaultInfoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'name'", TextView.class);
    target.infoSign = Utils.findRequiredViewAsType(source, R.id.info_sign, "field 'infoSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_self_home, "field 'infoSelfHome' and method 'onClick'");
    target.infoSelfHome = Utils.castView(view, R.id.info_self_home, "field 'infoSelfHome'", TextView.class);
    view_info_self_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_set, "field 'set' and method 'onClick'");
    // set is typed as a plain View, so no cast is needed.
    target.set = view;
    view_info_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.info_price, "field 'info_price' and method 'onClick'");
    target.info_price = Utils.castView(view, R.id.info_price, "field 'info_price'", LinearLayout.class);
    view_info_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.im_city = Utils.findRequiredViewAsType(source, R.id.im_city, "field 'im_city'", ImageView.class);
    // info_at, info_msg and info_home only forward clicks and have no field on the target. Their
    // only references are the fields here.
    view = Utils.findRequiredView(source, R.id.info_at, "method 'onClick'");
    view_info_at = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_msg, "method 'onClick'");
    view_info_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_home, "method 'onClick'");
    view_info_home = view;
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
    RoomUserInfoDialog target = this.target;
    // The guard makes a second unbind fail with a clear message instead of a NullPointerException
    // on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references on the dialog so it no longer holds the view tree.
    target.headerFollow = null;
    target.userDefaultView = null;
    target.name = null;
    target.infoSign = null;
    target.infoSelfHome = null;
    target.set = null;
    target.tvCity = null;
    target.tvPrice = null;
    target.ll_bottom = null;
    target.info_price = null;
    target.banner = null;
    target.im_city = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    view_info_at.setOnClickListener(null);
    view_info_at = null;
    view_info_msg.setOnClickListener(null);
    view_info_msg = null;
    view_info_price.setOnClickListener(null);
    view_info_price = null;
    view_info_set.setOnClickListener(null);
    view_info_set = null;
    view_info_home.setOnClickListener(null);
    view_info_home = null;
    view_info_self_home.setOnClickListener(null);
    view_info_self_home = null;
    view_header_follow.setOnClickListener(null);
    view_header_follow = null;
  }
}
