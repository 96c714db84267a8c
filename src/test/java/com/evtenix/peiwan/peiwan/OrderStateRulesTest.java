/*
 * Checks which state label and action texts a list row shows for every order status from 1 to 11:
 * buyer rows come from MyOrderAdapter, and companion rows come from ReceivingCenterTimeAdapter.
 * Each adapter is placed in a RecyclerView that laidOut measures 1080 wide with no height limit,
 * so all eleven rows get bound view holders. shown joins the texts of the visible, non-empty views
 * in a fixed id order, and the result is compared with the BUYER and COMPANION tables. A third
 * test gives one order a deadline already past and checks that its take and refuse buttons only
 * toast, while a click listener built from a proxy records which clicks got through.
 */
package com.evtenix.peiwan.peiwan;

import com.evtenix.peiwan.StandIn;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.MyOrderAdapter;
import com.evtenix.peiwan.adapter.recycler.ReceivingCenterTimeAdapter;
import com.evtenix.peiwan.modle.MyOrderBean;
import com.evtenix.peiwan.modle.OrderInfoBean;
import com.evtenix.peiwan.widget.time.Center;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The order states 1 to 11 and the actions a row shows for each, to the buyer and to the companion. */
@RunWith(RobolectricTestRunner.class)
public class OrderStateRulesTest {

    /**
     * Indexed by status; entry 0 is never read because statuses start at 1. Each entry is the
     * texts in the id order the buyer test passes to shown, joined by single spaces; for example,
     * status 5 gives "待评价 评价 私聊".
     */
    private static final String[] BUYER = {"", "待接单 取消 私聊", "待服务 取消 私聊", "服务中 申请退款 私聊",
            "待确认 申请退款 确认完成 私聊", "待评价 评价 私聊", "已完成 查看评价", "已拒绝", "已取消", "退款中 退款中", "已退款", "拒绝退款"};
    /**
     * Uses the companion's ids and order. The 00:15:00 of status 1 is the countdown from
     * order(status, 900): 900 seconds is 15 minutes.
     */
    private static final String[] COMPANION = {"", "等待接单 接单 00:15:00 拒绝", "等待服务 开始服务", "服务中 完成", "待确认",
            "等待评价", "已完成 评价", "已拒绝", "已取消", "退款中 同意退款 不同意", "已退款", "拒绝退款"};

    @Test
    public void buyerRowShowsTheActionsOfItsState() {
        // One order per status with nothing else set, so the rows differ only in their state.
        List<MyOrderBean.DataBean.ListBean> orders = new ArrayList<>();
        for (int status = 1; status <= 11; status++) {
            MyOrderBean.DataBean.ListBean order = new MyOrderBean.DataBean.ListBean();
            order.setStatus(status);
            orders.add(order);
        }
        RecyclerView list = laidOut(new MyOrderAdapter(orders));
        for (int status = 1; status <= 11; status++) {
            // Row positions follow insertion order, so status n sits at position n - 1.
            assertEquals("state " + status, BUYER[status], shown(list, status - 1, R.id.state, R.id.statenet, R.id.cancellation,
                    R.id.surplus, R.id.refund_left, R.id.confirm, R.id.evaluate, R.id.comments, R.id.refunding, R.id.chat_accompany_tv));
        }
    }

    @Test
    public void companionRowShowsTheActionsOfItsState() {
        List<OrderInfoBean> orders = new ArrayList<>();
        for (int status = 1; status <= 11; status++) {
            orders.add(order(status, 900));
        }
        // No clicks are made here, so the list of asked clicks stays empty and unused.
        RecyclerView list = laidOut(adapter(orders, new ArrayList<>()));
        for (int status = 1; status <= 11; status++) {
            assertEquals("state " + status, COMPANION[status], shown(list, status - 1, R.id.state, R.id.receiving, R.id.refuse,
                    R.id.serve, R.id.complete, R.id.agree, R.id.disagree, R.id.comments));
        }
    }

    @Test
    public void anExpiredOrderCanNoLongerBeTakenOrRefused() {
        List<String> asked = new ArrayList<>();
        List<OrderInfoBean> orders = new ArrayList<>();
        // Its deadline is one second before now, so the order has already expired when it is
        // bound.
        orders.add(order(1, -1));
        orders.add(order(1, 900));
        RecyclerView list = laidOut(adapter(orders, asked));
        View expired = list.findViewHolderForAdapterPosition(0).itemView;
        // The expired row's take button shows the expiry text in place of its label and countdown.
        assertEquals("订单已过期", ((TextView) expired.findViewById(R.id.receiving)).getText().toString());
        expired.findViewById(R.id.receiving).performClick();
        assertEquals("订单已过期，无法继续接单", StandIn.toast());
        expired.findViewById(R.id.refuse).performClick();
        assertEquals("订单已过期，无法拒绝接单", StandIn.toast());
        // Row 1 still has time, so its click reaches the listener with position 1. Because asked
        // holds only "take 1", neither expired click got through.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.receiving).performClick();
        assertEquals("[take 1]", asked.toString());
    }

    /** An order received, its time to take it ending in so many seconds. */
    private static OrderInfoBean order(int status, long secondsToTake) {
        OrderInfoBean order = new OrderInfoBean();
        order.setStatus(status);
        // last_time is a point in seconds on the elapsedRealtime clock: the current uptime in
        // seconds plus the offset. For example, 100 s now plus 900 gives 1000.
        order.setLast_time(SystemClock.elapsedRealtime() / 1000 + secondsToTake);
        return order;
    }

    private static ReceivingCenterTimeAdapter adapter(List<OrderInfoBean> orders, List<String> asked) {
        ReceivingCenterTimeAdapter adapter = new ReceivingCenterTimeAdapter(RuntimeEnvironment.getApplication(), orders, new Center(1000, false));
        // A dynamic proxy implements ChildClickListener; only its take and refuse calls are
        // recorded, as "take N" or "refuse N" with the first argument, and every other call is
        // ignored.
        adapter.setChildClickListener((ReceivingCenterTimeAdapter.ChildClickListener) java.lang.reflect.Proxy.newProxyInstance(
                OrderStateRulesTest.class.getClassLoader(), new Class<?>[]{ReceivingCenterTimeAdapter.ChildClickListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("receivingChildClickListener")) {
                        asked.add("take " + args[0]);
                    } else if (method.getName().equals("refuseChildClickListener")) {
                        asked.add("refuse " + args[0]);
                    }
                    return null;
                }));
        return adapter;
    }

    private static RecyclerView laidOut(RecyclerView.Adapter<?> adapter) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Gives the list a parent before it is measured.
        new FrameLayout(context).addView(list);
        // With an UNSPECIFIED height, the list measures as tall as all its rows, so every position
        // has a view holder. A bounded height would leave off-screen rows without one, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The texts of those of the views that a row shows, in the order given. */
    private static String shown(RecyclerView list, int position, int... ids) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            TextView view = row.findViewById(id);
            boolean visible = true;
            // A view counts as shown only if it and every ancestor up to, but not including, the
            // row are VISIBLE, so a button inside a hidden container is left out.
            for (View v = view; v != row; v = (View) v.getParent()) {
                visible &= v.getVisibility() == View.VISIBLE;
            }
            // Blank views add nothing, and a single space separates the texts that are kept.
            if (visible && view.getText().length() > 0) {
                out.append(out.length() > 0 ? " " : "").append(view.getText());
            }
        }
        return out.toString();
    }
}
