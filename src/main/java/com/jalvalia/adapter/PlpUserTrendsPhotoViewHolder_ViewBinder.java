/*
 * Butter Knife binder for the photo holder: bind wraps the holder, finder and source in a
 * PhotoViewHolderUnbinder and returns it as the Unbinder.
 */
package com.jalvalia.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PhotoViewHolderUnbinder;

public final class PlpUserTrendsPhotoViewHolder_ViewBinder implements ViewBinder<PlpUserTrendsPhotoViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PlpUserTrendsPhotoViewHolder holder, Object source) {
        return new PhotoViewHolderUnbinder<PlpUserTrendsPhotoViewHolder>(holder, finder, source);
    }
}
