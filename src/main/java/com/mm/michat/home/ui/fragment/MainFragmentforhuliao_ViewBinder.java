/*
 * Binds views for MainFragmentforhuliao. bind passes the target, finder and source to a new
 * MainFragmentforhuliaoUnbinder and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainFragmentforhuliaoUnbinder;

/**
 * Hands view lookup to MainFragmentforhuliaoUnbinder, whose unbind runs in onDestroyView.
 */
public final class MainFragmentforhuliao_ViewBinder implements ViewBinder<MainFragmentforhuliao> {
    @Override
    public Unbinder bind(Finder finder, MainFragmentforhuliao target, Object source) {
        return new MainFragmentforhuliaoUnbinder(target, finder, source);
    }
}
