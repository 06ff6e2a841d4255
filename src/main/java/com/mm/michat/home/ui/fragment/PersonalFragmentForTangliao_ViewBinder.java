/*
 * ButterKnife entry point for PersonalFragmentForTangliao: bind passes the target, finder and
 * source to PersonalFragmentForTangliao_ViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalFragmentForTangliao_ViewBinding;

public final class PersonalFragmentForTangliao_ViewBinder implements ViewBinder<PersonalFragmentForTangliao> {
  @Override
  public Unbinder bind(Finder finder, PersonalFragmentForTangliao target, Object source) {
    return new PersonalFragmentForTangliao_ViewBinding<>(target, finder, source);
  }
}
