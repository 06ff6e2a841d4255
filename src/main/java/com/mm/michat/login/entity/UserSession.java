package com.mm.michat.login.entity;

import com.mm.michat.personal.model.PersonalInfo;

import unnamed.KvStore;

/**
 * The signed-in user, kept in the store KvStore.userSessionKey. Sign-in itself is not part of
 * the app here: the start and the tests write the user with saveLogin. Every getter answers ""
 * for a value never saved.
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    private String get(String key) {
        return new KvStore(KvStore.userSessionKey).getStringWithDefault(key, "");
    }

    private void put(String key, String value) {
        new KvStore(KvStore.userSessionKey).putString(key, value == null ? "" : value);
    }

    /** Signs a user in: login mode "1" and "2" are the app's sign-in kinds, "3" a guest. */
    public void saveLogin(String userid, String password, String loginMode) {
        put("userid", userid);
        put("password", password);
        put("loginmode", loginMode);
    }

    public String getUserid() {
        return get("userid");
    }

    public String getPassword() {
        return get("password");
    }

    public String getUserLoginMode() {
        return get("loginmode");
    }

    /** The user number shown as the ID. */
    public String getUserName() {
        return get("usernum");
    }

    public String getNickname() {
        return get("nickname");
    }

    public String getSelfHeadpho() {
        return get("headpho");
    }

    /** "1" male, "2" female, "0" not set yet. */
    public String getUserSex() {
        return get("sex");
    }

    public String getBindPhonenumber() {
        return get("bind_phonenumber");
    }

    public String getUsersig() {
        return get("usersig");
    }

    public boolean isSystemUser() {
        return new KvStore(KvStore.userSessionKey).getBooleanWithDefault("systemuser", false);
    }

    public String getLevel() {
        return get("level");
    }

    public String getMineExpPer() {
        return get("exp_per");
    }

    public void saveUserPersonInfo(PersonalInfo info) {
        put("usernum", info.usernum);
        put("nickname", info.nickname);
        put("headpho", info.headpho);
        put("sex", info.sex);
        put("bind_phonenumber", info.bind_phonenumber);
    }

    public void saveAge(String age) {
        put("age", age);
    }

    public void saveArea(String area) {
        put("area", area);
    }

    public void saveSignature(String signature) {
        put("signature", signature);
    }

    public void saveHeight(String height) {
        put("height", height);
    }

    public void saveLiveData(String exp, String expPer, String level, String levelImg) {
        put("exp", exp);
        put("exp_per", expPer);
        put("level", level);
        put("level_img", levelImg);
    }

    public void saveSelfHeadpho(String headpho) {
        put("headpho", headpho);
    }

    public void saveSelfOldHeadpho(String headpho) {
        put("old_headpho", headpho);
    }

    public void setSpeedEntry(boolean speedEntry) {
        new KvStore(KvStore.userSessionKey).putBoolean("speedentry", speedEntry);
    }
}
