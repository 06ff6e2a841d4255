/*
 * A parcelable type with no fields. Writing it adds nothing to the parcel, and reading it back
 * builds a blank instance.
 */
package com.mm.michat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanCommonStringKeyValue implements Parcelable {

    public BeanCommonStringKeyValue() {
    }

    protected BeanCommonStringKeyValue(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeanCommonStringKeyValue> CREATOR = new Creator<BeanCommonStringKeyValue>() {
        @Override
        public BeanCommonStringKeyValue createFromParcel(Parcel in) {
            return new BeanCommonStringKeyValue(in);
        }

        @Override
        public BeanCommonStringKeyValue[] newArray(int size) {
            return new BeanCommonStringKeyValue[size];
        }
    };
}
