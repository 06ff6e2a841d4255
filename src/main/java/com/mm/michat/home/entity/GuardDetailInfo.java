/*
 * Builds the guard detail data from a JSON response, either by hand through paseJsonData or
 * through its Gson annotations, and carries it between components as a Parcel. paseJsonData reads
 * each key from the response's data object into the matching field, and Gson turns the link array
 * into typed Link objects. The Parcel constructor reads the seven strings and then the Link list
 * in the same order that writeToParcel writes them.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.JsonResult;

/**
 * 守护详情页 bean
 */

public class GuardDetailInfo implements Parcelable {

    @SerializedName("img")
    public String img ;

    @SerializedName("friendly_img")
    public String friendlyimg ;

    @SerializedName("names")
    public String names ;

    @SerializedName("friendly")
    public String friendly ;

    @SerializedName("relation")
    public String relation ;

    @SerializedName("nexttitle")
    public String nexttitle ;

    @SerializedName("userid")
    public String userid ;

    @SerializedName("link")
    public List<Link> link ;

    public GuardDetailInfo(){

    }

    /**
     * Never returns null. Any exception is caught and printed, for example when data is not a JSON
     * object or link is not an array, and the method returns an object that holds only the fields
     * set before the failure. A field whose key is missing stays null.
     */
    public static GuardDetailInfo paseJsonData(JsonResult responseBean){
        GuardDetailInfo guardDetailInfo = new GuardDetailInfo();
        Gson gson = new Gson();
        try {
            JsonObject object = responseBean.getData().getAsJsonObject();
            // img, friendly_img and names are checked only with has(). A JSON null under any of
            // them makes getAsString throw, so that field and every field after it stay null.
            if (object.has("img")){
                guardDetailInfo.img = object.get("img").getAsString();
            }
            if (object.has("friendly_img")){
                guardDetailInfo.friendlyimg = object.get("friendly_img").getAsString();
            }
            if (object.has("names")){
                guardDetailInfo.names = object.get("names").getAsString();
            }
            // The later scalar keys also skip an explicit JSON null, so the field stays null and
            // nothing is thrown.
            if (object.has("friendly")&&!object.get("friendly").isJsonNull()){
                guardDetailInfo.friendly = object.get("friendly").getAsString();
            }
            if (object.has("relation")&&!object.get("relation").isJsonNull()){
                guardDetailInfo.relation = object.get("relation").getAsString();
            }
            if (object.has("nexttitle")&&!object.get("nexttitle").isJsonNull()){
                guardDetailInfo.nexttitle = object.get("nexttitle").getAsString();
            }
            if (object.has("userid")&&!object.get("userid").isJsonNull()){
                guardDetailInfo.userid = object.get("userid").getAsString();
            }
            if (object.has("link")&&!object.get("link").isJsonNull()){
                // The TypeToken carries the generic List<Link> type, so Gson builds Link objects
                // from their button_name, button_type and url keys.
                guardDetailInfo.link = gson.fromJson(object.get("link").getAsJsonArray()
                        , new TypeToken<List<Link>>(){}.getType());
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return guardDetailInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.friendlyimg);
        dest.writeString(this.names);
        dest.writeString(this.friendly);
        dest.writeString(this.relation);
        dest.writeString(this.nexttitle);
        dest.writeString(this.userid);
        // Written last. A null list is marked so that createTypedArrayList restores it as null.
        dest.writeTypedList(this.link);
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing only one side shifts
     * every later value.
     */
    public GuardDetailInfo(Parcel in) {
        this.img = in.readString();
        this.friendlyimg = in.readString();
        this.names = in.readString();
        this.friendly = in.readString();
        this.relation = in.readString();
        this.nexttitle = in.readString();
        this.userid = in.readString();
        this.link = in.createTypedArrayList(Link.CREATOR);
    }

    public static final Creator<GuardDetailInfo> CREATOR = new Creator<GuardDetailInfo>() {
        @Override
        public GuardDetailInfo createFromParcel(Parcel source) {
            return new GuardDetailInfo(source);
        }

        @Override
        public GuardDetailInfo[] newArray(int size) {
            return new GuardDetailInfo[size];
        }
    };

    /**
     * One action entry with a label, a type code and a url. Gson parses it, and it is parceled
     * field by field with the same write and read order.
     */
    public static class Link implements Parcelable{

        public static final String GIVE_UP = "give_up";         //放弃
        public static final String SEND_GIFT = "send_gift";         //赠送礼物
        public static final String INVIET_GIFT = "invite_gift";         //邀请礼物
        public static final String RELIEVE_FRIENDLY = "relieve_friendly";         //解除守护
        public static final String HIDE_FRIENDLY = "hide_friendly";

        @SerializedName("button_name")
        public String button_name ;

        @SerializedName("button_type")
        public String button_type ;

        @SerializedName("url")
        public String url ;

        public Link() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.button_name);
            dest.writeString(this.button_type);
            dest.writeString(this.url);
        }

        public Link(Parcel in) {
            this.button_name = in.readString();
            this.button_type = in.readString();
            this.url = in.readString();
        }

        public static final Creator<Link> CREATOR = new Creator<Link>() {
            @Override
            public Link createFromParcel(Parcel source) {
                return new Link(source);
            }

            @Override
            public Link[] newArray(int size) {
                return new Link[size];
            }
        };
    }
}
