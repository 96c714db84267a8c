/*
 * Binds views for AccompanySetPriceDialog with ButterKnife. It looks up the price field and the
 * finish button in the dialog's view tree and sends finish clicks to the dialog's onClick. unbind
 * releases both, so the dialog no longer holds them.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class AccompanySetPriceDialog_ViewBinding implements Unbinder {
  private AccompanySetPriceDialog target;

  private View view7f090207;

  @UiThread
  public AccompanySetPriceDialog_ViewBinding(AccompanySetPriceDialog target) {
    // The single-argument form searches from the window's decor view, so the dialog's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanySetPriceDialog_ViewBinding(final AccompanySetPriceDialog target, View source) {
    this.target = target;

    View view;
    target.setMoneyEt = Utils.findRequiredViewAsType(source, R.id.dialog_set_money_et, "field 'setMoneyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_set_money_finish, "method 'onClick'");
    view7f090207 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanySetPriceDialog target = this.target;
    // A second unbind throws instead of passing silently, because the target reference was cleared
    // by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setMoneyEt = null;

    view7f090207.setOnClickListener(null);
    view7f090207 = null;
  }
}
