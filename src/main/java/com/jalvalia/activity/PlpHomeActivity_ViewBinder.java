/*
 * Gives ButterKnife a PlpHomeActivity_ViewBinding built from the target, finder and source; the
 * returned Unbinder releases those bindings.
 */
package com.jalvalia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpHomeActivity_ViewBinding;

public final class PlpHomeActivity_ViewBinder implements ViewBinder<PlpHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, PlpHomeActivity target, Object source) {
    return new PlpHomeActivity_ViewBinding<>(target, finder, source);
  }
}
