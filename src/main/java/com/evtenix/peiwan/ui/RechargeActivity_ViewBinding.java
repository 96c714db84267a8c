/*
 * Connects RechargeActivity's views to its fields and click handler. The constructor looks up each
 * view under source, stores it in the activity's fields, and routes clicks on four views to
 * target.onClick. unbind undoes both, then lets BaseActivity_ViewBinding release its own bindings;
 * it can run only once per binding.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. It is null once unbound, which is how a second
   * unbind is detected.
   */
  private RechargeActivity target;

  /**
   * Each view that gets a click listener is remembered here so unbind can detach it; views bound
   * only to fields need no such reference.
   */
  private View view_all_backbtn;

  private View view_all_rightbtn;

  private View view_rechange_money_submit_tv;

  private View view_rechange_rules_tv;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // super runs first, so the base class binds its own views before this class does.
    super(target, source);

    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'titleTv'", TextView.class);
    // A missing view or a view of the wrong type throws, and the quoted text names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.all_rightbtn, "field 'rightTitleTv' and method 'onClick'");
    target.rightTitleTv = Utils.castView(view, R.id.all_rightbtn, "field 'rightTitleTv'", TextView.class);
    view_all_rightbtn = view;
    // A tap that comes before the listener's posted reset runs on the main thread is ignored, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.user_balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rechange_money_submit_tv, "field 'changeMoneytv' and method 'onClick'");
    target.changeMoneytv = Utils.castView(view, R.id.rechange_money_submit_tv, "field 'changeMoneytv'", TextView.class);
    view_rechange_money_submit_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_backbtn, "method 'onClick'");
    view_all_backbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechange_rules_tv, "method 'onClick'");
    view_rechange_rules_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTitleTv = null;
    target.balanceTv = null;
    target.changeMoneytv = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    view_all_backbtn.setOnClickListener(null);
    view_all_backbtn = null;
    view_all_rightbtn.setOnClickListener(null);
    view_all_rightbtn = null;
    view_rechange_money_submit_tv.setOnClickListener(null);
    view_rechange_money_submit_tv = null;
    view_rechange_rules_tv.setOnClickListener(null);
    view_rechange_rules_tv = null;

    super.unbind();
  }
}
