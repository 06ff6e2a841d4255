/*
 * Connects ButterKnife to MainFragmentK1: bind passes the fragment, finder and source to
 * MainFragmentK1ViewBinding and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainFragmentK1ViewBinding;

public final class MainFragmentK1_ViewBinder implements ViewBinder<MainFragmentK1> {
  @Override
  public Unbinder bind(Finder finder, MainFragmentK1 target, Object source) {
    return new MainFragmentK1ViewBinding<>(target, finder, source);
  }
}
