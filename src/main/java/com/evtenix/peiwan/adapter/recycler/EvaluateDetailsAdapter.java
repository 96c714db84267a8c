/*
 * Recycler adapter over EvaluateDetailsBean.DataBean rows, built on BaseQuickAdapter, with the row
 * layout chosen by the caller; convert writes nothing to the row views.
 */
package com.evtenix.peiwan.adapter.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.modle.EvaluateDetailsBean;

import java.util.List;

/**
 * 陪伴商评价详情
 */
public class EvaluateDetailsAdapter extends BaseQuickAdapter<EvaluateDetailsBean.DataBean, BaseViewHolder> {
    /**
     * The layout resource and the list are handed straight to BaseQuickAdapter, which inflates
     * that layout for each row.
     */
    public EvaluateDetailsAdapter(int layoutResId, @Nullable List<EvaluateDetailsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDetailsBean.DataBean item) {
    }
}
