package com.mm.michat.videoplayer.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.File;

/**
 * A trend's video in a list row: its cover until it plays, then the video streamed from its URL,
 * looping and muted as set. Its key names the group (TrendMediaPlayerManager) that plays one
 * video at a time; the play position is the row's.
 */
public class TrendVideoView extends FrameLayout {
    private final VideoView video;
    private View thumb;
    private String key;
    private String playTag;
    private String url;
    private boolean looping;
    private boolean mute;
    private int playPosition = -1;

    public TrendVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setOnPreparedListener(player -> {
            player.setLooping(looping);
            if (mute) {
                player.setVolume(0f, 0f);
            }
        });
    }

    public void setThumbImageView(View view) {
        if (thumb != null) {
            removeView(thumb);
        }
        thumb = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setmNeedMute(boolean mute) {
        this.mute = mute;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /** Shows the cover of the video at url, stopping what played before; cache and title are not used. */
    public boolean setUpVideo(String url, boolean cacheWithPlay, File cachePath, String title) {
        stopPlay();
        this.url = url;
        return url != null;
    }

    public void startPlay() {
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
            video.start();
            if (thumb != null) {
                thumb.setVisibility(GONE);
            }
        }
    }

    public void pausePlay() {
        video.pause();
    }

    public void resumePlay() {
        video.start();
    }

    public void stopPlay() {
        video.stopPlayback();
        if (thumb != null) {
            thumb.setVisibility(VISIBLE);
        }
    }
}
