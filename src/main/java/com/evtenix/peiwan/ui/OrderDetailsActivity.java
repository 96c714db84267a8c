/*
 * Loads one order with Api.getOrderDetails and shows it through showOrder, which fills every text
 * and then sets each row's visibility from the status code. The order is fetched again on a pull
 * to refresh, on a RefreshOrderDetailEvent, and after each successful status change. onViewClicked
 * dispatches the buttons: some work with no order loaded, and the rest post a new status through
 * changeStatus or open another screen. A countdown runs while the order waits for service.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.event.RefreshOrderDetailEvent;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.OrderDetailsBean;
import com.evtenix.peiwan.modle.OrderInfoBean;
import com.evtenix.peiwan.peiwan.activity.EvaluationActivity;
import com.evtenix.peiwan.peiwan.json.MyOrderModel;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.TimeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The buyer's view of one order (extra "id"): its details, the times and reasons of its state, and
 * the actions the state allows. States: 1 waiting to be accepted, 2 accepted, 3 in service, 4 to
 * confirm, 5 to evaluate, 6 done, 7 refused, 8 cancelled, 9 refund asked, 10 refunded, 11 refund
 * refused.
 */
public class OrderDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Indexed by status code, so index 0 is an unused empty entry and indices 1 to 11 match the
     * codes in the class comment.
     */
    private static final String[] STATE_TITLES = {"", "等待接单", "等待服务", "服务中", "待确认完成", "待评价", "已完成",
            "已拒绝", "已取消", "退款中", "已退款", "拒绝退款"};

    TextView tilteTv;
    TextView servicetv;
    ImageView orderPortrait;
    TextView orderName;
    TextView gameName;
    TextView gameMoney;
    TextView totalprice;
    TextView serviceDate;
    TextView orderNo;
    TextView orderTime;
    TextView completeTime;
    TextView refuseTime;
    TextView cancelTimeTv;
    TextView cancelDataTv;
    TextView applyTimeTv;
    TextView refundedDataTv;
    TextView refundedTimeTv;
    TextView refuserefundTimeTv;
    TextView rejectionDataTv;
    TextView rejectFundReasonTv;
    RelativeLayout completeTimeRl;
    RelativeLayout rejectTimeRl;
    RelativeLayout rejectReasonRl;
    RelativeLayout cancelTimeRl;
    RelativeLayout cancelReasonRl;
    RelativeLayout applyTimeRl;
    RelativeLayout refundReasonRl;
    RelativeLayout agreeRefundRl;
    RelativeLayout rejectRefundRl;
    RelativeLayout rejectfundReasonRl;
    TextView remainTimeTv;
    RelativeLayout rejectRefoundRl;
    RelativeLayout orderTipRl;
    TextView cancelOrderTv;
    TextView requestRefundTv;
    RelativeLayout waitConfimBtnRl;
    TextView toCommentTv;
    TextView lookCommentTv;
    TextView contactServiceTv;
    TextView orderTipTv;
    SwipeRefreshLayout mSwRefresh;

    private String orderId;
    /**
     * Null until the first successful load; onViewClicked ignores order actions until then.
     */
    private OrderInfoBean data;
    /**
     * Kept so that a reload can cancel the running countdown before starting a new one, and so
     * that onDestroy can stop it.
     */
    private CountDownTimer timeLeftTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_order_details;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("id");
        // Every load and every status change sends this id.
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getOrderData();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        getOrderData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderDetailEvent(RefreshOrderDetailEvent event) {
        getOrderData();
    }

    private void getOrderData() {
        Api.getOrderDetails(orderId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The refresh spinner is stopped on both success and error, so a pull never leaves
                // it spinning.
                mSwRefresh.setRefreshing(false);
                OrderDetailsBean bean = new Gson().fromJson(s, OrderDetailsBean.class);
                // A code other than 1, or no data object, keeps the last order on screen and only
                // shows the message.
                if (bean.getCode() != 1 || bean.getData() == null) {
                    showToastMsg(bean.getMsg());
                    return;
                }
                data = bean.getData();
                showOrder();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private static String time(String seconds) {
        // The server sends seconds as a string, and appending "000" turns them into milliseconds
        // without arithmetic, so "60" becomes 60000. An empty or null value shows as empty text.
        return TextUtils.isEmpty(seconds) ? "" : TimeUtils.millis2String(StringUtils.toLong(seconds + "000"));
    }

    private void showOrder() {
        String currency = ConfigModel.getInitData().getCurrency_name();
        BGViewUtil.loadUserIcon(data.getAvatar(), orderPortrait);
        orderName.setText(data.getUser_nickname());
        gameName.setText(data.getGame_name());
        gameMoney.setText(data.getCoin() + currency + "/局x" + data.getNum());
        totalprice.setText(data.getTotal_coin() + currency);
        orderNo.setText(data.getOrder_id());
        orderTime.setText(time(data.getAddtime()));
        serviceDate.setText(time(data.getOrdertime()));
        // edit_time fills the complete, refuse and cancel time rows alike, and the status decides
        // which of those rows is visible.
        completeTime.setText(time(data.getEdit_time()));
        refuseTime.setText(time(data.getEdit_time()));
        cancelTimeTv.setText(time(data.getEdit_time()));
        applyTimeTv.setText(time(data.getRefund_addtime()));
        // Both refund-outcome time rows get refund_edit_time; status 10 shows one and status 11
        // the other.
        refundedTimeTv.setText(time(data.getRefund_edit_time()));
        refuserefundTimeTv.setText(time(data.getRefund_edit_time()));
        rejectFundReasonTv.setText(data.getRefuse_reason());
        cancelDataTv.setText(data.getRefund_info());
        refundedDataTv.setText(data.getRefund_info());
        rejectionDataTv.setText(data.getDenial_reason());
        orderTipTv.setText(data.getContent());

        int status = data.getStatus();
        // Codes outside 1 to 11 give an empty title instead of an index error.
        tilteTv.setText(status > 0 && status < STATE_TITLES.length ? STATE_TITLES[status] : "");
        // The auto-cancel notice appears only while the order waits to be accepted.
        servicetv.setText(status == 1 ? "若陪玩未及时接单，系统将自动取消订单，订单金额原路返还" : "");
        show(orderTipRl, !TextUtils.isEmpty(data.getContent()));
        // Each row and button below is shown or hidden by the status. For example, status 4 shows
        // the refund and confirm buttons, and status 9 shows the refund apply-time and reason
        // rows.
        show(remainTimeTv, status == 2);
        show(cancelOrderTv, status == 1 || status == 2);
        show(requestRefundTv, status == 3 || status == 4);
        show(waitConfimBtnRl, status == 4);
        show(toCommentTv, status == 5);
        show(lookCommentTv, status == 6);
        show(completeTimeRl, status == 5 || status == 6);
        show(rejectTimeRl, status == 7);
        show(rejectReasonRl, status == 7);
        show(cancelTimeRl, status == 8);
        // The cancel reason row also needs a reason, so a cancelled order with no refund_info
        // shows only the time.
        show(cancelReasonRl, status == 8 && !TextUtils.isEmpty(data.getRefund_info()));
        show(applyTimeRl, status >= 9);
        show(refundReasonRl, status >= 9);
        show(agreeRefundRl, status == 10);
        show(rejectRefundRl, status == 11);
        show(rejectfundReasonRl, status == 11);
        show(rejectRefoundRl, status == 11);
        // The chat button is offered only for statuses 1 to 5.
        show(findViewById(R.id.chat_with_tv), status >= 1 && status <= 5);
        // The countdown starts only for status 2, the only status that shows the remain-time text.
        if (status == 2) {
            startTimeLeftTimer();
        }
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Counts down the time left before the service must start.
     */
    private void startTimeLeftTimer() {
        // Cancelling the earlier timer first keeps two timers from writing to the same text after
        // a reload.
        if (timeLeftTimer != null) {
            timeLeftTimer.cancel();
        }
        // Zero or negative time left shows the expired text at once, without starting a timer.
        if (data.getTime_left() <= 0) {
            remainTimeTv.setText("订单已过期");
            return;
        }
        // Seconds become milliseconds in long arithmetic, so 600 gives 600,000 ms, with a tick
        // every second.
        timeLeftTimer = new CountDownTimer(data.getTime_left() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick shows whole seconds left; the division drops the remainder.
                remainTimeTv.setText("剩余时间:" + TimeUtils.formatDateTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                remainTimeTv.setText("订单已过期");
            }
        };
        timeLeftTimer.start();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_im) {
            finish();
            return;
        }
        // Back and the customer-service buttons work before any order has loaded; the actions
        // below need data.
        if (id == R.id.contacttv || id == R.id.reject_refound_service_tv) {
            Common.openCustomServiceQQ(this);
            return;
        }
        if (data == null) {
            return;
        }
        // Cancelling posts status 8, cancelled.
        if (id == R.id.cancellation) {
            changeStatus(8);
        } else if (id == R.id.confirmservice || id == R.id.servicerl) {
            // Confirming the service moves the order to status 5, to evaluate.
            changeStatus(5);
        } else if (id == R.id.reject_refound_agree_tv) {
            // This button moves the order to status 6, done.
            changeStatus(6);
        } else if (id == R.id.remainingbt || id == R.id.refund) {
            // The refund is requested in ApplyForRefundActivity, which receives refund "1" and the
            // order id.
            Intent intent = new Intent(this, ApplyForRefundActivity.class);
            intent.putExtra("refund", "1");
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if (id == R.id.toevaluate) {
            // EvaluationActivity takes a MyOrderModel, so one is built from the loaded order with
            // "局" as the unit, matching the per-round price shown on screen.
            MyOrderModel order = new MyOrderModel();
            order.setId(orderId);
            order.setName(data.getGame_name());
            order.setAvatar(data.getAvatar());
            order.setSum(data.getNum());
            order.setOrder_unit("局");
            order.setDay_time(data.getOrdertime());
            order.setStatus(String.valueOf(data.getStatus()));
            Intent intent = new Intent(this, EvaluationActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
        } else if (id == R.id.commenttv) {
            Intent intent = new Intent(this, EvaluateDetailsActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if (id == R.id.chat_with_tv) {
            // The chat opens with the uid given in the order details.
            Common.startPrivatePage(this, data.getUid());
        }
    }

    /**
     * Moves the order to status, then shows it again.
     */
    private void changeStatus(int status) {
        HttpParams params = new HttpParams();
        params.put("uid", uId, new boolean[0]);
        params.put("token", uToken, new boolean[0]);
        params.put("order_id", orderId, new boolean[0]);
        params.put("status", status, new boolean[0]);
        Api.savePlayerData(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // Success reloads the whole order, so texts, visibility and the countdown follow
                // the new status; a failure only shows the message.
                if (json.isOk()) {
                    getOrderData();
                } else {
                    showToastMsg(json.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the ticks from updating views of a destroyed screen.
        if (timeLeftTimer != null) {
            timeLeftTimer.cancel();
        }
    }
}
