/*
 * Opens a chat page for the ChatInfo passed in the "chatInfo" extra: its name becomes the title,
 * the back button closes the page, and the ChatView is given the info.
 */
package com.evtenix.peiwan.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.evtenix.peiwan.R;

/**
 * Chat page of a group conversation; the ChatInfo comes in the "chatInfo" extra.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // Without the extra, the page closes before any layout is set, so an empty chat is never
        // shown.
        if (chatInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.tuikit_chat_activity);
        TextView title = findViewById(R.id.tuikit_chat_title);
        title.setText(chatInfo.getChatName());
        findViewById(R.id.tuikit_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ChatView chatView = findViewById(R.id.tuikit_chat_view);
        // Called after setContentView, so the ChatView has been inflated and found by then.
        chatView.setChatInfo(chatInfo);
    }
}
