/*
 * A menu entry of four strings that can travel in a Parcel. The fields are written in a fixed
 * order and read back in the same order.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomMenuBean implements Parcelable {
    public String ico;
    public String ico_gray;
    public String key;
    public String name;

    public BottomMenuBean() {
    }

    /**
     * The read order must match writeToParcel exactly, or each value would land in the wrong
     * field.
     */
    protected BottomMenuBean(Parcel in) {
        ico = in.readString();
        ico_gray = in.readString();
        key = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ico);
        dest.writeString(ico_gray);
        dest.writeString(key);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // 0, since the object holds no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<BottomMenuBean> CREATOR = new Creator<BottomMenuBean>() {
        @Override
        public BottomMenuBean createFromParcel(Parcel in) {
            return new BottomMenuBean(in);
        }

        @Override
        public BottomMenuBean[] newArray(int size) {
            return new BottomMenuBean[size];
        }
    };
}
