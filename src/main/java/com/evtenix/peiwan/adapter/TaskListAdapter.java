/*
 * Binds task rows: name, coin reward and a state button. A single test, is_out == 1, marks a task
 * as finished and switches the button's label, enabled state, background and text color together.
 * The button is registered as a child click target.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.TaskDataBean;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskDataBean.DataBean, BaseViewHolder> {
    public TaskListAdapter(Context mContext, @Nullable List<TaskDataBean.DataBean> data) {
        super(R.layout.item_task_layout_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDataBean.DataBean item) {
        helper.setText(R.id.task_title_tv, item.getName());
        helper.setText(R.id.task_money_tv, "(" + item.getCoin() + "友币)");
        // Any is_out value other than 1, such as 0 or 2, is shown as an unfinished task.
        helper.setText(R.id.task_state_tv, item.getIs_out() == 1 ? "已完成" : "做任务");
        // Disabling the button for finished tasks keeps taps on it from reaching the child click
        // handler.
        helper.getView(R.id.task_state_tv).setEnabled(!(item.getIs_out() == 1));
        helper.getView(R.id.task_state_tv).setBackgroundResource(item.getIs_out() == 1 ? R.drawable.self_task_state_finish_drawable : R.drawable.self_task_state_unfinish_drawable);
        helper.setTextColor(R.id.task_state_tv, Color.parseColor(item.getIs_out() == 1 ? "#999999" : "#FFFFFF"));
        helper.addOnClickListener(R.id.task_state_tv);
    }
}
