package com.mm.michat.personal.entity;

/**
 * A picked picture, or the picked video with its cover, in the post-a-trend grid.
 */
public class AddTrendsGridBean {
    /** The picture, or the video's cover. */
    public String imageUrl;
    public String videoUrl;
    public boolean isVideo;
}
