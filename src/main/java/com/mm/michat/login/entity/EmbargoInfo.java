package com.mm.michat.login.entity;

/**
 * A blocked account's notice, sent as the message of errno -1: the text and a contact link.
 */
public class EmbargoInfo {
    public String message;
    public String gotourl;
}
