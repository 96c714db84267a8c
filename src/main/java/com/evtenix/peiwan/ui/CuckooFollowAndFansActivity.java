package com.evtenix.peiwan.ui;

import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.ui.common.UserListActivity;

/**
 * The users the signed-in user follows (extra "type" 0) or its fans (type 1).
 */
public class CuckooFollowAndFansActivity extends UserListActivity {

    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected String getTitleText() {
        return getType() == 1 ? "粉丝" : "关注";
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        Api.getFollowOrFansList(getType(), page, callback);
    }
}
