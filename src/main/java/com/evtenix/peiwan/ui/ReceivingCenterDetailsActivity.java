/*
 * Shows one order's details to the user who received it and lets them move the order through its
 * states. The order id comes from the launching intent, and every resume or swipe-down reloads the
 * order. A successful load stores the order in data, fills the text views, lets statusTilte show
 * the rows for the current status, and restarts the countdowns. Button clicks either post a new
 * status code and reload on success, or open another screen carrying the order's id. The two
 * countdown timers belong to the activity and are cancelled in onDestroy.
 */
package com.evtenix.peiwan.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.json.JsonRequestUserCenterInfo;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.OrderDetailsBean;
import com.evtenix.peiwan.modle.OrderInfoBean;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.TimeUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the refresh listener so the swipe-down gesture on mSwRefresh calls onRefresh and
 * reloads the order.
 */
public class ReceivingCenterDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tilte_tv)
    TextView tilteTv;
    @BindView(R.id.servicetv)
    TextView servicetv;
    @BindView(R.id.order_portrait)
    ImageView orderPortrait;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_money)
    TextView gameMoney;
    @BindView(R.id.totalprice)
    TextView totalprice;
    @BindView(R.id.service_date)
    TextView serviceDate;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.complete_time)
    TextView completeTime;
    @BindView(R.id.remaining)
    TextView remainTimeTv;
    @BindView(R.id.start)
    TextView startOrderTv;
    @BindView(R.id.receiving)
    TextView receivingTimeTv;
    @BindView(R.id.complete)
    TextView completeOrderTv;
    @BindView(R.id.completerl)
    RelativeLayout completeTimeRl;
    @BindView(R.id.comments)
    TextView lookCommmentsTv;
    @BindView(R.id.refuse_time)
    TextView refuseTime;
    @BindView(R.id.refuse_data)
    TextView refuseReasonTv;
    @BindView(R.id.refuserefund_time)
    TextView refuserefundTimeTv;
    @BindView(R.id.refuserefundtimerl)
    RelativeLayout rejectRefundRl;
    @BindView(R.id.cancel_time)
    TextView cancelTimeTv;
    @BindView(R.id.applytimerl)
    RelativeLayout applyTimeRl;
    @BindView(R.id.canceltimerl)
    RelativeLayout cancelTimeRl;
    @BindView(R.id.canceldatarl)
    RelativeLayout cancelReasonRl;
    @BindView(R.id.apply_time)
    TextView applyTimeTv;
    @BindView(R.id.refunded_time)
    TextView refundedTimeTv;
    @BindView(R.id.rejection_data)
    TextView rejectionDataTv;
    @BindView(R.id.rejectiondatarl)
    RelativeLayout rejectfundReasonRl;
    @BindView(R.id.cancel_data)
    TextView cancelDataTv;
    @BindView(R.id.refunded_data)
    TextView refundedDataTv;
    @BindView(R.id.refundeddatarl)
    RelativeLayout refundReasonRl;
    @BindView(R.id.refundedtimerl)
    RelativeLayout agreeRefundRl;
    @BindView(R.id.refusedatarl)
    RelativeLayout rejectReasonRl;
    @BindView(R.id.refusetimerl)
    RelativeLayout rejectTimeRl;
    /**
     * Made visible only for status 1, the state in which the order is waiting to be accepted.
     */
    @BindView(R.id.wait)
    RelativeLayout acceptOrderRl;
    /**
     * Made visible only for status 9, while a refund request is pending.
     */
    @BindView(R.id.orrv)
    RelativeLayout refundBtnRl;
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.order_tip_rl)
    RelativeLayout orderTipRl;
    @BindView(R.id.order_tip_tv)
    TextView orderTipTv;



    /**
     * The order from the last successful load. It is null until the first response arrives, so the
     * click handlers that read it return early while it is null.
     */
    private OrderInfoBean data;
    /**
     * Taken from the "orderid" intent extra and sent with every load and status post. The comments
     * screen also receives it as its "id".
     */
    private String orderid;
    /**
     * At most one timer of each kind runs at a time: starting one cancels the previous one, and
     * onDestroy cancels both.
     */
    private CountDownTimer lastTimeTimer, timeLeftTimer;


    /**
     * The order is reloaded on every resume, not only on first display. After the refund form or
     * the chat page closes, the status and timers reflect the server's current state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderData();
    }
    @Override
    protected void initPlayerDisplayData() {

    }
    /**
     * Views can be used only after bind has run. Any view access placed before it would find null
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * getStringExtra returns null when the "orderid" extra is absent, so orderid becomes null in
     * that case despite the empty-string assignment before it. The refresh listener is registered
     * here because mSwRefresh is already bound by this point.
     */
    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        Intent intent=getIntent();
        orderid="";
        orderid=intent.getStringExtra("orderid");
        mSwRefresh.setOnRefreshListener(this);
    }


    @Override
    protected void initData() {

    }
    /**
     * Loads the order with the saved user id, token and orderid. The body is parsed twice: first
     * through JsonRequestUserCenterInfo to read code and msg, then with Gson into OrderDetailsBean
     * when code is 1. Any other code shows msg in a toast and leaves the screen as it was.
     */
    private void getOrderData(){
        Api.getReceivingCenterDetails(SaveData.getInstance().getId(),SaveData.getInstance().getToken(),orderid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // An answer that comes after the page is gone would load into a destroyed activity
                // and start timers that nothing cancels.
                if (isDestroyed()) {
                    return;
                }
                Gson gson = new Gson();
                Log.i("TAG---------",s);
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    OrderDetailsBean bean= gson.fromJson(s, OrderDetailsBean.class);
                    // Kept in a field because the click handlers and both timers read it after
                    // this callback returns.
                    data=bean.getData();
                    Glide.with(ReceivingCenterDetailsActivity.this)
                            .load(bean.getData().getImg())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(orderPortrait);
                    orderName.setText(data.getUser_nickname());
                    gameName.setText(data.getGame_name());
                    // Builds a price-per-round line. With coin 20, num 3 and a currency name C,
                    // the text reads "20C/局x3".
                    gameMoney.setText(data.getCoin()+ConfigModel.getInitData().getCurrency_name()+"/局x"+data.getNum()+"");
                    totalprice.setText(data.getTotal_coin()+ConfigModel.getInitData().getCurrency_name());
                    // Runs before the timers start, so the rows for the new status are visible or
                    // hidden before any countdown writes to them.
                    statusTilte(data.getStatus());
                    orderNo.setText(data.getOrder_id()+"");
                    refuseReasonTv.setText(data.getRefuse_reason()+"");
                    // The server sends times in seconds. Appending "000" to the text multiplies by
                    // 1000 before parsing, so "1700000000" becomes 1700000000000 milliseconds.
                    orderTime.setText(TimeUtils.millis2String(StringUtils.toLong(data.getAddtime()+"000")));
                    serviceDate.setText(TimeUtils.millis2String(StringUtils.toLong(data.getOrdertime()+"000")));
                    // The same edit_time fills the completion, rejection and cancellation rows.
                    // Only the row matching the current status is visible, so each status shows
                    // one meaning of it.
                    completeTime.setText(TimeUtils.millis2String(StringUtils.toLong(data.getEdit_time()+"000")));
                    refuseTime.setText(TimeUtils.millis2String(StringUtils.toLong(data.getEdit_time()+"000")));
                    cancelTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getEdit_time()+"000")));
                    applyTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getRefund_addtime()+"000")));
                    // refund_edit_time fills both the agreed-refund and refused-refund rows.
                    // Status 10 shows the first and status 11 shows the second.
                    refundedTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getRefund_edit_time()+"000")));
                    refuserefundTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getRefund_edit_time()+"000")));
                    rejectionDataTv.setText(data.getDenial_reason());
                    cancelDataTv.setText(data.getRefund_info());
                    refundedDataTv.setText(data.getRefund_info());
                    orderTipTv.setText(data.getContent()+"");
                    // The tip row is hidden only when the concatenated content text is empty.
                    // Otherwise it is shown.
                    orderTipRl.setVisibility(TextUtils.isEmpty(data.getContent()+"")?View.GONE:View.VISIBLE);

                    // The accept countdown restarts on every successful load, whatever the status.
                    // The service countdown restarts only for status 2, the state that shows
                    // remainTimeTv.
                    initLastTimeTimer();

                    if(data.getStatus()==2){
                        initTimeLeftTimer();
                    }

                }else{
                    Toast.makeText(ReceivingCenterDetailsActivity.this,jsonObj.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Counts down time_left seconds and writes the remaining time to remainTimeTv once per second.
     * A value of zero or less shows the expired text and starts no timer.
     */
    private void initTimeLeftTimer(){
        if(data.getTime_left()<=0){
            remainTimeTv.setText("订单已过期");
            return;
        }
        if(timeLeftTimer!=null){
            timeLeftTimer.cancel();
            timeLeftTimer=null;
        }
        // The 1000L makes the multiplication use long arithmetic, so a large seconds value cannot
        // overflow int. For example, time_left of 90 gives a 90000 ms timer with 1000 ms ticks.
        timeLeftTimer=new CountDownTimer(data.getTime_left()*1000L,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second, so 1999 ms left is formatted as 1
                // second.
                String time = TimeUtils.formatDateTime(millisUntilFinished / 1000);
                remainTimeTv.setText("剩余时间:"+time);
            }

            @Override
            public void onFinish() {
                remainTimeTv.setText("订单已过期");

            }
        };
        timeLeftTimer.start();

    }

    /**
     * Same pattern as initTimeLeftTimer, but driven by last_time and writing to receivingTimeTv.
     * The refuse and receiving click handlers also check last_time before acting.
     */
    private void initLastTimeTimer() {
        if(data.getLast_time()<=0){
            receivingTimeTv.setText("订单已过期");
            return;
        }
        if(lastTimeTimer!=null){
            lastTimeTimer.cancel();
            lastTimeTimer=null;
        }

        // As above, the long multiplication turns last_time seconds into milliseconds without int
        // overflow.
        lastTimeTimer = new CountDownTimer(data.getLast_time()*1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = TimeUtils.formatDateTime(millisUntilFinished / 1000);
                receivingTimeTv.setText("剩余:"+time);
            }

            @Override
            public void onFinish() {
                receivingTimeTv.setText("订单已过期");
            }
        };

        lastTimeTimer.start();
    }

    /**
     * Maps the order status code to a title, a hint line and the visibility of every toggled view.
     * Each numbered case sets all of these views explicitly, so a reload that changes the status
     * cannot leave rows from the previous status showing. orderTipRl is not handled here;
     * getOrderData sets it.
     */
    private void statusTilte(int status) {
        switch (status) {
            case 1:
                tilteTv.setText("等待接单");
                // Status 1: waiting for acceptance. The hint says the system cancels the order
                // after 15 minutes without acceptance and returns the amount.
                servicetv.setText("15分钟后，若未接单，系统将自动取消订单，订单金额原路返还");
                acceptOrderRl.setVisibility(View.VISIBLE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 2: waiting for service. Shows the service countdown and the start button,
            // which posts status 3.
            case 2:
                tilteTv.setText("等待服务");
                servicetv.setText("");
                remainTimeTv.setVisibility(View.VISIBLE);
                startOrderTv.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 3: in service. Only the complete button is shown, and it posts status 4.
            case 3:
                tilteTv.setText("服务中");
                servicetv.setText("");
                completeOrderTv.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 4: waiting for the user's confirmation. The hint says the system confirms
            // automatically 24 hours after service ends.
            case 4:
                tilteTv.setText("待确认");
                servicetv.setText("若用户未及时确认服务，系统将在完成服务24小时后自动确认服务。");
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 5: waiting for a review. Every toggled row and button is hidden.
            case 5:
                tilteTv.setText("等待评价");
                servicetv.setText("");
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 6: finished. Shows the completion time row and the link to the review.
            case 6:
                tilteTv.setText("已完成");
                servicetv.setText("");
                lookCommmentsTv.setVisibility(View.VISIBLE);
                completeTimeRl.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 7: rejected. Shows the rejection time and the reason rows.
            case 7:
                tilteTv.setText("已拒绝");
                servicetv.setText("");
                rejectTimeRl.setVisibility(View.VISIBLE);
                rejectReasonRl.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 8: cancelled. Shows the cancellation time and the reason rows.
            case 8:
                tilteTv.setText("已取消");
                servicetv.setText("");
                cancelTimeRl.setVisibility(View.VISIBLE);
                cancelReasonRl.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 9: refund pending. Shows the application time, the refund reason and the row
            // used for answering the request.
            case 9:
                tilteTv.setText("退款中");
                servicetv.setText("同意退款后，订单金额原路返还");
                applyTimeRl.setVisibility(View.VISIBLE);
                refundReasonRl.setVisibility(View.VISIBLE);
                refundBtnRl.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                break;
            // Status 10: refunded. Shows the application time, the agreed-refund time and the
            // refund reason.
            case 10:
                tilteTv.setText("已退款");
                servicetv.setText("");
                applyTimeRl.setVisibility(View.VISIBLE);
                agreeRefundRl.setVisibility(View.VISIBLE);
                refundReasonRl.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // Status 11: refund refused. Shows the application rows together with the
            // refused-refund time and reason.
            case 11:
                tilteTv.setText("拒绝退款");
                servicetv.setText("");
                applyTimeRl.setVisibility(View.VISIBLE);
                refundReasonRl.setVisibility(View.VISIBLE);
                rejectRefundRl.setVisibility(View.VISIBLE);
                rejectfundReasonRl.setVisibility(View.VISIBLE);
                acceptOrderRl.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                startOrderTv.setVisibility(View.GONE);
                lookCommmentsTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                completeOrderTv.setVisibility(View.GONE);
                refundBtnRl.setVisibility(View.GONE);
                break;
            // An unknown status changes nothing here, so the views keep whatever visibility they
            // had before.
            default:
                break;
        }
    }

    /**
     * Dispatches the bound buttons. Status changes go through PostComplete or PopupConfirm; the
     * refuse, disagree, chat and comments buttons open other screens instead.
     */
    @OnClick({R.id.start, R.id.refuse,R.id.agree,R.id.disagree,R.id.back_im,R.id.chat_with_tv,R.id.complete,R.id.comments,R.id.receiving})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Refusing opens ApplyForRefundActivity with refund "2" and the order's numeric id
            // from data, not orderid. The expiry check reads last_time as loaded, which the
            // countdown does not change.
            case R.id.refuse:
                if (data == null) {
                    return;
                }
                if(data.getLast_time()<=0){
                    ToastUtils.showShort("订单已过期，无法拒绝接单");
                    return;
                }
                Intent intent=new Intent(ReceivingCenterDetailsActivity.this,ApplyForRefundActivity.class);
                intent.putExtra("refund","2");
                intent.putExtra("id",""+data.getId());
                startActivity(intent);
                break;
            // Accepting the order goes through a confirmation dialog. The same expiry check as for
            // refusing applies first.
            case R.id.receiving:
                if (data == null) {
                    return;
                }
                if(data.getLast_time()<=0){
                    ToastUtils.showShort("订单已过期，无法继续接单");
                    return;
                }
                PopupConfirm();
                break;
            // Posts status 3. Unlike the refuse and receiving handlers, it does not read data, so
            // it has no null or expiry guard.
            case R.id.start:
                PostComplete(3);
                break;
            // Asks for confirmation first. Only the confirm button posts status 10; cancel does
            // nothing.
            case R.id.agree:
                EvteNixStyleTextDialog dialog = new EvteNixStyleTextDialog(ReceivingCenterDetailsActivity.this);
                dialog.setContent("是否同意用户的退款申请?", "取消", "确定");
                dialog.show();
                dialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        PostComplete(10);
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
                break;
            // Refusing a refund opens the same form as refusing the order, but with refund "3".
            case R.id.disagree:
                if (data == null) {
                    return;
                }
                Intent intent1=new Intent(ReceivingCenterDetailsActivity.this,ApplyForRefundActivity.class);
                intent1.putExtra("refund","3");
                intent1.putExtra("id",""+data.getId());
                startActivity(intent1);
                break;
            case R.id.back_im:
                finish();
                break;
            // Opens a private chat with the order's uid.
            case R.id.chat_with_tv:
                if (data == null) {
                    return;
                }
                Common.startPrivatePage(ReceivingCenterDetailsActivity.this,""+data.getUid());

                break;
            case R.id.complete:
                PostComplete(4);
                break;
            // Passes orderid as "id", whereas the refund screens receive data.getId().
            case R.id.comments:
                Intent intent2=new Intent(ReceivingCenterDetailsActivity.this,EvaluateDetailsActivity.class);
                intent2.putExtra("id",orderid);
                startActivity(intent2);
                break;
        }
    }
    /**
     * Posts a new status for orderid using the uId and uToken fields, whereas getOrderData reads
     * the id and token from SaveData. On code 1 it reloads the order so the screen shows the new
     * status; otherwise it shows the server's msg in a toast.
     */
    private void PostComplete(int status) {
        HttpParams params1 = new HttpParams();
        params1.put("uid", uId, new boolean[0]);
        params1.put("token", uToken, new boolean[0]);
        params1.put("order_id", orderid, new boolean[0]);
        params1.put("status", status, new boolean[0]);
        Api.savePlayerData(params1, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    getOrderData();
                }else{
                    Toast.makeText(ReceivingCenterDetailsActivity.this, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
    /**
     * Builds the accept dialog from the confirm_login layout. The dialog stays open while the
     * request runs and is dismissed in both branches of the response. On success the order is also
     * reloaded.
     */
    private void PopupConfirm() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this, R.layout.confirm_login, null);
        dialog.setView(v);
        dialog.show();
        TextView confirm_tv=v.findViewById(R.id.confirm_tv);
        TextView cancel_tv=v.findViewById(R.id.cancel_tv);
        TextView determine=v.findViewById(R.id.determine);
        // Replaces the layout's prompt text with the accept question.
        determine.setText("是否确定接单？");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params1 = new HttpParams();
                params1.put("uid", uId, new boolean[0]);
                params1.put("token", uToken, new boolean[0]);
                params1.put("order_id", orderid, new boolean[0]);
                // Status 2 is posted here as the string "2", while PostComplete posts its status
                // as an int.
                params1.put("status", "2", new boolean[0]);
                Api.savePlayerData(params1, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("TAG---------",s);
                        JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                        if (jsonObj.getCode() == 1) {
                            getOrderData();
                            dialog.dismiss();
                        }else{
                            dialog.dismiss();
                            Toast.makeText(ReceivingCenterDetailsActivity.this, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        });

    }
    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void onUserLeaveChatRoom(String otherUid) {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Stops both timers so their ticks no longer write to this activity's views once it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(lastTimeTimer!=null){
            lastTimeTimer.cancel();
        }
        if(timeLeftTimer!=null){
            timeLeftTimer.cancel();
        }
        lastTimeTimer=null;
        timeLeftTimer=null;
    }

    /**
     * The spinner is cleared right after the request is sent, not when the response arrives.
     */
    @Override
    public void onRefresh() {
        getOrderData();
        mSwRefresh.setRefreshing(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_receiving_center_details;
    }

}
