/*
 * Connects the avatar certification layout to its activity: each required view is found under the
 * source view and stored in the activity's fields. Three views get debounced click listeners that
 * all call the activity's onClick, which branches on the view id. Those three views are kept
 * privately so unbind can detach their listeners. unbind then nulls every field it set, may run
 * only once, and finishes by releasing the base bindings.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class AvatarCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private AvatarCertificationActivity target;

  /**
   * This view serves both as the getOrderTv field and as a click source, so unbind must clear its
   * listener as well as the field.
   */
  private View view7f0900b7;

  private View view7f090040;

  private View view7f0900b5;

  @UiThread
  public AvatarCertificationActivity_ViewBinding(AvatarCertificationActivity target) {
    // Searches from the window's decor view, so every bound id has to be inside the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarCertificationActivity_ViewBinding(final AvatarCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception naming the quoted field, so the
    // layout must keep these ids and view types.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.avatarCertificationRl = Utils.findRequiredViewAsType(source, R.id.avatar_certification_upload_info_rl, "field 'avatarCertificationRl'", LinearLayout.class);
    target.successRl = Utils.findRequiredViewAsType(source, R.id.avatar_certification_success_rl, "field 'successRl'", RelativeLayout.class);
    target.firstNumTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_num_tv, "field 'firstNumTv'", TextView.class);
    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_title_tv, "field 'firstTitleTv'", TextView.class);
    target.secondNumTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_num_tv, "field 'secondNumTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_title_tv, "field 'secondTitleTv'", TextView.class);
    target.thirdNumTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_num_tv, "field 'thirdNumTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.selectAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_certification_select_avatar_img_iv, "field 'selectAvatarIv'", ImageView.class);
    target.selectAvatarLl = Utils.findRequiredViewAsType(source, R.id.avatar_certification_select_avatar_img_ll, "field 'selectAvatarLl'", LinearLayout.class);
    target.authStateTv = Utils.findRequiredViewAsType(source, R.id.avatar_certification_success_tv, "field 'authStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_certification_success_to_order_tv, "field 'getOrderTv' and method 'onClick'");
    target.getOrderTv = Utils.castView(view, R.id.avatar_certification_success_to_order_tv, "field 'getOrderTv'", TextView.class);
    view7f0900b7 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a rapid double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity's submit branch runs from here.
    view = Utils.findRequiredView(source, R.id.accompany_home_top_attribute_iv, "method 'onClick'");
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; it opens the image picker.
    view = Utils.findRequiredView(source, R.id.avatar_certification_select_avatar_img_rl, "method 'onClick'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvatarCertificationActivity target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.avatarCertificationRl = null;
    target.successRl = null;
    target.firstNumTv = null;
    target.firstTitleTv = null;
    target.secondNumTv = null;
    target.secondTitleTv = null;
    target.thirdNumTv = null;
    target.thirdTitleTv = null;
    target.selectAvatarIv = null;
    target.selectAvatarLl = null;
    target.authStateTv = null;
    target.getOrderTv = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep alive.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;

    // The base class's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
