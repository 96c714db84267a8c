/*
 * Carries one item's two fields through Android Parcels between components; the parcel constructor
 * reads the fields back in the order writeToParcel writes them.
 */
package com.evtenix.peiwan.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间音效：id 为音效 id，filePath 为本地文件
 */
public class EffectItemBean implements Parcelable {

    private int id;
    private String filePath;

    public EffectItemBean() {
    }

    protected EffectItemBean(Parcel in) {
        id = in.readInt();
        filePath = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the parcel constructor, id first and then filePath; swapping either
        // side misreads the parcel.
        dest.writeInt(id);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a parcel.
     */
    public static final Creator<EffectItemBean> CREATOR = new Creator<EffectItemBean>() {
        @Override
        public EffectItemBean createFromParcel(Parcel in) {
            return new EffectItemBean(in);
        }

        @Override
        public EffectItemBean[] newArray(int size) {
            return new EffectItemBean[size];
        }
    };
}
