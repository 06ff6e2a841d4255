/*
 * Butter Knife ViewBinder for PersonalFragmentForhuliao. bind creates a
 * PersonalFragmentForhuliaoUnbinder from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalFragmentForhuliaoUnbinder;

public final class PersonalFragmentForhuliao_ViewBinder implements ViewBinder<PersonalFragmentForhuliao> {
    @Override
    public Unbinder bind(Finder finder, PersonalFragmentForhuliao target, Object source) {
        return new PersonalFragmentForhuliaoUnbinder(target, finder, source);
    }
}
