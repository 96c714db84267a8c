/*
 * Butter Knife binding for BogoVoiceCodeLoginActivity. It binds the mobile field and the submit
 * button. Clicks from both the submit button and the close view go to target.onClick, where the
 * view id picks the branch. unbind clears the fields and both listeners, then the base bindings.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class BogoVoiceCodeLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoVoiceCodeLoginActivity target;

  private View view7f090111;

  private View view7f09018d;

  @UiThread
  public BogoVoiceCodeLoginActivity_ViewBinding(BogoVoiceCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoVoiceCodeLoginActivity_ViewBinding(final BogoVoiceCodeLoginActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // The submit view is both the btn_submit field and a click source, so it is found once and
    // then cast to TextView for the field.
    view7f090111 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view7f090111, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    view7f090111.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close is only a click source, not a field. Its view is kept just so unbind can remove its
    // listener.
    view7f09018d = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f09018d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoVoiceCodeLoginActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.btn_submit = null;

    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;

    super.unbind();
  }
}
