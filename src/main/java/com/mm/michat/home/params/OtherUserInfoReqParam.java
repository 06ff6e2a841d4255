package com.mm.michat.home.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Another user's profile: the request for it and the reply, and the argument the profile screens
 * pass on.
 */
public class OtherUserInfoReqParam implements Parcelable {
    public String userid;
    public String nickname;
    public String midleheadpho;
    public String headpho;
    public String age;
    public String wc;
    public String plutevalue;
    public String memotext;
    public String verify;
    public String verify_name;
    public String verify_color;
    public String videourl;
    public String sex;
    public String height;

    public OtherUserInfoReqParam() {
    }

    protected OtherUserInfoReqParam(Parcel in) {
        userid = in.readString();
        nickname = in.readString();
        midleheadpho = in.readString();
        headpho = in.readString();
        age = in.readString();
        wc = in.readString();
        plutevalue = in.readString();
        memotext = in.readString();
        verify = in.readString();
        verify_name = in.readString();
        verify_color = in.readString();
        videourl = in.readString();
        sex = in.readString();
        height = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(nickname);
        dest.writeString(midleheadpho);
        dest.writeString(headpho);
        dest.writeString(age);
        dest.writeString(wc);
        dest.writeString(plutevalue);
        dest.writeString(memotext);
        dest.writeString(verify);
        dest.writeString(verify_name);
        dest.writeString(verify_color);
        dest.writeString(videourl);
        dest.writeString(sex);
        dest.writeString(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherUserInfoReqParam> CREATOR = new Creator<OtherUserInfoReqParam>() {
        @Override
        public OtherUserInfoReqParam createFromParcel(Parcel in) {
            return new OtherUserInfoReqParam(in);
        }

        @Override
        public OtherUserInfoReqParam[] newArray(int size) {
            return new OtherUserInfoReqParam[size];
        }
    };
}
