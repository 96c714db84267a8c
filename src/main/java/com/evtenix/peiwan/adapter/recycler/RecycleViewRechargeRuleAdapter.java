/*
 * Shows each recharge rule as "¥ " followed by its amount in a w_item_text row. The row whose rule
 * id equals selectId is put in the selected state.
 */
package com.evtenix.peiwan.adapter.recycler;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.RechangeRulesBean;

import java.util.List;

/**
 * Recharge amounts; the rule with the selected id is marked.
 */
public class RecycleViewRechargeRuleAdapter extends BaseQuickAdapter<RechangeRulesBean.DataBean, BaseViewHolder> {

    /**
     * Null until setSelectId is called. While it is null, no row is selected.
     */
    private String selectId;

    public RecycleViewRechargeRuleAdapter(Context context, @Nullable List<RechangeRulesBean.DataBean> data) {
        super(R.layout.w_item_text, data);
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // Rebinds every row so that the previously selected row is cleared as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RechangeRulesBean.DataBean item) {
        TextView text = helper.getView(R.id.w_tv_text);
        text.setText("¥ " + item.getMoney());
        // The null check on the rule id keeps equals from being called on null. A rule without an
        // id is never selected.
        text.setSelected(item.getId() != null && item.getId().equals(selectId));
    }
}
