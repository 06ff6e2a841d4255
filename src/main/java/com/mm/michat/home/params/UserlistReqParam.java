package com.mm.michat.home.params;

import com.mm.michat.home.entity.UserlistInfo;

import java.util.List;

/**
 * A user-list request and its reply: the category (a nearlist key), the paging cursor lasttime (0
 * for the first page; each reply moves it on) and the page of users.
 */
public class UserlistReqParam {
    public String tab;
    public long lasttime;
    public String latitude;
    public String longitude;
    public List<UserlistInfo> dataList;
}
