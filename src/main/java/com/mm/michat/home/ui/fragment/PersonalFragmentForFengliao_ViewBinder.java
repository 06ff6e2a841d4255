/*
 * ButterKnife entry point for PersonalFragmentForFengliao: bind passes the target, finder and
 * source to PersonalFragmentForFengliao_ViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalFragmentForFengliao_ViewBinding;

public final class PersonalFragmentForFengliao_ViewBinder implements ViewBinder<PersonalFragmentForFengliao> {
  @Override
  public Unbinder bind(Finder finder, PersonalFragmentForFengliao target, Object source) {
    return new PersonalFragmentForFengliao_ViewBinding<>(target, finder, source);
  }
}
