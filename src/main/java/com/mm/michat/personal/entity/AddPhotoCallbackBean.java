package com.mm.michat.personal.entity;

/**
 * The reply to a photo added to the album.
 */
public class AddPhotoCallbackBean {
    public String url;
}
