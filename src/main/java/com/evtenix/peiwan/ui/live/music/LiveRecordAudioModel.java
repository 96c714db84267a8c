/*
 * Holds one room recording as five plain fields. It writes them to and reads them from a Parcel in
 * one fixed order, and CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.evtenix.peiwan.ui.live.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recording of a voice room kept on the device: the room's picture, title and label, when it was
 * made (addtime, in seconds) and its file.
 */
public class LiveRecordAudioModel implements Parcelable {

    private String img;
    private String title;
    private String label;
    /**
     * A long written with writeLong; 0 until it is set.
     */
    private long addtime;
    private String url;

    public LiveRecordAudioModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: img, title, label, addtime, url. Adding a
     * field means changing both methods in step, or the later fields come back shifted.
     */
    protected LiveRecordAudioModel(Parcel in) {
        img = in.readString();
        title = in.readString();
        label = in.readString();
        addtime = in.readLong();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(label);
        dest.writeLong(addtime);
        dest.writeString(url);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the rebuild path through this public static field named CREATOR; without it,
     * unparcelling throws.
     */
    public static final Creator<LiveRecordAudioModel> CREATOR = new Creator<LiveRecordAudioModel>() {
        @Override
        public LiveRecordAudioModel createFromParcel(Parcel in) {
            return new LiveRecordAudioModel(in);
        }

        @Override
        public LiveRecordAudioModel[] newArray(int size) {
            return new LiveRecordAudioModel[size];
        }
    };

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
