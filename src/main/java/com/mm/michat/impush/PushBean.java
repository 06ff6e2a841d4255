/*
 * Parcelable with no fields: writeToParcel writes nothing and createFromParcel reads nothing, so
 * every unparcelled PushBean is a fresh empty instance.
 */
package com.mm.michat.impush;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payload of a tapped push notification, handed to the home screen.
 */
public class PushBean implements Parcelable {
    public PushBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel in) {
            return new PushBean();
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };
}
