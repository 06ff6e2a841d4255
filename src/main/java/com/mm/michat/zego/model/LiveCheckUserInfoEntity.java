/*
 * Nests DataBean and VipInfoBean as holders with no fields. Only VipInfoBean is Parcelable, and it
 * writes and reads nothing, so a parcel round trip yields a new, empty instance.
 */
package com.mm.michat.zego.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveCheckUserInfoEntity {

    public static class DataBean {

        public static class VipInfoBean implements Parcelable {

            public VipInfoBean() {
            }

            protected VipInfoBean(Parcel in) {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            @Override
            public int describeContents() {
                // Returns 0 because the object carries no file descriptors.
                return 0;
            }

            public static final Creator<VipInfoBean> CREATOR = new Creator<VipInfoBean>() {
                @Override
                public VipInfoBean createFromParcel(Parcel in) {
                    // Creates the instance through the protected constructor, which reads nothing
                    // from the parcel.
                    return new VipInfoBean(in);
                }

                @Override
                public VipInfoBean[] newArray(int size) {
                    return new VipInfoBean[size];
                }
            };
        }
    }
}
