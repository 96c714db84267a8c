/*
 * Lists the user's tasks with one Api.getTaskList request, read through a JsonList TypeToken so
 * the data items are TaskDataBean.DataBean. It also adds a sign-in button to the top bar. Sign-in
 * calls Api.signIn and then either opens SignInSuccessDialog with the answer's data or shows the
 * server's message.
 */
package com.evtenix.peiwan.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.TaskListAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.dialog.SignInSuccessDialog;
import com.evtenix.peiwan.json.SignInfoBean;
import com.evtenix.peiwan.json.TaskDataBean;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The user's tasks and their rewards; "做任务" on an unfinished one closes the page, back to the
 * app, to do it. "签到" signs in for the day and shows the reward.
 */
public class MyTaskActivity extends PagedListActivity<TaskDataBean.DataBean> {

    @Override
    protected String getTitleText() {
        return "我的任务";
    }

    @Override
    protected void initView() {
        // The base setup runs before the sign-in button is added.
        super.initView();
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.addRightTextButton("签到", R.id.all_rightbtn).setOnClickListener(v -> Api.signIn(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SignInfoBean json = SignInfoBean.getJsonObj(s, SignInfoBean.class);
                // Only code 1 counts as signed in; any other code just shows the server's message.
                if (json.getCode() == 1) {
                    new SignInSuccessDialog(MyTaskActivity.this, json.getData()).show();
                } else {
                    showToastMsg(json.getMsg());
                }
            }
        }));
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
        // The page number is ignored, and the task list comes back whole.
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
        // Any child view of any row closes the page, whatever the task or its state.
        finish();
    }
}
