/*
 * ButterKnife binder that passes the finder, target SquareFragment and source to
 * SquareFragmentViewBinding, which is returned as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SquareFragmentViewBinding;

public final class SquareFragment_ViewBinder implements ViewBinder<SquareFragment> {
    @Override
    public Unbinder bind(final Finder finder, final SquareFragment target, Object source) {
        return new SquareFragmentViewBinding<>(target, finder, source);
    }
}
