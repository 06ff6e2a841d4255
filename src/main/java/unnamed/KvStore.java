/*
 * Wraps one MMKV store, chosen by ID, behind typed get and put methods, and defines the key
 * strings the app stores values under. Construction opens the store and moves old
 * SharedPreferences data of the same name into it before the editor is fetched. Reads go straight
 * to the MMKV instance; puts, removes and clearAll go through the editor field, which is MMKV
 * itself, so each write lands in the store without apply or commit. Getters without a default
 * return false, -1 or null for a missing key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class KvStore {

    /**
     * These strings are the stored keys themselves, so changing a value leaves data saved under
     * the old string unreachable; unusual spellings must stay exactly as written to match existing
     * entries.
     */
    public static final String searchLabel = "search_label";
    /**
     * Same string as firstLaunchFlag, so both constants address one entry.
     */
    public static final String firstLaunchKey = "isfrist";
    public static final String liveAppId = "live_app_id";
    public static final String helpsUrl = "helps_url";
    public static final String liveAppApp = "live_app_app";
    public static final String settingParam = "SettingParam";
    public static final String zegoInitDomainName = "zego_init_domain_name";
    /**
     * Keys compare case-sensitively, so this uppercase key is a different entry from any lowercase
     * spelling of it.
     */
    public static final String newMessageVoice = "NEW_MESSAGE_VOICE";
    public static final String agreePrivacyAlert = "isagree_privacyalert";
    public static final String newMessageVibrator = "NEW_MESSAGE_VIRBRATOR";
    public static final String rejectPermission = "isreject_permission";
    public static final String newCallVoice = "NEW_CALL_VOICE";
    public static final String oncePermissionKey = "KEY_ONCE_PERMISSION";
    public static final String newCallVibrator = "NEW_CALL_VIRBRATOR";
    public static final String onceGetFreeKey = "KEY_ONCE_GETFREE";
    public static final String newMessageDetail = "NEW_MESSAGE_DETAIL";
    public static final String onceTimelineKey = "KEY_ONCE_TIMELINE";
    public static final String lastGiftTime = "last_gift_time";
    public static final String onceMatchHintKey = "KEY_ONCE_MATCHHINT";
    public static final String isLocked = "islock";
    public static final String onceMatchHintManKey = "KEY_ONCE_MATCHHINT_MAN";
    public static final String lockPassword = "lockpassword";
    public static final String matchMusicDownloadKey = "KEY_MATCHMUSIC_DOWNLOAD";
    public static final String giftPrice = "giftprice";
    public static final String matchMusicPlayKey = "KEY_MATCHMUSIC_PLAY";
    public static final String demandPho = "demandpho";
    public static final String followRecommend = "FOLLOW_RECOMM";
    public static final String demandPhoSwitch = "demandphoswitch";
    public static final String netProxyKey = "KEY_NET_PROXY";
    public static final String ladyCallHintSwitch = "ladycallhintswitch";
    public static final String httpPortKey = "KEY_HTTP_PORT";
    public static final String latitude = "latitude";
    public static final String nsfwOpenKey = "KEY_NSFW_OPEN";
    public static final String longitude = "longitude";
    public static final String prefixList = "prefix_list";
    public static final String Province = "Province";
    public static final String hiMessage = "HI_MESSAGE";
    public static final String City = "City";
    public static final String informReason = "INFORM_REASON";
    public static final String District = "District";
    public static final String missCallUrl = "MISSCALLURL";
    public static final String Street = "Street";
    public static final String missCallTips = "MISSCALLTIPS";
    public static final String wxTixianAppId = "wxtixianappid";
    public static final String pointsShop = "JIFENSHOP";
    public static final String wxTixianAppSecret = "wxtixianappsecret";
    public static final String privacyPolicySel = "privacy_policy_sel";
    public static final String wxAppId = "wxappid";
    public static final String nsfwUrl = "nsfw_url";
    public static final String wxAppSecret = "wxappsecret";
    public static final String billUrl = "bill_url";
    public static final String qqAppId = "qqappid";
    public static String userSessionKey = "user_session";
    public static final String billUserId = "bill_userid";
    public static final String qqAppKey = "qqappkey";
    public static String firstLaunchFlag = "isfrist";
    public static final String needPhoneNumber = "need_phonenumber";
    public static final String pushToken = "push_token";
    public static String defaultMessage = "defaultmessage";
    public static final String sms_type = "sms_type";
    public static final String liveTextLabel = "live_text_label";
    public static String systemSettingName = "sys_setting";
    public static final String youngModeEnabled = "is_young_mode";
    public static final String liveImgLabel = "live_img_label";
    public static final String systemSettingKey = "systemsetting";
    public static final String quickReplyMessage = "quickreplymessage";
    public static final String liveLastLabel = "live_Last_label";
    public static final String commonName = "common";
    public static final String printLogEnabled = "print_log";
    public static final String lastLiveMenuTime = "last_live_menu_time";
    public static final String privacyContent = "privacy_content";
    public static final String pushChannel = "pushchannel";
    public static final String showFreeTips = "show_free_tips";
    public static final String userOaid = "user_oaid";
    public static final String pushAppKey = "pushappkey";
    public static final String showFirstLayerGuide = "show_first_layer_guide";
    public static final String adolescentMode = "adolescentmodel";
    public static final String pushAppId = "pushappid";
    public static final String uploadHeadPhotoSwitch = "uploadheadphoswitch";
    public static final String currentHostKey = "currentHost";
    public static final String effectList = "effectlist";
    public static final String uploadHeadPhotoPrompt = "uploadheadphoprompt";
    public static final String hostListKey = "hostList";
    public static final String userInfoPage = "userinfopage";
    public static final String setMatchVideoHint = "setmatchvideohint";
    public static final String ipListKey = "IpList";
    public static final String chatMenuTimestampKey = "key_chat_menu_timestamp";
    public static final String authVideoLocalPathKey = "KEY_AUTHVIDEO_LOCALPATH";
    public static final String protocolUrl = "protocol_url";
    public static final String chatMenuDataKey = "key_chat_menu_data";
    public static final String authVideoLocalImageKey = "KEY_AUTHVIDEO_LOCALIMAGE";
    public static final String privacyPolicyUrl = "privacy_policy_url";
    public static final String showBindingTips = "is_show_binding_tips";
    public static final String wifiDownloadSwitch = "wifi_download_switch";
    public static final String payAgreementUrl = "pay_agreement_url";
    public static final String passLoginTipsMan = "pass_login_tips_man";
    public static final String downloadId = "download_ID";
    public static final String privacyText = "privacycontent";
    public static final String passLoginTipsWoman = "pass_login_tips_woman";
    public static final String umAppKey = "umappkey";
    public static final String smsNumber = "smsnum";
    public static final String codeLoginTips = "code_login_tips";
    public static final String localMapKey = "getLocalMap";
    public static final String tailorGiftUrl = "tailorgift_url";
    public static final String seeSolution = "see_solution";
    public static final String openUnreadMessage = "open_unread_message";
    public static final String rankingHelpUrl = "ranking_help";
    public static final String needLoginToIm = "need_login_to_im";
    public static final String openUnreadTrends = "open_unread_trends";
    public static final String trendsHelpUrl = "trends_help";
    public static final String beautyChangeFrames = "beautychangeframes";
    public static final String trendsUnreadNum = "trends_unread_num";
    public static final String payHelpUrl = "pay_help";
    public static final String firstShortVideoA = "isfirst_shortvideo_a";
    public static final String matchVideoOpenCamera = "matchvideo_opencamera";
    public static final String giftTagUrl = "gifttag_url";
    public static final String firstShortVideoF = "isfirst_shortvideo_f";
    public static final String canFreeCall = "canfreecall";
    public static final String systemUser = "systemuser";
    public static final String commonProblemUrl = "common_problem_url";
    public static final String boyLabel = "boylabel";
    public static final String nearListSecondMenuString = "nearlist_second_menu_string";
    public static final String girlLabel = "grillabel";
    public static final String lastNearListSecondMenuTime = "last_time_nearlist_second_menu";
    public static final String searchAge = "search_age";
    public static final String nearListSecondAutoTime = "nearlist_second_auto_time";
    /**
     * Opened once in the constructor; every read and contains query goes to it directly.
     */
    private MMKV mmkv;
    /**
     * Taken from mmkv.edit() after any migration; MMKV hands back itself as its editor, so writes
     * through it are visible to the next read at once.
     */
    private SharedPreferences.Editor editor;

    /**
     * Opens the MMKV store with this ID and migrates a SharedPreferences file of the same name
     * into it once. After a non-empty file is imported, it is cleared with a synchronous commit,
     * so later constructions find it empty and skip the import.
     */
    public KvStore(String name) {
        // MMKV.initialize must have run in this process before this call, or mmkvWithID fails.
        this.mmkv = MMKV.mmkvWithID(name);
        SharedPreferences sharedPreferences = MiChatApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        if (sharedPreferences.getAll() != null && !sharedPreferences.getAll().isEmpty()) {
            // Entries keep their SharedPreferences types during the copy, so getInt, getBoolean
            // and the others read migrated values as before.
            this.mmkv.importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().commit();
        }
        editor = mmkv.edit();
    }

    public void clearAll() {
        // Erases every key under this MMKV ID, not only those named by the constants here; stores
        // with other IDs are untouched.
        editor.clear();
    }

    public boolean contains(String key) {
        // The getters cannot tell a missing key from a stored default, so check this first: getInt
        // returns -1 both when the key is absent and when -1 was stored.
        return mmkv.contains(key);
    }

    /**
     * MMKV keeps no value types and lists no entries, so the entries are built from allKeys,
     * each value read as a string; a value stored under another type reads as null.
     */
    public Map<String, ?> getAll() {
        Map<String, String> all = new HashMap<>();
        String[] keys = mmkv.allKeys();
        // A null key array yields an empty map, so this method never returns null.
        if (keys != null) {
            for (String key : keys) {
                all.put(key, mmkv.getString(key, null));
            }
        }
        return all;
    }

    public boolean getBoolean(String key) {
        // Missing keys read as false, the same as a stored false.
        return getBooleanWithDefault(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return mmkv.getBoolean(key, defaultValue);
    }

    public float getFloat(String key) {
        // Missing keys read as -1f, so a stored -1f cannot be told from absence without contains.
        return getFloatWithDefault(key, -1f);
    }

    public float getFloatWithDefault(String key, float defaultValue) {
        return mmkv.getFloat(key, defaultValue);
    }

    public int getInt(String key) {
        // Missing keys read as -1; a counter meant to start at 0 needs getIntWithDefault(key, 0).
        return getIntWithDefault(key, -1);
    }

    public int getIntWithDefault(String key, int defaultValue) {
        return mmkv.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        // Missing keys read as -1L, which callers must not mistake for a stored value.
        return getLongWithDefault(key, -1L);
    }

    public long getLongWithDefault(String key, long defaultValue) {
        return mmkv.getLong(key, defaultValue);
    }

    public String getString(String key) {
        // Missing keys read as null, so callers must null-check the result.
        return getStringWithDefault(key, null);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        // MMKV returns defaultValue only when the key has no entry.
        return mmkv.getString(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    public void putString(String key, String value) {
        // Fetches the editor again before writing; since MMKV returns the same instance, the
        // effect matches the other put methods.
        editor = mmkv.edit();
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void remove(String key) {
        // Removing a key that has no entry leaves the store unchanged.
        editor.remove(key);
    }

}
