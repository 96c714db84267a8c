/*
 * Binds views for AccompanyTimePicker with ButterKnife. It assigns the three wheels and the
 * availability text from the dialog's view tree and fails at once if an id is missing or has the
 * wrong view type. unbind clears those fields again.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class AccompanyTimePicker_ViewBinding implements Unbinder {
  private AccompanyTimePicker target;

  @UiThread
  public AccompanyTimePicker_ViewBinding(AccompanyTimePicker target) {
    // The search starts from the window's decor view, so this runs only after the dialog's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyTimePicker_ViewBinding(AccompanyTimePicker target, View source) {
    this.target = target;

    target.firstPv = Utils.findRequiredViewAsType(source, R.id.day_time_rv, "field 'firstPv'", PickerView.class);
    target.secondPv = Utils.findRequiredViewAsType(source, R.id.hour_time_rv, "field 'secondPv'", PickerView.class);
    target.thirdPv = Utils.findRequiredViewAsType(source, R.id.minute_time_rv, "field 'thirdPv'", PickerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timepicker_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyTimePicker target = this.target;
    // A second unbind throws, since the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPv = null;
    target.secondPv = null;
    target.thirdPv = null;
    target.timeTv = null;
  }
}
