/*
 * Binds single income entries using the same title rule as the entry rows of the mixed income
 * list, but formats the add time itself instead of showing it raw.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.IncomeBean;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.TimeUtils;

import java.util.List;

/**
 * description  收益详情的适配器
 */
public class IncomeMonthDataAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {
    private Context context;

    public IncomeMonthDataAdapter(Context context, @Nullable List<IncomeBean> data) {
        super(R.layout.item_income_month_data_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        // buy_type 4 omits 与 and the quotes around the nickname; every other type includes them.
        String title = item.getBuy_type() == 4 ? (item.getUser_nickname() + item.getCenter() + "获得" + item.getCoin() + "心币") : "与“" + item.getUser_nickname() + "”" + item.getCenter() + "获得" + item.getCoin() + "心币";
        helper.setText(R.id.income_month_title_tv, title);
        // addtime is taken as seconds: appending "000" turns it into milliseconds as text, e.g. 12
        // becomes 12000, which StringUtils.toLong parses before TimeUtils formats it.
        helper.setText(R.id.income_month_time_tv, TimeUtils.millis2String(StringUtils.toLong(item.getAddtime()+"000")));
        helper.setText(R.id.income_month_price_tv, "￥"+item.getMoney());
    }
}
