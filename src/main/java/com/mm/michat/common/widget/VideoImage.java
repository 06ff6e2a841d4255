/*
 * A FrameLayout that inflates its own layout, keeps the cover image and the play button, and loads
 * the cover into the image through Glide.
 */
package com.mm.michat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;

/** A video's cover picture with a play button on it. */
public class VideoImage extends FrameLayout {
    private final ImageView coverImage;
    private final View playButton;

    public VideoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout with this view as its parent, so the lookups below find views inside
        // it.
        inflate(context, R.layout.view_video_image, this);
        coverImage = findViewById(R.id.iv_video_cover);
        playButton = findViewById(R.id.tv_video_play);
    }

    /** Loads the cover picture from url. */
    public void setContentImage(String url) {
        // Glide loads the picture asynchronously, and the request is tied to the context's
        // lifecycle.
        Glide.with(getContext()).load(url).into(coverImage);
    }

    public void setPlayimageListener(View.OnClickListener listener) {
        playButton.setOnClickListener(listener);
    }
}
