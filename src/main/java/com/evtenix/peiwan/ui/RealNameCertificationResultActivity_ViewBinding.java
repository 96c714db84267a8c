/*
 * ButterKnife binding for the certification result screen. It looks up the top bar and four text
 * views into the activity's fields from the view tree and attaches no listeners. unbind nulls
 * those fields once and then releases the base binding.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class RealNameCertificationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameCertificationResultActivity target;

  @UiThread
  public RealNameCertificationResultActivity_ViewBinding(RealNameCertificationResultActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCertificationResultActivity_ViewBinding(
      RealNameCertificationResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or when the view is not of the requested type.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.realNameTitleTv = Utils.findRequiredViewAsType(source, R.id.real_name_cer_state_title_tv, "field 'realNameTitleTv'", TextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
    target.realPhoneTv = Utils.findRequiredViewAsType(source, R.id.real_phone_tv, "field 'realPhoneTv'", TextView.class);
    target.realIdNumTv = Utils.findRequiredViewAsType(source, R.id.real_id_num_tv, "field 'realIdNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameCertificationResultActivity target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.realNameTitleTv = null;
    target.realNameTv = null;
    target.realPhoneTv = null;
    target.realIdNumTv = null;

    super.unbind();
  }
}
