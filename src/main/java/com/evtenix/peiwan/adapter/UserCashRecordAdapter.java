/*
 * Binds withdrawal records: the amount behind a fixed prefix, the creation time and the status
 * text, each taken straight from the CashBean with no further formatting.
 */
package com.evtenix.peiwan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.CashBean;

import java.util.List;

/**
 * 提现记录
 */
public class UserCashRecordAdapter extends BaseQuickAdapter<CashBean, BaseViewHolder> {
    public UserCashRecordAdapter(@Nullable List<CashBean> data) {
        super(R.layout.item_user_cash_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashBean item) {
        helper.setText(R.id.item_tv_content, "提现数量:" + item.getIncome());
        helper.setText(R.id.item_tv_time, item.getCreate_time());
        helper.setText(R.id.item_tv_status, item.getStatus());
    }
}
