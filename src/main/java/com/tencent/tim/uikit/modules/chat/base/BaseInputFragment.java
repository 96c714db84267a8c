package com.tencent.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.tim.uikit.modules.chat.ChatLayout;

/**
 * A panel shown inside the input area of a chat page. It keeps the chat page it belongs to.
 */
public class BaseInputFragment extends Fragment {

    protected ChatLayout mChatLayout;

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }
}
