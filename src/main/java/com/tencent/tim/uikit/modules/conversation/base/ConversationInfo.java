/*
 * Holds one conversation row: its id, the title and icons shown, whether it is a group, the last
 * message text and the time used for ordering, the unread count, an avatar frame value and the row
 * type that decides whether tapping opens a chat.
 */
package com.tencent.tim.uikit.modules.conversation.base;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the conversation list.
 */
public class ConversationInfo {

    /**
     * A chat the user can open.
     */
    public static final int TYPE_COMMON = 1;
    /**
     * A system notice row, which opens nothing.
     */
    public static final int TYPE_CUSTOM = 2;

    /**
     * Defaults to TYPE_COMMON, so a row built without setType counts as an openable chat.
     */
    private int type = TYPE_COMMON;
    private String id;
    private String title;
    private boolean group;
    /**
     * Holds Object rather than String; fillProfiles inserts a face URL at index 0. setIconUrlList
     * swaps the list itself, so code holding the old list no longer sees changes.
     */
    private List<Object> iconUrlList = new ArrayList<>();
    private String lastMessageText;
    /**
     * Seconds since the epoch; 0 when the conversation has no message.
     */
    private long lastMessageTime;
    /**
     * Unread count narrowed to int from the SDK's long count.
     */
    private int unRead;
    private String user_avatar_frame;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getUser_avatar_frame() {
        return user_avatar_frame;
    }

    public void setUser_avatar_frame(String user_avatar_frame) {
        this.user_avatar_frame = user_avatar_frame;
    }
}
