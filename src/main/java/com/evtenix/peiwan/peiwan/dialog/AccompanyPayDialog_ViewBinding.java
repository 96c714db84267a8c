/*
 * ButterKnife binding for AccompanyPayDialog. It finds the four text views in the dialog's decor
 * view or a given source view, fails if any is missing, and routes clicks on the submit view to
 * the dialog's onClick. unbind nulls the fields and removes that click listener; a second call
 * throws.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class AccompanyPayDialog_ViewBinding implements Unbinder {
  private AccompanyPayDialog target;

  private View submitClickView;

  @UiThread
  public AccompanyPayDialog_ViewBinding(AccompanyPayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyPayDialog_ViewBinding(final AccompanyPayDialog target, View source) {
    this.target = target;

    View view;
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.accompany_pay_dialog_pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.balanceMoneyTv = Utils.findRequiredViewAsType(source, R.id.accompany_pay_dialog_balance_money_tv, "field 'balanceMoneyTv'", TextView.class);
    target.balanceMoneyNameTv = Utils.findRequiredViewAsType(source, R.id.accompany_pay_dialog_pay_money_name_tv, "field 'balanceMoneyNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accompany_pay_dialog_to_pay_money_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.accompany_pay_dialog_to_pay_money_tv, "field 'submitTv'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    submitClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap reaches onClick only once.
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
    AccompanyPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.payMoneyTv = null;
    target.balanceMoneyTv = null;
    target.balanceMoneyNameTv = null;
    target.submitTv = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
