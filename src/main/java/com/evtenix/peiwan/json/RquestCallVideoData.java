/*
 * Bundles a channel id, a video url and the callee's UserModel into one Parcelable, so it can
 * cross Android component boundaries. writeToParcel and the Parcel constructor must handle the
 * three fields in the same order; CREATOR rebuilds an instance through that constructor.
 */
package com.evtenix.peiwan.json;

import android.os.Parcel;
import android.os.Parcelable;
import com.evtenix.peiwan.modle.UserModel;

/**
 * A call set up by the server: its channel, the callee and the callee's video. Travels in intents
 * and call messages.
 */
public class RquestCallVideoData implements Parcelable {

    private String channel_id;
    private String video_url;
    private UserModel to_user_base_info;

    public RquestCallVideoData() {
    }

    protected RquestCallVideoData(Parcel in) {
        channel_id = in.readString();
        video_url = in.readString();
        // Reads with UserModel's class loader so the nested object can be rebuilt; a null written
        // by writeParcelable comes back as null.
        to_user_base_info = in.readParcelable(UserModel.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so renaming it
     * breaks the round trip.
     */
    public static final Creator<RquestCallVideoData> CREATOR = new Creator<RquestCallVideoData>() {
        @Override
        public RquestCallVideoData createFromParcel(Parcel in) {
            return new RquestCallVideoData(in);
        }

        @Override
        public RquestCallVideoData[] newArray(int size) {
            return new RquestCallVideoData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel_id);
        dest.writeString(video_url);
        dest.writeParcelable(to_user_base_info, flags);
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public UserModel getTo_user_base_info() {
        return to_user_base_info;
    }

    public void setTo_user_base_info(UserModel to_user_base_info) {
        this.to_user_base_info = to_user_base_info;
    }
}
