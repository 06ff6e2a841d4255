package com.mm.michat.home.ui.fragment;

/** The k1 flavour's "me" tab: PersonalFragment2, bound by PersonalFragmentK1_ViewBinder. */
public class PersonalFragmentK1 extends PersonalFragment2 {
}
