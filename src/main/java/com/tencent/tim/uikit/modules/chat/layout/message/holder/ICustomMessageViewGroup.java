package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import com.tencent.tim.uikit.modules.message.MessageInfo;

/**
 * A message item whose content, or whole item below the time label, can be replaced by a view.
 */
public interface ICustomMessageViewGroup {

    void addMessageItemView(View view);

    void addMessageContentView(View view);

    void layoutViews(MessageInfo msg, int position);
}
