/*
 * Pages through the user's orders with Api.getMyOrderList and parses each answer twice. Gson
 * builds the row beans for MyOrderAdapter, and fastjson collects each order's id into orderIds in
 * the same order. A row tap, and any child-view tap, uses that id to open OrderDetailsActivity.
 * Returning to the screen reloads the list through onRefresh.
 */
package com.evtenix.peiwan.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.adapter.MyOrderAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.modle.MyOrderBean;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders the user placed, newest first; a row or any of its buttons opens the order's details,
 * where its actions are.
 */
public class MyOrderActivity extends PagedListActivity<MyOrderBean.DataBean.ListBean> {

    /**
     * Ids of the orders shown, by position.
     */
    private final List<String> orderIds = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> createAdapter(List<MyOrderBean.DataBean.ListBean> items) {
        return new MyOrderAdapter(items);
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        Api.getMyOrderList(page, callback);
    }

    @Override
    protected List<MyOrderBean.DataBean.ListBean> parseItems(String answer) {
        MyOrderBean bean = new Gson().fromJson(answer, MyOrderBean.class);
        // Page 1 starts a new list, so the ids are cleared; later pages append. With ten orders
        // per page, page 1 fills positions 0 to 9 and page 2 fills 10 to 19, matching the rows.
        if (page == 1) {
            orderIds.clear();
        }
        JSONObject data = JSON.parseObject(answer).getJSONObject("data");
        JSONArray list = data == null ? null : data.getJSONArray("list");
        // A data object or list absent from the answer adds no ids.
        for (int i = 0; list != null && i < list.size(); i++) {
            orderIds.add(list.getJSONObject(i).getString("id"));
        }
        return bean.getData() == null ? null : bean.getData().getList();
    }

    @Override
    protected void onItemClick(int position, MyOrderBean.DataBean.ListBean item) {
        // The bound check skips a row that has no collected id instead of throwing.
        if (position < orderIds.size()) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("id", orderIds.get(position));
            startActivity(intent);
        }
    }

    @Override
    protected void onItemChildClick(View view, int position, MyOrderBean.DataBean.ListBean item) {
        onItemClick(position, item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is refreshed while no rows are listed. Once rows exist, each return to this
        // screen reloads them, which picks up status changes made on the details screen.
        if (adapter != null && !items.isEmpty()) {
            onRefresh();
        }
    }
}
