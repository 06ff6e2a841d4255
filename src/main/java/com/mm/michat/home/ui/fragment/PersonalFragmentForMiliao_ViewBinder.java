/*
 * ButterKnife entry point for PersonalFragmentForMiliao: bind passes the target, finder and source
 * to PersonalFragmentForMiliao_ViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalFragmentForMiliao_ViewBinding;

public final class PersonalFragmentForMiliao_ViewBinder implements ViewBinder<PersonalFragmentForMiliao> {
  @Override
  public Unbinder bind(Finder finder, PersonalFragmentForMiliao target, Object source) {
    return new PersonalFragmentForMiliao_ViewBinding<>(target, finder, source);
  }
}
