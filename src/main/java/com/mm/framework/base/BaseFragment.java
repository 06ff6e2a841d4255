package com.mm.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A fragment that inflates its layout, binds its views and then sets them up in initView. It
 * loads its data in initData when it decides to (for example on resume).
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getContentView();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
}
