/*
 * Carries a string errno, a string content and a list of strings between Android components as a
 * Parcelable. writeToParcel writes the two strings and then the list, and the Parcel constructor
 * behind CREATOR and readFromParcel read them back in that order.
 */
package com.jalvalia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlpThrowBottleBean implements Parcelable {

    private String errno;
    private String content;

    public String getContent() {
        return content;
    }

    public List<String> getData() {
        return data;
    }

    public String getErrno() {
        return errno;
    }

    public void readFromParcel(Parcel in) {
        this.errno = in.readString();
        this.content = in.readString();
        // createStringArrayList returns a new ArrayList, or null when a null list was written,
        // matching writeStringList at the end of writeToParcel.
        this.data = in.createStringArrayList();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    /**
     * Declared below the accessors but still serialized last, after errno and content.
     */
    private List<String> data;

    public PlpThrowBottleBean() {
    }

    public PlpThrowBottleBean(Parcel in) {
        this.errno = in.readString();
        this.content = in.readString();
        this.data = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PlpThrowBottleBean> CREATOR = new Parcelable.Creator<PlpThrowBottleBean>() {
        @Override
        public PlpThrowBottleBean createFromParcel(Parcel source) {
            return new PlpThrowBottleBean(source);
        }

        @Override
        public PlpThrowBottleBean[] newArray(int size) {
            return new PlpThrowBottleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errno);
        dest.writeString(this.content);
        dest.writeStringList(this.data);
    }
}
