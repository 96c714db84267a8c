/*
 * Shows income type tabs and highlights one of them. The selected index is kept in the adapter,
 * and convert compares it with each row's holder position to choose blue text with the select
 * background or grey text with the unselect background.
 */
package com.evtenix.peiwan.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.IncomeTypeBean;

import java.util.List;

/**
 * description  收益详情顶部类型适配器
 */
public class IncomeTypeAdapter extends BaseQuickAdapter<IncomeTypeBean.DataBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until setSelectPos is called.
     */
    private int selectPos = -1;
    public IncomeTypeAdapter(@Nullable List<IncomeTypeBean.DataBean> data) {
        super(R.layout.item_income_type_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeTypeBean.DataBean item) {
        helper.setText(R.id.income_type_tv,item.getName());
        if(selectPos == helper.getPosition()){
            helper.setTextColor(R.id.income_type_tv, Color.parseColor("#5C96F6"));
            helper.setBackgroundRes(R.id.income_type_tv,R.drawable.self_income_type_select_drawable);
        }else {
            helper.setTextColor(R.id.income_type_tv, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.income_type_tv,R.drawable.self_income_type_unselect_drawable);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh, because both the previously and the newly highlighted rows must rebind.
        notifyDataSetChanged();
    }
}
