/*
 * Pages through the block list using UserListActivity. Each row has a 移除 action. Tapping it sends
 * the block request for that user. An ok answer also removes the user from the IM block list and
 * drops the row.
 */
package com.evtenix.peiwan.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.im.IMHelp;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.common.UserListActivity;
import com.evtenix.peiwan.ui.common.UserListAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The users the signed-in user has blocked; each can be unblocked (the block request toggles).
 */
public class BlackListActivity extends UserListActivity {

    SwipeRefreshLayout sw_refresh;

    @Override
    protected String getTitleText() {
        return "黑名单";
    }

    @Override
    protected String getActionText() {
        return "移除";
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        Api.getBlackList(page, callback);
    }

    @Override
    protected void onUserAction(final int position, UserModel user) {
        final String userId = UserListAdapter.userId(user);
        // This is the same request that blocks a user; on a blocked user it lifts the block.
        Api.doRequestBlackUser(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (!json.isOk()) {
                    showToastMsg(json.getMsg());
                    return;
                }
                // The IM result is only logged; the row is removed whatever the IM call returns.
                IMHelp.deleteBlackUser(userId, new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.i("解除拉黑用户失败:" + s);
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                        LogUtils.i("解除拉黑用户成功");
                    }
                });
                // The list may have shrunk while the request was pending, so the index is checked
                // before remove() to avoid an out-of-range error.
                if (position < items.size()) {
                    items.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
