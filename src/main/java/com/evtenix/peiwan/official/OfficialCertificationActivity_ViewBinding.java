/*
 * Connects OfficialCertificationActivity to its layout. The constructor finds each required view
 * by id and stores it in the matching activity field. It also wires the next-step button so clicks
 * reach the activity's onClick through a debouncing listener. unbind reverses all of this, and a
 * second call finds target null and throws.
 */
package com.evtenix.peiwan.official;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class OfficialCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfficialCertificationActivity target;

  private View view7f090572;

  @UiThread
  public OfficialCertificationActivity_ViewBinding(OfficialCertificationActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialCertificationActivity_ViewBinding(OfficialCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    // Layout edits must keep these ids and types.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.firstNumTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_num_tv, "field 'firstNumTv'", TextView.class);
    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_title_tv, "field 'firstTitleTv'", TextView.class);
    target.secondNumTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_num_tv, "field 'secondNumTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_title_tv, "field 'secondTitleTv'", TextView.class);
    target.thirdNumTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_num_tv, "field 'thirdNumTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.selectClassRl = Utils.findRequiredViewAsType(source, R.id.official_upload_class_rl, "field 'selectClassRl'", RelativeLayout.class);
    target.uploadImgRl = Utils.findRequiredViewAsType(source, R.id.official_upload_img_rl, "field 'uploadImgRl'", RelativeLayout.class);
    target.officialClassRv = Utils.findRequiredViewAsType(source, R.id.official_certification_class_rv, "field 'officialClassRv'", RecyclerView.class);
    target.officialImageRv = Utils.findRequiredViewAsType(source, R.id.official_certification_img_rv, "field 'officialImageRv'", RecyclerView.class);
    // The button is kept in view7f090572 only so unbind can detach its listener.
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.official_next_step_tv, "method 'onClick'");
    view7f090572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialCertificationActivity target = this.target;
    // Clearing target first turns any second unbind into this exception instead of a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.firstNumTv = null;
    target.firstTitleTv = null;
    target.secondNumTv = null;
    target.secondTitleTv = null;
    target.thirdNumTv = null;
    target.thirdTitleTv = null;
    target.selectClassRl = null;
    target.uploadImgRl = null;
    target.officialClassRv = null;
    target.officialImageRv = null;

    // Detaching the listener means the button no longer calls back into the unbound activity.
    view7f090572.setOnClickListener(null);
    view7f090572 = null;

    super.unbind();
  }
}
