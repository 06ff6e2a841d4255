/*
 * Builds ButterKnife bindings for PlpInfoTrendFragment by delegating to
 * PlpInfoTrendFragmentBinding, whose Unbinder the fragment releases in onDestroyView.
 */
package com.jalvalia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlpInfoTrendFragmentBinding;

public final class PlpInfoTrendFragment_ViewBinder implements ViewBinder<PlpInfoTrendFragment> {
    @Override
    public Unbinder bind(final Finder finder, final PlpInfoTrendFragment target, Object source) {
        return new PlpInfoTrendFragmentBinding<>(target, finder, source);
    }
}
