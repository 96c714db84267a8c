/*
 * Lists who rewarded one post. requestPage asks the server for the rank of the post whose id is in
 * the intent extra "id", and parseItems turns the JSON answer into rows for RewardRankAdapter.
 */
package com.evtenix.peiwan.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.adapter.RewardRankAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.RewardRankBean;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.List;

/**
 * Who rewarded the post "id", most first.
 */
public class RewardRankActivity extends PagedListActivity<RewardRankBean.DataBean> {

    @Override
    protected String getTitleText() {
        return "打赏榜";
    }

    @Override
    protected boolean isPaged() {
        // false because the whole rank comes back from one request.
        return false;
    }

    @Override
    protected BaseQuickAdapter<RewardRankBean.DataBean, BaseViewHolder> createAdapter(List<RewardRankBean.DataBean> items) {
        return new RewardRankAdapter(this, items);
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        // page is not used; every call fetches the full list for the same id.
        Api.getRewardRankList(getIntent().getStringExtra("id"), callback);
    }

    @Override
    protected List<RewardRankBean.DataBean> parseItems(String answer) {
        // The TypeToken carries the element type of JsonList, which a plain class literal would
        // lose to erasure.
        JsonList<RewardRankBean.DataBean> json = new Gson().fromJson(answer,
                new TypeToken<JsonList<RewardRankBean.DataBean>>() {
                }.getType());
        return json.getData();
    }
}
