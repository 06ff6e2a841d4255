package com.mm.michat.personal.entity;

/**
 * An uploaded picture: where it is served in each size, and its review status ("" or "1" when it
 * may be used at once).
 */
public class UpLoadBean {
    public String url;
    public String smallurl;
    public String midleurl;
    public String update_status;
}
