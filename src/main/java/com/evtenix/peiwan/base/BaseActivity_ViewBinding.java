package com.evtenix.peiwan.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * ButterKnife binding for BaseActivity. The base screen binds no views of its own; the screens'
 * bindings extend this one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
