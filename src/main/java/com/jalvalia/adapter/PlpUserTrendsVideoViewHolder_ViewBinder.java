/*
 * Butter Knife binder for the video holder: bind wraps the holder, finder and source in a
 * VideoViewHolderUnbinder and returns it as the Unbinder.
 */
package com.jalvalia.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.VideoViewHolderUnbinder;

public final class PlpUserTrendsVideoViewHolder_ViewBinder implements ViewBinder<PlpUserTrendsVideoViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PlpUserTrendsVideoViewHolder holder, Object source) {
        return new VideoViewHolderUnbinder<PlpUserTrendsVideoViewHolder>(holder, finder, source);
    }
}
