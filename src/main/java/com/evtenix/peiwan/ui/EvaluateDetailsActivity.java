/*
 * Lists the evaluations of one order with a single request. requestPage ignores the page number
 * and asks Api.getOrderEvaluate for the order id extra, and parseItems takes the data list of an
 * EvaluateListBean parsed by Gson.
 */
package com.evtenix.peiwan.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.adapter.EvaluateListAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.modle.EvaluateListBean;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.List;

/**
 * The evaluation of the order "id".
 */
public class EvaluateDetailsActivity extends PagedListActivity<EvaluateListBean.DataBean> {

    @Override
    protected String getTitleText() {
        return "评价详情";
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<EvaluateListBean.DataBean, BaseViewHolder> createAdapter(List<EvaluateListBean.DataBean> items) {
        return new EvaluateListAdapter(this, items);
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        // The page argument is unused, so every reload asks for the same full list.
        Api.getOrderEvaluate(getIntent().getStringExtra("id"), callback);
    }

    @Override
    protected List<EvaluateListBean.DataBean> parseItems(String answer) {
        return new Gson().fromJson(answer, EvaluateListBean.class).getData();
    }
}
