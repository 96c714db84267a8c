/*
 * Binds the views of the order detail layout to fields of ReceivingCenterDetailsActivity and sends
 * clicks on nine of them to the activity's single onViewClicked method. The constructor must run
 * once the layout is in place. It looks up each id under the source view, stores it on the target,
 * and keeps the clickable views in its own fields. unbind undoes this: it nulls every target
 * field, detaches the listeners and then lets the base binding clear its part. A second unbind
 * fails because target is already null.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class ReceivingCenterDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields. It is set to null on unbind and doubles as the
   * flag that the bindings are cleared.
   */
  private ReceivingCenterDetailsActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can detach its listener. The target fields are
   * nulled first, and five of these views have no target field at all.
   */
  private View viewStart;

  private View viewComplete;

  private View viewComments;

  private View viewReceiving;

  private View viewBackIm;

  private View viewRefuse;

  private View viewDisagree;

  private View viewAgree;

  private View viewChatWith;

  @UiThread
  public ReceivingCenterDetailsActivity_ViewBinding(ReceivingCenterDetailsActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingCenterDetailsActivity_ViewBinding(final ReceivingCenterDetailsActivity target,
      View source) {
    // The base binding fills its own fields from the same root before this class binds the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. If the id
    // is missing or of another type, it fails with the quoted field text.
    target.tilteTv = Utils.findRequiredViewAsType(source, R.id.tilte_tv, "field 'tilteTv'", TextView.class);
    target.servicetv = Utils.findRequiredViewAsType(source, R.id.servicetv, "field 'servicetv'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPortrait = Utils.findRequiredViewAsType(source, R.id.order_portrait, "field 'orderPortrait'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameMoney = Utils.findRequiredViewAsType(source, R.id.game_money, "field 'gameMoney'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", TextView.class);
    target.serviceDate = Utils.findRequiredViewAsType(source, R.id.service_date, "field 'serviceDate'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.completeTime = Utils.findRequiredViewAsType(source, R.id.complete_time, "field 'completeTime'", TextView.class);
    target.refuseTime = Utils.findRequiredViewAsType(source, R.id.refuse_time, "field 'refuseTime'", TextView.class);
    // Field and id names do not always match, for example refuse_data feeds refuseReasonTv, wait
    // feeds acceptOrderRl and orrv feeds refundBtnRl, so search by id when tracing a view.
    target.refuseReasonTv = Utils.findRequiredViewAsType(source, R.id.refuse_data, "field 'refuseReasonTv'", TextView.class);
    target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTimeTv'", TextView.class);
    target.cancelDataTv = Utils.findRequiredViewAsType(source, R.id.cancel_data, "field 'cancelDataTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTimeTv'", TextView.class);
    target.refundedDataTv = Utils.findRequiredViewAsType(source, R.id.refunded_data, "field 'refundedDataTv'", TextView.class);
    target.refundedTimeTv = Utils.findRequiredViewAsType(source, R.id.refunded_time, "field 'refundedTimeTv'", TextView.class);
    target.refuserefundTimeTv = Utils.findRequiredViewAsType(source, R.id.refuserefund_time, "field 'refuserefundTimeTv'", TextView.class);
    target.rejectionDataTv = Utils.findRequiredViewAsType(source, R.id.rejection_data, "field 'rejectionDataTv'", TextView.class);
    // These RelativeLayout fields are whole rows of the detail screen, kept apart from the
    // TextViews that sit inside them.
    target.completeTimeRl = Utils.findRequiredViewAsType(source, R.id.completerl, "field 'completeTimeRl'", RelativeLayout.class);
    target.rejectTimeRl = Utils.findRequiredViewAsType(source, R.id.refusetimerl, "field 'rejectTimeRl'", RelativeLayout.class);
    target.rejectReasonRl = Utils.findRequiredViewAsType(source, R.id.refusedatarl, "field 'rejectReasonRl'", RelativeLayout.class);
    target.cancelTimeRl = Utils.findRequiredViewAsType(source, R.id.canceltimerl, "field 'cancelTimeRl'", RelativeLayout.class);
    target.cancelReasonRl = Utils.findRequiredViewAsType(source, R.id.canceldatarl, "field 'cancelReasonRl'", RelativeLayout.class);
    target.applyTimeRl = Utils.findRequiredViewAsType(source, R.id.applytimerl, "field 'applyTimeRl'", RelativeLayout.class);
    target.refundReasonRl = Utils.findRequiredViewAsType(source, R.id.refundeddatarl, "field 'refundReasonRl'", RelativeLayout.class);
    target.agreeRefundRl = Utils.findRequiredViewAsType(source, R.id.refundedtimerl, "field 'agreeRefundRl'", RelativeLayout.class);
    target.rejectRefundRl = Utils.findRequiredViewAsType(source, R.id.refuserefundtimerl, "field 'rejectRefundRl'", RelativeLayout.class);
    target.rejectfundReasonRl = Utils.findRequiredViewAsType(source, R.id.rejectiondatarl, "field 'rejectfundReasonRl'", RelativeLayout.class);
    target.remainTimeTv = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remainTimeTv'", TextView.class);
    target.orderTipRl = Utils.findRequiredViewAsType(source, R.id.order_tip_rl, "field 'orderTipRl'", RelativeLayout.class);
    target.acceptOrderRl = Utils.findRequiredViewAsType(source, R.id.wait, "field 'acceptOrderRl'", RelativeLayout.class);
    // Views that are both a field and a click source are found once as a plain View and then cast.
    // The same object then gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.start, "field 'startOrderTv' and method 'onViewClicked'");
    target.startOrderTv = Utils.castView(view, R.id.start, "field 'startOrderTv'", TextView.class);
    viewStart = view;
    // The debouncing listener filters rapid repeat clicks, then doClick passes the clicked view
    // on. onViewClicked receives every button here, so it must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'completeOrderTv' and method 'onViewClicked'");
    target.completeOrderTv = Utils.castView(view, R.id.complete, "field 'completeOrderTv'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments, "field 'lookCommmentsTv' and method 'onViewClicked'");
    target.lookCommmentsTv = Utils.castView(view, R.id.comments, "field 'lookCommmentsTv'", TextView.class);
    viewComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // refundBtnRl is bound as a field only and gets no click listener.
    target.refundBtnRl = Utils.findRequiredViewAsType(source, R.id.orrv, "field 'refundBtnRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.receiving, "field 'receivingTimeTv' and method 'onViewClicked'");
    target.receivingTimeTv = Utils.castView(view, R.id.receiving, "field 'receivingTimeTv'", TextView.class);
    viewReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.orderTipTv = Utils.findRequiredViewAsType(source, R.id.order_tip_tv, "field 'orderTipTv'", TextView.class);
    // back_im, refuse, disagree, agree and chat_with_tv are click-only. They have no target field,
    // so viewBackIm and the fields after it hold their only reference here.
    view = Utils.findRequiredView(source, R.id.back_im, "method 'onViewClicked'");
    viewBackIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.disagree, "method 'onViewClicked'");
    viewDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_with_tv, "method 'onViewClicked'");
    viewChatWith = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingCenterDetailsActivity target = this.target;
    // Clearing this.target right after the check makes a repeated unbind fail here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the view tree after unbind.
    target.tilteTv = null;
    target.servicetv = null;
    target.orderName = null;
    target.orderPortrait = null;
    target.gameName = null;
    target.gameMoney = null;
    target.totalprice = null;
    target.serviceDate = null;
    target.orderNo = null;
    target.orderTime = null;
    target.completeTime = null;
    target.refuseTime = null;
    target.refuseReasonTv = null;
    target.cancelTimeTv = null;
    target.cancelDataTv = null;
    target.applyTimeTv = null;
    target.refundedDataTv = null;
    target.refundedTimeTv = null;
    target.refuserefundTimeTv = null;
    target.rejectionDataTv = null;
    target.completeTimeRl = null;
    target.rejectTimeRl = null;
    target.rejectReasonRl = null;
    target.cancelTimeRl = null;
    target.cancelReasonRl = null;
    target.applyTimeRl = null;
    target.refundReasonRl = null;
    target.agreeRefundRl = null;
    target.rejectRefundRl = null;
    target.rejectfundReasonRl = null;
    target.remainTimeTv = null;
    target.orderTipRl = null;
    target.acceptOrderRl = null;
    target.startOrderTv = null;
    target.completeOrderTv = null;
    target.lookCommmentsTv = null;
    target.refundBtnRl = null;
    target.receivingTimeTv = null;
    target.mSwRefresh = null;
    target.orderTipTv = null;

    // Each anonymous listener captured target. Removing them stops the views from keeping the
    // activity reachable through their click handlers.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewComments.setOnClickListener(null);
    viewComments = null;
    viewReceiving.setOnClickListener(null);
    viewReceiving = null;
    viewBackIm.setOnClickListener(null);
    viewBackIm = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewDisagree.setOnClickListener(null);
    viewDisagree = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewChatWith.setOnClickListener(null);
    viewChatWith = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
