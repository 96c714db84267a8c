/*
 * Parcelable pair of a channel name and the other user's UserModel for a video call, so both can
 * travel as one Intent extra. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.evtenix.peiwan.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频通话的频道和对方用户
 */
public class UserChatData implements Parcelable {

    private String channelName;
    private UserModel userModel;

    public UserChatData() {
    }

    protected UserChatData(Parcel in) {
        channelName = in.readString();
        // Read second because writeToParcel writes it second. The UserModel class loader lets the
        // Parcel find that class, and a null written there reads back as null.
        userModel = in.readParcelable(UserModel.class.getClassLoader());
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        // Must mirror the reading constructor: the string first, then the parcelable.
        dest.writeParcelable(userModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserChatData> CREATOR = new Creator<UserChatData>() {
        @Override
        public UserChatData createFromParcel(Parcel in) {
            return new UserChatData(in);
        }

        @Override
        public UserChatData[] newArray(int size) {
            return new UserChatData[size];
        }
    };
}
