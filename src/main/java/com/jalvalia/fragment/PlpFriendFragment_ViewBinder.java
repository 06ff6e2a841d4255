/*
 * Gives ButterKnife the binder for PlpFriendFragment: bind wraps the fragment, finder and source
 * in a PlpFriendFragment_ViewBinding and returns it as the Unbinder.
 */
package com.jalvalia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpFriendFragment_ViewBinding;

public final class PlpFriendFragment_ViewBinder implements ViewBinder<PlpFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, PlpFriendFragment target, Object source) {
    return new PlpFriendFragment_ViewBinding<>(target, finder, source);
  }
}
