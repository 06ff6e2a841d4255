/*
 * Implements ButterKnife's ViewBinder for PlpMessageListFragment: bind builds a
 * PlpMessageListFragmentUnbinder from the target, finder and source, and returns it.
 */
package com.jalvalia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpMessageListFragmentUnbinder;

public final class PlpMessageListFragment_ViewBinder implements ViewBinder<PlpMessageListFragment> {
  @Override
  public Unbinder bind(Finder finder, PlpMessageListFragment target, Object source) {
    return new PlpMessageListFragmentUnbinder<>(target, finder, source);
  }
}
