/*
 * Lets the user pick one person to mention and returns that choice to the caller as an
 * "atUserBean" extra with RESULT_OK. initData loads the recent conversations and turns each into
 * an AtFriendBean in userList, which backs the adapter. A tap on a row returns that row's name and
 * id. A tap on the other-friends area opens AtAllFriendActivity for a result, and a person chosen
 * there is passed back under the same key. Both ways out hand the caller the same kind of result.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.tim.uikit.base.IUIKitCallBack;
import com.tencent.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.tim.uikit.utils.ToastUtil;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.AtFriendsAdapter;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.AtFriendBean;
import com.evtenix.peiwan.json.AtUserBean;

import java.util.ArrayList;
import java.util.List;

public class AtFriendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    private ConversationListLayout mConversationList;
    private AtFriendsAdapter adapter;
    /**
     * Request code that onActivityResult uses to recognise the answer from AtAllFriendActivity.
     */
    public final static int AT_FRIEND_SECOND = 3022;

    /**
     * Filled only in the load callback, in conversation order, so an adapter position indexes
     * straight into this list in onItemClick.
     */
    protected List<AtFriendBean> userList = new ArrayList<>();

    @Override
    protected void initSet() {
    }

    @Override
    protected void onUserLeaveChatRoom(String chatRoomId) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_at_friends;
    }

    @Override
    protected void initView() {
        //状态栏增加
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        //导航栏
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle("选择要提及的人");

        // Looked up by hand because it has no ButterKnife binding; it must exist before the load
        // callback sets its adapter.
        mConversationList = (ConversationListLayout) findViewById(R.id.conversation_list);
    }

    @Override
    protected void initData() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Cleared first so that a repeated load rebuilds the list instead of adding the
                // same conversations again.
                userList.clear();

                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> dataSource = provider.getDataSource();
                for (int i = 0; i < dataSource.size(); i++) {
                    // Stays an empty string when a conversation has no icons or its first icon is
                    // not a String; the cast failure is swallowed.
                    String s = "";
                    if (dataSource.get(i).getIconUrlList().size() > 0) {
                        try {
                            s = (String) dataSource.get(i).getIconUrlList().get(0);
                        } catch (Exception ignored) {
                        }
                    }
                    userList.add(new AtFriendBean(s, dataSource.get(i).getTitle(), dataSource.get(i).getId()));
                }

                // A new adapter is built on each successful load and reads userList directly.
                adapter = new AtFriendsAdapter(AtFriendActivity.this, userList);
                mConversationList.setAdapter(adapter);
                adapter.setOnItemClickListener(AtFriendActivity.this);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure userList and the list view keep whatever they held before.
                ToastUtil.toastLongMessage("加载消息失败");
            }
        }, "6");
    }

    @OnClick({R.id.click_other_for_friend})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.click_other_for_friend:
                startActivityForResult(new Intent(this, AtAllFriendActivity.class), AT_FRIEND_SECOND);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or a cancelled pick, leave this screen open so the user can
        // choose again.
        if (resultCode == RESULT_OK && requestCode == AT_FRIEND_SECOND) {
            Intent intent = new Intent();
            // The value is read from "atAllUserBean" and stored under "atUserBean", the key this
            // screen's caller reads on both paths.
            intent.putExtra("atUserBean", data.getSerializableExtra("atAllUserBean"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AtUserBean atUserBean = new AtUserBean();
        atUserBean.setNickName(userList.get(position).getUser_nickname());
        // Appending "" turns the id into the String the bean stores, whatever type getId returns.
        atUserBean.setUid(userList.get(position).getId() + "");
        Intent intent = new Intent();
        intent.putExtra("atUserBean", atUserBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
