/*
 * Binds OfficialCertificationResultActivity's top bar, step-three header views and tip text to
 * their fields by id. Clicks on the work button go to the activity's onClick through a debouncing
 * listener. unbind clears the fields and the listener, and it throws if called again.
 */
package com.evtenix.peiwan.official;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class OfficialCertificationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfficialCertificationResultActivity target;

  private View view7f090571;

  @UiThread
  public OfficialCertificationResultActivity_ViewBinding(
      OfficialCertificationResultActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialCertificationResultActivity_ViewBinding(
      OfficialCertificationResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.thirdNumTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_num_tv, "field 'thirdNumTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.officialTipTv = Utils.findRequiredViewAsType(source, R.id.official_certification_success_tv, "field 'officialTipTv'", TextView.class);
    // The button is kept in view7f090571 so unbind can detach its listener. Each lookup throws if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.official_certification_work_tv, "method 'onClick'");
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialCertificationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.thirdNumTv = null;
    target.thirdTitleTv = null;
    target.officialTipTv = null;

    view7f090571.setOnClickListener(null);
    view7f090571 = null;

    super.unbind();
  }
}
