/*
 * Supplies ButterKnife's binder for MainFragmentforfengliao, passing target, finder and source to
 * a MainFragmentforfengliaoUnbinder that it returns.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainFragmentforfengliaoUnbinder;

public final class MainFragmentforfengliao_ViewBinder implements ViewBinder<MainFragmentforfengliao> {
  @Override
  public Unbinder bind(Finder finder, MainFragmentforfengliao target, Object source) {
    return new MainFragmentforfengliaoUnbinder<>(target, finder, source);
  }

}
