/*
 * Finds the activity's top bar and feature list by id and stores them in its fields. It routes
 * clicks on the finish button to target.onClick through a debouncing listener. unbind clears those
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class PublishInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishInformationActivity target;

  private View view7f0905e5;

  @UiThread
  public PublishInformationActivity_ViewBinding(PublishInformationActivity target) {
    // Without an explicit root, the window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishInformationActivity_ViewBinding(final PublishInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.publishInfoRv = Utils.findRequiredViewAsType(source, R.id.publish_information_rv, "field 'publishInfoRv'", RecyclerView.class);
    // The finish view is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.publish_information_finish_tv, "method 'onClick'");
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.qmuiTopBar = null;
    target.publishInfoRv = null;

    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;

    super.unbind();
  }
}
