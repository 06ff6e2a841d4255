package com.mm.michat.personal.model;

/**
 * The signed-in user's own profile, as the server sends it.
 */
public class PersonalInfo {
    public String userid;
    public String usernum;
    public String nickname;
    public String headpho;
    /** "1" male, "2" female, "0" not set yet (the new-user screen sets it). */
    public String sex;
    public String age;
    public String area;
    public String memoText;
    public String height;
    public String bind_phonenumber;
    public String invite_num;
    public String call_time;
    public String call_time_tips;
}
