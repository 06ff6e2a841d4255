/*
 * A parcelable bag of profile strings plus two lists. Every field is written in one fixed order
 * and read back in the same order, with the lists at the end. The empty constructor builds a blank
 * instance whose fields are filled one by one. Subclasses inherit this parcel form.
 */
package com.mm.michat.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.mm.michat.personal.model.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * Another user's profile: the request for it and the reply, and the argument the profile screens
 * pass on.
 */
public class OtherUserInfoReqParam implements Parcelable {
    public String userid;
    public String nickname;
    public String midleheadpho;
    public String headpho;
    /**
     * Numbers such as age and height are kept as strings like the other fields and go through
     * writeString.
     */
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
    /** Which parts of the profile the reply carries: "Y" or "N". */
    public String getphotoheader;
    public String gettrendheader;
    public String gethonorheader;
    public String getgiftheader;
    public String getevalheader;
    public String getfriendly;
    public String usernum;
    public String smallheadpho;
    public String married;
    public String area;
    public String birthday;
    public String work;
    public String canxxoo;
    /** "Y" when the signed-in user follows this user. */
    public String isfollow;
    /** "1" when the signed-in user has reported this user. */
    public String cancel_report;
    public String label;
    public String likelabel;
    /** The link the share dialog offers. */
    public String share;
    public String photoscount;
    public List<PhotoModel> photosList;
    /**
     * Both lists may be null. They are written with writeList, which preserves null.
     */
    public List<Cover> coverList;

    /** A picture of the profile's cover. */
    public static class Cover implements Serializable {
        public String coverpho;
    }

    public OtherUserInfoReqParam() {
    }

    /**
     * The order here must stay identical to writeToParcel. Adding a field means adding it at the
     * same place in both methods.
     */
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
        getphotoheader = in.readString();
        gettrendheader = in.readString();
        gethonorheader = in.readString();
        getgiftheader = in.readString();
        getevalheader = in.readString();
        getfriendly = in.readString();
        usernum = in.readString();
        smallheadpho = in.readString();
        married = in.readString();
        area = in.readString();
        birthday = in.readString();
        work = in.readString();
        canxxoo = in.readString();
        isfollow = in.readString();
        cancel_report = in.readString();
        label = in.readString();
        likelabel = in.readString();
        share = in.readString();
        photoscount = in.readString();
        // The class loader lets the parcel rebuild PhotoModel elements. A list written as null is
        // read back as null.
        photosList = in.readArrayList(PhotoModel.class.getClassLoader());
        // Cover's loader is needed to deserialize its elements.
        coverList = in.readArrayList(Cover.class.getClassLoader());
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
        dest.writeString(getphotoheader);
        dest.writeString(gettrendheader);
        dest.writeString(gethonorheader);
        dest.writeString(getgiftheader);
        dest.writeString(getevalheader);
        dest.writeString(getfriendly);
        dest.writeString(usernum);
        dest.writeString(smallheadpho);
        dest.writeString(married);
        dest.writeString(area);
        dest.writeString(birthday);
        dest.writeString(work);
        dest.writeString(canxxoo);
        dest.writeString(isfollow);
        dest.writeString(cancel_report);
        dest.writeString(label);
        dest.writeString(likelabel);
        dest.writeString(share);
        dest.writeString(photoscount);
        // The lists come last, after the 33 strings, matching the constructor's read order.
        dest.writeList(photosList);
        dest.writeList(coverList);
    }

    @Override
    public int describeContents() {
        // 0, since the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild a profile from a Parcel, for example when it travels with an
     * Intent.
     */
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
