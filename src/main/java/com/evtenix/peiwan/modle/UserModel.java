/*
 * Holds one user's profile and carries it between Android components as a Parcelable. The only
 * logic is the id fallback in getId and getUser_id. The other logic is the pair of parcel methods:
 * the Parcel constructor and writeToParcel must handle the same 24 fields in the same order and
 * with the same types. CustomMsg embeds instances as sender and user, so the non-null fields here
 * also travel inside the JSON of custom IM messages.
 */
package com.evtenix.peiwan.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息：登录用户的资料，也是自定义 IM 消息的发送者和目标用户。id 与 user_id 表示同一个用户 id，只有其一时互相补充
 */
public class UserModel implements Parcelable {

    /**
     * Either id or user_id may be the only one filled. Read them through getId or getUser_id
     * rather than the fields, so the fallback applies.
     */
    private String id;
    private String user_id;
    private String user_nickname;
    private String avatar;
    /**
     * sex, age and is_vip are ints, so a missing value reads as 0. They go through writeInt and
     * readInt, so changing one to String means changing both parcel methods.
     */
    private int sex;
    private int age;
    private String city;
    private String province;
    private String level;
    private String income_level;
    private int is_vip;
    private String signature;
    private String token;
    private String is_admin;
    private String is_ban_voice;
    private String is_voice_online;
    private String user_auth_status;
    private String headwear_url;
    private String headwear_name;
    private String car_svga_url;
    private String car_name;
    private String car_url;
    private String chat_bubble_url;
    private String chat_bubble_name;

    public UserModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: 21 strings and 3 ints, interleaved as
     * declared. Changing a field in one method but not the other shifts every later value into the
     * wrong field. Null strings survive the round trip, because writeString and readString both
     * accept null.
     */
    protected UserModel(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        user_nickname = in.readString();
        avatar = in.readString();
        sex = in.readInt();
        age = in.readInt();
        city = in.readString();
        province = in.readString();
        level = in.readString();
        income_level = in.readString();
        is_vip = in.readInt();
        signature = in.readString();
        token = in.readString();
        is_admin = in.readString();
        is_ban_voice = in.readString();
        is_voice_online = in.readString();
        user_auth_status = in.readString();
        headwear_url = in.readString();
        headwear_name = in.readString();
        car_svga_url = in.readString();
        car_name = in.readString();
        car_url = in.readString();
        chat_bubble_url = in.readString();
        chat_bubble_name = in.readString();
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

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

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(String is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }

    public String getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(String is_voice_online) {
        this.is_voice_online = is_voice_online;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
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
     * Returns id when it is non-null, else user_id. Only null triggers the fallback, so an empty
     * id is returned as is. Example: data with only user_id "123" gives getId() "123".
     */
    public String getId() {
        return id != null ? id : user_id;
    }

    /**
     * Mirror of getId with the preference reversed. A UserModel built with only setId("123"), as
     * TIMMsgModel does for plain IM senders, still returns "123" here.
     */
    public String getUser_id() {
        return user_id != null ? user_id : id;
    }

    /**
     * The write order is the contract with the Parcel constructor. flags is ignored because no
     * field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(user_nickname);
        dest.writeString(avatar);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(level);
        dest.writeString(income_level);
        dest.writeInt(is_vip);
        dest.writeString(signature);
        dest.writeString(token);
        dest.writeString(is_admin);
        dest.writeString(is_ban_voice);
        dest.writeString(is_voice_online);
        dest.writeString(user_auth_status);
        dest.writeString(headwear_url);
        dest.writeString(headwear_name);
        dest.writeString(car_svga_url);
        dest.writeString(car_name);
        dest.writeString(car_url);
        dest.writeString(chat_bubble_url);
        dest.writeString(chat_bubble_name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android rebuilds instances through this static CREATOR field. createFromParcel delegates to
     * the protected constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
