/*
 * Binds PlpInFragment's views for ButterKnife by returning a PlpInFragmentBinding, built from the
 * finder, fragment and source, as the Unbinder.
 */
package com.jalvalia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpInFragmentBinding;

public final class PlpInFragment_ViewBinder implements ViewBinder<PlpInFragment> {
  @Override
  public Unbinder bind(Finder finder, PlpInFragment target, Object source) {
    return new PlpInFragmentBinding<>(target, finder, source);
  }
}
