/*
 * Holds one ad item that Gson fills from the JSON keys itemtype, key, url, mode and content, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because subclasses such as UserlistInfo add their own
 * fields after these in the same parcel.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 广告基类
 */
public class AdBaseBean implements Parcelable {

    /**
     * The empty-string defaults hold only until Gson or a parcel sets the field; a null written to
     * the parcel comes back as null.
     */
    @SerializedName("itemtype")
    public String itemtype = "";  // 广告类型
    @SerializedName("key")
    public String key = "";       // 唯一值
    @SerializedName("url")
    public String url = "";       // 链接
    @SerializedName("mode")
    public String mode = "";      // 场景模式
    @SerializedName("content")
    public List<AdContent> content;
    // 不参与序列化
    public List<UserlistInfo> userlistInfos;

    public static class AdContent implements Parcelable {

        @SerializedName("url")
        public String url;
        @SerializedName("shortlink")
        public String shortlink;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.shortlink);
        }

        public AdContent() {
        }

        public AdContent(Parcel in) {
            this.url = in.readString();
            this.shortlink = in.readString();
        }

        public static final Creator<AdContent> CREATOR = new Creator<AdContent>() {
            @Override
            public AdContent createFromParcel(Parcel source) {
                return new AdContent(source);
            }

            @Override
            public AdContent[] newArray(int size) {
                return new AdContent[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemtype);
        dest.writeString(this.key);
        dest.writeString(this.url);
        dest.writeString(this.mode);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // missing content list stays null and is not made empty.
        dest.writeTypedList(this.content);
    }

    public AdBaseBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; userlistInfos is not in the
     * parcel, so it is null on the rebuilt object.
     */
    public AdBaseBean(Parcel in) {
        this.itemtype = in.readString();
        this.key = in.readString();
        this.url = in.readString();
        this.mode = in.readString();
        this.content = in.createTypedArrayList(AdContent.CREATOR);
    }

}
