/*
 * Passes ButterKnife's binding of a RoomRankViewHolder to RoomRankViewHolderBinder with the
 * target, finder and source; the returned Unbinder undoes that binding.
 */
package com.mm.michat.liveroom.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.RoomRankViewHolderBinder;

public final class RoomRankViewHolder_ViewBinder implements ViewBinder<RoomRankViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RoomRankViewHolder target, Object source) {
    return new RoomRankViewHolderBinder<>(target, finder, source);
  }
}
