package com.mm.michat.home.ui.fragment;

/** The home tab of the yaoyiyao, miliao and tangliao flavours: MainFragmentK1, bound by MainFragment_ViewBinder. */
public class MainFragment extends MainFragmentK1 {
}
