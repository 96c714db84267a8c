/*
 * Opens a one-to-one chat with the user carried in the intent. onCreate turns the serialized extra
 * into a JSON object, takes the user's id from it, builds a C2C ChatInfo and hands it to the
 * ChatView in the chat layout. The title, back and setting buttons are wired on the same layout.
 * When the gift panel is asked for, it sends gifts through SendGiftUtils and pushes each one into
 * that ChatView, so chatView must be set before showGiftDialog runs.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.chat.ChatView;
import com.evtenix.peiwan.ui.ChatSettingActivity;
import com.evtenix.peiwan.ui.dialog.PivateGiftDialogFragment;
import com.evtenix.peiwan.utils.SendGiftUtils;

/**
 * The private chat with a user, opened once the server allowed it: the "chatInfo" extra is the
 * user the server answered with, and "isShowDialog" opens the gift panel at once.
 */
public class UnFollowUserChatActivity extends AppCompatActivity {

    private ChatView chatView;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user's fields as the server sent them (read through the bean's getters).
        JSONObject user = (JSONObject) JSON.toJSON(getIntent().getSerializableExtra("chatInfo"));
        // An "id" key wins even when its value is null; "user_id" is read only when that key is
        // absent. A missing extra gives null here.
        userId = user == null ? null : (user.containsKey("id") ? user.getString("id") : user.getString("user_id"));
        // Without an id there is no conversation to open, so the activity closes before any layout
        // is set.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(user.getString("user_nickname"));
        setContentView(R.layout.tuikit_chat_activity);
        ((TextView) findViewById(R.id.tuikit_chat_title)).setText(chatInfo.getChatName());
        findViewById(R.id.tuikit_chat_back).setOnClickListener(v -> finish());
        View setting = findViewById(R.id.tuikit_chat_setting);
        setting.setVisibility(View.VISIBLE);
        setting.setOnClickListener(v -> startActivity(new Intent(this, ChatSettingActivity.class).putExtra("uid", userId)));
        chatView = findViewById(R.id.tuikit_chat_view);
        chatView.setChatInfo(chatInfo);
        // Runs after setChatInfo, because the gift callback posts into chatView.
        if (getIntent().getBooleanExtra("isShowDialog", false)) {
            showGiftDialog();
        }
    }

    /**
     * The gift panel; a gift sent is also posted in the chat.
     */
    private void showGiftDialog() {
        PivateGiftDialogFragment giftDialog = new PivateGiftDialogFragment(userId);
        giftDialog.setmCallback((giftCount, giftId, isMyGift) ->
                SendGiftUtils.toSendGift(userId, giftId, giftCount, isMyGift, gift -> {
                    // The gift goes in as its Gson JSON, with the fixed label as description. The
                    // same label is also set as extra, and false is passed as the second
                    // sendMessage argument.
                    MessageInfo message = MessageInfoUtil.buildCustomMessage(new Gson().toJson(gift), "[礼物消息]");
                    message.setExtra("[礼物消息]");
                    chatView.getChatLayout().sendMessage(message, false);
                }));
        giftDialog.show(getSupportFragmentManager(), "gift");
    }
}
