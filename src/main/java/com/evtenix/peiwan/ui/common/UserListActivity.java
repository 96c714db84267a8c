package com.evtenix.peiwan.ui.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtenix.peiwan.modle.UserModel;

import java.util.List;

/**
 * A screen listing users page by page; a tap on a row opens the user's page unless the screen
 * handles it, and a row can carry one action button.
 */
public abstract class UserListActivity extends PagedListActivity<UserModel> {

    /**
     * Text of each row's button, null for none.
     */
    protected String getActionText() {
        return null;
    }

    protected void onUserClick(UserModel user) {
        Common.jumpUserPage(this, UserListAdapter.userId(user));
    }

    protected void onUserAction(int position, UserModel user) {
    }

    @Override
    protected BaseQuickAdapter<UserModel, BaseViewHolder> createAdapter(List<UserModel> items) {
        return new UserListAdapter(items, getActionText());
    }

    @Override
    protected List<UserModel> parseItems(String answer) {
        JsonList<UserModel> json = new Gson().fromJson(answer, new TypeToken<JsonList<UserModel>>() {
        }.getType());
        return json.getData();
    }

    @Override
    protected void onItemClick(int position, UserModel item) {
        onUserClick(item);
    }

    @Override
    protected void onItemChildClick(View view, int position, UserModel item) {
        onUserAction(position, item);
    }
}
