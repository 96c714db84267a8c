/*
 * Binds the room password dialog's views to fields of a RoomPassInputDialog. The constructor fills
 * the input field, the ok view and an array of six text views from the source layout, and routes
 * ok clicks to onOK. unbind clears those fields and the click listener, and can run only once.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class RoomPassInputDialog_ViewBinding implements Unbinder {
  private RoomPassInputDialog target;

  /**
   * Keeps the ok view so unbind can still remove its click listener after the target reference has
   * been dropped.
   */
  private View view7f090575;

  @UiThread
  public RoomPassInputDialog_ViewBinding(final RoomPassInputDialog target, View source) {
    this.target = target;

    View view;
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed, "field 'ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOK'");
    target.ok = view;
    view7f090575 = view;
    // A debouncing listener ignores taps that arrive in a quick burst, so a rapid double tap does
    // not call onOK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    // Every lookup is required, so a missing id throws while binding. The six text views go into
    // one array in order, input_1 to input_6.
    target.views = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.input_1, "field 'views'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.input_2, "field 'views'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.input_3, "field 'views'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.input_4, "field 'views'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.input_5, "field 'views'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.input_6, "field 'views'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPassInputDialog target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed = null;
    target.ok = null;
    target.views = null;

    view7f090575.setOnClickListener(null);
    view7f090575 = null;
  }
}
