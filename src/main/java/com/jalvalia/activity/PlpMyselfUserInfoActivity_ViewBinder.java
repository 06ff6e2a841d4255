/*
 * Gives ButterKnife a new PlpMyselfUserInfoActivity_ViewBinding built from the target activity,
 * finder and source; the returned Unbinder releases those bindings.
 */
package com.jalvalia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpMyselfUserInfoActivity_ViewBinding;

public final class PlpMyselfUserInfoActivity_ViewBinder implements ViewBinder<PlpMyselfUserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PlpMyselfUserInfoActivity target, Object source) {
    return new PlpMyselfUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
