package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.NewUserInfo;
import com.mm.michat.personal.entity.AddPhotoCallbackBean;
import com.mm.michat.personal.entity.AddTrendCallbackBean;
import com.mm.michat.personal.entity.UserConfigInfo;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.model.TrendsModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests about users: the own profile and settings, other users' profiles, photos, and a
 * user's trends. Callbacks given a String get the reply's whole text.
 */
public class UserApi {
    /** The signed-in user's profile; the argument may be null. */
    public void getPersonalInfo(PersonalInfo param, ApiCallback<PersonalInfo> callback) {
        HttpApi.post("user/personalinfo", HttpApi.params(), HttpApi.data(PersonalInfo.class), callback);
    }

    public void getUserConfig(ApiCallback<UserConfigInfo> callback) {
        HttpApi.post("user/config", HttpApi.params(), HttpApi.data(UserConfigInfo.class), callback);
    }

    public void sendPushToken(String token, ApiCallback<String> callback) {
        HttpApi.post("user/pushtoken", HttpApi.params("token", token), HttpApi.BODY, callback);
    }

    /** Locks the signed-in user's account; the server then answers the session with errno 101. */
    public void lockAccount(ApiCallback<String> callback) {
        HttpApi.post("user/lock", HttpApi.params(), HttpApi.BODY, callback);
    }

    /** Video calls on ("1") or off ("0"). */
    public void setVideoOnline(String state, ApiCallback<String> callback) {
        HttpApi.post("user/switch", HttpApi.params("type", "video", "state", state), HttpApi.BODY, callback);
    }

    /** Voice calls on ("1") or off ("0"). */
    public void setVoiceOnline(String state, ApiCallback<String> callback) {
        HttpApi.post("user/switch", HttpApi.params("type", "voice", "state", state), HttpApi.BODY, callback);
    }

    /** Charging for chat on ("1") or off ("0"); errno -11 carries a JSON {content,tips,link} notice. */
    public void setChatCharge(String state, ApiCallback<String> callback) {
        HttpApi.post("user/switch", HttpApi.params("type", "char", "state", state), HttpApi.BODY, callback);
    }

    /** Makes an uploaded picture (see UploadHelper) the avatar; the reply has content and update_status. */
    public void updateHeadPhoto(String url, String smallurl, String midleurl, ApiCallback<String> callback) {
        HttpApi.post("user/headpho", HttpApi.params("url", url, "smallurl", smallurl, "midleurl", midleurl), HttpApi.BODY, callback);
    }

    /** Saves what a new user filled in; nickname and sex ("1" or "2") are required. */
    public void setUserInfo(NewUserInfo info, ApiCallback<String> callback) {
        HttpApi.post("user/update", HttpApi.params("nickname", info.nickname, "sex", info.sex, "area", info.area,
                "headpho", info.headpho, "invite_num", info.invite_num), HttpApi.BODY, callback);
    }

    /**
     * Another user's profile, by param.userid or, for a search by ID, param.usernum. The get*header
     * flags say what the reply carries ("Y" for getphotoheader adds photosList).
     */
    public void getOtherUserInfo(OtherUserInfoReqParam param, ApiCallback<OtherUserInfoReqParam> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(param).getAsJsonObject().entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        }
        HttpApi.post("user/info", params, HttpApi.data(OtherUserInfoReqParam.class), callback);
    }

    /** Adds a photo to the own album; isHead is "N" for an album photo. */
    public void uploadPhoto(String isHead, File photo, ApiCallback<AddPhotoCallbackBean> callback) {
        Map<String, File> files = new LinkedHashMap<>();
        files.put("file", photo);
        HttpApi.post("user/photo/add", HttpApi.params("ishead", isHead), files, HttpApi.data(AddPhotoCallbackBean.class), callback);
    }

    /** A page (from 0) of a user's trends, newest first. */
    public void getUserTrends(String userid, int page, ApiCallback<List<TrendsModel>> callback) {
        HttpApi.post("trends/user", HttpApi.params("userid", userid, "page", String.valueOf(page)),
                HttpApi.data(new TypeToken<List<TrendsModel>>() {
                }.getType()), callback);
    }

    /** Likes a trend (flag "Y"); the reply's data holds the new count evaluationok. */
    public void likeTrend(String trendid, String flag, ApiCallback<String> callback) {
        HttpApi.post("trends/like", HttpApi.params("trendid", trendid, "flag", flag), HttpApi.BODY, callback);
    }

    /**
     * Posts a video trend: the video and its cover (which may be null) under the given names. The
     * six leading arguments are left empty by the app and not sent.
     */
    public void uploadVideoTrend(String a1, String a2, String a3, String a4, String a5, String a6, String trendid, String title,
                                 String visibility, String forwardType, String videoName, File video, String coverName, File cover,
                                 ApiCallback<AddTrendCallbackBean> callback) {
        Map<String, File> files = new LinkedHashMap<>();
        files.put("video", video);
        if (cover != null) {
            files.put("cover", cover);
        }
        postTrend(trendid, title, visibility, forwardType, files, callback);
    }

    /** Posts a trend of pictures (name to file); the six leading arguments are not sent. */
    public void uploadPictureTrend(String a1, String a2, String a3, String a4, String a5, String a6, String trendid, String title,
                                   String visibility, String forwardType, Map<String, File> pictures, ApiCallback<AddTrendCallbackBean> callback) {
        Map<String, File> files = new LinkedHashMap<>();
        for (File picture : pictures.values()) {
            files.put("picture" + files.size(), picture);
        }
        postTrend(trendid, title, visibility, forwardType, files, callback);
    }

    private void postTrend(String trendid, String title, String visibility, String forwardType, Map<String, File> files,
                           ApiCallback<AddTrendCallbackBean> callback) {
        HttpApi.post("trends/add", HttpApi.params("trendid", trendid, "title", title, "visibility", visibility, "forwardtype", forwardType),
                files, HttpApi.data(AddTrendCallbackBean.class), callback);
    }
}
