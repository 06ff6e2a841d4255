/*
 * Turns the server's system-parameter JSON into one SysParamBean holding app configuration, menu
 * and tab lists, ad carousels and tuning numbers, and carries that bean between Android components
 * as a Parcel. The static parser walks the response's data object key by key. It fills fields
 * either through Gson or by reading named members by hand. It writes a few values into KvStore
 * stores and a static field of FaceVerifyActivity instead of the bean. Each nested type is
 * Parcelable, and each Parcel constructor must read values in exactly the order its writeToParcel
 * writes them, because a Parcel carries no field names.
 */
package com.mm.michat.personal.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.common.entity.BeanCommonStringKeyValue;
import com.mm.michat.home.entity.BottomMenuBean;
import com.mm.michat.personal.entity.Upgrade;
import com.mm.michat.personal.ui.activity.verifynew.tencentverify.FaceVerifyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppLog;
import unnamed.JsonResult;
import unnamed.JsonUtil;
import unnamed.KvStore;

public class SysParamBean implements Parcelable {
    /**
     * Assigned only on the parser's success path, so a bean returned for empty or unsuccessful
     * input keeps 0. It is private with no getter here, so outside code reaches it only through
     * the Parcel round trip.
     */
    @SerializedName("errno")
    private int errno;
    /**
     * Starts as an empty ConfigBean so a default bean hands callers ConfigBean's field defaults
     * instead of null. The parser swaps in a new object when the response has a config key. A bean
     * rebuilt from a Parcel whose config was written as null gets null here.
     */
    @SerializedName("config")
    public ConfigBean config = new ConfigBean();
    /**
     * Left null unless the response carries an upgrade object.
     */
    @SerializedName("upgrade")
    public Upgrade upgrade;
    @SerializedName("defaultmessage")
    public DefaultmessageInfo defaultmessage;
    /**
     * Also the element type for livemenu and shortvideolist; all three are converted by Gson
     * rather than read by hand.
     */
    @SerializedName("nearlist")
    public List<NearlistBean> nearlist;
    /**
     * Built by hand in the parser from four required string members per element, plus an optional
     * summenu.
     */
    @SerializedName("hallmenu")
    public List<MenuBean> hallmenu;
    @SerializedName("rankmenu")
    public List<MenuBean> rankmenu;
    /**
     * The JSON key is shortvideomenu even though the field is named shortvideolist; the parser
     * uses the JSON key as well.
     */
    @SerializedName("shortvideomenu")
    public List<NearlistBean> shortvideolist;
    /**
     * The only MenuBean list whose elements the parser fills with second_menu as well as summenu.
     */
    @SerializedName("messagemenu")
    public List<MenuBean> messagemenu;
    @SerializedName("voiceAdapter")
    public voiceAdapter voiceadapter;
    /**
     * Plain strings converted by Gson; null when the key is absent.
     */
    @SerializedName("reportlist")
    public List<String> reportlist;
    @SerializedName("label")
    public Label label;
    /**
     * Each element is assembled by hand from ico, ico_gray, key and name.
     */
    @SerializedName("bottom_menulist")
    public ArrayList<BottomMenuBean> bottomMenuList;
    @SerializedName("livemenu")
    public List<NearlistBean> livemenu;
    @SerializedName("new_livemenu")
    public List<NewLiveListBean> new_livemenu;
    @SerializedName("blind_menu")
    public List<NewLiveListBean> blind_menu;
    /**
     * Filled by hand: img_url, jump_url, title and slideimg_url become carouselImg, carouselUrl,
     * title and slideImg. msgAdContent and trendAdContent use the same mapping.
     */
    @SerializedName("home_ad_list")
    public List<PersonalListBean.CarouselContent> homeAdContent;
    @SerializedName("msg_ad_list")
    public List<PersonalListBean.CarouselContent> msgAdContent;
    @SerializedName("trend_ad_list")
    public List<PersonalListBean.CarouselContent> trendAdContent;
    @SerializedName("livingmenu")
    public LiveRankListBean livingmenu;
    /**
     * The empty-string initialisers on appid, key and zego_init_domain_name mean a bean whose
     * response lacks these keys yields "" rather than null.
     */
    @SerializedName("appid")
    public String appid="";
    @SerializedName("key")
    public String key="";
    @SerializedName("zego_init_domain_name")
    public String zego_init_domain_name="";
    /**
     * Read with getAsInt; stays 0 when the key is absent.
     */
    @SerializedName("trends_unread_num")
    public int trends_unread_num=0;
    @SerializedName("new_ad")
    public int new_ad;
    @SerializedName("search_label")
    public List<SearchLableBean> search_label;
    @SerializedName("search_params")
    public List<BeanCommonStringKeyValue> search_params;
    @SerializedName("search_age")
    public SearchAgeBean search_age;
    @SerializedName("live_list_refresh_time")
    public int live_list_refresh_time;
    @SerializedName("live_room_refresh_time")
    public int live_room_refresh_time;
    /**
     * The parser never assigns this field or chat_send_gift_long. A non-empty response value goes
     * to the system-settings KvStore under the same key. On a parsed bean this field therefore
     * keeps its "" initialiser, which is what gets parcelled.
     */
    @SerializedName("chat_send_gift")
    public String chat_send_gift = "";
    @SerializedName("chat_send_gift_long")
    public String chat_send_gift_long = "";
    @SerializedName("seng_gift_num")
    public List<ChooseGiftCountBean> seng_gift_num;
    /**
     * Declared as ArrayList while the parser converts with a List TypeToken; Gson builds an
     * ArrayList for a List type, so the assignment holds at runtime.
     */
    @SerializedName("nearlist_second_menu")
    public ArrayList<MenuBean.SecondMenu> nearlist_second_menu;
    @SerializedName("dating_beauty")
    public DatingBeauty dating_beauty;
    @SerializedName("room_menu")
    public List<RoomMenu> room_menu;
    /**
     * Integer read with getAsInt; 0 when absent.
     */
    @SerializedName("nearlist_second_auto_time")
    public int nearlist_second_auto_time;

    /**
     * Converted from an object by Gson; its JSON member long lands in show_time.
     */
    @SerializedName("quick_message")
    public QuickSpeedMessage quick_message;
    @SerializedName("secretary_info")
    public CarouselInfo carouselInfo;
    /**
     * Initialised to "" and replaced only when the response has a password member.
     */
    @SerializedName("password")
    public String password = "";

    // Returns null when the payload cannot be parsed; an empty or unsuccessful payload yields a default bean.
    public static SysParamBean paseSysPamData(String value) {
        // The bean is created before any parsing so that the two non-failure exits can return it
        // with only field initialisers applied: config holds a fresh ConfigBean, appid, key,
        // password and similar strings are "", counters are 0 and every list is null.
        SysParamBean respBean = new SysParamBean();
        // One Gson instance serves all the typed conversions below; only the auth_params branch
        // builds its own.
        Gson gson = new Gson();

        // This outer try turns any runtime exception from the steps below into a null result. A
        // single bad member, such as a hallmenu element without adheight (get returns null, so
        // getAsString throws), discards everything parsed so far. KvStore writes and the static
        // auth count already made before that point are not rolled back.
        try {
            if (TextUtils.isEmpty(value)) {
                return respBean;
            }
            JsonResult jsonResult;
            // Text that JsonUtil cannot parse gives null here, the same outcome the outer catch
            // gives for later failures.
            try {
                jsonResult = JsonUtil.parse(value);
            } catch (Exception e) {
                return null;
            }
            // An envelope that reports failure returns the default bean, not null. A caller
            // therefore sees the same kind of result for an unsuccessful response as for empty
            // input, with errno 0 in both.
            if (!jsonResult.isSuccess()) {
                return respBean;
            } else {
                // errno is copied only on this branch. Every block below fetches getData() again
                // and tests has() first, so an absent key skips its block and leaves that field at
                // its initial value.
                respBean.errno = jsonResult.getErrno();
                // Object-valued keys here go through getAsJsonObject. Gson throws
                // IllegalStateException when the member is JSON null, an array or a primitive, and
                // the outer catch then returns null for the whole response.
                if (jsonResult.getData().has("upgrade")) {
                    respBean.upgrade = gson.fromJson(jsonResult.getData().get("upgrade").getAsJsonObject(), Upgrade.class);
                }
                if (jsonResult.getData().has("config")) {
                    // Gson builds ConfigBean through its no-argument constructor, so config
                    // members missing from the response keep their initialisers. For example, a
                    // config without sms_num still yields "2".
                    respBean.config = gson.fromJson(jsonResult.getData().get("config").getAsJsonObject(), ConfigBean.class);
                }

                if (jsonResult.getData().has("livingmenu")) {
                    respBean.livingmenu = gson.fromJson(jsonResult.getData().get("livingmenu").getAsJsonObject(), LiveRankListBean.class);
                }

                if (jsonResult.getData().has("voiceAdapter")) {
                    respBean.voiceadapter = gson.fromJson(jsonResult.getData().get("voiceAdapter").getAsJsonObject(), voiceAdapter.class);
                }

                // List keys are converted with an anonymous TypeToken so Gson knows the element
                // type. An empty JSON array gives an empty list, while a missing key leaves the
                // field null.
                if (jsonResult.getData().has("nearlist")) {
                    respBean.nearlist = gson.fromJson(jsonResult.getData().get("nearlist").getAsJsonArray(),
                            new TypeToken<List<NearlistBean>>() {
                            }.getType());
                }

                if (jsonResult.getData().has("livemenu")) {
                    respBean.livemenu = gson.fromJson(jsonResult.getData().get("livemenu").getAsJsonArray(),
                            new TypeToken<List<NearlistBean>>() {
                            }.getType());
                }

                // new_livemenu and blind_menu share the NewLiveListBean element type.
                if (jsonResult.getData().has("new_livemenu")) {
                    respBean.new_livemenu = gson.fromJson(jsonResult.getData().get("new_livemenu").getAsJsonArray(),
                            new TypeToken<List<NewLiveListBean>>() {
                            }.getType());
                }


                if (jsonResult.getData().has("blind_menu")) {
                    respBean.blind_menu = gson.fromJson(jsonResult.getData().get("blind_menu").getAsJsonArray(),
                            new TypeToken<List<NewLiveListBean>>() {
                            }.getType());
                }

                // hallmenu is read member by member. titlename, type, adurl and adheight must each
                // be present as non-null primitives, or get/getAsString throws and the parse
                // returns null. summenu is optional and stays null when absent, and a second_menu
                // member is ignored here. Example:
                // [{"titlename":"A","type":"1","adurl":"","adheight":"0"}] gives one MenuBean with
                // summenu null.
                if (jsonResult.getData().has("hallmenu")) {
                    JsonArray tabArray = jsonResult.getData().get("hallmenu").getAsJsonArray();
                    // A fresh list is assigned before the loop, so an empty array still leaves a
                    // non-null, empty list.
                    respBean.hallmenu = new ArrayList<>();
                    for (JsonElement tabElement : tabArray) {
                        MenuBean bean = new MenuBean();
                        bean.titlename = tabElement.getAsJsonObject().get("titlename").getAsString();
                        bean.type = tabElement.getAsJsonObject().get("type").getAsString();
                        bean.adurl = tabElement.getAsJsonObject().get("adurl").getAsString();
                        bean.adheight = tabElement.getAsJsonObject().get("adheight").getAsString();

                        if (tabElement.getAsJsonObject().has("summenu")) {
                            List<MenuBean.SumMenu> sumElement = gson.fromJson(tabElement.getAsJsonObject().get("summenu").getAsJsonArray(), new TypeToken<List<MenuBean.SumMenu>>() {
                            }.getType());
                            bean.summenu = sumElement;
                        }

                        respBean.hallmenu.add(bean);
                    }
                }

                // Same member rules as hallmenu: four required strings and an optional summenu,
                // with second_menu ignored.
                if (jsonResult.getData().has("rankmenu")) {
                    JsonArray tabArray = jsonResult.getData().get("rankmenu").getAsJsonArray();
                    respBean.rankmenu = new ArrayList<>();
                    for (JsonElement tabElement : tabArray) {
                        MenuBean bean = new MenuBean();
                        bean.titlename = tabElement.getAsJsonObject().get("titlename").getAsString();
                        bean.type = tabElement.getAsJsonObject().get("type").getAsString();
                        bean.adurl = tabElement.getAsJsonObject().get("adurl").getAsString();
                        bean.adheight = tabElement.getAsJsonObject().get("adheight").getAsString();

                        if (tabElement.getAsJsonObject().has("summenu")) {
                            List<MenuBean.SumMenu> sumElement = gson.fromJson(tabElement.getAsJsonObject().get("summenu").getAsJsonArray(), new TypeToken<List<MenuBean.SumMenu>>() {
                            }.getType());
                            bean.summenu = sumElement;

                        }

                        respBean.rankmenu.add(bean);
                    }
                }

                if (jsonResult.getData().has("shortvideomenu")) {
                    respBean.shortvideolist = gson.fromJson(jsonResult.getData().get("shortvideomenu").getAsJsonArray(),
                            new TypeToken<List<NearlistBean>>() {
                            }.getType());
                }

                // messagemenu follows the hallmenu rules but also reads an optional second_menu
                // array into each MenuBean.
                if (jsonResult.getData().has("messagemenu")) {
                    JsonArray tabArray = jsonResult.getData().get("messagemenu").getAsJsonArray();
                    respBean.messagemenu = new ArrayList<>();
                    for (JsonElement tabElement : tabArray) {
                        MenuBean bean = new MenuBean();
                        bean.titlename = tabElement.getAsJsonObject().get("titlename").getAsString();
                        bean.type = tabElement.getAsJsonObject().get("type").getAsString();
                        bean.adurl = tabElement.getAsJsonObject().get("adurl").getAsString();
                        bean.adheight = tabElement.getAsJsonObject().get("adheight").getAsString();
                        // second_menu and summenu are independent: either, both or neither may
                        // appear, and an absent one leaves that MenuBean list null.
                        if (tabElement.getAsJsonObject().has("second_menu")) {
                            List<MenuBean.SecondMenu> secondMenu = gson.fromJson(tabElement.getAsJsonObject().get("second_menu").getAsJsonArray(), new TypeToken<List<MenuBean.SecondMenu>>() {
                            }.getType());
                            bean.second_menu = secondMenu;
                        }

                        if (tabElement.getAsJsonObject().has("summenu")) {
                            List<MenuBean.SumMenu> sumElement = gson.fromJson(tabElement.getAsJsonObject().get("summenu").getAsJsonArray(), new TypeToken<List<MenuBean.SumMenu>>() {
                            }.getType());
                            bean.summenu = sumElement;
                        }

                        respBean.messagemenu.add(bean);
                    }
                }

                // Gson fills hi_message and refuse_message; members it lacks stay null.
                if (jsonResult.getData().has("defaultmessage")) {
                    respBean.defaultmessage = gson.fromJson(jsonResult.getData().get("defaultmessage").getAsJsonObject(), DefaultmessageInfo.class);

                }

                // auth_params is not kept on the bean. It is serialised back to JSON text and
                // stored under config.auth_params in the KvStore named common, replacing any
                // earlier value.
                if (jsonResult.getData().has("auth_params")) {
                    JsonObject jsonObject = jsonResult.getData().get("auth_params").getAsJsonObject();
                    KvStore kvStore = new KvStore("common");
                    kvStore.putString("config.auth_params", jsonObject == null ? "" : new Gson().toJson(jsonObject));
                }
                if (jsonResult.getData().has("reportlist")) {
                    respBean.reportlist = gson.fromJson(jsonResult.getData().get("reportlist").getAsJsonArray(),
                            new TypeToken<List<String>>() {
                            }.getType());
                }

                // Both girl and boy must be present as arrays. If one is missing, get returns
                // null, getAsJsonArray throws and the whole parse returns null.
                if (jsonResult.getData().has("label")) {
                    JsonObject labelElement = jsonResult.getData().get("label").getAsJsonObject();
                    JsonArray girlArray = labelElement.get("girl").getAsJsonArray();
                    JsonArray boyArray = labelElement.get("boy").getAsJsonArray();
                    respBean.label = new Label();
                    respBean.label.girl = gson.fromJson(girlArray, new TypeToken<List<String>>() {
                    }.getType());
                    respBean.label.boy = gson.fromJson(boyArray, new TypeToken<List<String>>() {
                    }.getType());
                }

                // Each bottom menu element must carry ico, ico_gray, key and name as strings,
                // otherwise the whole parse fails.
                if (jsonResult.getData().has("bottom_menulist")) {
                    JsonArray tabArray = jsonResult.getData().get("bottom_menulist").getAsJsonArray();
                    respBean.bottomMenuList = new ArrayList<>();
                    for (JsonElement tabElement : tabArray) {
                        BottomMenuBean bean = new BottomMenuBean();
                        bean.ico = tabElement.getAsJsonObject().get("ico").getAsString();
                        bean.ico_gray = tabElement.getAsJsonObject().get("ico_gray").getAsString();
                        bean.key = tabElement.getAsJsonObject().get("key").getAsString();
                        bean.name = tabElement.getAsJsonObject().get("name").getAsString();
                        respBean.bottomMenuList.add(bean);
                    }
                }

                // Only a non-empty value is written, so an empty string in the response leaves any
                // earlier stored chat_send_gift value in place.
                if (jsonResult.getData().has("chat_send_gift")) {
                    String chat_send_gift = jsonResult.getData().get("chat_send_gift").getAsString();
                    if (!TextUtils.isEmpty(chat_send_gift)) {
                        KvStore kvStore = new KvStore(KvStore.systemSettingName);
                        kvStore.putString("chat_send_gift", chat_send_gift);
                    }
                }

                // Same rule as chat_send_gift: an empty value does not overwrite the stored one.
                if (jsonResult.getData().has("chat_send_gift_long")) {
                    String chat_send_gift_long = jsonResult.getData().get("chat_send_gift_long").getAsString();
                    if (!TextUtils.isEmpty(chat_send_gift_long)) {
                        KvStore kvStore = new KvStore(KvStore.systemSettingName);
                        kvStore.putString("chat_send_gift_long", chat_send_gift_long);
                    }
                }

                // chatmate_config has its own try, so a value that is not an array is logged and
                // parsing continues. The stored text is the array's compact JSON. An empty array
                // serialises to [] and so still passes the emptiness test and is written.
                if (jsonResult.getData().has("chatmate_config")) {
                    try {
                        String jsonArray = jsonResult.getData().get("chatmate_config").getAsJsonArray().toString();
                        if (!TextUtils.isEmpty(jsonArray)) {
                            KvStore kvStore = new KvStore(KvStore.systemSettingName);
                            kvStore.putString("chatmate_config", jsonArray);
                        }
                    } catch (Exception e) {
                        AppLog.error("===========e:" + e.getMessage());
                    }

                }


                // Four required members per element are renamed onto CarouselContent. For example,
                // {"img_url":"a","jump_url":"b","title":"t","slideimg_url":"s"} becomes
                // carouselImg a, carouselUrl b, title t and slideImg s.
                if (jsonResult.getData().has("home_ad_list")) {
                    JsonArray tabArray = jsonResult.getData().get("home_ad_list").getAsJsonArray();
                    respBean.homeAdContent = new ArrayList<>();
                    for (JsonElement tabElement : tabArray) {
                        PersonalListBean.CarouselContent bean = new PersonalListBean.CarouselContent();
                        bean.carouselImg = tabElement.getAsJsonObject().get("img_url").getAsString();
                        bean.carouselUrl = tabElement.getAsJsonObject().get("jump_url").getAsString();
                        bean.title = tabElement.getAsJsonObject().get("title").getAsString();
                        bean.slideImg = tabElement.getAsJsonObject().get("slideimg_url").getAsString();
                        respBean.homeAdContent.add(bean);
                    }
                }

                // trend_ad_list uses the same four required members and mapping as home_ad_list.
                if (jsonResult.getData().has("trend_ad_list")) {
                    JsonArray tabArray = jsonResult.getData().get("trend_ad_list").getAsJsonArray();
                    respBean.trendAdContent = new ArrayList<>();
                    for (JsonElement tabElement : tabArray) {
                        PersonalListBean.CarouselContent bean = new PersonalListBean.CarouselContent();
                        bean.carouselImg = tabElement.getAsJsonObject().get("img_url").getAsString();
                        bean.carouselUrl = tabElement.getAsJsonObject().get("jump_url").getAsString();
                        bean.title = tabElement.getAsJsonObject().get("title").getAsString();
                        bean.slideImg = tabElement.getAsJsonObject().get("slideimg_url").getAsString();
                        respBean.trendAdContent.add(bean);
                    }
                }

                // secretary_info is converted whole by Gson into height plus one nested carousel
                // content.
                if (jsonResult.getData().has("secretary_info")) {
                    respBean.carouselInfo = gson.fromJson(jsonResult.getData().get("secretary_info").getAsJsonObject(),
                            CarouselInfo.class);
                }

                // msg_ad_list uses the same mapping as the other two ad lists; any missing member
                // in an element fails the whole parse.
                if (jsonResult.getData().has("msg_ad_list")) {
                    JsonArray tabArray = jsonResult.getData().get("msg_ad_list").getAsJsonArray();
                    respBean.msgAdContent = new ArrayList<>();
                    for (JsonElement tabElement : tabArray) {
                        PersonalListBean.CarouselContent bean = new PersonalListBean.CarouselContent();
                        bean.carouselImg = tabElement.getAsJsonObject().get("img_url").getAsString();
                        bean.carouselUrl = tabElement.getAsJsonObject().get("jump_url").getAsString();
                        bean.title = tabElement.getAsJsonObject().get("title").getAsString();
                        bean.slideImg = tabElement.getAsJsonObject().get("slideimg_url").getAsString();
                        respBean.msgAdContent.add(bean);
                    }
                }

                // The count goes into a static field of FaceVerifyActivity rather than the bean.
                // It is therefore not parcelled, and it stays changed even if a later block fails
                // and the method returns null.
                if (jsonResult.getData().has("auth_num")) {
                    FaceVerifyActivity.authNum = jsonResult.getData().get("auth_num").getAsInt();
                }

                // Scalar members are read with getAsString or getAsInt. For getAsInt, a numeric
                // string such as "30" still converts, while a non-numeric one throws and the
                // result becomes null.
                if (jsonResult.getData().has("appid")) {
                    respBean.appid = jsonResult.getData().get("appid").getAsString();
                }

                if (jsonResult.getData().has("key")) {
                    respBean.key = jsonResult.getData().get("key").getAsString();
                }

                if (jsonResult.getData().has("zego_init_domain_name")) {
                    respBean.zego_init_domain_name = jsonResult.getData().get("zego_init_domain_name").getAsString();
                }

                if (jsonResult.getData().has("trends_unread_num")) {
                    respBean.trends_unread_num = jsonResult.getData().get("trends_unread_num").getAsInt();
                }
                if (jsonResult.getData().has("password")) {
                      respBean.password = jsonResult.getData().get("password").getAsString();
                }

                if (jsonResult.getData().has("new_ad")) {
                    respBean.new_ad = jsonResult.getData().get("new_ad").getAsInt();
                }

                // Both refresh times stay 0 when the response omits them.
                if (jsonResult.getData().has("live_list_refresh_time")) {
                    respBean.live_list_refresh_time = jsonResult.getData().get("live_list_refresh_time").getAsInt();
                }
                if (jsonResult.getData().has("live_room_refresh_time")) {
                    respBean.live_room_refresh_time = jsonResult.getData().get("live_room_refresh_time").getAsInt();
                }

                // Each search label element needs string key and name members.
                if (jsonResult.getData().has("search_label")) {
                    JsonArray labelArray = jsonResult.getData().get("search_label").getAsJsonArray();
                    respBean.search_label = new ArrayList<>();
                    for (JsonElement tabLable : labelArray) {
                        SearchLableBean bean = new SearchLableBean();
                        bean.key = tabLable.getAsJsonObject().get("key").getAsString();
                        bean.name = tabLable.getAsJsonObject().get("name").getAsString();
                        respBean.search_label.add(bean);
                    }
                }
                // Only Gson's JsonSyntaxException is caught here: it is printed, search_params
                // stays null and parsing goes on. A non-array value makes getAsJsonArray throw
                // IllegalStateException, which this catch does not cover, so that case still ends
                // in the outer catch.
                if (jsonResult.getData().has("search_params")) {
                    try {

                        respBean.search_params = gson.fromJson(jsonResult.getData().get("search_params").getAsJsonArray(),
                                new TypeToken<List<BeanCommonStringKeyValue>>() {
                                }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                // min and max arrive as strings, or are left null if missing.
                if (jsonResult.getData().has("search_age")) {
                    respBean.search_age = gson.fromJson(jsonResult.getData().get("search_age").getAsJsonObject(), SearchAgeBean.class);
                }

                if (jsonResult.getData().has("room_menu")) {
                    respBean.room_menu = gson.fromJson(jsonResult.getData().get("room_menu").getAsJsonArray(),
                            new TypeToken<List<RoomMenu>>() {
                            }.getType());
                }
                if (jsonResult.getData().has("dating_beauty")) {
                    respBean.dating_beauty = gson.fromJson(jsonResult.getData().get("dating_beauty").getAsJsonObject(), DatingBeauty.class);
                }
                // The JSON key and field name are both seng_gift_num; elements carry gift_count,
                // gift_mean and type.
                if (jsonResult.getData().has("seng_gift_num")) {
                    respBean.seng_gift_num = gson.fromJson(jsonResult.getData().get("seng_gift_num").getAsJsonArray(),
                            new TypeToken<List<ChooseGiftCountBean>>() {
                            }.getType());
                }

                // Elements use the same SecondMenu type as messagemenu's second_menu.
                if (jsonResult.getData().has("nearlist_second_menu")) {
                    respBean.nearlist_second_menu = gson.fromJson(jsonResult.getData().get("nearlist_second_menu").getAsJsonArray(),
                            new TypeToken<List<MenuBean.SecondMenu>>() {
                            }.getType());
                 }


                if (jsonResult.getData().has("nearlist_second_auto_time")) {
                    respBean.nearlist_second_auto_time = jsonResult.getData().get("nearlist_second_auto_time").getAsInt();
                }

                // The last block; after it the bean is returned.
                if (jsonResult.getData().has("quick_message")) {
                    respBean.quick_message = gson.fromJson(jsonResult.getData().get("quick_message").getAsJsonObject(),
                            QuickSpeedMessage.class);
                }


            }

        } catch (Exception e) {
            // Any failure in the data blocks lands here, so a partly filled bean is never
            // returned.
            return null;
        }
        return respBean;
    }

    /**
     * Built by Gson from quick_message or from a Parcel. With no no-argument constructor, code
     * that creates it directly must supply a Parcel.
     */
    public static class QuickSpeedMessage implements Parcelable {
        /**
         * The JSON member is named long, which cannot be a Java field name, so it is mapped onto
         * show_time.
         */
        @SerializedName("long")
        public int show_time;
        @SerializedName("age_range")
        public String age_range;
        @SerializedName("title")
        public String title;
        @SerializedName("icon_text")
        public String icon_text;
        @SerializedName("icon_head")
        public String icon_head;
        /**
         * user_num and inclination are string-to-string maps taken as given by the response.
         */
        @SerializedName("user_num")
        public HashMap<String, String> user_num;
        @SerializedName("inclination")
        public HashMap<String,String> inclination;

        /**
         * Reads age_range before show_time, unlike the declaration order; this matches
         * writeToParcel, and the two must change together.
         */
        public QuickSpeedMessage(Parcel in) {
            age_range = in.readString();
            show_time = in.readInt();
            title = in.readString();
            icon_text = in.readString();
            icon_head = in.readString();
            // readHashMap rebuilds the map with the given class loader; a map written as null
            // comes back as null.
            user_num = in.readHashMap(String.class.getClassLoader());
            inclination = in.readHashMap(String.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(age_range);
            dest.writeInt(show_time);
            dest.writeString(title);
            dest.writeString(icon_text);
            dest.writeString(icon_head);
            dest.writeMap(user_num);
            dest.writeMap(inclination);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds instances for the Parcel framework through the Parcel constructor.
         */
        public static final Parcelable.Creator<QuickSpeedMessage> CREATOR = new Parcelable.Creator<QuickSpeedMessage>() {
            @Override
            public QuickSpeedMessage createFromParcel(Parcel in) {
                return new QuickSpeedMessage(in);
            }

            @Override
            public QuickSpeedMessage[] newArray(int size) {
                return new QuickSpeedMessage[size];
            }
        };
    }

    /**
     * Search age bounds, kept as the strings the response sends.
     */
    public static class SearchAgeBean implements Parcelable {

        @SerializedName("min")
        public String min;
        @SerializedName("max")
        public String max;

        public SearchAgeBean() {
        }

        /**
         * Reads min then max, the order writeToParcel writes them.
         */
        public SearchAgeBean(Parcel in) {
            min = in.readString();
            max = in.readString();
        }

        public static final Creator<SearchAgeBean> CREATOR = new Creator<SearchAgeBean>() {
            @Override
            public SearchAgeBean createFromParcel(Parcel in) {
                return new SearchAgeBean(in);
            }

            @Override
            public SearchAgeBean[] newArray(int size) {
                return new SearchAgeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(min);
            dest.writeString(max);

        }
    }

    /**
     * Built by hand in the parser from each search_label element's key and name.
     */
    public static class SearchLableBean implements Parcelable {

        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;

        public SearchLableBean() {
        }

        /**
         * Reads key then name, mirroring writeToParcel.
         */
        public SearchLableBean(Parcel in) {
            key = in.readString();
            name = in.readString();
        }

        public static final Creator<SearchLableBean> CREATOR = new Creator<SearchLableBean>() {
            @Override
            public SearchLableBean createFromParcel(Parcel in) {
                return new SearchLableBean(in);
            }

            @Override
            public SearchLableBean[] newArray(int size) {
                return new SearchLableBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);

        }
    }



    /**
     * Twelve strings in three groups of four (bitrate, height, width, level): unprefixed, user_
     * and blind_. All are kept as strings even where they hold sizes.
     */
    public static class DatingBeauty implements Parcelable {
        @SerializedName("bitrate")
        public String bitrate;
        @SerializedName("height")
        public String height;
        @SerializedName("width")
        public String width;
        @SerializedName("level")
        public String level;
        @SerializedName("user_bitrate")
        public String user_bitrate;
        @SerializedName("user_height")
        public String user_height;
        @SerializedName("user_width")
        public String user_width;
        @SerializedName("user_level")
        public String user_level;
        @SerializedName("blind_bitrate")
        public String blind_bitrate;
        @SerializedName("blind_height")
        public String blind_height;
        @SerializedName("blind_width")
        public String blind_width;
        @SerializedName("blind_level")
        public String blind_level;

        public DatingBeauty() {
        }

        /**
         * Reads the twelve strings group by group, in the same order writeToParcel writes them;
         * moving one field shifts every later value into the wrong field.
         */
        public DatingBeauty(Parcel in) {
            bitrate = in.readString();
            height = in.readString();
            width = in.readString();
            level = in.readString();
            user_bitrate = in.readString();
            user_height = in.readString();
            user_width = in.readString();
            user_level = in.readString();
            blind_bitrate = in.readString();
            blind_height = in.readString();
            blind_width = in.readString();
            blind_level = in.readString();
        }

        public static final Creator<DatingBeauty> CREATOR = new Creator<DatingBeauty>() {
            @Override
            public DatingBeauty createFromParcel(Parcel in) {
                return new DatingBeauty(in);
            }

            @Override
            public DatingBeauty[] newArray(int size) {
                return new DatingBeauty[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three groups in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bitrate);
            dest.writeString(height);
            dest.writeString(width);
            dest.writeString(level);

            dest.writeString(user_bitrate);
            dest.writeString(user_height);
            dest.writeString(user_width);
            dest.writeString(user_level);

            dest.writeString(blind_bitrate);
            dest.writeString(blind_height);
            dest.writeString(blind_width);
            dest.writeString(blind_level);


        }
    }

    /**
     * Element type shared by nearlist, livemenu and shortvideolist, always filled by Gson.
     */
    public static class NearlistBean implements Parcelable {


        @SerializedName("key")
        public String key;
        @SerializedName("title")
        public String title;
        @SerializedName("mainadurl")
        public String mainadurl;
        @SerializedName("adheight")
        public String adheight;
        @SerializedName("url")
        public String url;
        @SerializedName("type")
        public String type;
        @SerializedName("location")
        public String location;
        /**
         * The JSON member in is kept as an int, 0 when absent.
         */
        @SerializedName("in")
        public int in;

        public NearlistBean() {
        }

        /**
         * The parameter named in hides the field of the same name, so the last read assigns
         * through this.in.
         */
        public NearlistBean(Parcel in) {
            key = in.readString();
            title = in.readString();
            mainadurl = in.readString();
            adheight = in.readString();
            url = in.readString();
            type = in.readString();
            location = in.readString();
            this.in = in.readInt();
        }

        public static final Creator<NearlistBean> CREATOR = new Creator<NearlistBean>() {
            @Override
            public NearlistBean createFromParcel(Parcel in) {
                return new NearlistBean(in);
            }

            @Override
            public NearlistBean[] newArray(int size) {
                return new NearlistBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Seven strings followed by the int, matching the Parcel constructor's order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(title);
            dest.writeString(mainadurl);
            dest.writeString(adheight);
            dest.writeString(url);
            dest.writeString(type);
            dest.writeString(location);
            dest.writeInt(in);

        }
    }

    /**
     * Like NearlistBean without location, and with an int show_ad in place of in; used for
     * new_livemenu and blind_menu.
     */
    public static class NewLiveListBean implements Parcelable {


        @SerializedName("key")
        public String key;
        @SerializedName("title")
        public String title;
        @SerializedName("mainadurl")
        public String mainadurl;
        @SerializedName("adheight")
        public String adheight;
        @SerializedName("url")
        public String url;
        @SerializedName("type")
        public String type;
        @SerializedName("show_ad")
        public int show_ad;

        public NewLiveListBean() {
        }

        /**
         * Reads the six strings and then show_ad, the order writeToParcel writes them.
         */
        public NewLiveListBean(Parcel in) {
            key = in.readString();
            title = in.readString();
            mainadurl = in.readString();
            adheight = in.readString();
            url = in.readString();
            type = in.readString();
            show_ad= in.readInt();
        }

        public static final Creator<NewLiveListBean> CREATOR = new Creator<NewLiveListBean>() {
            @Override
            public NewLiveListBean createFromParcel(Parcel in) {
                return new NewLiveListBean(in);
            }

            @Override
            public NewLiveListBean[] newArray(int size) {
                return new NewLiveListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(title);
            dest.writeString(mainadurl);
            dest.writeString(adheight);
            dest.writeString(url);
            dest.writeString(type);
            dest.writeInt(show_ad);

        }
    }


    /**
     * Two plain string lists, girl and boy. The parser builds this by hand and requires both
     * arrays.
     */
    public static class Label implements Parcelable {
        @SerializedName("girl")
        public List<String> girl;
        @SerializedName("boy")
        public List<String> boy;

        public Label() {
        }

        /**
         * createStringArrayList returns null when the written list was null, so missing lists
         * round-trip as null.
         */
        public Label(Parcel in) {
            girl = in.createStringArrayList();
            boy = in.createStringArrayList();
        }

        public static final Creator<Label> CREATOR = new Creator<Label>() {
            @Override
            public Label createFromParcel(Parcel in) {
                return new Label(in);
            }

            @Override
            public Label[] newArray(int size) {
                return new Label[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(girl);
            dest.writeStringList(boy);
        }
    }


    /**
     * Two string lists taken from defaultmessage by Gson.
     */
    public static class DefaultmessageInfo implements Parcelable {
        @SerializedName("hi_message")
        public List<String> hi_message;
        @SerializedName("refuse_message")
        public List<String> refuse_message;

        public DefaultmessageInfo() {
        }

        /**
         * Reads hi_message then refuse_message, matching writeToParcel.
         */
        public DefaultmessageInfo(Parcel in) {
            hi_message = in.createStringArrayList();
            refuse_message = in.createStringArrayList();
        }

        public static final Creator<DefaultmessageInfo> CREATOR = new Creator<DefaultmessageInfo>() {
            @Override
            public DefaultmessageInfo createFromParcel(Parcel in) {
                return new DefaultmessageInfo(in);
            }

            @Override
            public DefaultmessageInfo[] newArray(int size) {
                return new DefaultmessageInfo[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(hi_message);
            dest.writeStringList(refuse_message);
        }
    }

    /**
     * Holds the config object's settings. Gson keeps the initialisers for members the response
     * omits because the class has a no-argument constructor.
     */
    public static class ConfigBean implements Parcelable {


        @SerializedName("anchor_protocol")
        public String anchor_protocol;
        @SerializedName("auth_protocol")
        public String auth_protocol;
        @SerializedName("protocol_url")
        public String protocol_url;
        @SerializedName("qq_appid")
        public String qq_appid;
        @SerializedName("qq_appsecret")
        public String qq_appsecret;
        @SerializedName("wx_appid")
        public String wx_appid;
        @SerializedName("wx_appsecret")
        public String wx_appsecret;
        /**
         * The JSON key wx_payappid lands in wx_tixianappid, and wx_payappsecret in
         * wx_tixianappsecret.
         */
        @SerializedName("wx_payappid")
        public String wx_tixianappid;
        @SerializedName("wx_payappsecret")
        public String wx_tixianappsecret;
        @SerializedName("isappcheck")
        public String isappcheck = "";
        @SerializedName("is_young_mode")
        public String is_young_mode = "";
        @SerializedName("face_compare_value")
        public String face_compare_value;
        @SerializedName("face_compare_dif")
        public String face_compare_dif = "";
        @SerializedName("wxx_fc")
        public String wxx_fc = "";

        @SerializedName("showGuard")
        public String showGuard = "";
        @SerializedName("photo_price")
        public String photo_price = "";
        @SerializedName("showLocation")
        public String showLocation = "";
        @SerializedName("new_my_menu")
        public String new_my_menu = "";
        @SerializedName("ranking_help")
        public String ranking_help = "";
        @SerializedName("trends_help")
        public String trends_help = "";
        @SerializedName("pay_help")
        public String pay_help = "";
        @SerializedName("systemUser")
        public String systemUser = "";
        @SerializedName("systemBill")
        public String systemBill = "";
        @SerializedName("billUrl")
        public String billUrl = "";
        @SerializedName("upload_callvoice")
        public String upload_callvoice = "";
        @SerializedName("show_video_chat")
        public String show_video_chat = "";
        @SerializedName("show_video_rule")
        public String show_video_rule = "";
        @SerializedName("video_chat_fee")
        public String video_chat_fee = "";
        @SerializedName("free_video_chat")
        public String free_video_chat = "";
        @SerializedName("help_text")
        public String help_text = "";
        @SerializedName("goldName")
        public String goldName = "";
        @SerializedName("video_chat_tips")
        public String video_chat_tips = "";
        @SerializedName("video_chat_introduce")
        public String video_chat_introduce = "";
        /**
         * Starts as an empty list so an absent video_chat_new_tips still gives a non-null list; a
         * JSON null or a parcelled null list yields null.
         */
        @SerializedName("video_chat_new_tips")
        public List<VideoTipsBean> videoTipsBeanList = new ArrayList<>();

        @SerializedName("default_bottom_select")
        public String default_bottom_select = "";

        /**
         * Defaults to "N" when the response omits print_log.
         */
        @SerializedName("print_log")
        public String print_log = "N";

        /**
         * Integer defaulting to 0 when absent.
         */
        @SerializedName("showMatchEntrance")
        public int showMatchEntrance = 0;

        @SerializedName("i_list")
        public String iList;

        @SerializedName("d_list")
        public String dList;

        @SerializedName("prefix_list")
        public String prefix_list;

        @SerializedName("show_live_protocol")
        public String show_live_protocol;

        @SerializedName("is_open_live")
        public String is_open_live;

        @SerializedName("cmccBindMobile")
        public String cmcc_bindmobile;


        @SerializedName("miss_call_tips")
        public String miss_call_tips;

        @SerializedName("miss_call_url")
        public String miss_call_url;

        @SerializedName("umappkey")
        public String umappkey;

        @SerializedName("pushchannel")
        public String pushchannel = "";
        @SerializedName("pushappid")
        public String pushappid = "";
        @SerializedName("pushappkey")
        public String pushappkey = "";
        @SerializedName("protocol_privacy_alert")
        public String protocolPrivacyAlert = "";

        @SerializedName("privacy_policy_url")
        public String privacy_policy_url = "";

        /**
         * sms_num, sms_type and is_mobilelogin default to "2", "0" and "1" when the response omits
         * them.
         */
        @SerializedName("sms_num")
        public String sms_num = "2";
        @SerializedName("sms_type")
        public String sms_type = "0";
        @SerializedName("is_mobilelogin")
        public String is_mobilelogin = "1";

        /**
         * Nested Parcelable; null when the response has no quick_reply.
         */
        @SerializedName("quick_reply")
        public QuickReply quick_reply;
        @SerializedName("nearlist_menu_type")
        public String nearlist_menu_type;
        @SerializedName("nearlist_ad_top")
        public String nearlist_ad_top;
        @SerializedName("report_url")
        public String report_url = "";

        @SerializedName("effectsUrl")
        public String effectsUrl = "";

        @SerializedName("login_slogon")
        public String login_slogon = "";

        @SerializedName("first_chat_notice")
        public String first_chat_notice = "";

        @SerializedName("isFollowRecomm")
        public String follow_recomm = "";

        @SerializedName("jifen_shop")
        public String jifen_shop = "";

        @SerializedName("nsfw_url")
        public String nsfw_url = "";

        @SerializedName("nsfw_status")
        public int nsfw_status = 0;

        @SerializedName("open_unread_message")
        public int open_unread_message = 0;

        @SerializedName("open_unread_trends")
        public int open_unread_trends = 0;

        @SerializedName("userinfopage")
        public int userinfopage = 0;

        /**
         * nsfw_sex_num, nsfw_min_sex_score and nsfw_check_period default to 6, 80 and 10 when
         * absent.
         */
        @SerializedName("nsfw_sex_num")
        public int nsfw_sex_num = 6;
        @SerializedName("have_topic")
        public int have_topic = 0;

        @SerializedName("nsfw_min_sex_score")
        public int nsfw_min_sex_score = 80;

        @SerializedName("nsfw_check_period")
        public int nsfw_check_period = 10;

        @SerializedName("videochat_list")
        public String videochatlist;

        @SerializedName("privacy_policy_sel")
        public String privacy_policy_sel = "";

        @SerializedName("recharge_protocol")
        public String payagreementUrl;

        @SerializedName("pop_search")
        public String pop_search = "";

        @SerializedName("pop_trends")
        public String pop_trends = "";

        @SerializedName("new_auth")
        public int new_auth = 0;

        @SerializedName("default_dating_select")
        public int default_dating_select = 1;

        @SerializedName("common_problem_url")
        public String common_problem_url = "";

        @SerializedName("is_show_binding_tips")
        public String is_show_binding_tips = "";

        @SerializedName("pass_login_tips_man")
        public String pass_login_tips_man = "";

        @SerializedName("pass_login_tips_woman")
        public String pass_login_tips_woman = "";

        @SerializedName("code_login_tips")
        public String code_login_tips = "";

        @SerializedName("see_solution_url")
        public String see_solution_url = "";

        @SerializedName("notice_guide_day")
        public int notice_guide_day = 0;

        @SerializedName("welcome_url")
        public String welcome_url = "";


        /**
         * The JSON key beauty_change_frames maps to mChangeFrames, 0 when absent.
         */
        @SerializedName("beauty_change_frames")
        public int mChangeFrames;

        public ConfigBean() {
        }

        /**
         * Every value read here replaces its initialiser. The read order differs from the
         * declaration order: isappcheck and is_young_mode come right after protocol_url, the
         * open_unread pair before jifen_shop, and have_topic after nsfw_check_period. It must
         * match writeToParcel position by position, so a new field needs a read and a write at the
         * same slot in both.
         */
        public ConfigBean(Parcel in) {
            anchor_protocol = in.readString();
            auth_protocol = in.readString();
            protocol_url = in.readString();
            isappcheck = in.readString();
            is_young_mode = in.readString();
            qq_appid = in.readString();
            qq_appsecret = in.readString();
            wx_appid = in.readString();
            wx_appsecret = in.readString();
            wx_tixianappid = in.readString();
            wx_tixianappsecret = in.readString();
            face_compare_value = in.readString();
            face_compare_dif = in.readString();
            wxx_fc = in.readString();
            showGuard = in.readString();
            photo_price = in.readString();
            showLocation = in.readString();
            new_my_menu = in.readString();
            ranking_help = in.readString();
            trends_help = in.readString();
            pay_help = in.readString();
            systemUser = in.readString();
            systemBill = in.readString();
            billUrl = in.readString();
            upload_callvoice = in.readString();
            show_video_chat = in.readString();
            show_video_rule = in.readString();
            video_chat_fee = in.readString();
            free_video_chat = in.readString();
            help_text = in.readString();
            goldName = in.readString();
            video_chat_tips = in.readString();
            video_chat_introduce = in.readString();
            default_bottom_select = in.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so a null tips
            // list survives the round trip.
            videoTipsBeanList = in.createTypedArrayList(VideoTipsBean.CREATOR);
            print_log = in.readString();
            showMatchEntrance = in.readInt();
            iList = in.readString();
            dList = in.readString();
            prefix_list = in.readString();
            show_live_protocol = in.readString();
            is_open_live = in.readString();
            cmcc_bindmobile = in.readString();
            miss_call_tips = in.readString();
            miss_call_url = in.readString();
            umappkey = in.readString();
            pushchannel = in.readString();
            pushappid = in.readString();
            pushappkey = in.readString();
            protocolPrivacyAlert = in.readString();
            privacy_policy_url = in.readString();
            sms_num = in.readString();
            sms_type = in.readString();
            is_mobilelogin = in.readString();
            // readParcelable uses QuickReply's class loader to resolve the class name written
            // alongside the object, and returns null when null was written.
            quick_reply = in.readParcelable(QuickReply.class.getClassLoader());
            nearlist_menu_type = in.readString();
            nearlist_ad_top = in.readString();
            report_url = in.readString();
            effectsUrl = in.readString();
            login_slogon = in.readString();
            first_chat_notice = in.readString();
            follow_recomm = in.readString();
            open_unread_message = in.readInt();
            open_unread_trends = in.readInt();
            jifen_shop = in.readString();
            nsfw_url = in.readString();
            nsfw_status = in.readInt();
            userinfopage = in.readInt();
            nsfw_sex_num = in.readInt();
            nsfw_min_sex_score = in.readInt();
            nsfw_check_period = in.readInt();
            have_topic = in.readInt();
            videochatlist = in.readString();
            privacy_policy_sel = in.readString();
            payagreementUrl = in.readString();
            pop_search = in.readString();
            pop_trends = in.readString();
            new_auth = in.readInt();
            default_dating_select = in.readInt();
            common_problem_url = in.readString();
            is_show_binding_tips = in.readString();
            pass_login_tips_man = in.readString();
            pass_login_tips_woman = in.readString();
            code_login_tips = in.readString();
            see_solution_url = in.readString();
            notice_guide_day = in.readInt();
            welcome_url = in.readString();
            mChangeFrames = in.readInt();
        }

        public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
            @Override
            public ConfigBean createFromParcel(Parcel in) {
                return new ConfigBean(in);
            }

            @Override
            public ConfigBean[] newArray(int size) {
                return new ConfigBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the exact order the Parcel constructor reads them, which is not the
         * declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(anchor_protocol);
            dest.writeString(auth_protocol);
            dest.writeString(protocol_url);
            dest.writeString(isappcheck);
            dest.writeString(is_young_mode);
            dest.writeString(qq_appid);
            dest.writeString(qq_appsecret);
            dest.writeString(wx_appid);
            dest.writeString(wx_appsecret);
            dest.writeString(wx_tixianappid);
            dest.writeString(wx_tixianappsecret);
            dest.writeString(face_compare_value);
            dest.writeString(face_compare_dif);
            dest.writeString(wxx_fc);
            dest.writeString(showGuard);
            dest.writeString(photo_price);
            dest.writeString(showLocation);
            dest.writeString(new_my_menu);
            dest.writeString(ranking_help);
            dest.writeString(trends_help);
            dest.writeString(pay_help);
            dest.writeString(systemUser);
            dest.writeString(systemBill);
            dest.writeString(billUrl);
            dest.writeString(upload_callvoice);
            dest.writeString(show_video_chat);
            dest.writeString(show_video_rule);
            dest.writeString(video_chat_fee);
            dest.writeString(free_video_chat);
            dest.writeString(help_text);
            dest.writeString(goldName);
            dest.writeString(video_chat_tips);
            dest.writeString(video_chat_introduce);
            dest.writeString(default_bottom_select);
            // A null list is written as a marker that createTypedArrayList reads back as null.
            dest.writeTypedList(videoTipsBeanList);
            dest.writeString(print_log);
            dest.writeInt(showMatchEntrance);
            dest.writeString(iList);
            dest.writeString(dList);
            dest.writeString(prefix_list);
            dest.writeString(show_live_protocol);
            dest.writeString(is_open_live);
            dest.writeString(cmcc_bindmobile);
            dest.writeString(miss_call_tips);
            dest.writeString(miss_call_url);
            dest.writeString(umappkey);
            dest.writeString(pushchannel);
            dest.writeString(pushappid);
            dest.writeString(pushappkey);
            dest.writeString(protocolPrivacyAlert);
            dest.writeString(privacy_policy_url);
            dest.writeString(sms_num);
            dest.writeString(sms_type);
            dest.writeString(is_mobilelogin);
            // writeParcelable stores the class name followed by the object, or a null marker when
            // quick_reply is null.
            dest.writeParcelable(quick_reply, flags);
            dest.writeString(nearlist_menu_type);
            dest.writeString(nearlist_ad_top);
            dest.writeString(report_url);
            dest.writeString(effectsUrl);
            dest.writeString(login_slogon);
            dest.writeString(first_chat_notice);
            dest.writeString(follow_recomm);
            dest.writeInt(open_unread_message);
            dest.writeInt(open_unread_trends);
            dest.writeString(jifen_shop);
            dest.writeString(nsfw_url);
            dest.writeInt(nsfw_status);
            dest.writeInt(userinfopage);
            dest.writeInt(nsfw_sex_num);
            dest.writeInt(nsfw_min_sex_score);
            dest.writeInt(nsfw_check_period);
            dest.writeInt(have_topic);
            dest.writeString(videochatlist);
            dest.writeString(privacy_policy_sel);
            dest.writeString(payagreementUrl);
            dest.writeString(pop_search);
            dest.writeString(pop_trends);
            dest.writeInt(new_auth);
            dest.writeInt(default_dating_select);
            dest.writeString(common_problem_url);
            dest.writeString(is_show_binding_tips);
            dest.writeString(pass_login_tips_man);
            dest.writeString(pass_login_tips_woman);
            dest.writeString(code_login_tips);
            dest.writeString(see_solution_url);
            dest.writeInt(notice_guide_day);
            dest.writeString(welcome_url);
            dest.writeInt(mChangeFrames);
        }
    }

    /**
     * Two private string lists, top and content, reached through getters and setters. It has no
     * no-argument constructor, so it is created by Gson or from a Parcel.
     */
    public static class QuickReply implements Parcelable {
        @SerializedName("top")
        private List<String> top;
        @SerializedName("content")
        private List<String> content;

        /**
         * Reads top then content, matching writeToParcel.
         */
        public QuickReply(Parcel in) {
            top = in.createStringArrayList();
            content = in.createStringArrayList();
        }

        public List<String> getContent() {
            return content;
        }

        public List<String> getTop() {
            return top;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public void setTop(List<String> top) {
            this.top = top;
        }

        public static final Creator<QuickReply> CREATOR = new Creator<QuickReply>() {
            @Override
            public QuickReply createFromParcel(Parcel in) {
                return new QuickReply(in);
            }

            @Override
            public QuickReply[] newArray(int size) {
                return new QuickReply[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(top);
            dest.writeStringList(content);
        }
    }

    /**
     * One element of video_chat_new_tips: text, color, an int size and bold as a string.
     */
    public static class VideoTipsBean implements Parcelable {

        @SerializedName("text")
        public String text;
        @SerializedName("color")
        public String color;
        @SerializedName("size")
        public int size;
        @SerializedName("bold")
        public String bold;

        public VideoTipsBean() {
        }

        /**
         * size is the only int and sits third in both the read and the write order.
         */
        public VideoTipsBean(Parcel in) {
            text = in.readString();
            color = in.readString();
            size = in.readInt();
            bold = in.readString();
        }

        public static final Creator<VideoTipsBean> CREATOR = new Creator<VideoTipsBean>() {
            @Override
            public VideoTipsBean createFromParcel(Parcel in) {
                return new VideoTipsBean(in);
            }

            @Override
            public VideoTipsBean[] newArray(int size) {
                return new VideoTipsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(color);
            dest.writeInt(size);
            dest.writeString(bold);


        }
    }

    /**
     * Shared by hallmenu, rankmenu and messagemenu; the parser fills it by hand. Only messagemenu
     * elements get second_menu.
     */
    public static class MenuBean implements Parcelable {

        @SerializedName("titlename")
        public String titlename;
        @SerializedName("adurl")
        public String adurl;
        @SerializedName("adheight")
        public String adheight;
        @SerializedName("type")
        public String type;
        @SerializedName("summenu")
        public List<SumMenu> summenu;
        @SerializedName("second_menu")
        public List<SecondMenu> second_menu;

        public MenuBean() {
        }

        /**
         * Reads four strings and then the two typed lists; a list written as null comes back null.
         */
        public MenuBean(Parcel in) {
            titlename = in.readString();
            adurl = in.readString();
            adheight = in.readString();
            type = in.readString();
            summenu = in.createTypedArrayList(SumMenu.CREATOR);
            second_menu= in.createTypedArrayList(SecondMenu.CREATOR);
        }

        public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
            @Override
            public MenuBean createFromParcel(Parcel in) {
                return new MenuBean(in);
            }

            @Override
            public MenuBean[] newArray(int size) {
                return new MenuBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes summenu before second_menu, the order the Parcel constructor expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(titlename);
            dest.writeString(adurl);
            dest.writeString(adheight);
            dest.writeString(type);
            dest.writeTypedList(summenu);
            dest.writeTypedList(second_menu);
        }


        /**
         * A sub-menu entry of name, type and icon, converted by Gson from a summenu array.
         */
        public static class SumMenu implements Parcelable {

            @SerializedName("name")
            public String name;
            @SerializedName("type")
            public String type;
            @SerializedName("icon")
            public String icon;


            public SumMenu() {
            }

            public SumMenu(Parcel in) {
                name = in.readString();
                type = in.readString();
                icon = in.readString();
            }

            public static final Creator<SumMenu> CREATOR = new Creator<SumMenu>() {
                @Override
                public SumMenu createFromParcel(Parcel in) {
                    return new SumMenu(in);
                }

                @Override
                public SumMenu[] newArray(int size) {
                    return new SumMenu[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(type);
                dest.writeString(icon);
            }

        }

        /**
         * Eleven string members, used for both messagemenu's second_menu and the top-level
         * nearlist_second_menu.
         */
        public static class SecondMenu  implements Parcelable {

            @SerializedName("title")
            public String title;
            @SerializedName("tip")
            public String tip;
            @SerializedName("icon")
            public String icon;
            @SerializedName("key")
            public String key;
            @SerializedName("color")
            public String color;
            @SerializedName("temp")
            public String temp;
            @SerializedName("right_name")
            public String right_name;
            @SerializedName("right_url")
            public String right_url;
            @SerializedName("red_dot")
            public String red_dot;
            @SerializedName("icon_arr")
            public String icon_arr;
            @SerializedName("title_color")
            public String title_color;

            public SecondMenu() {
            }

            /**
             * Reads the eleven strings in declaration order, the same order writeToParcel uses.
             */
            public SecondMenu(Parcel in) {
                title = in.readString();
                tip = in.readString();
                icon = in.readString();
                key = in.readString();
                color = in.readString();
                temp = in.readString();
                right_name = in.readString();
                right_url = in.readString();
                red_dot = in.readString();
                icon_arr = in.readString();
                title_color = in.readString();
            }

            public static final Creator<SecondMenu> CREATOR = new Creator<SecondMenu>() {
                @Override
                public SecondMenu createFromParcel(Parcel in) {
                    return new SecondMenu(in);
                }

                @Override
                public SecondMenu[] newArray(int size) {
                    return new SecondMenu[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(tip);
                dest.writeString(icon);
                dest.writeString(key);
                dest.writeString(color);
                dest.writeString(temp);
                dest.writeString(right_name);
                dest.writeString(right_url);
                dest.writeString(red_dot);
                dest.writeString(icon_arr);
                dest.writeString(title_color);
            }
        }

    }

    /**
     * Holds the secretary_info object: an int height that defaults to 0, and one carousel content.
     */
    public static class CarouselInfo implements Parcelable {

        @SerializedName("height")
        public int height = 0;
        @SerializedName("content")
        public PersonalListBean.CarouselContent carouselContent;


        public CarouselInfo() {
        }

        /**
         * readParcelable uses CarouselContent's class loader; a null content written by
         * writeToParcel comes back as null.
         */
        public CarouselInfo(Parcel in) {
            height = in.readInt();
            carouselContent = in.readParcelable(PersonalListBean.CarouselContent.class.getClassLoader());
        }


        public static final Creator<CarouselInfo> CREATOR = new Creator<CarouselInfo>() {
            @Override
            public CarouselInfo createFromParcel(Parcel in) {
                return new CarouselInfo(in);
            }

            @Override
            public CarouselInfo[] newArray(int size) {
                return new CarouselInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeParcelable(carouselContent, flags);

        }
    }


    /**
     * Two rank lists from livingmenu, converted by Gson.
     */
    public static class LiveRankListBean implements Parcelable {
        @SerializedName("user_ranklist")
        public List<UserRankListBean> user_ranklist;
        @SerializedName("anchor_ranklist")
        public List<AuchorListBean> anchor_ranklist;

        public LiveRankListBean() {
        }

        /**
         * Reads anchor_ranklist before user_ranklist, the reverse of the declaration order but the
         * same as writeToParcel.
         */
        public LiveRankListBean(Parcel in) {
            anchor_ranklist = in.createTypedArrayList(AuchorListBean.CREATOR);
            user_ranklist = in.createTypedArrayList(UserRankListBean.CREATOR);

        }

        public static final Creator<LiveRankListBean> CREATOR = new Creator<LiveRankListBean>() {
            @Override
            public LiveRankListBean createFromParcel(Parcel in) {
                return new LiveRankListBean(in);
            }

            @Override
            public LiveRankListBean[] newArray(int size) {
                return new LiveRankListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(anchor_ranklist);
            dest.writeTypedList(user_ranklist);
        }


        /**
         * Unlike NearlistBean's string adheight, adheight here is an int. A non-numeric value
         * makes Gson throw, and the whole parse returns null.
         */
        public static class UserRankListBean implements Parcelable {

            @SerializedName("mainadurl")
            public String mainadurl;
            @SerializedName("adheight")
            public int adheight;
            @SerializedName("title")
            public String title;
            @SerializedName("key")
            public String key;
            @SerializedName("type")
            public String type;

            public UserRankListBean() {
            }

            /**
             * The int adheight is read second, between mainadurl and title, matching
             * writeToParcel.
             */
            public UserRankListBean(Parcel in) {
                mainadurl = in.readString();
                adheight = in.readInt();
                title = in.readString();
                key = in.readString();
                type = in.readString();
            }

            public static final Creator<UserRankListBean> CREATOR = new Creator<UserRankListBean>() {
                @Override
                public UserRankListBean createFromParcel(Parcel in) {
                    return new UserRankListBean(in);
                }

                @Override
                public UserRankListBean[] newArray(int size) {
                    return new UserRankListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mainadurl);
                dest.writeInt(adheight);
                dest.writeString(title);
                dest.writeString(key);
                dest.writeString(type);

            }
        }

        /**
         * Same layout and parcel order as UserRankListBean, used for anchor_ranklist.
         */
        public static class AuchorListBean implements Parcelable {
            @SerializedName("mainadurl")
            public String mainadurl;
            @SerializedName("adheight")
            public int adheight;
            @SerializedName("title")
            public String title;
            @SerializedName("key")
            public String key;
            @SerializedName("type")
            public String type;

            public AuchorListBean() {
            }

            public AuchorListBean(Parcel in) {
                mainadurl = in.readString();
                adheight = in.readInt();
                title = in.readString();
                key = in.readString();
                type = in.readString();

            }

            public static final Creator<AuchorListBean> CREATOR = new Creator<AuchorListBean>() {
                @Override
                public AuchorListBean createFromParcel(Parcel in) {
                    return new AuchorListBean(in);
                }

                @Override
                public AuchorListBean[] newArray(int size) {
                    return new AuchorListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mainadurl);
                dest.writeInt(adheight);
                dest.writeString(title);
                dest.writeString(key);
                dest.writeString(type);
            }
        }

    }


    /**
     * A key and name pair from the room_menu array.
     */
    public static class RoomMenu implements Parcelable {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;

        public RoomMenu() {
        }

        public RoomMenu(Parcel in) {
            key = in.readString();
            name = in.readString();
        }

        public static final Creator<RoomMenu> CREATOR = new Creator<RoomMenu>() {
            @Override
            public RoomMenu createFromParcel(Parcel in) {
                return new RoomMenu(in);
            }

            @Override
            public RoomMenu[] newArray(int size) {
                return new RoomMenu[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);

        }

    }

    /**
     * One entry of seng_gift_num: gift_count, gift_mean and type, all kept as strings.
     */
    public static class ChooseGiftCountBean implements Parcelable {
        @SerializedName("gift_count")
        public String gift_count;
        @SerializedName("gift_mean")
        public String gift_mean;
        @SerializedName("type")
        public String type;

        public ChooseGiftCountBean() {
        }

        public ChooseGiftCountBean(Parcel in) {
            gift_count = in.readString();
            gift_mean = in.readString();
            type = in.readString();
        }

        public static final Creator<ChooseGiftCountBean> CREATOR = new Creator<ChooseGiftCountBean>() {
            @Override
            public ChooseGiftCountBean createFromParcel(Parcel in) {
                return new ChooseGiftCountBean(in);
            }

            @Override
            public ChooseGiftCountBean[] newArray(int size) {
                return new ChooseGiftCountBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gift_count);
            dest.writeString(gift_mean);
            dest.writeString(type);
        }
    }

    /**
     * Four int values from the voiceAdapter object; Gson leaves any omitted member at 0.
     */
    public static class voiceAdapter implements Parcelable {
        @SerializedName("v3")
        public int v3;
        @SerializedName("v4")
        public int v4;
        @SerializedName("v11")
        public int v11;
        @SerializedName("v12")
        public int v12;

        public voiceAdapter() {
        }

        /**
         * Reads v3, v4, v11 and v12 in the order writeToParcel writes them.
         */
        public voiceAdapter(Parcel in) {
            v3 = in.readInt();
            v4 = in.readInt();
            v11 = in.readInt();
            v12 = in.readInt();
        }

        public static final Creator<voiceAdapter> CREATOR = new Creator<voiceAdapter>() {
            @Override
            public voiceAdapter createFromParcel(Parcel in) {
                return new voiceAdapter(in);
            }

            @Override
            public voiceAdapter[] newArray(int size) {
                return new voiceAdapter[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(v3);
            dest.writeInt(v4);
            dest.writeInt(v11);
            dest.writeInt(v12);

        }
    }


    /**
     * Used by the parser, so a new bean starts with only its field initialisers.
     */
    public SysParamBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all forty members in one fixed order that the Parcel constructor mirrors. The order
     * is not the declaration order: shortvideolist and messagemenu, for example, come before
     * voiceadapter. Nulls are preserved because writeParcelable, writeTypedList, writeStringList
     * and writeString each record null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errno);
        // flags are forwarded so nested Parcelables see the same write context.
        dest.writeParcelable(this.config, flags);
        dest.writeParcelable(this.upgrade, flags);
        dest.writeParcelable(this.defaultmessage, flags);
        dest.writeTypedList(this.nearlist);
        dest.writeTypedList(this.hallmenu);
        dest.writeTypedList(this.rankmenu);
        dest.writeTypedList(this.shortvideolist);
        dest.writeTypedList(this.messagemenu);
        dest.writeParcelable(this.voiceadapter, flags);
        dest.writeStringList(this.reportlist);
        dest.writeParcelable(this.label, flags);
        dest.writeTypedList(this.bottomMenuList);
        dest.writeTypedList(this.livemenu);
        dest.writeTypedList(this.new_livemenu);
        dest.writeTypedList(this.blind_menu);
        dest.writeTypedList(this.homeAdContent);
        dest.writeTypedList(this.msgAdContent);
        dest.writeTypedList(this.trendAdContent);
        dest.writeParcelable(this.livingmenu, flags);
        dest.writeString(this.appid);
        dest.writeString(this.key);
        dest.writeString(this.zego_init_domain_name);
        dest.writeInt(this.trends_unread_num);
        dest.writeInt(this.new_ad);
        dest.writeTypedList(this.search_label);
        dest.writeTypedList(this.search_params);
        dest.writeParcelable(this.search_age, flags);
        dest.writeInt(this.live_list_refresh_time);
        dest.writeInt(this.live_room_refresh_time);
        // These carry the field values, which the parser leaves at "" because it stores the
        // response values in KvStore instead.
        dest.writeString(this.chat_send_gift);
        dest.writeString(this.chat_send_gift_long);
        dest.writeTypedList(this.seng_gift_num);
        dest.writeTypedList(this.nearlist_second_menu);

        dest.writeParcelable(this.dating_beauty, flags);
        dest.writeTypedList(this.room_menu);
        dest.writeInt(this.nearlist_second_auto_time);
        dest.writeParcelable(this.quick_message, flags);
        dest.writeParcelable(this.carouselInfo, flags);
        dest.writeString(this.password);

    }

    /**
     * Must read the same forty values in the order writeToParcel wrote them. Inserting or dropping
     * one read shifts every later value into the wrong field or the wrong type.
     */
    public SysParamBean(Parcel in) {
        this.errno = in.readInt();
        // Config comes back null if it was written as null, not as a fresh ConfigBean.
        this.config = in.readParcelable(ConfigBean.class.getClassLoader());
        this.upgrade = in.readParcelable(Upgrade.class.getClassLoader());
        this.defaultmessage = in.readParcelable(DefaultmessageInfo.class.getClassLoader());
        this.nearlist = in.createTypedArrayList(NearlistBean.CREATOR);
        this.hallmenu = in.createTypedArrayList(MenuBean.CREATOR);
        this.rankmenu = in.createTypedArrayList(MenuBean.CREATOR);
        this.shortvideolist = in.createTypedArrayList(NearlistBean.CREATOR);
        this.messagemenu = in.createTypedArrayList(MenuBean.CREATOR);
        this.voiceadapter = in.readParcelable(voiceAdapter.class.getClassLoader());
        this.reportlist = in.createStringArrayList();
        this.label = in.readParcelable(Label.class.getClassLoader());
        // Elements are rebuilt through BottomMenuBean's own CREATOR.
        this.bottomMenuList = in.createTypedArrayList(BottomMenuBean.CREATOR);
        this.livemenu = in.createTypedArrayList(NearlistBean.CREATOR);
        this.new_livemenu = in.createTypedArrayList(NewLiveListBean.CREATOR);
        this.blind_menu = in.createTypedArrayList(NewLiveListBean.CREATOR);
        this.homeAdContent = in.createTypedArrayList(PersonalListBean.CarouselContent.CREATOR);
        this.msgAdContent = in.createTypedArrayList(PersonalListBean.CarouselContent.CREATOR);
        this.trendAdContent = in.createTypedArrayList(PersonalListBean.CarouselContent.CREATOR);
        this.livingmenu = in.readParcelable(LiveRankListBean.class.getClassLoader());
        this.appid = in.readString();
        this.key = in.readString();
        this.zego_init_domain_name = in.readString();
        this.trends_unread_num = in.readInt();
        this.new_ad = in.readInt();
        this.search_label = in.createTypedArrayList(SearchLableBean.CREATOR);
        this.search_params = in.createTypedArrayList(BeanCommonStringKeyValue.CREATOR);
        this.search_age = in.readParcelable(SearchAgeBean.class.getClassLoader());
        this.live_list_refresh_time = in.readInt();
        this.live_room_refresh_time = in.readInt();
        this.chat_send_gift = in.readString();
        this.chat_send_gift_long = in.readString();
        this.seng_gift_num = in.createTypedArrayList(ChooseGiftCountBean.CREATOR);

        this.nearlist_second_menu = in.createTypedArrayList(MenuBean.SecondMenu.CREATOR);

        this.dating_beauty = in.readParcelable(DatingBeauty.class.getClassLoader());
        this.room_menu = in.createTypedArrayList(RoomMenu.CREATOR);
        this.nearlist_second_auto_time = in.readInt();
        this.quick_message = in.readParcelable(QuickSpeedMessage.class.getClassLoader());
        this.carouselInfo = in.readParcelable(CarouselInfo.class.getClassLoader());
        this.password = in.readString();

    }

    /**
     * Lets the Parcel framework rebuild a SysParamBean, and arrays of it, through the Parcel
     * constructor.
     */
    public static final Creator<SysParamBean> CREATOR = new Creator<SysParamBean>() {
        @Override
        public SysParamBean createFromParcel(Parcel source) {
            return new SysParamBean(source);
        }

        @Override
        public SysParamBean[] newArray(int size) {
            return new SysParamBean[size];
        }
    };
}
