package com.evtenix.peiwan.utils;

import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.modle.MyOrderBean;

/**
 * The buyer's view of an order row: its state text and the actions the state allows.
 * States: 1 waiting to be accepted, 2 accepted, 3 in service, 4 to confirm, 5 to evaluate,
 * 6 done, 7 refused, 8 cancelled, 9 refund asked, 10 refunded, 11 refund refused.
 */
public class MyOrderBtnStateUtils {

    private static final String[] STATE_NAMES = {"", "待接单", "待服务", "服务中", "待确认", "待评价", "已完成",
            "已拒绝", "已取消", "退款中", "已退款", "拒绝退款"};

    public static void initViewVisible(MyOrderBean.DataBean.ListBean bean, TextView cancellation, TextView comments,
                                       TextView confirm, TextView chatAccompany, TextView evaluate, TextView refundLeft,
                                       TextView refunding, TextView surplus, TextView state, TextView statenet) {
        int status = bean.getStatus();
        String name = status > 0 && status < STATE_NAMES.length ? STATE_NAMES[status] : "";
        // Orders still running show their state in state, closed and refund states in statenet.
        boolean open = status >= 1 && status <= 5;
        state.setText(name);
        statenet.setText(name);
        show(state, open);
        show(statenet, !open);
        show(cancellation, status == 1 || status == 2);
        show(surplus, status == 2);
        show(refundLeft, status == 3 || status == 4);
        show(confirm, status == 4);
        show(evaluate, status == 5);
        show(comments, status == 6);
        show(refunding, status == 9);
        show(chatAccompany, status >= 1 && status <= 5);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
