/*
 * One comment entry: the writer's id, nickname, avatar and avatar frame, the comment text, and a
 * list of label strings.
 */
package com.evtenix.peiwan.peiwan.json;

import java.util.List;

public class CommentBean {

    private String uid;
    private String user_nickname;
    private String avatar;
    private String avatar_frame;
    private String content;
    /**
     * Null rather than empty when absent, so check before iterating. setLabel stores the given
     * list reference without copying it, so later changes to that list show through here.
     */
    private List<String> label;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
