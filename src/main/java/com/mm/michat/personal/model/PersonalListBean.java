/*
 * Holds the data for a user's personal page, parsed from a server JSON reply, and carries it
 * between Android components as a Parcelable. parseJsonData builds the full object: menu arrays
 * come from the top-level object of the parsed result, while scalar fields and the nested VIP,
 * purple VIP and carousel objects come from its data object. It also stores the box and line menus
 * as JSON strings. parseSimpleJsonData fills only the balance and VIP fields. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and the nested Parcelable
 * classes follow that same pairing for their own fields.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.JsonResult;
import unnamed.JsonUtil;

/**
 * Field initializers supply the values both parse methods keep when a key is missing or JSON null.
 * For example, usernum stays "" while nickname stays null. The Parcel constructor later overwrites
 * these with whatever was written.
 */
public class PersonalListBean extends BaseModel implements Parcelable {

    /**
     * Neither parse method sets id, so it stays 0 after parsing. It is only carried through the
     * Parcel, as the first value written and the first read.
     */
    public long id;
    //靓号
    @SerializedName("usernum")
    public String usernum = "";
    /**
     * parseJsonData does not use this annotation for this field. It first copies "number_img"
     * here, then replaces it with "pretty_url" when that key is also present.
     */
    @SerializedName("pretty_url")
    public String pretty_url;
    /**
     * The annotation names "number_time", and parseJsonData reads that key first. A later
     * "pretty_time" key in the same data object overrides it.
     */
    @SerializedName("number_time")
    public String pretty_time = "";
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("old_headpho")
    public String old_headpho;
    @SerializedName("new_headpho")
    public String new_headpho;
    @SerializedName("headpho")
    public String headpho;
    @SerializedName("videourl")
    public String videourl;
    @SerializedName("verify")
    public String verify;
    @SerializedName("verify_name")
    public String verify_name;
    @SerializedName("verify_color")
    public String verify_color;
    @SerializedName("soundprice")
    public String soundprice = "";
    @SerializedName("videoprice")
    public String videoprice = "";
    @SerializedName("canvideo")
    public String canvideo = "";
    @SerializedName("canvoice")
    public String canvoice = "";
    @SerializedName("ischarcharge")
    public String ischarcharge = "";
    @SerializedName("show_call_switch")
    public String show_call_switch = "";
    @SerializedName("first_pay_hint")
    public String first_pay_hint = "";
    @SerializedName("hint")
    public String hint;
    @SerializedName("rechargemoney")
    public String rechargemoney;
    @SerializedName("purpleVip")
    public PurpleVip purpleVip;
    @SerializedName("rechargemoneydesc")
    public String rechargemoneydesc;
    @SerializedName("gopay")
    public String gopay;
    @SerializedName("goexchange")
    public String goexchange;
    @SerializedName("exchangelog")
    public String exchangelog;
    @SerializedName("earnedmoney")
    public String earnedmoney;
    @SerializedName("earnedmoneydesc")
    public String earnedmoneydesc;
    @SerializedName("helps_url")
    public String helps_url;
    @SerializedName("pretty_mask_url")
    public String pretty_mask_url; // 靓号蒙版
    /**
     * Keeps "0" when the reply has no usable "pay_or_exchange" value.
     */
    @SerializedName("pay_or_exchange")
    public String pay_or_exchange = "0";

    @SerializedName("pretty_bg_url")
    public String pretty_bg_url; //靓号背景

    @SerializedName("pretty_text_color")
    public String pretty_text_color; //文字颜色
    @SerializedName("show_char_set")
    public String show_char_set = "0";

    /**
     * Set at the end of parseJsonData to the Gson JSON text of boxmenu, for example "[]" when the
     * reply had no box menu. This string, not the list, is what the Parcel carries.
     * parseSimpleJsonData leaves it null.
     */
    public String boxmenujson;
    /**
     * Same as boxmenujson but built from linemenu. lineone and linetwo get no JSON copy.
     */
    public String linemenujson;

    //语音聊天输入限制
    @SerializedName("voice_set_text")
    public String voicehinttext = "";
    //视频通话输入限制
    @SerializedName("video_set_text")
    public String videohinttext = "";
    //微聊资料设置文案
    @SerializedName("char_set_text")
    public String charhinttext = "";
    /**
     * Keeps "#999999" when "color_set_text" is absent or JSON null.
     */
    @SerializedName("color_set_text")
    public String colorhinttext = "#999999";

    //是否能自己设置视频语音价格
    @SerializedName("can_set_price")
    public String can_set_price = "0";
    //设置视频语音价格连接
    @SerializedName("set_price_link")
    public String set_price_link = "";

    /**
     * 会员信息
     */
    @SerializedName("vip_info")
    public VipInfo vipInfo;
    /**
     * 轮播信息
     */
    @SerializedName("carousel_info")
    public CarouselInfo carouselInfo;
    /**
     * 好友数
     */
    @SerializedName("friend_num")
    public String friendNum = "";
    /**
     * 关注数
     */
    @SerializedName("concern_num")
    public String concernNum = "";
    /**
     * 粉丝数
     */
    @SerializedName("fans_num")
    public String fansNum = "";
    /**
     * 实名认证图标
     */
    @SerializedName("authentication_img")
    public String authenticationImg = "";
    /**
     * 实名认证url
     */
    @SerializedName("authenjumpurl")
    public String authenjumpurl = "";

    /**
     * 用户等级的经验值
     */
    @SerializedName("exp")
    public String exp = "";
    /**
     * 用户等级的经验值 百分比
     */
    @SerializedName("exp_per")
    public String exp_per = "";
    /**
     * 用户等级
     */
    @SerializedName("level")
    public String level = "";
    /**
     * 用户等级图片
     */
    @SerializedName("level_img")
    public String level_img = "";

    /**
     * After a successful parseJsonData this is never null: it is an empty list when the key is
     * missing or JSON null. It stays null after parseSimpleJsonData and after rebuilding from a
     * Parcel, where only boxmenujson survives.
     */
    @SerializedName("boxmenu")
    public List<BoxmenuBean> boxmenu;

    @SerializedName("linemenu")
    public List<LinemenuBean> linemenu;

    /**
     * lineone and linetwo are filled only by parseJsonData. They are neither written to the Parcel
     * nor turned into JSON strings.
     */
    @SerializedName("lineone")
    public List<LinemenuBean> lineone;

    @SerializedName("linetwo")
    public List<LinemenuBean> linetwo;

    /**
     * Builds a full instance from a raw reply string. Any exception thrown along the way, whether
     * malformed text, a value of the wrong JSON kind or a missing data object, is logged and turns
     * the whole result into null. Callers therefore get either a complete object or null, never a
     * half-filled one.
     */
    public static PersonalListBean parseJsonData(String data) {
        // Created before the try so that each field left untouched below keeps its declared
        // default.
        PersonalListBean personalListBean = new PersonalListBean();
        try {
            // The menu arrays are read from getObject(), the top-level object, while the profile
            // fields are read from getData(). The two sources must not be swapped.
            JsonResult result = JsonUtil.parse(data);
            Gson gson = new Gson();

            JsonArray boxmenuArray = null;
            JsonArray linemenuArray = null;
            JsonArray lineoneArray = null;
            JsonArray linetwoArray = null;
            // This null guard covers only the menu lookup. A null result still reaches the getData
            // call below, which throws, and the catch then returns null.
            if (result != null && result.getObject() != null) {
                // Each key is used only when present and not JSON null. getAsJsonArray throws if
                // the value is an object or string, which makes the method return null.
                if (result.getObject().has("boxmenu") && !result.getObject().get("boxmenu").isJsonNull()) {
                    boxmenuArray = result.getObject().get("boxmenu").getAsJsonArray();
                }
                if (result.getObject().has("linemenu") && !result.getObject().get("linemenu").isJsonNull()) {
                    linemenuArray = result.getObject().get("linemenu").getAsJsonArray();
                }
                if (result.getObject().has("lineone") && !result.getObject().get("lineone").isJsonNull()) {
                    lineoneArray = result.getObject().get("lineone").getAsJsonArray();
                }
                if (result.getObject().has("linetwo") && !result.getObject().get("linetwo").isJsonNull()) {
                    linetwoArray = result.getObject().get("linetwo").getAsJsonArray();
                }
            }

            // Starting with empty lists means an absent or null menu key yields an empty list, not
            // a null field.
            List<BoxmenuBean> boxmenuList = new ArrayList<>();
            List<LinemenuBean> linemenuList = new ArrayList<>();
            List<LinemenuBean> lineoneList = new ArrayList<>();
            List<LinemenuBean> linetwoList = new ArrayList<>();
            if (boxmenuArray != null) {
                // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // BoxmenuBean objects and not untyped maps.
                Type type = new TypeToken<List<BoxmenuBean>>() {
                }.getType();
                boxmenuList = gson.fromJson(boxmenuArray, type);
            }
            if (linemenuArray != null) {
                Type type = new TypeToken<List<LinemenuBean>>() {
                }.getType();
                linemenuList = gson.fromJson(linemenuArray, type);
            }
            if (lineoneArray != null) {
                Type type = new TypeToken<List<LinemenuBean>>() {
                }.getType();
                lineoneList = gson.fromJson(lineoneArray, type);
            }
            if (linetwoArray != null) {
                Type type = new TypeToken<List<LinemenuBean>>() {
                }.getType();
                linetwoList = gson.fromJson(linetwoArray, type);
            }

            // All four menu fields are assigned even when empty. The JSON copies made at the end
            // depend on boxmenu and linemenu being set here.
            personalListBean.boxmenu = boxmenuList;
            personalListBean.linemenu = linemenuList;
            personalListBean.lineone = lineoneList;
            personalListBean.linetwo = linetwoList;

            // The profile fields live in the data object. If getData is null or not an object,
            // this throws and the method returns null without keeping the menus parsed above.
            JsonObject jsonObject = result.getData().getAsJsonObject();

            // Every scalar below follows the same guard, so a missing or null key keeps the
            // default. getAsString turns a JSON number or boolean into text, for example 12
            // becomes "12", but throws on a nested object or array.
            if (jsonObject.has("usernum") && !jsonObject.get("usernum").isJsonNull()) {
                personalListBean.usernum = jsonObject.get("usernum").getAsString();
            }
            // "number_img" is the first source for pretty_url. If "pretty_url" is also present,
            // the later check overrides it.
            if (jsonObject.has("number_img") && !jsonObject.get("number_img").isJsonNull()) {
                personalListBean.pretty_url = jsonObject.get("number_img").getAsString();
            }
            // First source for pretty_time, overridden later by a non-null "pretty_time".
            if (jsonObject.has("number_time") && !jsonObject.get("number_time").isJsonNull()) {
                personalListBean.pretty_time = jsonObject.get("number_time").getAsString();
            }
            if (jsonObject.has("nickname") && !jsonObject.get("nickname").isJsonNull()) {
                personalListBean.nickname = jsonObject.get("nickname").getAsString();
            }
            if (jsonObject.has("soundprice") && !jsonObject.get("soundprice").isJsonNull()) {
                personalListBean.soundprice = jsonObject.get("soundprice").getAsString();
            }
            if (jsonObject.has("videoprice") && !jsonObject.get("videoprice").isJsonNull()) {
                personalListBean.videoprice = jsonObject.get("videoprice").getAsString();
            }

            if (jsonObject.has("voice_set_text") && !jsonObject.get("voice_set_text").isJsonNull()) {
                personalListBean.voicehinttext = jsonObject.get("voice_set_text").getAsString();
            }
            if (jsonObject.has("video_set_text") && !jsonObject.get("video_set_text").isJsonNull()) {
                personalListBean.videohinttext = jsonObject.get("video_set_text").getAsString();
            }
            if (jsonObject.has("char_set_text") && !jsonObject.get("char_set_text").isJsonNull()) {
                personalListBean.charhinttext = jsonObject.get("char_set_text").getAsString();
            }
            if (jsonObject.has("color_set_text") && !jsonObject.get("color_set_text").isJsonNull()) {
                personalListBean.colorhinttext = jsonObject.get("color_set_text").getAsString();
            }

            if (jsonObject.has("verify") && !jsonObject.get("verify").isJsonNull()) {
                personalListBean.verify = jsonObject.get("verify").getAsString();
            }
            if (jsonObject.has("verify_name") && !jsonObject.get("verify_name").isJsonNull()) {
                personalListBean.verify_name = jsonObject.get("verify_name").getAsString();
            }
            if (jsonObject.has("verify_color") && !jsonObject.get("verify_color").isJsonNull()) {
                personalListBean.verify_color = jsonObject.get("verify_color").getAsString();
            }

            if (jsonObject.has("canvideo") && !jsonObject.get("canvideo").isJsonNull()) {
                personalListBean.canvideo = jsonObject.get("canvideo").getAsString();
            }

            if (jsonObject.has("show_call_switch") && !jsonObject.get("show_call_switch").isJsonNull()) {
                personalListBean.show_call_switch = jsonObject.get("show_call_switch").getAsString();
            }

            if (jsonObject.has("canvoice") && !jsonObject.get("canvoice").isJsonNull()) {
                personalListBean.canvoice = jsonObject.get("canvoice").getAsString();
            }
            if (jsonObject.has("ischarcharge") && !jsonObject.get("ischarcharge").isJsonNull()) {
                personalListBean.ischarcharge = jsonObject.get("ischarcharge").getAsString();
            }

            if (jsonObject.has("first_pay_hint") && !jsonObject.get("first_pay_hint").isJsonNull()) {
                personalListBean.first_pay_hint = jsonObject.get("first_pay_hint").getAsString();
            }

            if (jsonObject.has("headpho") && !jsonObject.get("headpho").isJsonNull()) {
                personalListBean.headpho = jsonObject.get("headpho").getAsString();
            }

            if (jsonObject.has("videourl") && !jsonObject.get("videourl").isJsonNull()) {
                personalListBean.videourl = jsonObject.get("videourl").getAsString();
            }

            if (jsonObject.has("hint") && !jsonObject.get("hint").isJsonNull()) {
                personalListBean.hint = jsonObject.get("hint").getAsString();
            }

            if (jsonObject.has("rechargemoney") && !jsonObject.get("rechargemoney").isJsonNull()) {
                personalListBean.rechargemoney = jsonObject.get("rechargemoney").getAsString();
            }

            if (jsonObject.has("rechargemoneydesc") && !jsonObject.get("rechargemoneydesc").isJsonNull()) {
                personalListBean.rechargemoneydesc = jsonObject.get("rechargemoneydesc").getAsString();
            }

            if (jsonObject.has("earnedmoney") && !jsonObject.get("earnedmoney").isJsonNull()) {
                personalListBean.earnedmoney = jsonObject.get("earnedmoney").getAsString();
            }

            if (jsonObject.has("earnedmoneydesc") && !jsonObject.get("earnedmoneydesc").isJsonNull()) {
                personalListBean.earnedmoneydesc = jsonObject.get("earnedmoneydesc").getAsString();
            }

            if (jsonObject.has("gopay") && !jsonObject.get("gopay").isJsonNull()) {
                personalListBean.gopay = jsonObject.get("gopay").getAsString();
            }

            if (jsonObject.has("helps_url") && !jsonObject.get("helps_url").isJsonNull()) {
                personalListBean.helps_url = jsonObject.get("helps_url").getAsString();
            }

            if (jsonObject.has("goexchange") && !jsonObject.get("goexchange").isJsonNull()) {
                personalListBean.goexchange = jsonObject.get("goexchange").getAsString();
            }

            if (jsonObject.has("exchangelog") && !jsonObject.get("exchangelog").isJsonNull()) {
                personalListBean.exchangelog = jsonObject.get("exchangelog").getAsString();
            }

            if (jsonObject.has("pay_or_exchange") && !jsonObject.get("pay_or_exchange").isJsonNull()) {
                personalListBean.pay_or_exchange = jsonObject.get("pay_or_exchange").getAsString();
            }

            if (jsonObject.has("pretty_mask_url") && !jsonObject.get("pretty_mask_url").isJsonNull()) {
                personalListBean.pretty_mask_url = jsonObject.get("pretty_mask_url").getAsString();
            }
            if (jsonObject.has("pretty_bg_url") && !jsonObject.get("pretty_bg_url").isJsonNull()) {
                personalListBean.pretty_bg_url = jsonObject.get("pretty_bg_url").getAsString();
            }
            if (jsonObject.has("pretty_text_color") && !jsonObject.get("pretty_text_color").isJsonNull()) {
                personalListBean.pretty_text_color = jsonObject.get("pretty_text_color").getAsString();
            }
            // Runs after the "number_time" check, so with "number_time":"a" and "pretty_time":"b"
            // the field ends as "b". With only "number_time" it stays "a".
            if (jsonObject.has("pretty_time") && !jsonObject.get("pretty_time").isJsonNull()) {
                personalListBean.pretty_time = jsonObject.get("pretty_time").getAsString();
            }
            // Same override order for the image: with "number_img":"x.png" and
            // "pretty_url":"y.png" the field ends as "y.png".
            if (jsonObject.has("pretty_url") && !jsonObject.get("pretty_url").isJsonNull()) {
                personalListBean.pretty_url = jsonObject.get("pretty_url").getAsString();
            }

            if (jsonObject.has("show_char_set") && !jsonObject.get("show_char_set").isJsonNull()) {
                personalListBean.show_char_set = jsonObject.get("show_char_set").getAsString();
            }

            if (jsonObject.has("can_set_price") && !jsonObject.get("can_set_price").isJsonNull()) {
                personalListBean.can_set_price = jsonObject.get("can_set_price").getAsString();
            }

            if (jsonObject.has("set_price_link") && !jsonObject.get("set_price_link").isJsonNull()) {
                personalListBean.set_price_link = jsonObject.get("set_price_link").getAsString();
            }

            if (jsonObject.has("authentication_img") && !jsonObject.get("authentication_img").isJsonNull()) {
                personalListBean.authenticationImg = jsonObject.get("authentication_img").getAsString();
            }
            if (jsonObject.has("authenjumpurl") && !jsonObject.get("authenjumpurl").isJsonNull()) {
                personalListBean.authenjumpurl = jsonObject.get("authenjumpurl").getAsString();
            }

            if (jsonObject.has("friend_num") && !jsonObject.get("friend_num").isJsonNull()) {
                personalListBean.friendNum = jsonObject.get("friend_num").getAsString();
            }
            if (jsonObject.has("concern_num") && !jsonObject.get("concern_num").isJsonNull()) {
                personalListBean.concernNum = jsonObject.get("concern_num").getAsString();
            }
            if (jsonObject.has("fans_num") && !jsonObject.get("fans_num").isJsonNull()) {
                personalListBean.fansNum = jsonObject.get("fans_num").getAsString();
            }
            if (jsonObject.has("old_headpho") && !jsonObject.get("old_headpho").isJsonNull()) {
                personalListBean.old_headpho = jsonObject.get("old_headpho").getAsString();
            }
            if (jsonObject.has("new_headpho") && !jsonObject.get("new_headpho").isJsonNull()) {
                personalListBean.new_headpho = jsonObject.get("new_headpho").getAsString();
            }
            if (jsonObject.has("exp") && !jsonObject.get("exp").isJsonNull()) {
                personalListBean.exp = jsonObject.get("exp").getAsString();
            }

            if (jsonObject.has("exp_per") && !jsonObject.get("exp_per").isJsonNull()) {
                personalListBean.exp_per = jsonObject.get("exp_per").getAsString();
            }

            if (jsonObject.has("level") && !jsonObject.get("level").isJsonNull()) {
                personalListBean.level = jsonObject.get("level").getAsString();
            }

            if (jsonObject.has("level_img") && !jsonObject.get("level_img").isJsonNull()) {
                personalListBean.level_img = jsonObject.get("level_img").getAsString();
            }
            // Nested objects are handed to Gson, which uses the SerializedName keys on VipInfo.
            // Keys it does not know are ignored.
            if (jsonObject.has("vip_info") && !jsonObject.get("vip_info").isJsonNull()) {
                personalListBean.vipInfo = gson.fromJson(jsonObject.get("vip_info").getAsJsonObject(), PersonalListBean.VipInfo.class);
            }
            if (jsonObject.has("purpleVip") && !jsonObject.get("purpleVip").isJsonNull()) {
                personalListBean.purpleVip = gson.fromJson(jsonObject.get("purpleVip").getAsJsonObject(), PurpleVip.class);
            }
            // carouselInfo is always set after a successful parse. Without a "carousel_info"
            // object it has height 0 and a null content list.
            CarouselInfo carouselInfo = new CarouselInfo();
            if (jsonObject.has("carousel_info") && !jsonObject.get("carousel_info").isJsonNull()) {
                JsonObject carouselInfoObject = jsonObject.get("carousel_info").getAsJsonObject();
                if (carouselInfoObject.has("height") && !carouselInfoObject.get("height").isJsonNull()) {
                    // getAsInt accepts a JSON number or numeric string. Text such as "abc" throws
                    // NumberFormatException, and the whole parse returns null.
                    carouselInfo.height = carouselInfoObject.get("height").getAsInt();
                }
                if (carouselInfoObject.has("content") && !carouselInfoObject.get("content").isJsonNull()) {
                    // Gson maps each element through CarouselContent's annotations. Its no-arg
                    // constructor keeps "" for keys an element lacks.
                    List<CarouselContent> carouselContents = gson.fromJson(carouselInfoObject.get("content").getAsJsonArray(),
                            new TypeToken<List<CarouselContent>>() {
                            }.getType());
                    carouselInfo.carouselContentList = carouselContents;
                }
            }
            personalListBean.carouselInfo = carouselInfo;
            // Runs last so the JSON copies reflect the final lists. An empty menu serializes as
            // "[]".
            personalListBean.boxmenujson = gson.toJson(personalListBean.boxmenu);
            personalListBean.linemenujson = gson.toJson(personalListBean.linemenu);
        } catch (Exception e) {
            AppLog.error("解析个人资料信息出错：" + e.getMessage());
            return null;
        }

        return personalListBean;
    }

    /**
     * Lighter parse that reads just rechargemoney, earnedmoney, vipInfo and purpleVip from the
     * data object. Every other field keeps its default: the menu lists and carouselInfo stay null.
     * Any exception gives null.
     */
    public static PersonalListBean parseSimpleJsonData(String data) {
        PersonalListBean personalListBean = new PersonalListBean();
        try {
            JsonResult result = JsonUtil.parse(data);
            Gson gson = new Gson();
            // Unlike parseJsonData, there is no null check on result, so a null parse result
            // throws here and the method returns null.
            JsonObject jsonObject = result.getData().getAsJsonObject();
            if (jsonObject.has("rechargemoney") && !jsonObject.get("rechargemoney").isJsonNull()) {
                personalListBean.rechargemoney = jsonObject.get("rechargemoney").getAsString();
            }
            if (jsonObject.has("earnedmoney") && !jsonObject.get("earnedmoney").isJsonNull()) {
                personalListBean.earnedmoney = jsonObject.get("earnedmoney").getAsString();
            }
            if (jsonObject.has("vip_info") && !jsonObject.get("vip_info").isJsonNull()) {
                personalListBean.vipInfo = gson.fromJson(jsonObject.get("vip_info").getAsJsonObject(), PersonalListBean.VipInfo.class);
            }
            if (jsonObject.has("purpleVip") && !jsonObject.get("purpleVip").isJsonNull()) {
                personalListBean.purpleVip = gson.fromJson(jsonObject.get("purpleVip").getAsJsonObject(), PurpleVip.class);
            }
        } catch (Exception e) {
            AppLog.error("解析个人资料信息出错：" + e.getMessage());
            return null;
        }

        return personalListBean;
    }

    /**
     * One entry of the "boxmenu" array, filled by Gson through these keys. Besides the fields it
     * shares with LinemenuBean, it has "line" and "location".
     */
    public static class BoxmenuBean {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public String id;
        @SerializedName("img")
        public String img;
        @SerializedName("url")
        public String url;
        @SerializedName("line")
        public String line;
        @SerializedName("hint")
        public String hint;
        @SerializedName("location")
        public String location;
        @SerializedName("right_name")
        public String right_name;
        @SerializedName("right_url")
        public String right_url;


    }

    /**
     * Element type for the linemenu, lineone and linetwo arrays. It is a non-static inner class
     * and has no "line" or "location" keys.
     */
    public class LinemenuBean {
        @SerializedName("id")
        public String id;
        @SerializedName("img")
        public String img;
        @SerializedName("url")
        public String url;
        @SerializedName("name")
        public String name;
        @SerializedName("hint")
        public String hint;
        @SerializedName("right_name")
        public String right_name;
        @SerializedName("right_url")
        public String right_url;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parceled values.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write here needs the same change there, or later values are
     * read into the wrong fields. The menu lists, pretty_bg_url and pretty_text_color are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.usernum);
        dest.writeString(this.pretty_url);
        dest.writeString(this.pretty_time);
        dest.writeString(this.pretty_mask_url);
        dest.writeString(this.nickname);
        dest.writeString(this.headpho);
        dest.writeString(this.videourl);
        dest.writeString(this.verify);
        dest.writeString(this.verify_name);
        dest.writeString(this.verify_color);
        dest.writeString(this.soundprice);
        dest.writeString(this.videoprice);
        dest.writeString(this.canvideo);
        dest.writeString(this.canvoice);
        dest.writeString(this.ischarcharge);
        dest.writeString(this.show_call_switch);
        dest.writeString(this.first_pay_hint);
        dest.writeString(this.hint);
        dest.writeString(this.rechargemoney);
        // writeParcelable records the class name before the object's own fields, and a null
        // purpleVip is written as a null marker that reads back as null.
        dest.writeParcelable(this.purpleVip, flags);
        dest.writeString(this.rechargemoneydesc);
        dest.writeString(this.gopay);
        dest.writeString(this.goexchange);
        dest.writeString(this.exchangelog);
        dest.writeString(this.earnedmoney);
        dest.writeString(this.earnedmoneydesc);
        dest.writeString(this.helps_url);
        dest.writeString(this.pay_or_exchange);
        dest.writeString(this.show_char_set);
        // The menus travel only as these JSON strings. The receiver gets boxmenujson and
        // linemenujson but null lists.
        dest.writeString(this.boxmenujson);
        dest.writeString(this.linemenujson);
        dest.writeParcelable(this.vipInfo, flags);
        dest.writeString(this.voicehinttext);
        dest.writeString(this.videohinttext);
        dest.writeString(this.charhinttext);
        dest.writeString(this.colorhinttext);
        dest.writeString(this.can_set_price);
        dest.writeString(this.set_price_link);
        // The nested carousel object is written through its own writeToParcel, so its field order
        // matters too.
        dest.writeParcelable(this.carouselInfo, flags);
        dest.writeString(this.friendNum);
        dest.writeString(this.concernNum);
        dest.writeString(this.fansNum);
        dest.writeString(this.authenticationImg);
        dest.writeString(this.authenjumpurl);
        dest.writeString(this.old_headpho);
        dest.writeString(this.new_headpho);
        dest.writeString(this.exp);
        dest.writeString(this.exp_per);
        dest.writeString(this.level);
        dest.writeString(this.level_img);
    }

    /**
     * Both parse methods start from this constructor, so every field begins at its declared
     * default.
     */
    public PersonalListBean() {
    }

    /**
     * Field initializers run before this body, so fields not read here keep their defaults. For
     * example, pretty_bg_url stays null and the menu lists stay null.
     */
    public PersonalListBean(Parcel in) {
        this.id = in.readLong();
        this.usernum = in.readString();
        this.pretty_url = in.readString();
        this.pretty_time = in.readString();
        this.pretty_mask_url = in.readString();
        this.nickname = in.readString();
        this.headpho = in.readString();
        this.videourl = in.readString();
        this.verify = in.readString();
        this.verify_name = in.readString();
        this.verify_color = in.readString();
        this.soundprice = in.readString();
        this.videoprice = in.readString();
        this.canvideo = in.readString();
        this.canvoice = in.readString();
        this.ischarcharge = in.readString();
        this.show_call_switch = in.readString();
        this.first_pay_hint = in.readString();
        this.hint = in.readString();
        this.rechargemoney = in.readString();
        // The nested class's loader lets the Parcel find the PurpleVip CREATOR named in the data.
        this.purpleVip = in.readParcelable(PurpleVip.class.getClassLoader());
        this.rechargemoneydesc = in.readString();
        this.gopay = in.readString();
        this.goexchange = in.readString();
        this.exchangelog = in.readString();
        this.earnedmoney = in.readString();
        this.earnedmoneydesc = in.readString();
        this.helps_url = in.readString();
        this.pay_or_exchange = in.readString();
        this.show_char_set = in.readString();
        // Only the JSON text comes back. Code that needs boxmenu after unparceling has to convert
        // this string itself.
        this.boxmenujson = in.readString();
        this.linemenujson = in.readString();
        this.vipInfo = in.readParcelable(VipInfo.class.getClassLoader());
        this.voicehinttext = in.readString();
        this.videohinttext = in.readString();
        this.charhinttext = in.readString();
        this.colorhinttext = in.readString();
        this.can_set_price = in.readString();
        this.set_price_link = in.readString();
        this.carouselInfo = in.readParcelable(CarouselInfo.class.getClassLoader());
        this.friendNum = in.readString();
        this.concernNum = in.readString();
        this.fansNum = in.readString();
        this.authenticationImg = in.readString();
        this.authenjumpurl = in.readString();
        this.old_headpho = in.readString();
        this.new_headpho = in.readString();
        this.exp = in.readString();
        this.exp_per = in.readString();
        this.level = in.readString();
        this.level_img = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances and arrays from a Parcel. It must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PersonalListBean> CREATOR = new Parcelable.Creator<PersonalListBean>() {
        @Override
        public PersonalListBean createFromParcel(Parcel source) {
            return new PersonalListBean(source);
        }

        @Override
        public PersonalListBean[] newArray(int size) {
            return new PersonalListBean[size];
        }
    };

    /**
     * Holds the "serverTime" and "validity" values as longs, both 0 when Gson finds no matching
     * key. There is no no-arg constructor; instances come from Gson or from the Parcel constructor
     * below.
     */
    public static class PurpleVip implements Parcelable {
        @SerializedName("serverTime")
        public long serverTime;
        @SerializedName("validity")
        public long validity;

        /**
         * Reads the two longs in the same order writeToParcel writes them.
         */
        public PurpleVip(Parcel in) {
            serverTime = in.readLong();
            validity = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(serverTime);
            dest.writeLong(validity);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PurpleVip> CREATOR = new Creator<PurpleVip>() {
            @Override
            public PurpleVip createFromParcel(Parcel in) {
                return new PurpleVip(in);
            }

            @Override
            public PurpleVip[] newArray(int size) {
                return new PurpleVip[size];
            }
        };
    }

    /**
     * Holds the four "vip_info" strings. Gson fills it through the no-arg constructor, and the
     * Parcel pair below writes and reads them in the same yellow, blue, purple, red order.
     */
    public static class VipInfo implements Parcelable {
        @SerializedName("yellow")
        public String yellow;
        @SerializedName("blue")
        public String blue;
        @SerializedName("purple")
        public String purple;
        @SerializedName("red")
        public String red;

        public VipInfo() {
        }

        public VipInfo(Parcel in) {
            this.yellow = in.readString();
            this.blue = in.readString();
            this.purple = in.readString();
            this.red = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.yellow);
            dest.writeString(this.blue);
            dest.writeString(this.purple);
            dest.writeString(this.red);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
            @Override
            public VipInfo createFromParcel(Parcel source) {
                return new VipInfo(source);
            }

            @Override
            public VipInfo[] newArray(int size) {
                return new VipInfo[size];
            }
        };
    }

    /**
     * Built by hand in parseJsonData, not by Gson, so the height default of 0 applies whenever
     * "height" is absent or null.
     */
    public static class CarouselInfo implements Parcelable {
        @SerializedName("height")
        public int height = 0;
        @SerializedName("content")
        public List<CarouselContent> carouselContentList;

        public CarouselInfo() {

        }

        public CarouselInfo(Parcel in) {
            this.height = in.readInt();
            // createTypedArrayList returns null when a null list was written. A carousel parsed
            // without "content" therefore stays null after the round trip and does not become
            // empty.
            this.carouselContentList = in.createTypedArrayList(CarouselContent.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.height);
            // writeTypedList writes a -1 count for a null list, which lets the constructor above
            // tell null apart from an empty list.
            dest.writeTypedList(this.carouselContentList);
        }

        public static final Creator<CarouselInfo> CREATOR = new Creator<CarouselInfo>() {
            @Override
            public CarouselInfo createFromParcel(Parcel source) {
                return new CarouselInfo(source);
            }

            @Override
            public CarouselInfo[] newArray(int size) {
                return new CarouselInfo[size];
            }
        };
    }

    /**
     * One carousel slide from the "content" array. The "" defaults survive Gson parsing because
     * Gson uses the no-arg constructor, so an element lacking "title" still has title "".
     */
    public static class CarouselContent implements Parcelable {
        @SerializedName("img_url")
        public String carouselImg = "";
        @SerializedName("jump_url")
        public String carouselUrl = "";
        @SerializedName("title")
        public String title = "";
        @SerializedName("slideimg_url")
        public String slideImg = "";

        public CarouselContent() {

        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        public CarouselContent(Parcel in) {
            this.carouselImg = in.readString();
            this.carouselUrl = in.readString();
            this.title = in.readString();
            this.slideImg = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carouselImg);
            dest.writeString(this.carouselUrl);
            dest.writeString(this.title);
            dest.writeString(this.slideImg);
        }

        public static final Creator<CarouselContent> CREATOR = new Creator<CarouselContent>() {
            @Override
            public CarouselContent createFromParcel(Parcel source) {
                return new CarouselContent(source);
            }

            @Override
            public CarouselContent[] newArray(int size) {
                return new CarouselContent[size];
            }
        };
    }
}
