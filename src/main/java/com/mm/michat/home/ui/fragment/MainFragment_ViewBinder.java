/*
 * Connects ButterKnife to MainFragment by passing target, finder and source to
 * MainFragmentViewBinding and returning it as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainFragmentViewBinding;

public final class MainFragment_ViewBinder implements ViewBinder<MainFragment> {
  @Override
  public Unbinder bind(Finder finder, MainFragment target, Object source) {
    return new MainFragmentViewBinding<>(target, finder, source);
  }
}
