/*
 * Butter Knife binding for BindWithDrawAccountActivity. The constructor finds the two input fields
 * and the submit view in the window's decor view, or in a given root, and routes submit clicks to
 * target.onClick. unbind releases them and then the base bindings.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class BindWithDrawAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindWithDrawAccountActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view7f0900d1;

  @UiThread
  public BindWithDrawAccountActivity_ViewBinding(BindWithDrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWithDrawAccountActivity_ViewBinding(final BindWithDrawAccountActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.aliPayEt = Utils.findRequiredViewAsType(source, R.id.bind_alipay_et, "field 'aliPayEt'", EditText.class);
    target.aliPayNameEt = Utils.findRequiredViewAsType(source, R.id.bind_alipay_name_et, "field 'aliPayNameEt'", EditText.class);
    view7f0900d1 = Utils.findRequiredView(source, R.id.bind_alipay_submit_tv, "method 'onClick'");
    // The debouncing listener filters rapid repeat taps before they reach onClick, which would
    // otherwise start a bind request each time.
    view7f0900d1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWithDrawAccountActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliPayEt = null;
    target.aliPayNameEt = null;

    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;

    super.unbind();
  }
}
