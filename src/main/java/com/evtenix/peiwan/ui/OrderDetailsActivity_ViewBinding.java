/*
 * Binds the order-details screen's views to an OrderDetailsActivity and sends their clicks to it,
 * using ButterKnife's helpers. The constructor runs once per activity. It first lets
 * BaseActivity_ViewBinding bind the base fields. It then looks up each view by resource id, stores
 * it in the matching activity field, and attaches a click listener where one is needed. The twelve
 * clickable views are also kept here, because unbind() has to detach their listeners after it
 * nulls the activity's fields. unbind() may be called only once per instance, and it finishes by
 * delegating to the superclass.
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

public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Convenience entry point that uses the window's decor view as the search root, so every id is
     * looked up across the whole window. The content view must already be set, or the first
     * required lookup throws.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    /**
     * Bound activity, kept so unbind() can null its fields. Its being null is the only marker that
     * this binding has already been cleared.
     */
    private OrderDetailsActivity target;

    /**
     * This field and the eleven after it hold the views that got click listeners. unbind() needs
     * them to detach the listeners, even for views that have no field on the activity, such as
     * back_im.
     */
    private View viewCancellation;

    private View viewRemainingBt;

    private View viewServiceRl;

    private View viewToEvaluate;

    private View viewCommentTv;

    private View viewContactTv;

    private View viewBackIm;

    private View viewRefund;

    private View viewConfirmService;

    private View viewChatWithTv;

    private View viewRejectRefoundService;

    private View viewRejectRefoundAgree;

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        // The base binding runs first, so fields declared higher in the activity hierarchy are set
        // before this class's lookups run.
        super(target, source);
        this.target = target;
        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent from
        // the layout or the view has a different type. The quoted description names the field in
        // that error message, so a layout change that drops or retypes any of these ids fails
        // here, at bind time.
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
        target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTimeTv'", TextView.class);
        target.cancelDataTv = Utils.findRequiredViewAsType(source, R.id.cancel_data, "field 'cancelDataTv'", TextView.class);
        target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTimeTv'", TextView.class);
        target.refundedDataTv = Utils.findRequiredViewAsType(source, R.id.refunded_data, "field 'refundedDataTv'", TextView.class);
        target.refundedTimeTv = Utils.findRequiredViewAsType(source, R.id.refunded_time, "field 'refundedTimeTv'", TextView.class);
        target.refuserefundTimeTv = Utils.findRequiredViewAsType(source, R.id.refuserefund_time, "field 'refuserefundTimeTv'", TextView.class);
        target.rejectionDataTv = Utils.findRequiredViewAsType(source, R.id.rejection_data, "field 'rejectionDataTv'", TextView.class);
        // The field name does not follow the id here: rejectFundReasonTv is filled from
        // R.id.refuse_data, while rejectionDataTv above comes from R.id.rejection_data. Follow the
        // ids, not the names, when editing the layout.
        target.rejectFundReasonTv = Utils.findRequiredViewAsType(source, R.id.refuse_data, "field 'rejectFundReasonTv'", TextView.class);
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
        target.rejectRefoundRl = Utils.findRequiredViewAsType(source, R.id.reject_refound_rl, "field 'rejectRefoundRl'", RelativeLayout.class);
        target.orderTipRl = Utils.findRequiredViewAsType(source, R.id.order_tip_rl, "field 'orderTipRl'", RelativeLayout.class);
        // One lookup serves both the field and the listener. The description mentions both uses,
        // so a missing id reports each of them. castView then checks the type separately and
        // throws if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.cancellation, "field 'cancelOrderTv' and method 'onViewClicked'");
        target.cancelOrderTv = Utils.castView(view, R.id.cancellation, "field 'cancelOrderTv'", TextView.class);
        // Keep the raw view reference, because the listener must be removed from this exact view
        // in unbind().
        this.viewCancellation = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. A tap on any
        // of these views disables every one of them until the re-enable it posts to the main
        // thread runs, so two quick taps on, say, cancel and refund dispatch only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor forwards to the same onViewClicked. The
                // activity has to tell the sources apart by the clicked view's id. Adding a new
                // clickable id here without handling it there makes the tap do nothing useful.
                target.onViewClicked(clicked);
            }
        });
        // Same field-plus-listener pattern as above, for the view with id remainingbt, which is
        // bound to requestRefundTv.
        view = Utils.findRequiredView(source, R.id.remainingbt, "field 'requestRefundTv' and method 'onViewClicked'");
        target.requestRefundTv = Utils.castView(view, R.id.remainingbt, "field 'requestRefundTv'", TextView.class);
        this.viewRemainingBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This clickable row is cast to RelativeLayout rather than TextView. Changing its type in
        // the layout would make castView throw.
        view = Utils.findRequiredView(source, R.id.servicerl, "field 'waitConfimBtnRl' and method 'onViewClicked'");
        target.waitConfimBtnRl = Utils.castView(view, R.id.servicerl, "field 'waitConfimBtnRl'", RelativeLayout.class);
        this.viewServiceRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toevaluate, "field 'toCommentTv' and method 'onViewClicked'");
        target.toCommentTv = Utils.castView(view, R.id.toevaluate, "field 'toCommentTv'", TextView.class);
        this.viewToEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commenttv, "field 'lookCommentTv' and method 'onViewClicked'");
        target.lookCommentTv = Utils.castView(view, R.id.commenttv, "field 'lookCommentTv'", TextView.class);
        this.viewCommentTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.contacttv, "field 'contactServiceTv' and method 'onViewClicked'");
        target.contactServiceTv = Utils.castView(view, R.id.contacttv, "field 'contactServiceTv'", TextView.class);
        this.viewContactTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain field bindings placed between listener setups. They have no click handling, so
        // they are only nulled, never detached, in unbind().
        target.orderTipTv = Utils.findRequiredViewAsType(source, R.id.order_tip_tv, "field 'orderTipTv'", TextView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        // From here on, views are bound for clicks only, with no activity field. The local
        // reference and the binding field are the only places they are held.
        view = Utils.findRequiredView(source, R.id.back_im, "method 'onViewClicked'");
        this.viewBackIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund, "method 'onViewClicked'");
        this.viewRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmservice, "method 'onViewClicked'");
        this.viewConfirmService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_with_tv, "method 'onViewClicked'");
        this.viewChatWithTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both reject_refound views below sit inside the layout area bound to rejectRefoundRl.
        // Each one gets its own listener that still routes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.reject_refound_service_tv, "method 'onViewClicked'");
        this.viewRejectRefoundService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reject_refound_agree_tv, "method 'onViewClicked'");
        this.viewRejectRefoundAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local, so the activity stays reachable for the nulling below
        // after the field itself is cleared.
        OrderDetailsActivity target = this.target;
        // A second unbind() finds target already null and falls through to the exception. Callers
        // must therefore pair each bind with exactly one unbind.
        if (target != null) {
            // The field is cleared before anything else, so any later call is detected as a repeat
            // even if one of the steps below throws.
            this.target = null;
            // Dropping the activity's view references lets the view tree be collected after
            // destruction. Any code that uses these fields after unbind() will get
            // NullPointerException.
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
            target.cancelTimeTv = null;
            target.cancelDataTv = null;
            target.applyTimeTv = null;
            target.refundedDataTv = null;
            target.refundedTimeTv = null;
            target.refuserefundTimeTv = null;
            target.rejectionDataTv = null;
            target.rejectFundReasonTv = null;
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
            target.rejectRefoundRl = null;
            target.orderTipRl = null;
            target.cancelOrderTv = null;
            target.requestRefundTv = null;
            target.waitConfimBtnRl = null;
            target.toCommentTv = null;
            target.lookCommentTv = null;
            target.contactServiceTv = null;
            target.orderTipTv = null;
            target.mSwRefresh = null;
            // Each anonymous listener captures the final target parameter. Removing it from the
            // view breaks the link from view back to activity before the reference here is
            // dropped.
            this.viewCancellation.setOnClickListener(null);
            this.viewCancellation = null;
            this.viewRemainingBt.setOnClickListener(null);
            this.viewRemainingBt = null;
            this.viewServiceRl.setOnClickListener(null);
            this.viewServiceRl = null;
            this.viewToEvaluate.setOnClickListener(null);
            this.viewToEvaluate = null;
            this.viewCommentTv.setOnClickListener(null);
            this.viewCommentTv = null;
            this.viewContactTv.setOnClickListener(null);
            this.viewContactTv = null;
            this.viewBackIm.setOnClickListener(null);
            this.viewBackIm = null;
            this.viewRefund.setOnClickListener(null);
            this.viewRefund = null;
            this.viewConfirmService.setOnClickListener(null);
            this.viewConfirmService = null;
            this.viewChatWithTv.setOnClickListener(null);
            this.viewChatWithTv = null;
            this.viewRejectRefoundService.setOnClickListener(null);
            this.viewRejectRefoundService = null;
            this.viewRejectRefoundAgree.setOnClickListener(null);
            this.viewRejectRefoundAgree = null;
            // The superclass clears its own bindings only after this class has finished. Its own
            // repeat-call check is not reached twice, because this method throws first on a
            // repeat.
            super.unbind();
            return;
        }
        // Reached only when target was null, which means this binding has already been unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
