/*
 * Pages through the follow list using UserListActivity's paging and keeps every loaded user in
 * allUsers. filter() copies the users that match the search field into items. Typing re-filters
 * locally and sends no request. A tap returns the chosen user to the caller as an AtUserBean.
 */
package com.evtenix.peiwan.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.AtUserBean;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.common.UserListActivity;
import com.evtenix.peiwan.ui.common.UserListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a user to mention among all the users the signed-in user follows, filtered by the search
 * field; the pick goes back under "atAllUserBean".
 */
public class AtAllFriendActivity extends UserListActivity implements TextWatcher {

    QMUITopBar qmuiTopBar;
    SwipeRefreshLayout mSwRefresh;
    RecyclerView mRvContentList;
    EditText searchFriendEt;

    /**
     * Every user loaded so far; items holds those matching the search.
     */
    private final List<UserModel> allUsers = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_search_list;
    }

    @Override
    protected void initView() {
        super.initView();
        searchFriendEt.addTextChangedListener(this);
    }

    @Override
    protected String getTitleText() {
        return "选择要提及的人";
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        // Type 0 is the follow list, the same type CuckooFollowAndFansActivity uses for follows.
        Api.getFollowOrFansList(0, page, callback);
    }

    @Override
    protected void onPageLoaded(int loadedPage, List<UserModel> list) {
        // Page 1 is a fresh load, so earlier users are dropped; later pages append.
        if (loadedPage == 1) {
            allUsers.clear();
        }
        allUsers.addAll(list);
        // Rebuilds items from all loaded users, so the current search also applies to the new
        // page.
        filter();
        // Only a page with no users at all ends load-more. A page whose users all fail the filter
        // still allows the next one.
        if (list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onUserClick(UserModel user) {
        AtUserBean atUserBean = new AtUserBean();
        // The uid comes from the same UserListAdapter.userId helper that the list uses.
        atUserBean.setUid(UserListAdapter.userId(user));
        atUserBean.setNickName(user.getUser_nickname());
        Intent intent = new Intent();
        intent.putExtra("atAllUserBean", atUserBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void filter() {
        String key = searchFriendEt.getText().toString().trim();
        items.clear();
        for (UserModel user : allUsers) {
            // Example: the key "小" keeps "小明" and drops a user with no nickname; an empty key
            // keeps everyone. The match is a plain substring test.
            if (key.isEmpty() || (user.getUser_nickname() != null && user.getUser_nickname().contains(key))) {
                items.add(user);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter();
    }
}
