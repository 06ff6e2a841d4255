/*
 * Butter Knife ViewBinder for PersonalFragmentK1. bind returns a new PersonalFragmentK1Unbinder
 * made from the target, finder and source.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalFragmentK1Unbinder;

public final class PersonalFragmentK1_ViewBinder implements ViewBinder<PersonalFragmentK1> {
  @Override
  public Unbinder bind(Finder finder, PersonalFragmentK1 target, Object source) {
    return new PersonalFragmentK1Unbinder(target, finder, source);
  }
}
