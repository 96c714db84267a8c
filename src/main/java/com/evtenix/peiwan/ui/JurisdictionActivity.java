/*
 * Loads the privilege list with one Api.getPrivilegeList request, ignoring the page number, and
 * hands the items to a VipDetailsAdapter.
 */
package com.evtenix.peiwan.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.adapter.VipDetailsAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.modle.VipDetailsModel;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.List;

/**
 * The privileges of a certified user.
 */
public class JurisdictionActivity extends PagedListActivity<VipDetailsModel> {

    @Override
    protected String getTitleText() {
        return "特权";
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<VipDetailsModel, BaseViewHolder> createAdapter(List<VipDetailsModel> items) {
        return new VipDetailsAdapter(items);
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        Api.getPrivilegeList(callback);
    }

    @Override
    protected List<VipDetailsModel> parseItems(String answer) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // VipDetailsModel objects inside the data list; a plain JsonList class would lose that
        // type through erasure.
        JsonList<VipDetailsModel> json = new Gson().fromJson(answer, new TypeToken<JsonList<VipDetailsModel>>() {
        }.getType());
        return json.getData();
    }
}
