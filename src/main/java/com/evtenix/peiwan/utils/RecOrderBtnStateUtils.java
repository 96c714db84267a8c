package com.evtenix.peiwan.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtenix.peiwan.modle.OrderInfoBean;

/**
 * The player's view of a received order row: its state text and the actions the state allows.
 * States: 1 waiting to be accepted, 2 waiting for service, 3 in service, 4 to be confirmed,
 * 5 to be evaluated, 6 done, 7 refused, 8 cancelled, 9 refund asked, 10 refunded, 11 refund refused.
 */
public class RecOrderBtnStateUtils {

    private static final String[] STATE_NAMES = {"", "等待接单", "等待服务", "服务中", "待确认", "等待评价", "已完成",
            "已拒绝", "已取消", "退款中", "已退款", "拒绝退款"};

    /**
     * @param waiting   accept / refuse, for a new order
     * @param servetiem start service with the time left, for an accepted order
     * @param complete  finish service, while serving
     * @param whether   agree / refuse a refund
     * @param comments  look at the evaluation of a done order
     */
    public static void initViewVisible(Context context, OrderInfoBean bean, TextView complete, TextView comments,
                                       RelativeLayout servetiem, RelativeLayout waiting, RelativeLayout whether, TextView state) {
        int status = bean.getStatus();
        state.setText(status > 0 && status < STATE_NAMES.length ? STATE_NAMES[status] : "");
        show(waiting, status == 1);
        show(servetiem, status == 2);
        show(complete, status == 3);
        show(comments, status == 6);
        show(whether, status == 9);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
