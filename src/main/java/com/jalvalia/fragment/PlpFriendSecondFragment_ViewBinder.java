/*
 * Gives ButterKnife the binder for PlpFriendSecondFragment: each bind call creates a new
 * PlpFriendSecondFragment_ViewBinding over the target, finder and source, which acts as the
 * Unbinder that releases those views.
 */
package com.jalvalia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpFriendSecondFragment_ViewBinding;

public final class PlpFriendSecondFragment_ViewBinder implements ViewBinder<PlpFriendSecondFragment> {
  @Override
  public Unbinder bind(Finder finder, PlpFriendSecondFragment target, Object source) {
    return new PlpFriendSecondFragment_ViewBinding<>(target, finder, source);
  }
}
