package com.mm.michat.home.ui.fragment;

/** The tangliao flavour's "me" tab: the yaoyiyao page, bound by PersonalFragmentForTangliao_ViewBinder. */
public class PersonalFragmentForTangliao extends PersonalFragmentForYaoyiyao {
}
