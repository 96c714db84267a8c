/*
 * Implements Parcelable with no fields, so writeToParcel writes nothing, the Parcel constructor
 * reads nothing, and each rebuilt instance is empty.
 */
package com.evtenix.peiwan.json.jsonmodle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video page of the player pager, passed to its fragment in the arguments.
 */
public class VideoModel implements Parcelable {

    public VideoModel() {
    }

    /**
     * Any field added to this class must be read here in the same order writeToParcel writes it.
     */
    protected VideoModel(Parcel in) {
    }

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
