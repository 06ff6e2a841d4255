/*
 * Gives ButterKnife a PlpChatActivity_ViewBinding built from the target, finder and source; the
 * returned Unbinder releases those bindings.
 */
package com.jalvalia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpChatActivity_ViewBinding;

public final class PlpChatActivity_ViewBinder implements ViewBinder<PlpChatActivity> {
  @Override
  public Unbinder bind(Finder finder, PlpChatActivity target, Object source) {
    return new PlpChatActivity_ViewBinding<>(target, finder, source);
  }
}
