/*
 * Holds one post of the dynamic feed as the server sends it, with every field kept as a String,
 * flags and counts included. DynamicAdapter reads the poster, text, time, like state and
 * player_level_img from it. It also compares uid with the logged-in user's id to decide whether
 * the delete button shows.
 */
package com.evtenix.peiwan.dynamic.bean;

/**
 * 动态
 */
public class DynamicListModel {

    private String id;
    /**
     * Poster's user id; DynamicAdapter compares it with SaveData's id to show the delete view.
     */
    private String uid;
    private String user_nickname;
    private String avatar;
    private String msg_content;
    private String publish_time;
    /**
     * Like flag as text; DynamicAdapter treats only 1, after conversion to int, as liked.
     */
    private String is_like;
    /**
     * Shown as it is after the heart sign, with no parsing.
     */
    private String like_count;
    private String is_talker;
    private String is_player;
    /**
     * Whether this is empty picks the chat label in DynamicAdapter.
     */
    private String player_level_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getPlayer_level_img() {
        return player_level_img;
    }

    public void setPlayer_level_img(String player_level_img) {
        this.player_level_img = player_level_img;
    }
}
