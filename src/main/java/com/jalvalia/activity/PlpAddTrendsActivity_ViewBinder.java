/*
 * Gives ButterKnife a new PlpAddTrendsActivity_ViewBinding built from the target activity, finder
 * and source; the returned Unbinder releases those bindings.
 */
package com.jalvalia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpAddTrendsActivity_ViewBinding;

public final class PlpAddTrendsActivity_ViewBinder implements ViewBinder<PlpAddTrendsActivity> {
  @Override
  public Unbinder bind(Finder finder, PlpAddTrendsActivity target, Object source) {
    return new PlpAddTrendsActivity_ViewBinding<>(target, finder, source);
  }
}
