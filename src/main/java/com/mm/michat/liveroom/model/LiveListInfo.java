/*
 * Parcelable without fields: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so CREATOR rebuilds each parcelled instance as a new empty LiveListInfo, and newArray
 * returns arrays of nulls.
 */
package com.mm.michat.liveroom.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveListInfo implements Parcelable {

    public LiveListInfo() {
    }

    protected LiveListInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveListInfo> CREATOR = new Creator<LiveListInfo>() {
        @Override
        public LiveListInfo createFromParcel(Parcel in) {
            return new LiveListInfo(in);
        }

        @Override
        public LiveListInfo[] newArray(int size) {
            return new LiveListInfo[size];
        }
    };
}
