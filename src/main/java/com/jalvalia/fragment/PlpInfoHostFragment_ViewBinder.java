/*
 * Builds ButterKnife bindings for PlpInfoHostFragment by delegating to PlpInfoHostFragmentBinding,
 * whose Unbinder the fragment keeps until onDestroyView.
 */
package com.jalvalia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpInfoHostFragmentBinding;

public final class PlpInfoHostFragment_ViewBinder implements ViewBinder<PlpInfoHostFragment> {
  @Override
  public Unbinder bind(Finder finder, PlpInfoHostFragment target, Object source) {
    return new PlpInfoHostFragmentBinding<>(target, finder, source);
  }
}
