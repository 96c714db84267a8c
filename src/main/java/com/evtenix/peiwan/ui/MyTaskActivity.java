package com.evtenix.peiwan.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.adapter.TaskListAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.TaskDataBean;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.List;

/**
 * The user's tasks and their rewards; "做任务" on an unfinished one closes the page, back to the
 * app, to do it.
 */
public class MyTaskActivity extends PagedListActivity<TaskDataBean.DataBean> {

    @Override
    protected String getTitleText() {
        return "我的任务";
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<TaskDataBean.DataBean, BaseViewHolder> createAdapter(List<TaskDataBean.DataBean> items) {
        return new TaskListAdapter(this, items);
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        Api.getTaskList(callback);
    }

    @Override
    protected List<TaskDataBean.DataBean> parseItems(String answer) {
        JsonList<TaskDataBean.DataBean> json = new Gson().fromJson(answer,
                new TypeToken<JsonList<TaskDataBean.DataBean>>() {
                }.getType());
        return json.getData();
    }

    @Override
    protected void onItemChildClick(View view, int position, TaskDataBean.DataBean item) {
        finish();
    }
}
