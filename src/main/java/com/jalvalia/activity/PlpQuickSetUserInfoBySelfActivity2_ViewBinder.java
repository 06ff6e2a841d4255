/*
 * Gives ButterKnife a new PlpQuickSetUserInfoBySelfActivity2_ViewBinding built from the target
 * activity, finder and source object; the returned Unbinder releases those bindings.
 */
package com.jalvalia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpQuickSetUserInfoBySelfActivity2_ViewBinding;

public final class PlpQuickSetUserInfoBySelfActivity2_ViewBinder implements ViewBinder<PlpQuickSetUserInfoBySelfActivity2> {
  @Override
  public Unbinder bind(Finder finder, PlpQuickSetUserInfoBySelfActivity2 target, Object source) {
    return new PlpQuickSetUserInfoBySelfActivity2_ViewBinding<>(target, finder, source);
  }
}
