/*
 * Shows a player's order center: current orders with countdown timers in orderRv and past orders
 * in historyRv, both filled from one Api.getPlayerOrder response. initView sets up both lists,
 * their click handlers and the countdown center, then calls GetData. Swipe-to-refresh calls
 * GetData again, and so does every status change that the server accepts. Status changes send
 * order_id and a numeric status to Api.savePlayerData, through PostComplete or the accept dialog
 * in PopupConfirm. The adapters hold the activity's own list objects, so GetData refills those
 * lists in place and then notifies the adapters.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.recycler.ReceivingCenterAdapter;
import com.evtenix.peiwan.adapter.recycler.ReceivingCenterTimeAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.json.JsonRequestUserCenterInfo;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.OrderInfoBean;
import com.evtenix.peiwan.modle.ReceivingCenterBean;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.widget.time.Center;
import com.evtenix.peiwan.widget.time.ICountDownCenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

// 带时间的接单中心页面
public class ReceivingCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.history_rv)
    RecyclerView historyRv;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    /**
     * Current orders. The same object is handed to ReceivingCenterTimeAdapter, and every click
     * callback reads it by position, so it is cleared and refilled in place rather than replaced.
     */
    private List<OrderInfoBean> list = new ArrayList<>();
    /**
     * Past orders, shared in the same way with ReceivingCenterAdapter and indexed by the history
     * click handlers.
     */
    private List<OrderInfoBean> listend = new ArrayList<>();
    private ReceivingCenterTimeAdapter receivingCenterAdapter;//接单
    private ReceivingCenterAdapter receivingCenterhistoryAdapter;//历史
    /**
     * Created in initView and bound to orderRv so the timers can update visible rows; its
     * observers are removed in onDestroy.
     */
    private ICountDownCenter countDownCenter;


    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // uId and uToken are read again in GetData before each request, so both are current
        // whenever a request is built.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        preservation.setVisibility(View.GONE);
        titlename.setText("接单中心");
        swRefresh.setOnRefreshListener(this);


        //时间
        countDownCenter = new Center(1000, false);
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        receivingCenterAdapter = new ReceivingCenterTimeAdapter(this, list, countDownCenter);

        orderRv.setAdapter(receivingCenterAdapter);
        //注册监听
        countDownCenter.bindRecyclerView(orderRv);
        ClickAdapter(receivingCenterAdapter);//点击事件
        receivingCenterAdapter.setItemClickListener(new ReceivingCenterTimeAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                Intent intent = new Intent(ReceivingCenterActivity.this, ReceivingCenterDetailsActivity.class);
                // The numeric id is turned into a string by appending "" because the details
                // screen reads the "orderid" extra as text.
                intent.putExtra("orderid", list.get(pos).getId() + "");
                startActivity(intent);
            }
        });


        //历史
        receivingCenterhistoryAdapter = new ReceivingCenterAdapter(listend);
        historyRv.setAdapter(receivingCenterhistoryAdapter);
        historyRv.setLayoutManager(new LinearLayoutManager(this));
        // The history list uses the adapter's empty view when it has no rows; the current list is
        // hidden instead by GetData.
        receivingCenterhistoryAdapter.setEmptyView(R.layout.layout_order_empty, historyRv);
        ReceivingCenterhistoryAdapterClick(receivingCenterhistoryAdapter);
        receivingCenterhistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReceivingCenterActivity.this, ReceivingCenterDetailsActivity.class);
                intent.putExtra("orderid", listend.get(position).getId() + "");
                startActivity(intent);
            }
        });
        //加载数据
        GetData();
    }

    /**
     * Loads both lists for the stored uid and token; it is called from initView, from onRefresh
     * and after each accepted status change.
     */
    private void GetData() {
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        Api.getPlayerOrder(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                // The refresh spinner is cleared whatever the response code is.
                swRefresh.setRefreshing(false);
                // Any code other than 1 only stops the spinner; both lists keep their previous
                // rows and no message is shown.
                if (jsonObj.getCode() == 1) {
                    Gson gson = new Gson();
                    ReceivingCenterBean receivingCenterBean = gson.fromJson(s, ReceivingCenterBean.class);
                    ReceivingCenterBean.DataBean data = receivingCenterBean.getData();
                    List<OrderInfoBean> listbean = data.getList();
                    List<OrderInfoBean> listendbean = data.getList_end();
                    // Clear then addAll keeps the list objects that the adapters and click
                    // handlers already hold; assigning new lists would leave the adapters showing
                    // stale rows.
                    listend.clear();
                    listend.addAll(listendbean);
                    list.clear();
                    list.addAll(listbean);
                    // The title and current-order list appear only when there is at least one
                    // current order; for example, a response with an empty list and three past
                    // orders shows only history.
                    title.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                    orderRv.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                    receivingCenterhistoryAdapter.notifyDataSetChanged();

                    // last_time and time_left arrive as seconds remaining and are turned into
                    // deadlines on the elapsedRealtime clock, in seconds. For example, last_time
                    // 300 at elapsedRealtime 5,000,000 ms (5000 s) becomes 5300. This is safe to
                    // run only once per bean, which holds because the list was just refilled with
                    // freshly parsed objects.
                    for (int i = 0; i < list.size(); i++) {
                        long outtime = (list.get(i).getLast_time() + SystemClock.elapsedRealtime() / 1000);
                        list.get(i).setLast_time(outtime);
                        long out = (list.get(i).getTime_left() + SystemClock.elapsedRealtime() / 1000);
                        list.get(i).setTime_left(out);
                    }
                    // The adapter is given the same list object it already holds; it is notified
                    // only after the deadlines have been converted.
                    receivingCenterAdapter.setData(list);
                    receivingCenterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request only stops the spinner; the lists keep their previous contents.
                swRefresh.setRefreshing(false);
            }
        });
    }

    //接单中心历史订单点击事件
    private void ReceivingCenterhistoryAdapterClick(ReceivingCenterAdapter receivingCenterAdapter) {
        // Handles taps on child views in history rows, choosing the action by view id; each
        // position indexes listend.
        receivingCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.comments://评价详情
                        Intent intent = new Intent(ReceivingCenterActivity.this, EvaluateDetailsActivity.class);
                        intent.putExtra("id", listend.get(position).getId() + "");
                        startActivity(intent);
                        break;
                    case R.id.agree://同意退款
                        // Agreeing to a refund from history posts status 10 straight away, with no
                        // confirmation dialog, unlike the current-order list.
                        PostComplete(listend.get(position).getId() + "", 10);
                        break;
                    case R.id.disagree://不同意
                        Intent intenttuikuan = new Intent(ReceivingCenterActivity.this, ApplyForRefundActivity.class);
                        // The "refund" extra is "3" for a disagree, the same value the current
                        // list sends for its disagree.
                        intenttuikuan.putExtra("refund", "3");
                        intenttuikuan.putExtra("id", listend.get(position).getId() + "");
                        startActivity(intenttuikuan);
                        break;
                    case R.id.userimglist:
                        Common.jumpUserPage(ReceivingCenterActivity.this, listend.get(position).getUid() + "");
                        break;
                }
            }
        });
    }


    //接单中心接单的点击事件
    private void ClickAdapter(ReceivingCenterTimeAdapter receivingCenterAdapter) {
        // Each callback receives a row position that indexes list, so it must run before the next
        // refill changes the rows.
        receivingCenterAdapter.setChildClickListener(new ReceivingCenterTimeAdapter.ChildClickListener() {
            @Override
            public void completeChildClickListener(int pos) {
                //点击完成
                PostComplete(list.get(pos).getId() + "", 4);
            }

            @Override
            public void commentsChildClickListener(int pos) {

            }

            @Override
            public void refuseChildClickListener(int pos) {
                //拒绝退款
                Intent intent = new Intent(ReceivingCenterActivity.this, ApplyForRefundActivity.class);
                // Refusing sends "refund" = "2", while disagreeing further down sends "3"; both
                // open the same screen.
                intent.putExtra("refund", "2");
                intent.putExtra("id", list.get(pos).getId() + "");
                startActivity(intent);
            }

            @Override
            public void agreeChildClickListener(int pos) {
                //同意退款
                final OrderInfoBean order = list.get(pos);
                EvteNixStyleTextDialog evteNixStyleTextDialog = new EvteNixStyleTextDialog(ReceivingCenterActivity.this);
                evteNixStyleTextDialog.setContent("是否同意用户的退款申请?", "取消", "确定");
                evteNixStyleTextDialog.show();
                evteNixStyleTextDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        // The order is taken when the dialog opens, so a refresh before confirming
                        // does not change which order it points to.
                        PostComplete(order.getId() + "", 10);
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
            }

            @Override
            public void disagreeChildClickListener(int pos) {
                //不同意退款
                Intent intent = new Intent(ReceivingCenterActivity.this, ApplyForRefundActivity.class);
                intent.putExtra("refund", "3");
                intent.putExtra("id", list.get(pos).getId() + "");
                startActivity(intent);
            }

            @Override
            public void receivingChildClickListener(int pos) {
                // Accepting goes through a confirmation dialog that posts status "2".
                PopupConfirm(pos);
            }

            @Override
            public void serveChildClickListener(int pos) {
                // Status 3 is posted at once, with no dialog.
                PostComplete(list.get(pos).getId() + "", 3);
            }

            @Override
            public void userimgChildClickListener(int pos) {
                Common.jumpUserPage(ReceivingCenterActivity.this, list.get(pos).getUid() + "");
            }
        });
    }

    //提交订单状态
    private void PostComplete(String id, int value) {
        // Posts one status change for an order. If the server returns code 1, both lists are
        // reloaded through GetData; otherwise the server's msg is shown as a toast. No onError
        // override is added here.
        HttpParams params = new HttpParams();
        // The empty boolean array fills the trailing varargs parameter of HttpParams.put.
        params.put("uid", uId, new boolean[0]);
        params.put("token", uToken, new boolean[0]);
        params.put("order_id", id, new boolean[0]);
        params.put("status", value, new boolean[0]);
        Api.savePlayerData(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    GetData();
                    Log.i("TAG---------", s);
                } else {

                    Toast.makeText(ReceivingCenterActivity.this, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //确认接单
    private void PopupConfirm(int pos) {
        // The order is fixed before the dialog opens, so a refresh while the dialog is showing
        // does not change which order is accepted.
        final OrderInfoBean order = list.get(pos);
        EvteNixStyleTextDialog evteNixStyleTextDialog = new EvteNixStyleTextDialog(ReceivingCenterActivity.this);
        evteNixStyleTextDialog.setContent("是否确定接单？", "取消", "确定");
        evteNixStyleTextDialog.show();
        evteNixStyleTextDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                HttpParams params = new HttpParams();
                params.put("uid", uId, new boolean[0]);
                params.put("token", uToken, new boolean[0]);
                params.put("order_id", order.getId(), new boolean[0]);
                // The status is passed as the string "2" here, while PostComplete passes an int;
                // both are sent as request parameters.
                params.put("status", "2", new boolean[0]);
                Api.savePlayerData(params, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("TAG---------", s);
                        JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                        if (jsonObj.getCode() == 1) {
                            GetData();
                        } else {
                            Toast.makeText(ReceivingCenterActivity.this, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_receiving_center;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the @BindView fields and the @OnClick handler through
        // ReceivingCenterActivity_ViewBinding, using the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @OnClick(R.id.returnim)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Each GetData callback clears the spinner, whether the request succeeds or fails.
        GetData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the countdown observers so timer ticks stop reaching the destroyed list.
        countDownCenter.deleteObservers();
    }
}
