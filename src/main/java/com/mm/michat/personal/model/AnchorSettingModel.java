/*
 * Holds the anchor settings payload that Gson fills from JSON, with each field bound to its JSON
 * key through @SerializedName. Most string fields carry initial values, so a key that is missing
 * from the payload leaves that value in place, because Gson builds this class through its
 * no-argument constructor. The per_show_list array becomes a list of AnchorMenuBean entries, each
 * holding the text, image and link values for one menu row.
 */
package com.mm.michat.personal.model;

import com.google.gson.annotations.SerializedName;
import com.mm.michat.common.entity.BeanTwoButtonWithImgDialog;

import java.util.List;

public class AnchorSettingModel {

    @SerializedName("can_set_price")
    public String can_set_price = "0";
    @SerializedName("set_price_link")
    public String set_price_link = "";
    /**
     * The Java name differs from the JSON key "color_set_text", so a search by key finds only the
     * annotation. The default is a hex color string.
     */
    @SerializedName("color_set_text")
    public String colorhinttext = "#999999";
    @SerializedName("carousel_info")
    public PersonalListBean.CarouselInfo carouselInfo;
    @SerializedName("soundprice")
    public String soundprice = "";
    @SerializedName("canvoice")
    public String canvoice = "";
    @SerializedName("voice_set_text")
    public String voicehinttext = "";
    @SerializedName("videoprice")
    public String videoprice = "";
    @SerializedName("canvideo")
    public String canvideo = "";
    @SerializedName("video_set_text")
    public String videohinttext = "";
    @SerializedName("show_char_set")
    public String show_char_set = "";
    @SerializedName("char_set_text")
    public String charhinttext = "";
    /**
     * Unlike its neighbours this field has no initial value, so it stays null when the key is
     * absent.
     */
    @SerializedName("is_certified")
    public String is_certified;
    @SerializedName("usernum")
    public String usernum = "";
    @SerializedName("show_call_switch")
    public String show_call_switch = "";
    @SerializedName("anchor_text")
    public String anchor_text;
    /**
     * The JSON key is "smallheadpho", not "headpho".
     */
    @SerializedName("smallheadpho")
    public String headpho;
    /**
     * Stays null, not an empty list, when the payload has no per_show_list key.
     */
    @SerializedName("per_show_list")
    public List<AnchorMenuBean> anchorMenuBeanList;
    @SerializedName("live_metadata")
    public BeanTwoButtonWithImgDialog live_metadata;
    /**
     * A primitive int, so a missing key leaves 0.
     */
    @SerializedName("anchor_status")
    public int anchor_status;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("ischarcharge")
    public String ischarcharge = "";

    @SerializedName("verify")
    public String verify;

    @SerializedName("matchmaker_status")
    public String matchmaker_status = "";

    /**
     * One entry of per_show_list: the main name, hint, image and URL, plus a parallel set of
     * right-side values.
     */
    public class AnchorMenuBean {
        @SerializedName("name")
        public String name;
        @SerializedName("hint")
        public String hint;
        @SerializedName("img")
        public String img;
        @SerializedName("url")
        public String url;
        @SerializedName("right_hint")
        public String right_hint;
        @SerializedName("right_name")
        public String right_name;
        @SerializedName("right_url")
        public String right_url;
        @SerializedName("right_color")
        public String right_color;
    }
}
