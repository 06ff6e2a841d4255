/*
 * Butter Knife ViewBinder for PersonalFragmentForYaoyiyao. Its bind method passes the target
 * fragment, finder and source to a new PersonalFragmentForYaoyiyaoUnbinder and returns that
 * object.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalFragmentForYaoyiyaoUnbinder;

public final class PersonalFragmentForYaoyiyao_ViewBinder implements ViewBinder<PersonalFragmentForYaoyiyao> {
    @Override
    public Unbinder bind(Finder finder, PersonalFragmentForYaoyiyao target, Object source) {
        return new PersonalFragmentForYaoyiyaoUnbinder(target, finder, source);
    }
}
