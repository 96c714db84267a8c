/*
 * Connects MainMineFragment's annotated fields and its click handler to the views under a given
 * layout root, and later disconnects them. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the fragment. Views that also take clicks are kept in this
 * class's View fields and given a listener that forwards to target.onClick. unbind reverses all of
 * this once: it nulls every stored field and removes every listener, and a second call throws.
 */
package com.evtenix.peiwan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.widget.UserInfoLabelView;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null state to detect a second call.
   */
  private MainMineFragment target;

  /**
   * Each of these holds one clickable view found in the constructor, kept only so unbind can
   * remove its listener.
   */
  private View view7f09050d;

  private View view7f09050f;

  private View view7f090505;

  private View view7f09017d;

  private View view7f09017c;

  private View view7f090503;

  private View view7f090508;

  private View view7f09050c;

  private View view7f090507;

  private View view7f090509;

  private View view7f090501;

  private View view7f09050b;

  private View view7f090502;

  private View view7f090504;

  private View view7f09050a;

  /**
   * Runs on the main thread. findRequiredView throws if an id is missing from source, and the
   * exception message names the field or method described in the string argument.
   */
  @UiThread
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    // bg takes no clicks, so it is only looked up and not kept for unbinding.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // A view that both fills a field and takes clicks is found once, cast into the field and then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ming_icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.ming_icon, "field 'icon'", ImageView.class);
    view7f09050d = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarFramIv = Utils.findRequiredViewAsType(source, R.id.acatar_fram_iv, "field 'avatarFramIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ming_name, "field 'ming_name' and method 'onClick'");
    target.ming_name = Utils.castView(view, R.id.ming_name, "field 'ming_name'", TextView.class);
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.count_follow = Utils.findRequiredViewAsType(source, R.id.count_follow, "field 'count_follow'", TextView.class);
    target.count_fans = Utils.findRequiredViewAsType(source, R.id.count_fans, "field 'count_fans'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.ming_id, "field 'tv_user_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_level_ll, "field 'mineLevelLl' and method 'onClick'");
    target.mineLevelLl = Utils.castView(view, R.id.mine_level_ll, "field 'mineLevelLl'", LinearLayout.class);
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accompanyLevelView = Utils.findRequiredViewAsType(source, R.id.accompany_level_label_view, "field 'accompanyLevelView'", UserInfoLabelView.class);
    target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'userLevelView'", UserInfoLabelView.class);
    target.nubleIv = Utils.findRequiredViewAsType(source, R.id.user_nuble_iv, "field 'nubleIv'", ImageView.class);
    target.mineMenuRv = Utils.findRequiredViewAsType(source, R.id.mine_menu_rv, "field 'mineMenuRv'", RecyclerView.class);
    // From here on, the clickable views have no field on the fragment; they are kept only in this
    // class so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.click_follow, "method 'onClick'");
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_fans, "method 'onClick'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_get_money_ll, "method 'onClick'");
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_nuble_ll, "method 'onClick'");
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_market_ll, "method 'onClick'");
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_order_ll, "method 'onClick'");
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_market_ll, "method 'onClick'");
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_attestation_ll, "method 'onClick'");
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_task_ll, "method 'onClick'");
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_clother_market_ll, "method 'onClick'");
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_ll, "method 'onClick'");
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_ll, "method 'onClick'");
    view7f09050a = view;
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
    // Copies target into a local before clearing the field, so the nulling below can still reach
    // the fragment.
    MainMineFragment target = this.target;
    // A second unbind finds target already null and throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references into the old view hierarchy.
    target.bg = null;
    target.icon = null;
    target.avatarFramIv = null;
    target.ming_name = null;
    target.count_follow = null;
    target.count_fans = null;
    target.tv_user_id = null;
    target.mineLevelLl = null;
    target.accompanyLevelView = null;
    target.userLevelView = null;
    target.nubleIv = null;
    target.mineMenuRv = null;

    // Detaches each forwarding listener, so a late click on a retained view can no longer reach
    // the fragment, and then drops the view reference.
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
  }
}
