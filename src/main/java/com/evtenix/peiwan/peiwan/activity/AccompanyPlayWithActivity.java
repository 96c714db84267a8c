/*
 * Lists the skills of one player in a single unpaged load. Tapping a row, or one of its child
 * views, opens order confirmation for that skill and player. The response is read twice: once for
 * the skill ids, kept by position, and once into the beans the adapter shows.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.peiwan.adaper.AccompanyHomeSkillAdaper;
import com.evtenix.peiwan.peiwan.json.AccompanyUserInfoBean;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The skills of the player "toUid"; picking one goes on to place an order for it.
 */
public class AccompanyPlayWithActivity extends PagedListActivity<AccompanyUserInfoBean.DataBean> {

    /**
     * Ids of the skills shown, by position.
     */
    private final List<String> skillIds = new ArrayList<>();

    private String getToUid() {
        return getIntent().getStringExtra("toUid");
    }

    @Override
    protected String getTitleText() {
        return "选择陪玩项目";
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<AccompanyUserInfoBean.DataBean, BaseViewHolder> createAdapter(List<AccompanyUserInfoBean.DataBean> items) {
        return new AccompanyHomeSkillAdaper(this, items);
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        // The page number is not used; the same request is made for any page.
        Api.getUserSkillList(getToUid(), callback);
    }

    @Override
    protected List<AccompanyUserInfoBean.DataBean> parseItems(String answer) {
        // Cleared first so a reload replaces the ids instead of appending, which keeps index i
        // lined up with item i.
        skillIds.clear();
        JSONArray data = JSON.parseObject(answer).getJSONArray("data");
        // A response without a data array leaves the list empty, so every tap is then ignored.
        for (int i = 0; data != null && i < data.size(); i++) {
            skillIds.add(data.getJSONObject(i).getString("id"));
        }
        JsonList<AccompanyUserInfoBean.DataBean> json = new Gson().fromJson(answer,
                new TypeToken<JsonList<AccompanyUserInfoBean.DataBean>>() {
                }.getType());
        return json.getData();
    }

    @Override
    protected void onItemClick(int position, AccompanyUserInfoBean.DataBean item) {
        // Ignores a position that has no matching id, for example when the id list is shorter than
        // the items.
        if (position >= skillIds.size()) {
            return;
        }
        Intent intent = new Intent(this, ConfimOrderActivity.class);
        intent.putExtra("rid", skillIds.get(position));
        intent.putExtra("toUid", getToUid());
        startActivity(intent);
    }

    @Override
    protected void onItemChildClick(View view, int position, AccompanyUserInfoBean.DataBean item) {
        // A tap on a child view acts the same as a tap on the row.
        onItemClick(position, item);
    }
}
