/*
 * Gives ButterKnife a new PlpTrendDetailActivity_ViewBinding built from the target activity,
 * finder and source; the returned Unbinder releases those bindings.
 */
package com.jalvalia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpTrendDetailActivity_ViewBinding;

public final class PlpTrendDetailActivity_ViewBinder implements ViewBinder<PlpTrendDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PlpTrendDetailActivity target, Object source) {
    return new PlpTrendDetailActivity_ViewBinding<>(target, finder, source);
  }
}
