/*
 * Binds the rank fragment's three bottom-bar views on top of the base list bindings, and clears
 * them on unbind. The constructor calls super first, then looks up each id as a required view of
 * the stated type, so a missing id or a wrong view type throws.
 */
package com.evtenix.peiwan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseListFragment_ViewBinding;

public class LiveAllRankFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private LiveAllRankFragment target;

  @UiThread
  public LiveAllRankFragment_ViewBinding(LiveAllRankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.bottom_user_icon = Utils.findRequiredViewAsType(source, R.id.bottom_user_icon, "field 'bottom_user_icon'", ImageView.class);
    target.tv_user_rank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tv_user_rank'", TextView.class);
    target.tv_user_coin = Utils.findRequiredViewAsType(source, R.id.tv_user_coin, "field 'tv_user_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAllRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the exception above;
    // super.unbind runs last.
    this.target = null;

    target.bottom_user_icon = null;
    target.tv_user_rank = null;
    target.tv_user_coin = null;

    super.unbind();
  }
}
