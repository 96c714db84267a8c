/*
 * Binds LiveReadyActivity's annotated view fields to views in its layout and routes clicks on the
 * four clickable views to its onViewClicked through debouncing listeners. The constructor looks up
 * each view by id with ButterKnife's required lookups, so a missing id or wrong view type fails at
 * bind time. unbind reverses this by nulling the fields and detaching the listeners, and it may
 * run only once per binding.
 */
package com.evtenix.peiwan.live.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class LiveReadyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private LiveReadyActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their click listeners.
   */
  private View view7f09018d;

  private View view7f0902c5;

  private View view7f0906bc;

  private View view7f0908c5;

  @UiThread
  public LiveReadyActivity_ViewBinding(LiveReadyActivity target) {
    // The single-argument form looks up all views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReadyActivity_ViewBinding(final LiveReadyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imImg = Utils.findRequiredViewAsType(source, R.id.im_img, "field 'imImg'", ImageView.class);
    target.tvImgStatus = Utils.findRequiredViewAsType(source, R.id.tv_img_status, "field 'tvImgStatus'", TextView.class);
    target.tvImgNotice = Utils.findRequiredViewAsType(source, R.id.tv_img_notice, "field 'tvImgNotice'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.rvTagOne = Utils.findRequiredViewAsType(source, R.id.rv_tag_one, "field 'rvTagOne'", RecyclerView.class);
    target.rvTagMore = Utils.findRequiredViewAsType(source, R.id.rv_tag_more, "field 'rvTagMore'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvDivided = Utils.findRequiredViewAsType(source, R.id.tv_divided, "field 'tvDivided'", TextView.class);
    target.imSwitchNotice = Utils.findRequiredViewAsType(source, R.id.im_switch_notice, "field 'imSwitchNotice'", Switch.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f09018d = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gonggao, "method 'onViewClicked'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img, "method 'onViewClicked'");
    view7f0906bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    view7f0908c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveReadyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imImg = null;
    target.tvImgStatus = null;
    target.tvImgNotice = null;
    target.edTitle = null;
    target.rvTagOne = null;
    target.rvTagMore = null;
    target.rvType = null;
    target.tvDivided = null;
    target.imSwitchNotice = null;
    target.bg = null;

    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;

    // The base class's bindings are cleared after this subclass's own fields and listeners.
    super.unbind();
  }
}
