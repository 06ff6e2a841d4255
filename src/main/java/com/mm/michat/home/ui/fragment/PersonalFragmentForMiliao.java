package com.mm.michat.home.ui.fragment;

/** The miliao flavour's "me" tab: PersonalFragment3, bound by PersonalFragmentForMiliao_ViewBinder. */
public class PersonalFragmentForMiliao extends PersonalFragment3 {
}
