package com.mm.michat.personal.model;

import java.io.Serializable;

/**
 * A photo of a user's album: the picture and its thumbnail.
 */
public class PhotoModel implements Serializable {
    public String url;
    public String converurl;
}
