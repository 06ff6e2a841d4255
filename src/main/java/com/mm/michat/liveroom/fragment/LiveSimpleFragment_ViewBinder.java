/*
 * Passes ButterKnife's binding of a LiveSimpleFragment to LiveSimpleFragmentBinder with the
 * target, finder and source; the returned Unbinder undoes that binding.
 */
package com.mm.michat.liveroom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LiveSimpleFragmentBinder;

public final class LiveSimpleFragment_ViewBinder implements ViewBinder<LiveSimpleFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveSimpleFragment target, Object source) {
    return new LiveSimpleFragmentBinder<>(target, finder, source);
  }
}
