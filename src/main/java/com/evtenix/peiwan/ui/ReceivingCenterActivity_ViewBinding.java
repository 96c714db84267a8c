/*
 * Connects ReceivingCenterActivity's view fields and its return button to views found under a
 * source view, and releases them in unbind. The one-argument constructor uses the window's decor
 * view as that source. Taps on the return button pass through a debouncing listener to
 * onViewClicked.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class ReceivingCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceivingCenterActivity target;

  private View returnimView;

  @UiThread
  public ReceivingCenterActivity_ViewBinding(ReceivingCenterActivity target) {
    // Builds the bindings against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingCenterActivity_ViewBinding(final ReceivingCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name appears in that error.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.preservation = Utils.findRequiredViewAsType(source, R.id.preservation, "field 'preservation'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.returnim, "method 'onViewClicked'");
    returnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingCenterActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlename = null;
    target.preservation = null;
    target.title = null;
    target.orderRv = null;
    target.historyRv = null;
    target.swRefresh = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    returnimView.setOnClickListener(null);
    returnimView = null;

    // The base binding clears its own fields last.
    super.unbind();
  }
}
