/*
 * Carries one post record: author identity and badges, text with an optional mentioned user, like
 * and gift tallies, attached images or a video, and when and where it was published. Every field
 * has a plain getter and setter with no checks, so values arrive exactly as stored. Most values,
 * counts included, are Strings, while is_black alone is an int.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.dynamic.bean.ImageListBean;
import java.util.List;

/**
 * One dynamic (post) with its like and gift state, as the reward page shows it.
 */
public class RewardDynamic {

    private String id;
    private String uid;
    private String avatar;
    private String user_nickname;
    private String user_name_colors;
    /**
     * An int, unlike the String flags is_talker and is_player below, so it reads 0 when absent
     * while those read null.
     */
    private int is_black;
    private String is_talker;
    private String is_player;
    private String player_level_img;
    private String msg_content;
    /**
     * at_user_nickname and at_uid together name one mentioned user, but they are set
     * independently, so one can be present without the other.
     */
    private String at_user_nickname;
    private String at_uid;
    /**
     * like_count and gift_total are text; parse them before arithmetic, since Integer.parseInt
     * throws NumberFormatException on null or non-digits.
     */
    private String like_count;
    /**
     * is_like is a String flag, so compare it as text rather than as a number.
     */
    private String is_like;
    private String gift_total;
    /**
     * Only the avatar of each gift sender is held, one GiftUserListBean per entry; the list is
     * null when the key is missing.
     */
    private List<GiftUserListBean> gift_user_list;
    /**
     * Image entries reuse ImageListBean from the dynamic bean package, so changes to that type
     * change this record too.
     */
    private List<ImageListBean> img_list;
    /**
     * cover_url and video_url sit beside img_list; nothing here stops both media kinds from being
     * set at once.
     */
    private String cover_url;
    private String video_url;
    /**
     * publish_time is kept as the delivered text and is not parsed into a date.
     */
    private String publish_time;
    private String city;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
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

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getAt_user_nickname() {
        return at_user_nickname;
    }

    public void setAt_user_nickname(String at_user_nickname) {
        this.at_user_nickname = at_user_nickname;
    }

    public String getAt_uid() {
        return at_uid;
    }

    public void setAt_uid(String at_uid) {
        this.at_uid = at_uid;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getGift_total() {
        return gift_total;
    }

    public void setGift_total(String gift_total) {
        this.gift_total = gift_total;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show through this object.
     */
    public List<GiftUserListBean> getGift_user_list() {
        return gift_user_list;
    }

    public void setGift_user_list(List<GiftUserListBean> gift_user_list) {
        this.gift_user_list = gift_user_list;
    }

    public List<ImageListBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImageListBean> img_list) {
        this.img_list = img_list;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Static, so instances exist without an enclosing RewardDynamic and a reflective JSON mapper
     * can create it on its own.
     */
    public static class GiftUserListBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
