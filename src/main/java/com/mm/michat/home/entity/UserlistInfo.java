/*
 * Describes one user in a list. It extends AdBaseBean, so each instance also carries the ad
 * fields. Gson fills the fields from JSON by their @SerializedName keys. convertToOtherUserInfo
 * repackages part of them as a JSON request string, and the sex and verify helpers turn string
 * codes into booleans. Parceling writes the AdBaseBean fields first through super.writeToParcel
 * and then this class's own fields; the Parcel constructor reads them back in that same sequence
 * after super(in).
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.zego.model.LiveCheckUserInfoEntity;

import unnamed.StringUtils;

/**
 * 用户列表 Item
 *
 */
public class UserlistInfo extends AdBaseBean {

    /**
     * These are the codes held in sex. isLady compares against LADY, so any other value, including
     * MAN or null, gives false.
     */
    public static final String MAN = "1";
    public static final String LADY = "2";

    @SerializedName("userid")
    public String userid = "";

    @SerializedName("usernum")
    public String usernum = "";             //用户号

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("midleheadpho")
    public String midleheadpho;

    @SerializedName("headpho")
    public String headpho;

    @SerializedName("cover_url")
    public String cover_url;

    @SerializedName("age")
    public String age;

    @SerializedName("wc")
    public String wc;

    @SerializedName("plutevalue")
    public String plutevalue;

    @SerializedName("memotext")
    public String memotext;

    @SerializedName("verify")
    public String verify;

    @SerializedName("verify_name")
    public String verify_name;

    @SerializedName("verify_color")
    public String verify_color;

    @SerializedName("videourl")
    public String videourl;

    @SerializedName("sex")
    public String sex;

    @SerializedName("height")
    public String height;

    @SerializedName("online")
    public String online;

    @SerializedName("married")
    public String married;

    @SerializedName("work")
    public String work;

    @SerializedName("area")
    public String area;

    @SerializedName("living_info")
    public LiveListInfo living_info;

    /**
     * Gson builds the object through the public no-arg constructor, so a missing isshow key leaves
     * "0". A parcel round trip keeps whatever string was written, including null.
     */
    @SerializedName("isshow")
    public String isshow = "0";

    @SerializedName("vip_info")
    public LiveCheckUserInfoEntity.DataBean.VipInfoBean vip_info;

    @SerializedName("distance")
    public String distance;

    @SerializedName("interested")
    public String interested;

    @SerializedName("constellation")
    public String constellation;

    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("isFollower")
    public boolean isFollower;

    @SerializedName("corner_mark")             // 标签名
    public String corner_mark = "";

    @SerializedName("corner_mark_key")        // 标签键
    public String corner_mark_key = "";

    @SerializedName("user_introduce")         // 自我介绍
    public String userIntroduce = "";

    @SerializedName("verify_icon")
    public String verifyIcon;

    @SerializedName("realperson_icon")
    public String realpersonIcon;

    @SerializedName("realperson_name")
    public String realpersonName;

    @SerializedName("realperson_color")
    public String realpersonColor;

    // hello 前缀
    @SerializedName("hellow_style")       // 打招呼样式
    public int hellowStyle = 0;

    /**
     * Style and mode are ints that keep 0 and 2 when the JSON leaves them out; both go through the
     * parcel with writeInt and readInt.
     */
    @SerializedName("hellow_mode")       // 打招呼方式
    public int hellowMode = 2;

    @SerializedName("hellow_txtmsg")      // 打招呼文字
    public String hellowTxtmsg = "";

    /**
     * These default texts stay in place when the JSON has no before_str or after_str.
     */
    @SerializedName("before_str")
    public String beforeStr = "打招呼";

    @SerializedName("after_str")
    public String afterStr = "私信";

    public int isClicked = 0; // 打招呼按钮状态


    /**
     * Copies fourteen fields, userid through height, into a new OtherUserInfoReqParam and returns
     * it serialized to a JSON string by a new Gson. Fields such as usernum, online and area are
     * not copied.
     */
    public String convertToOtherUserInfo() {

        OtherUserInfoReqParam otherUserInfo = new OtherUserInfoReqParam();
        otherUserInfo.userid = userid;
        otherUserInfo.nickname = nickname;
        otherUserInfo.midleheadpho = midleheadpho;
        otherUserInfo.headpho = headpho;
        otherUserInfo.age = age;
        otherUserInfo.wc = wc;
        otherUserInfo.plutevalue = plutevalue;
        otherUserInfo.memotext = memotext;
        otherUserInfo.verify = verify;
        otherUserInfo.verify_name = verify_name;
        otherUserInfo.verify_color = verify_color;
        otherUserInfo.videourl = videourl;
        otherUserInfo.sex = sex;
        otherUserInfo.height = height;

        return new Gson().toJson(otherUserInfo);
    }

    public boolean isLady() {

        // Calling equals on the constant makes this null-safe: a null sex gives false.
        return LADY.equals(sex);
    }

    public boolean isVerify() {
        // Only the exact string "1" counts as verified; null or any other code gives false.
        return "1".equals(verify);
    }

    public boolean isVideo() {
        // True only when both headpho and videourl pass StringUtils.isNotEmpty.
        return StringUtils.isNotEmpty(headpho) && StringUtils.isNotEmpty(videourl);
    }

    public UserlistInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Fills this object's own fields from the parcel in the same order, and with the same read
     * calls, as the Parcel constructor uses after its super(in) step.
     */
    public void readFromParcel(Parcel source) {

        this.userid = source.readString();
        this.usernum = source.readString();
        this.nickname = source.readString();
        this.midleheadpho = source.readString();
        this.headpho = source.readString();
        this.cover_url = source.readString();
        this.age = source.readString();
        this.wc = source.readString();
        this.plutevalue = source.readString();
        this.memotext = source.readString();
        this.verify = source.readString();
        this.verify_name = source.readString();
        this.verify_color = source.readString();
        this.videourl = source.readString();
        this.sex = source.readString();
        this.height = source.readString();
        this.online = source.readString();
        this.married = source.readString();
        this.work = source.readString();
        this.area = source.readString();
        // readParcelable uses the field type's class loader to rebuild the nested object; a null
        // written by writeParcelable comes back as null.
        this.living_info = source.readParcelable(LiveListInfo.class.getClassLoader());
        this.isshow = source.readString();
        this.vip_info = source.readParcelable(LiveCheckUserInfoEntity.DataBean.VipInfoBean.class.getClassLoader());
        this.distance = source.readString();
        this.interested = source.readString();
        this.constellation = source.readString();
        this.isFollower = source.readByte() != 0;
        this.corner_mark = source.readString();
        this.corner_mark_key = source.readString();
        this.userIntroduce = source.readString();

        this.verifyIcon = source.readString();
        this.realpersonIcon = source.readString();
        this.realpersonName = source.readString();
        this.realpersonColor = source.readString();

        this.hellowStyle = source.readInt();
        this.hellowMode = source.readInt();
        this.hellowTxtmsg = source.readString();

        this.beforeStr = source.readString();
        this.afterStr = source.readString();
        this.isClicked = source.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ad fields go first, so the Parcel constructor must call super(in) before it reads
        // any of its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userid);
        dest.writeString(this.usernum);
        dest.writeString(this.nickname);
        dest.writeString(this.midleheadpho);
        dest.writeString(this.headpho);
        dest.writeString(this.cover_url);
        dest.writeString(this.age);
        dest.writeString(this.wc);
        dest.writeString(this.plutevalue);
        dest.writeString(this.memotext);
        dest.writeString(this.verify);
        dest.writeString(this.verify_name);
        dest.writeString(this.verify_color);
        dest.writeString(this.videourl);
        dest.writeString(this.sex);
        dest.writeString(this.height);
        dest.writeString(this.online);
        dest.writeString(this.married);
        dest.writeString(this.work);
        dest.writeString(this.area);
        // writeParcelable records the nested object's class before its data, and readParcelable
        // needs that class to rebuild the object.
        dest.writeParcelable(this.living_info, flags);
        dest.writeString(this.isshow);
        dest.writeParcelable(this.vip_info, flags);
        dest.writeString(this.distance);
        dest.writeString(this.interested);
        dest.writeString(this.constellation);
        dest.writeByte(this.isFollower ? (byte) 1 : (byte) 0);
        dest.writeString(this.corner_mark);
        dest.writeString(this.corner_mark_key);
        dest.writeString(this.userIntroduce);

        dest.writeString(this.verifyIcon);
        dest.writeString(this.realpersonIcon);
        dest.writeString(this.realpersonName);
        dest.writeString(this.realpersonColor);

        dest.writeInt(this.hellowStyle);
        dest.writeInt(this.hellowMode);
        dest.writeString(this.hellowTxtmsg);

        dest.writeString(this.beforeStr);
        dest.writeString(this.afterStr);
        // Every write above must match the Parcel constructor and readFromParcel in the same
        // order. Adding a field on one side only shifts every later read.
        dest.writeInt(this.isClicked);
    }

    public UserlistInfo(Parcel in) {
        // Reads the AdBaseBean part of the stream first, matching super.writeToParcel.
        super(in);
        this.userid = in.readString();
        this.usernum = in.readString();
        this.nickname = in.readString();
        this.midleheadpho = in.readString();
        this.headpho = in.readString();
        this.cover_url = in.readString();
        this.age = in.readString();
        this.wc = in.readString();
        this.plutevalue = in.readString();
        this.memotext = in.readString();
        this.verify = in.readString();
        this.verify_name = in.readString();
        this.verify_color = in.readString();
        this.videourl = in.readString();
        this.sex = in.readString();
        this.height = in.readString();
        this.online = in.readString();
        this.married = in.readString();
        this.work = in.readString();
        this.area = in.readString();
        this.living_info = in.readParcelable(LiveListInfo.class.getClassLoader());
        this.isshow = in.readString();
        this.vip_info = in.readParcelable(LiveCheckUserInfoEntity.DataBean.VipInfoBean.class.getClassLoader());
        this.distance = in.readString();
        this.interested = in.readString();
        this.constellation = in.readString();
        this.isFollower = in.readByte() != 0;
        this.corner_mark = in.readString();
        this.corner_mark_key = in.readString();
        this.userIntroduce = in.readString();
        this.verifyIcon = in.readString();
        this.realpersonIcon = in.readString();
        this.realpersonName = in.readString();
        this.realpersonColor = in.readString();
        this.hellowStyle = in.readInt();
        this.hellowMode = in.readInt();
        this.hellowTxtmsg = in.readString();

        this.beforeStr = in.readString();
        this.afterStr = in.readString();
        this.isClicked = in.readInt();
    }

    /**
     * Builds instances through the Parcel constructor, so unparceling a UserlistInfo restores both
     * the ad fields and the user fields.
     */
    public static final Creator<UserlistInfo> CREATOR = new Creator<UserlistInfo>() {
        @Override
        public UserlistInfo createFromParcel(Parcel source) {
            return new UserlistInfo(source);
        }

        @Override
        public UserlistInfo[] newArray(int size) {
            return new UserlistInfo[size];
        }
    };
}
