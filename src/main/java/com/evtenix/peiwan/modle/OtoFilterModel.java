/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a trip through a Parcel yields a fresh empty instance.
 */
package com.evtenix.peiwan.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 变声设置
 */
public class OtoFilterModel implements Parcelable {

    public OtoFilterModel() {
    }

    protected OtoFilterModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object from a Parcel only through a public static field with exactly
     * this name.
     */
    public static final Creator<OtoFilterModel> CREATOR = new Creator<OtoFilterModel>() {
        @Override
        public OtoFilterModel createFromParcel(Parcel in) {
            return new OtoFilterModel(in);
        }

        @Override
        public OtoFilterModel[] newArray(int size) {
            return new OtoFilterModel[size];
        }
    };
}
