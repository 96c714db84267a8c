/*
 * Holds the global configuration fetched at startup and keeps one shared copy of it in the static
 * initData field. saveInitData puts the given object in that field and writes it as Gson JSON to
 * the default SPUtils store under init_data. getInitData returns the field if it is set; otherwise
 * it parses the stored JSON once, and falls back to an empty instance when nothing usable is
 * stored. Until saveInitData has run in this or an earlier process, callers therefore see nulls
 * and zeros instead of server values. The nested AppH5Bean travels inside the same JSON as the
 * app_h5 object.
 */
package com.evtenix.peiwan.modle;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

/**
 * 启动页加载的全局配置。saveInitData 保存到内存和 SharedPreferences，getInitData 优先取内存，其次取上次保存的配置
 */
public class ConfigModel {

    /**
     * Gson maps JSON keys to these fields by their exact names, so each snake_case field expects
     * the same snake_case key in the response.
     */
    private String splash_content;
    private String splash_img_url;
    /**
     * Unlike its neighbours this field is camelCase, so Gson fills it only from a key spelled
     * splashUrl.
     */
    private String splashUrl;
    /**
     * Kept as text, so callers must parse it before any numeric use.
     */
    private String open_app_time;
    private String currency_name;
    private String custom_service_qq;
    private String group_id;
    /**
     * A primitive int, so it reads 0 when the JSON lacks the key or before any config was saved.
     */
    private int open_pay_pal;
    private String privacy_policy_url;
    private String system_log;
    private String system_message;
    private String upload_short_video_time_limit;
    private String video_call_msg_alert;
    private String accelerate_matching;
    private String app_qgorq_key;
    private String bogokj_beauty_sdk_key;
    /**
     * Null when the JSON has no app_h5 object, and always null in the empty fallback config, so
     * check it before reading page addresses.
     */
    private AppH5Bean app_h5;
    /** 服务端最新安卓版本：版本号、版本名、更新说明、下载地址 */
    private int android_version_code;
    /**
     * Like the version code, these fields are only filled from the saved JSON; the fallback config
     * leaves the strings null and the code 0.
     */
    private String android_version_name;
    private String android_version_info;
    private String android_download_url;

    /**
     * The same key serves the write in saveInitData and the read in getInitData; renaming it
     * leaves config saved under the old key unread.
     */
    private static final String SP_KEY_INIT_DATA = "init_data";

    /**
     * Process-wide cache shared by both static methods. getInitData hands out this very object, so
     * setters called on it change what every later caller sees, though not the stored JSON until
     * saveInitData runs again.
     */
    private static ConfigModel initData;

    /**
     * Sets the cache before writing, so getInitData in the same process returns this object
     * without touching preferences. Passing null stores the text null, and the next getInitData
     * then finds nothing usable and builds an empty config.
     */
    public static void saveInitData(ConfigModel data) {
        initData = data;
        // Gson omits null fields by default, so keys absent here come back as null or 0 after
        // reloading.
        SPUtils.getInstance().put(SP_KEY_INIT_DATA, new Gson().toJson(data));
    }

    /**
     * 还没有保存过配置时返回空配置
     */
    public static ConfigModel getInitData() {
        // Preferences are read only while the cache is empty; after the first call the cache is
        // not null again unless saveInitData(null) clears it.
        if (initData == null) {
            // Gson returns null when nothing was ever saved or the stored text is empty, and
            // throws if the stored text is malformed JSON.
            initData = new Gson().fromJson(SPUtils.getInstance().getString(SP_KEY_INIT_DATA), ConfigModel.class);
            if (initData == null) {
                // Caching the empty object means later calls return it without rereading
                // preferences.
                initData = new ConfigModel();
            }
        }
        return initData;
    }

    public String getSplash_content() {
        return splash_content;
    }

    public void setSplash_content(String splash_content) {
        this.splash_content = splash_content;
    }

    public String getSplash_img_url() {
        return splash_img_url;
    }

    public void setSplash_img_url(String splash_img_url) {
        this.splash_img_url = splash_img_url;
    }

    /**
     * Returns the camelCase splashUrl field, which is separate from splash_img_url.
     */
    public String getSplashUrl() {
        return splashUrl;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public String getOpen_app_time() {
        return open_app_time;
    }

    public void setOpen_app_time(String open_app_time) {
        this.open_app_time = open_app_time;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getCustom_service_qq() {
        return custom_service_qq;
    }

    public void setCustom_service_qq(String custom_service_qq) {
        this.custom_service_qq = custom_service_qq;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Returns 0 both when the server sent 0 and when the key was missing, so the two cases can't
     * be told apart.
     */
    public int getOpen_pay_pal() {
        return open_pay_pal;
    }

    public void setOpen_pay_pal(int open_pay_pal) {
        this.open_pay_pal = open_pay_pal;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public String getSystem_log() {
        return system_log;
    }

    public void setSystem_log(String system_log) {
        this.system_log = system_log;
    }

    public String getSystem_message() {
        return system_message;
    }

    public void setSystem_message(String system_message) {
        this.system_message = system_message;
    }

    public String getUpload_short_video_time_limit() {
        return upload_short_video_time_limit;
    }

    public void setUpload_short_video_time_limit(String upload_short_video_time_limit) {
        this.upload_short_video_time_limit = upload_short_video_time_limit;
    }

    public String getVideo_call_msg_alert() {
        return video_call_msg_alert;
    }

    public void setVideo_call_msg_alert(String video_call_msg_alert) {
        this.video_call_msg_alert = video_call_msg_alert;
    }

    public String getAccelerate_matching() {
        return accelerate_matching;
    }

    public void setAccelerate_matching(String accelerate_matching) {
        this.accelerate_matching = accelerate_matching;
    }

    public String getApp_qgorq_key() {
        return app_qgorq_key;
    }

    public void setApp_qgorq_key(String app_qgorq_key) {
        this.app_qgorq_key = app_qgorq_key;
    }

    public String getBogokj_beauty_sdk_key() {
        return bogokj_beauty_sdk_key;
    }

    public void setBogokj_beauty_sdk_key(String bogokj_beauty_sdk_key) {
        this.bogokj_beauty_sdk_key = bogokj_beauty_sdk_key;
    }

    /**
     * Returns the nested object itself, so edits made through it land in the cached config.
     */
    public AppH5Bean getApp_h5() {
        return app_h5;
    }

    public void setApp_h5(AppH5Bean app_h5) {
        this.app_h5 = app_h5;
    }

    /**
     * Reads 0 in the empty fallback config, as does any int field Gson never set.
     */
    public int getAndroid_version_code() {
        return android_version_code;
    }

    public void setAndroid_version_code(int android_version_code) {
        this.android_version_code = android_version_code;
    }

    public String getAndroid_version_name() {
        return android_version_name;
    }

    public void setAndroid_version_name(String android_version_name) {
        this.android_version_name = android_version_name;
    }

    public String getAndroid_version_info() {
        return android_version_info;
    }

    public void setAndroid_version_info(String android_version_info) {
        this.android_version_info = android_version_info;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    /**
     * 各 H5 页面地址
     */
    public static class AppH5Bean {

        /**
         * Each address is filled by Gson from the key of the same name inside app_h5. A missing
         * key leaves its field null, and nothing here checks that the text is a well-formed
         * address.
         */
        private String about_me;
        private String anchor_level;
        private String dress_up;
        private String friend_info;
        private String help_url;
        private String invited_share_url;
        private String level_url;
        private String music_url;
        private String my_charge;
        private String my_consumption;
        private String my_earnings;
        private String my_exchange;
        private String my_guild;
        private String my_withdrawal;
        private String noble_url;
        private String recharge_agreement_url;
        private String turntable_url;
        private String vip_url;

        public String getAbout_me() {
            return about_me;
        }

        public void setAbout_me(String about_me) {
            this.about_me = about_me;
        }

        public String getAnchor_level() {
            return anchor_level;
        }

        public void setAnchor_level(String anchor_level) {
            this.anchor_level = anchor_level;
        }

        public String getDress_up() {
            return dress_up;
        }

        public void setDress_up(String dress_up) {
            this.dress_up = dress_up;
        }

        public String getFriend_info() {
            return friend_info;
        }

        public void setFriend_info(String friend_info) {
            this.friend_info = friend_info;
        }

        public String getHelp_url() {
            return help_url;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        public String getInvited_share_url() {
            return invited_share_url;
        }

        public void setInvited_share_url(String invited_share_url) {
            this.invited_share_url = invited_share_url;
        }

        public String getLevel_url() {
            return level_url;
        }

        public void setLevel_url(String level_url) {
            this.level_url = level_url;
        }

        public String getMusic_url() {
            return music_url;
        }

        public void setMusic_url(String music_url) {
            this.music_url = music_url;
        }

        public String getMy_charge() {
            return my_charge;
        }

        public void setMy_charge(String my_charge) {
            this.my_charge = my_charge;
        }

        public String getMy_consumption() {
            return my_consumption;
        }

        public void setMy_consumption(String my_consumption) {
            this.my_consumption = my_consumption;
        }

        public String getMy_earnings() {
            return my_earnings;
        }

        public void setMy_earnings(String my_earnings) {
            this.my_earnings = my_earnings;
        }

        public String getMy_exchange() {
            return my_exchange;
        }

        public void setMy_exchange(String my_exchange) {
            this.my_exchange = my_exchange;
        }

        public String getMy_guild() {
            return my_guild;
        }

        public void setMy_guild(String my_guild) {
            this.my_guild = my_guild;
        }

        public String getMy_withdrawal() {
            return my_withdrawal;
        }

        public void setMy_withdrawal(String my_withdrawal) {
            this.my_withdrawal = my_withdrawal;
        }

        public String getNoble_url() {
            return noble_url;
        }

        public void setNoble_url(String noble_url) {
            this.noble_url = noble_url;
        }

        public String getRecharge_agreement_url() {
            return recharge_agreement_url;
        }

        public void setRecharge_agreement_url(String recharge_agreement_url) {
            this.recharge_agreement_url = recharge_agreement_url;
        }

        public String getTurntable_url() {
            return turntable_url;
        }

        public void setTurntable_url(String turntable_url) {
            this.turntable_url = turntable_url;
        }

        public String getVip_url() {
            return vip_url;
        }

        public void setVip_url(String vip_url) {
            this.vip_url = vip_url;
        }
    }
}
