/*
 * Styles the conversation list: text sizes for the name, preview and time fields, round avatar
 * icons, and visible unread dots.
 */
package com.evtenix.peiwan.chat.helper;

import com.tencent.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * 会话面板帮助类：用于配置会话列表面板样式
 */
public class ConversationLayoutHelper {
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        listLayout.setItemTopTextSize(16);  //设置item头字体大小  聊天对象名字字体大小
        listLayout.setItemBottomTextSize(12); //设置item尾文本字体大小 下边聊天内容字体大小
        listLayout.setItemDateTextSize(10);  //设置item时间字体大小
        // Shows item avatars as round icons.
        listLayout.enableItemRoundIcon(true);

        // Passing false keeps unread markers visible.
        listLayout.disableItemUnreadDot(false);  //不隐藏未读标记
    }
}
