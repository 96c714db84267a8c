/*
 * Binds the top bar field of AtFriendActivity and routes clicks on the click_other_for_friend view
 * to the activity's onClick. It uses the window's decor view as the root when no view is given.
 * unbind clears the field, detaches the listener and then defers to the base class. A second
 * unbind throws.
 */
package com.evtenix.peiwan.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class AtFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AtFriendActivity target;

  /**
   * Held so that unbind can remove the click listener it set.
   */
  private View clickOtherForFriendView;

  @UiThread
  public AtFriendActivity_ViewBinding(AtFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtFriendActivity_ViewBinding(final AtFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.click_other_for_friend, "method 'onClick'");
    clickOtherForFriendView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap does not start
    // AtAllFriendActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;

    // Detaching the listener stops later taps from calling into an activity whose bindings are
    // gone.
    clickOtherForFriendView.setOnClickListener(null);
    clickOtherForFriendView = null;

    super.unbind();
  }
}
