package com.mm.michat.login.entity;

import java.io.Serializable;

/**
 * What a new user fills in on the new-user screen, starting from the profile the server has.
 */
public class NewUserInfo implements Serializable {
    public String headpho;
    public String sex;
    public String nickname;
    public String area;
    public String invite_num;

    public NewUserInfo(String headpho, String sex, String nickname, String area, String invite_num) {
        this.headpho = headpho;
        this.sex = sex;
        this.nickname = nickname;
        this.area = area;
        this.invite_num = invite_num;
    }
}
