/*
 * A Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip through CREATOR gives back a new, empty Upgrade.
 */
package com.mm.michat.personal.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Upgrade implements Parcelable {

    public Upgrade() {
    }

    protected Upgrade(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Upgrade> CREATOR = new Creator<Upgrade>() {
        @Override
        public Upgrade createFromParcel(Parcel in) {
            return new Upgrade(in);
        }

        @Override
        public Upgrade[] newArray(int size) {
            // Slots of the new array start as null until the framework fills them.
            return new Upgrade[size];
        }
    };
}
