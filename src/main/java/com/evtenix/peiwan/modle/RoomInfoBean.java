/*
 * Room-info response. Besides code and msg, it bundles the caller's own standing as a UserBean,
 * the room as a VoiceBean, a list of EvenWheatBean entries and a share_voice string. UserBean
 * keeps its flags as strings and adds two boolean helpers that compare against "1". VoiceBean
 * holds room settings plus a wheat_type list of WheatTypeBean. The nested types are static, so
 * each can be built and filled without an outer instance.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 语音直播间信息：房间、自己在房间的身份、麦上用户
 */
public class RoomInfoBean {

    private int code;
    private String msg;
    private UserBean user;
    /**
     * Protected, unlike the fields around it, so subclasses and classes in this package can read
     * or replace it without the accessors.
     */
    protected VoiceBean voice;
    /**
     * Also protected. getEven_wheat returns the stored list itself, so changes to it show through
     * this bean, and null means it was never set.
     */
    protected List<EvenWheatBean> even_wheat;
    /**
     * A plain string whose format is not checked here.
     */
    private String share_voice;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public List<EvenWheatBean> getEven_wheat() {
        return even_wheat;
    }

    public void setEven_wheat(List<EvenWheatBean> even_wheat) {
        this.even_wheat = even_wheat;
    }

    public String getShare_voice() {
        return share_voice;
    }

    public void setShare_voice(String share_voice) {
        this.share_voice = share_voice;
    }

    /**
     * 自己在房间内的信息：is_admin 1 为管理员，is_kick_out 1 为被禁言，is_ban_voice 1 为被闭麦
     */
    public static class UserBean {

        /**
         * Levels are strings here, while UserInfoBean.UserBean keeps its level fields as ints, so
         * moving a level between the two needs a conversion.
         */
        private String level;
        private String income_level;
        /**
         * Three flags kept as strings. Only is_admin and is_kick_out have boolean helpers below,
         * so callers must compare is_ban_voice by hand.
         */
        private String is_admin;
        private String is_kick_out;
        private String is_ban_voice;
        /**
         * Headwear, car and chat bubble each come as name and url strings, with car_svga_url kept
         * apart from car_url. None of them is checked or loaded here.
         */
        private String headwear_url;
        private String headwear_name;
        private String car_svga_url;
        private String car_name;
        private String car_url;
        private String chat_bubble_url;
        private String chat_bubble_name;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIncome_level() {
            return income_level;
        }

        public void setIncome_level(String income_level) {
            this.income_level = income_level;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public String getIs_kick_out() {
            return is_kick_out;
        }

        public void setIs_kick_out(String is_kick_out) {
            this.is_kick_out = is_kick_out;
        }

        public String getIs_ban_voice() {
            return is_ban_voice;
        }

        public void setIs_ban_voice(String is_ban_voice) {
            this.is_ban_voice = is_ban_voice;
        }

        public String getHeadwear_url() {
            return headwear_url;
        }

        public void setHeadwear_url(String headwear_url) {
            this.headwear_url = headwear_url;
        }

        public String getHeadwear_name() {
            return headwear_name;
        }

        public void setHeadwear_name(String headwear_name) {
            this.headwear_name = headwear_name;
        }

        public String getCar_svga_url() {
            return car_svga_url;
        }

        public void setCar_svga_url(String car_svga_url) {
            this.car_svga_url = car_svga_url;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCar_url() {
            return car_url;
        }

        public void setCar_url(String car_url) {
            this.car_url = car_url;
        }

        public String getChat_bubble_url() {
            return chat_bubble_url;
        }

        public void setChat_bubble_url(String chat_bubble_url) {
            this.chat_bubble_url = chat_bubble_url;
        }

        public String getChat_bubble_name() {
            return chat_bubble_name;
        }

        public void setChat_bubble_name(String chat_bubble_name) {
            this.chat_bubble_name = chat_bubble_name;
        }

        /**
         * Exact string match: "1" gives true, while null, "0" or " 1" give false. Calling equals
         * on the literal means a null field never throws.
         */
        public boolean getIs_admin_b() {
            return "1".equals(is_admin);
        }

        /**
         * Same rule as getIs_admin_b, applied to is_kick_out: only the exact text "1" counts.
         */
        public boolean getIs_kick_out_b() {
            return "1".equals(is_kick_out);
        }
    }

    /**
     * 房间：type 1 单人 2 多人，wheat_type 为麦位列表
     */
    public static class VoiceBean {

        /**
         * id, user_id and group_id are separate strings; nothing here relates them to each other
         * or checks that they are set.
         */
        private String id;
        private String user_id;
        private String user_nickname;
        private String group_id;
        private String avatar;
        private String title;
        private String announcement;
        /**
         * The only int field in VoiceBean. When unset it is 0, which is neither of the documented
         * room kinds.
         */
        private int type;
        /**
         * Kept as a string, so any ratio arithmetic needs the caller to parse it first.
         */
        private String host_more_voice_ratio;
        private String voice_avatar;
        private String voice_bg_image;
        private String voice_label;
        /**
         * Stored and returned exactly as given, with no checks.
         */
        private String voice_psd;
        /**
         * Null until setWheat_type runs; the getter returns the stored list rather than a copy.
         */
        private List<WheatTypeBean> wheat_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHost_more_voice_ratio() {
            return host_more_voice_ratio;
        }

        public void setHost_more_voice_ratio(String host_more_voice_ratio) {
            this.host_more_voice_ratio = host_more_voice_ratio;
        }

        public String getVoice_avatar() {
            return voice_avatar;
        }

        public void setVoice_avatar(String voice_avatar) {
            this.voice_avatar = voice_avatar;
        }

        public String getVoice_bg_image() {
            return voice_bg_image;
        }

        public void setVoice_bg_image(String voice_bg_image) {
            this.voice_bg_image = voice_bg_image;
        }

        public String getVoice_label() {
            return voice_label;
        }

        public void setVoice_label(String voice_label) {
            this.voice_label = voice_label;
        }

        public String getVoice_psd() {
            return voice_psd;
        }

        public void setVoice_psd(String voice_psd) {
            this.voice_psd = voice_psd;
        }

        public List<WheatTypeBean> getWheat_type() {
            return wheat_type;
        }

        public void setWheat_type(List<WheatTypeBean> wheat_type) {
            this.wheat_type = wheat_type;
        }
    }
}
