/*
 * Connects the skill detail screen's layout to its activity. The constructor looks up each
 * required view under the source view and stores it in an activity field. It also gives five views
 * a debounced click listener; all five forward to the activity's single onClick, which has to
 * branch on the clicked view's id. Those five views are kept in private fields so unbind can
 * detach their listeners later. Construct the binding only after the layout is set, and call
 * unbind at most once.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AccompanySkillDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected and rejected.
   */
  private AccompanySkillDetailActivity target;

  /**
   * Held only so unbind can remove its listener; this same view also backs the buyOrderTv field.
   */
  private View view7f09004e;

  private View view7f09004f;

  private View view7f09075d;

  private View view7f09075e;

  private View view7f09076e;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public AccompanySkillDetailActivity_ViewBinding(AccompanySkillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanySkillDetailActivity_ViewBinding(final AccompanySkillDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so layout edits must keep these ids and view types.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.skillCommitRv = Utils.findRequiredViewAsType(source, R.id.accompany_skill_detail_commit_rv, "field 'skillCommitRv'", RecyclerView.class);
    target.headFeaturesRv = Utils.findRequiredViewAsType(source, R.id.skill_detail_head_features_rv, "field 'headFeaturesRv'", RecyclerView.class);
    target.commonTfl = Utils.findRequiredViewAsType(source, R.id.skill_detail_common_tfl, "field 'commonTfl'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.accompany_skill_detail_buy_tv, "field 'buyOrderTv' and method 'onClick'");
    target.buyOrderTv = Utils.castView(view, R.id.accompany_skill_detail_buy_tv, "field 'buyOrderTv'", TextView.class);
    view7f09004e = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.item_iv_head_img, "field 'headImg'", ImageView.class);
    target.accompanyNorlmalRl = Utils.findRequiredViewAsType(source, R.id.accompany_normal_ll, "field 'accompanyNorlmalRl'", RelativeLayout.class);
    target.accompanyErrorRl = Utils.findRequiredViewAsType(source, R.id.accompany_error_ll, "field 'accompanyErrorRl'", LinearLayout.class);
    // No activity field is set for this view; it is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.accompany_skill_detail_chat_tv, "method 'onClick'");
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_detail_head_attribute_tv, "method 'onClick'");
    view7f09075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_detail_head_avatar_iv, "method 'onClick'");
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_detail_head_voice_csv, "method 'onClick'");
    view7f09076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccompanySkillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.skillCommitRv = null;
    target.headFeaturesRv = null;
    target.commonTfl = null;
    target.buyOrderTv = null;
    target.headImg = null;
    target.accompanyNorlmalRl = null;
    target.accompanyErrorRl = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which the
    // views would otherwise keep alive.
    view7f09004e.setOnClickListener(null);
    view7f09004e = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f09075d.setOnClickListener(null);
    view7f09075d = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;

    // The base class's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
