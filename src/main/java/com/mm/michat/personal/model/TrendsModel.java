package com.mm.michat.personal.model;

import java.io.Serializable;
import java.util.List;

/**
 * A trend (a post): its author, text, pictures or video, and likes.
 */
public class TrendsModel implements Serializable {
    public String trendid;
    public String userid;
    public String usernum;
    public String nickname;
    public String smallheadpho;
    public String title;
    /** "1" when the trend is a video, "0" for pictures. */
    public String isvideo;
    public List<PicturesBean> pictures;
    /** The like count. */
    public String evaluationok;
    /** "1" when the signed-in user has liked it. */
    public String is_up;
    public String comments;
    public String timedes;
    public String onlineDes;

    /** A picture, or the video with its cover. */
    public static class PicturesBean implements Serializable {
        public String isvideo;
        public String url;
        public String converurl;
        public int width;
        public int height;
    }
}
