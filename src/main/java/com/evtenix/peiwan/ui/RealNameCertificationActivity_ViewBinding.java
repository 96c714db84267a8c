/*
 * ButterKnife binding for the certification form. It fills the activity's top bar, two image views
 * and three text fields from the view tree. It also attaches debounced listeners that send taps on
 * the submit button and on both ID-card areas to the activity's onClick. Those three clickable
 * views are kept here only so unbind can detach their listeners; unbind also nulls the activity
 * fields and can be called just once.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class RealNameCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameCertificationActivity target;

  private View realNameCertificationSubmitTvView;
  private View leftIdCardRlView;
  private View rightIdCardRlView;

  @UiThread
  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or if its view has another type, so a layout that
    // drops one of these views fails at bind time instead of later.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.rightIdCardIv = Utils.findRequiredViewAsType(source, R.id.right_id_card_iv, "field 'rightIdCardIv'", ImageView.class);
    target.leftIdCardIv = Utils.findRequiredViewAsType(source, R.id.left_id_card_iv, "field 'leftIdCardIv'", ImageView.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    target.realPhoneEt = Utils.findRequiredViewAsType(source, R.id.real_phone_et, "field 'realPhoneEt'", EditText.class);
    target.realIdNumEt = Utils.findRequiredViewAsType(source, R.id.real_id_num_et, "field 'realIdNumEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.real_name_certification_submit_tv, "method 'onClick'");
    realNameCertificationSubmitTvView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on submit reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_id_card_rl, "method 'onClick'");
    leftIdCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_id_card_rl, "method 'onClick'");
    rightIdCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCertificationActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.rightIdCardIv = null;
    target.leftIdCardIv = null;
    target.realNameEt = null;
    target.realPhoneEt = null;
    target.realIdNumEt = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the activity through the listener.
    realNameCertificationSubmitTvView.setOnClickListener(null);
    realNameCertificationSubmitTvView = null;
    leftIdCardRlView.setOnClickListener(null);
    leftIdCardRlView = null;
    rightIdCardRlView.setOnClickListener(null);
    rightIdCardRlView = null;

    super.unbind();
  }
}
