/*
 * Loads nothing on open. Each change to the text resets to page 1 and sends a search, so every
 * keystroke makes a request. Clearing the text empties the list, and pull-to-refresh does nothing
 * while the key is empty.
 */
package com.evtenix.peiwan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.ui.common.UserListActivity;

/**
 * Finds users by the nickname or id typed; a tap opens the user's page.
 */
public class CuckooSearchActivity extends UserListActivity implements TextWatcher {

    private EditText keyEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_search_list;
    }

    @Override
    protected void initView() {
        super.initView();
        keyEt = findViewById(R.id.et_key_word);
        keyEt.addTextChangedListener(this);
    }

    /**
     * Left empty, so no request goes out before the user types.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected String getTitleText() {
        return "搜索";
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        // The key is read again for each page, so load-more uses the text as it is now.
        Api.searchUser(keyEt.getText().toString().trim(), page, callback);
    }

    @Override
    public void onRefresh() {
        if (keyEt.getText().toString().trim().isEmpty()) {
            // The spinner is stopped here; otherwise it would stay shown with no request to end
            // it.
            refreshLayout.setRefreshing(false);
            return;
        }
        super.onRefresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().isEmpty()) {
            items.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // Going back to page 1 makes the new results replace the old ones rather than append.
        page = 1;
        loadPage();
    }
}
