/*
 * Shows money history in one of two modes fixed by the type string. "1" shows recharges with coin
 * count, payment status, a -￥ amount and addtime; any other value shows rows titled 提现成功 with the
 * Alipay account, a +￥ amount and create_time.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.HistoryRechangeBean;

import java.util.List;

public class MoneyHistoryAdapter extends BaseQuickAdapter<HistoryRechangeBean.DataBean, BaseViewHolder> {
    private Context mContext;
    private String type;

    public MoneyHistoryAdapter(Context mContext, String type, @Nullable List<HistoryRechangeBean.DataBean> data) {
        super(R.layout.item_money_history_layout, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRechangeBean.DataBean item) {

        helper.setText(R.id.history_title_tv, "1".equals(type) ? "+" + item.getCoin() + "心币" : "提现成功");
        if ("1".equals(type)) {
            // Status 0 is unpaid, 1 is paid, and any other value falls through to payment failed.
            if (item.getStatus() == 0) {
                helper.setText(R.id.history_content_tv, "未支付");
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.history_content_tv, "支付成功");
            } else {
                helper.setText(R.id.history_content_tv, "支付失败");
            }
        } else {
            helper.setText(R.id.history_content_tv, "支付宝账户" + item.getGathering_number());
        }
        // The sign is chosen only by the mode, not by the amount.
        helper.setText(R.id.history_content_money_tv, "1".equals(type) ? "-￥" + item.getMoney() : "+￥" + item.getMoney());
        // Appending "" makes the time a String whatever type the getter returns.
        helper.setText(R.id.history_add_time_tv, "1".equals(type) ? item.getAddtime() + "" : item.getCreate_time() + "");
    }
}
