/*
 * Lists IM conversations under the title "people who want to know you" and lets the user open one.
 * Conversations are loaded through ConversationManagerKit, and their IDs are sent to the server in
 * one comma-joined request. Entries whose user data has is_talker "0" are then dropped from the
 * shared dataSource. Taps open a group chat activity for groups or a private page for other
 * conversations.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.tim.uikit.base.IUIKitCallBack;
import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.tim.uikit.utils.ToastUtil;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.AccompanyMsgAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.chat.ChatActivity;
import com.evtenix.peiwan.json.AccompanyUserDataBean;
import com.evtenix.peiwan.ui.common.Common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class MoreContantsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    /**
     * Backs the adapter directly, so adapter positions are indices into this list. getIds,
     * toRemoveForId and onItemClick all read or change it.
     */
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationListLayout mConversationList;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_msg_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("想认识你的人");

        // The list view is found by ID rather than bound, and initData relies on it already being
        // set.
        mConversationList = findViewById(R.id.conversation_list);
    }

    @Override
    protected void initData() {
        AccompanyMsgAdapter adapter = new AccompanyMsgAdapter(this, dataSource);
        mConversationList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The literal "7" is passed through to loadConversation unchanged.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                // Loaded conversations are appended without clearing, and the list is shown before
                // the server filter runs.
                dataSource.addAll(provider.getDataSource());
                adapter.notifyDataSetChanged();
                // All conversation IDs go out in one request, built by getIds.
                Api.getUserData(getIds().toString(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AccompanyUserDataBean accompanyUserDataBean = new Gson().fromJson(s, AccompanyUserDataBean.class);
                        if (accompanyUserDataBean.getCode() == 1) {
                            List<AccompanyUserDataBean.ListBean> list = accompanyUserDataBean.getList();
                            for (int i = 0; i < list.size(); i++) {
                                // For example, if the reply lists a, b and c and only b has
                                // is_talker "0", b's conversation is removed and a and c remain.
                                if ("0".equals(list.get(i).getIs_talker())) {
                                    toRemoveForId(list.get(i).getId());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(accompanyUserDataBean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The toast means "failed to load messages".
                ToastUtil.toastLongMessage("加载消息失败");
            }
        }, "7");

    }

    /**
     * Joins every conversation ID with commas and no trailing comma, so a, b, c becomes "a,b,c";
     * an empty list gives an empty builder.
     */
    @NotNull
    private StringBuilder getIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < dataSource.size(); i++) {
            if (i == dataSource.size() - 1) {
                stringBuilder.append(dataSource.get(i).getId());
            } else {
                stringBuilder.append(dataSource.get(i).getId()).append(",");
            }
        }

        return stringBuilder;
    }

    /**
     * Removes only the first conversation whose ID matches. Going through the iterator lets the
     * removal happen during the loop without a ConcurrentModificationException.
     */
    private void toRemoveForId(String id) {
        Iterator<ConversationInfo> iterator = dataSource.iterator();
        while (iterator.hasNext()) {
            ConversationInfo next = iterator.next();
            if (next.getId().equals(id)) {
                iterator.remove();
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into dataSource because the adapter was built on that same
        // list.
        startChatActivity(dataSource.get(position));
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        // A group chat is opened from the application context, which is why FLAG_ACTIVITY_NEW_TASK
        // is added. Other conversations go to the private page by ID.
        if (conversationInfo.isGroup()) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.Group);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            Intent intent = new Intent(CuckooApplication.getInstances(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CuckooApplication.getInstances().startActivity(intent);
        } else {
            Common.startPrivatePage(this, conversationInfo.getId());
        }
    }
}
